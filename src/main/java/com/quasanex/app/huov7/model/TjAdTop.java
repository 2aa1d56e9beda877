/*
 * Wraps a list of AdImage entries under bannerList, read through its getter.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class TjAdTop {
    private List<AdImage> bannerList;

    public List<AdImage> getBannerList() {
        return bannerList;
    }
}
