package com.quasanex.app.huov7.model;

import java.util.List;

public class ChargeRecordListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
