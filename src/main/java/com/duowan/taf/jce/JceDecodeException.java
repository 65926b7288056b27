package com.duowan.taf.jce;

/** Thrown when bytes do not hold what a struct reads: a required tag is absent or a type differs. */
public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
