// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry here
// serves: the error handed to a request's listener.
package com.androidnetworking.error;

import okhttp3.Response;

/**
 * A failed request. When the server answered with an error status, errorCode is that HTTP status and
 * errorBody the body it sent, with errorDetail "responseFromServerError". When no usable answer came,
 * errorCode is 0, errorBody is null and errorDetail says why: "connectionError" (the call failed; the
 * message then names the cause, e.g. javax.net.ssl.SSLHandshakeException) or "parseError" (the answer
 * could not be read as the type asked for).
 */
public class ANError extends Exception {

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    /** The server answered with a non-2xx status. */
    public ANError(Response response, String errorBody) {
        this.errorCode = response.code();
        this.errorBody = errorBody;
        this.errorDetail = RESPONSE_FROM_SERVER_ERROR;
    }

    /** No usable answer: errorDetail is CONNECTION_ERROR or PARSE_ERROR. */
    public ANError(Throwable cause, String errorDetail) {
        super(cause);
        this.errorCode = 0;
        this.errorBody = null;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
