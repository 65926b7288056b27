/*
 * Holds the outcome of a call as either a response or an error, so a failure can travel as an
 * ordinary item.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;

import org.jetbrains.annotations.Nullable;

public class Result<T> {
    @Nullable
    public final NSResponse<T> response;
    @Nullable
    public final Throwable error;

    public Result(@Nullable NSResponse<T> response, @Nullable Throwable error) {
        this.response = response;
        this.error = error;
    }

    /**
     * The factories reject null, so a Result built through them has exactly one of its two fields
     * set; the public constructor does no such check.
     */
    public static <T> Result<T> error(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        } else {
            return new Result<>(null, error);
        }
    }

    public static <T> Result<T> response(NSResponse<T> response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        } else {
            return new Result<>(response, null);
        }
    }

    public boolean isError() {
        return this.error != null;
    }

    @Nullable
    public Throwable error() {
        return this.error;
    }

    @Nullable
    public NSResponse<T> response() {
        return this.response;
    }
}
