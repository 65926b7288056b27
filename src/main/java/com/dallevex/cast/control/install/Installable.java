/*
 * Pairs a three-value State enum with a single isUnsupported query for implementers.
 */
package com.dallevex.cast.control.install;

public interface Installable {

	enum State {
		Idle,
		Installing,
		Verifying,
	}

	boolean isUnsupported();
}
