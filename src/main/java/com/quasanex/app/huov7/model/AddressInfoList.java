/*
 * Wrapper whose only field is the region list; getList returns the field itself.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** system/region: the regions under one parent (provinces under none). */
public class AddressInfoList {
    private List<AddressInfo> list;

    public List<AddressInfo> getList() {
        return list;
    }
}
