/*
 * Runnable that passes a stored result code and value to a MsgCallBack when run.
 */
package com.duowan.kiwi.im.api;

class IImModel$MsgCallBack$1 implements Runnable {
	IImModel.MsgCallBack val$callback;
	int val$result;
	Object val$value;

	@Override
	public void run() {
		this.val$callback.onResult(this.val$result, this.val$value);
	}
}
