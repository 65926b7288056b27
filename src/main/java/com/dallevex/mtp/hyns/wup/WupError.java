package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.taf.jce.JceStruct;

/**
 * A reply whose result code is not 0. response holds the struct the server sent with it, when one
 * could be decoded.
 */
public class WupError extends DataException {
    public final int code;
    public final String funcName;
    public final JceStruct response;
    public final boolean fromCache;

    public WupError(String message) {
        this(message, null, 0, null, null, false);
    }

    public WupError(String message, Throwable cause, int code, String funcName, JceStruct response, boolean fromCache) {
        super(message, cause);
        this.code = code;
        this.funcName = funcName;
        this.response = response;
        this.fromCache = fromCache;
    }
}
