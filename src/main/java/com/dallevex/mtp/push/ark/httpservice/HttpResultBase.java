package com.dallevex.mtp.push.ark.httpservice;

/**
 * What a finished http task reports: its url and the request's context object, the HTTP status,
 * how it ended and the exception that ended it, if any.
 */
public class HttpResultBase {
    public enum Result {
        Success,
        No_Content,
        Fail_Server,
        Fail_Exception
    }

    public String url;
    public Object contextObject;
    public int statusCode;
    public Result resultCode;
    public Exception exception;
}
