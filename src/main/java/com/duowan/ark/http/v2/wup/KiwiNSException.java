/*
 * Declares an exception type that extends DataException and adds no members.
 */
package com.duowan.ark.http.v2.wup;

import com.dallevex.mtp.data.exception.DataException;

public class KiwiNSException extends DataException {
}
