/*
 * Part of the Huawei Mobile Services stand-in (see HuaweiApiAvailability): an HMS call that failed.
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
