/*
 * Holds a count and a Message list with getters only, and unlike the request types here it does
 * not extend BaseRequestBean.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class MessageRequestBean {
    private int count;
    private List<Message> list;

    public int getCount() {
        return count;
    }

    public List<Message> getList() {
        return list;
    }
}
