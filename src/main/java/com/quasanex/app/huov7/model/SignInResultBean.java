package com.quasanex.app.huov7.model;

public class SignInResultBean {
    private String signdesc;

    public String getSigndesc() {
        return signdesc;
    }
}
