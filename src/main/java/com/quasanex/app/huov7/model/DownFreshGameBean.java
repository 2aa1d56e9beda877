/*
 * Response wrapper whose data is a bare GameBean list, null if never filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class DownFreshGameBean {
    private List<GameBean> data;

    public List<GameBean> getData() {
        return data;
    }
}
