/*
 * Checked exception for RSA errors, built from a message, a cause, or both.
 */
package com.yy.udbauth.rsa;

public class RSAException extends Exception {
	public static final long serialVersionUID = -5880250001612327539L;

	public RSAException() {

	}
	
	public RSAException(String msg) {
		super(msg);
	}

	public RSAException(Throwable t) {
		super(t);
	}

	public RSAException(String msg, Throwable t) {
		super(msg, t);
	}

	public RSAException(Exception e) {
		// Copies e's message and e's own cause, so e itself does not become the cause.
		super(e.getMessage(), e.getCause());
	}
}
