/*
 * Wraps a list of AdImage entries under adTextList, read through its getter.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class TjAdText {
    private List<AdImage> adTextList;

    public List<AdImage> getAdTextList() {
        return adTextList;
    }
}
