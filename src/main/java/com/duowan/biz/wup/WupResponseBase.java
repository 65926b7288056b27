/*
 * Holds the Status outcome a WUP response reports: success, error or empty.
 */
package com.duowan.biz.wup;

public abstract class WupResponseBase {
	public enum Status {
		SUCCESS,
		ERROR,
		EMPTY
	}
}
