/*
 * Callback interface that reports a failure as an integer code, a message and a throwable.
 */
package pelmelix.common.dual;

public interface ErrorCallback {
	public void onError(int errorCode, String errorMsg, Throwable throwable);
}
