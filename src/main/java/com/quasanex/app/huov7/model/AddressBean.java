/*
 * One bean serves both directions: the getters read a fetched address, and the setters fill one in
 * to send. Because it extends BaseRequestBean, it also carries that base's request fields. The
 * region is a single string here, so however the region is picked, it must be turned into one
 * string before sending.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** The user's delivery address: user/address/detail answers it, user/address/edit takes it. */
public class AddressBean extends BaseRequestBean {
    private String consignee;
    private String mobile;
    private String region;
    private String address;
    private String zipcode;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
