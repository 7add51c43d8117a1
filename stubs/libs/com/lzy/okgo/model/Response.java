/*
 * Stand-in for OkGo's model.Response (not served by any registry here): the result handed to a
 * callback, either a body or the failure. Only the members the app calls.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T mBody;
    private final Throwable mException;

    public Response(T body, Throwable exception) {
        mBody = body;
        mException = exception;
    }

    /** The downloaded value; null on error. */
    public T body() {
        return mBody;
    }

    /** Why the request failed; null on success. */
    public Throwable getException() {
        return mException;
    }
}
