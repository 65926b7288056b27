/*
 * No-op listener: every callback has an empty body, so subclasses override only the callbacks they
 * need.
 */
package com.duowan.kiwi.player;

public class MicPlayerListener implements IMicPlayerStatusChangedListener {

	@Override
	public void onMicStateChanged(String s, boolean abool) {

	}

	@Override
	public void onMicVolume(long l, int i) {

	}

	@Override
	public void onMicUserChanged(String s, boolean abool) {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

}
