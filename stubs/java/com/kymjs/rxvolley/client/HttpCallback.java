// Small replacement for com.kymjs.rxvolley (not served): the callback of a request, called on the main thread.
package com.kymjs.rxvolley.client;

import java.nio.charset.Charset;
import java.util.Map;

public abstract class HttpCallback {

    /** Before the request is sent, on the caller's thread. */
    public void onPreStart() {
    }

    /** The body of a 2xx answer with its headers; by default hands the body on as text. */
    public void onSuccess(Map<String, String> headers, byte[] t) {
        onSuccess(new String(t, Charset.forName("UTF-8")));
    }

    public void onSuccess(String t) {
    }

    /**
     * No answer, or an answer outside 2xx: errorNo is the HTTP status, or -1 when no connection was
     * made; strMsg says what went wrong and completionInfo holds the answer's body, if any.
     */
    public void onFailure(int errorNo, String strMsg, String completionInfo) {
    }

    /** After onSuccess or onFailure. */
    public void onFinish() {
    }
}
