/*
 * Holds four strings, one to four, each with a getter and a setter. It is Serializable with no
 * serialVersionUID declared, so any field change alters the computed id and old serialized copies
 * fail to read.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;

public class HomeTopTypeBean implements Serializable {
    private String one;
    private String two;
    private String three;
    private String four;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }
}
