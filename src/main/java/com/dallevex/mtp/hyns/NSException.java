/*
 * The checked error every NS call reports: a DataException carrying a message and, optionally, its
 * cause.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;

public class NSException extends DataException {

    public NSException(String message) {
        super(message);
    }

    public NSException(String message, Throwable cause) {
        super(message, cause);
    }
}
