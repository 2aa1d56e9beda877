// Stand-in API server: one answer ({code, msg, data} in the request's style, or a raw body); thrown, it ends the handler.
package stubserver;

public class Reply extends RuntimeException {
    final int code;
    final String msg;
    final Object data;
    final String contentType;
    final String body;

    Reply(int code, String msg, Object data) {
        this(code, msg, data, null, null);
    }

    private Reply(int code, String msg, Object data, String contentType, String body) {
        super(msg, null, false, false);
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.contentType = contentType;
        this.body = body;
    }

    /** A page or any other body that is not in the API's envelope. */
    public static Reply raw(String contentType, String body) {
        return new Reply(200, null, null, contentType, body);
    }
}
