package com.duowan.taf.jce;

/** Thrown when a value has no JCE encoding. */
public class JceEncodeException extends RuntimeException {
    public JceEncodeException(String message) {
        super(message);
    }
}
