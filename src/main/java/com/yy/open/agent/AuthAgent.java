/*
 * Runs a user authorization flow, either through an installed app's login screen or through a web
 * page. Each entry point first checks that BridgeActivity and AssistActivity are declared in the
 * manifest. It stores the listener in mUIListenerCache under request code 62345 and then starts an
 * activity for that code. The host activity must pass its onActivityResult arguments to
 * handleActivityResult, which takes the cached listener back out and reports the outcome on the
 * main thread. getTokenByCode works separately: it swaps a code for an access token over HTTP on a
 * network thread and retries a bounded number of times.
 */
package com.yy.open.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.yy.open.OnAuthorizeGoproListener;
import com.yy.open.OnUIListener;
import com.yy.open.UIError;
import com.yy.open.activity.AssistActivity;
import com.yy.open.activity.BridgeActivity;
import com.yy.open.utility.ThreadManager;
import com.yy.open.utility.YYOpenLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class AuthAgent {

	public Context mContext;
	public String mAppId;
	/**
	 * Keyed by request code. A new request under 62345 replaces any pending one, so only the most
	 * recent listener for that code gets the result.
	 */
	public SparseArray<Req> mUIListenerCache;
	/**
	 * Bound to the main looper, so callbacks posted by handleError and handleAuthLoginResult run
	 * on the UI thread whichever thread posted them.
	 */
	public Handler mHandler;
	public YYOpenLog mLog = YYOpenLog.sharedYYOpenLog();
	/**
	 * getTokenByCode fails with error 99 once retryTimes exceeds this. A first call with 0 makes
	 * attempts 0, 1 and 2, which is three requests.
	 */
	public final int MAX_RETRY_TIME = 2;

	public AuthAgent(Context context, String appId) {
		mContext = context;
		mAppId = appId;
		mUIListenerCache = new SparseArray<Req>();
		mHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * 失效
	 * 
	 */
	@Deprecated
	public final void authorize(Activity activity, OnUIListener listener) {
		if (!InnerUtils.isActivityDeclared(activity, BridgeActivity.class) || !InnerUtils.isActivityDeclared(activity, AssistActivity.class)) {
			handleError(new UIError(3), listener);
			return;
		}

		// A non-zero check result means the app login path is not used. Code 2 opens the default
		// web page and any other code opens a fixed download page, both through AssistActivity
		// with plain startActivity, so handleActivityResult is not reached on this path. If
		// launching throws, the check code itself is reported as the error.
		final int errCode = OpenUtils.checkAppForAuthLogin(activity);
		if (errCode != 0) {
			try {
				String url;
				if (errCode == 2) {
					url = OpenUtils.getDefaultWebUrl(mContext, mAppId);
				} else {
					url = "http://www.vendor.example/download";
				}
				Intent intent = new Intent(activity, AssistActivity.class);
				intent.putExtra("type", "type_web");
				intent.putExtra("url", url);
				activity.startActivity(intent);
			} catch (Exception e) {
				handleError(new UIError(errCode), listener);
			}
			return;
		}

		// The listener is cached before launch so that handleActivityResult can find it under the
		// same request code that startBridgeActivity uses.
		Intent i = OpenUtils.getIntentForAuthLogin(activity);
		mUIListenerCache.put(62345, new Req(listener));
		Bundle bundle = OpenUtils.getBundleForAuthLogin(activity, mAppId);
		i.putExtra("action", "action_login");
		i.putExtra("bundle", bundle);
		startBridgeActivity(activity, i, 62345);
		return;
	}

	/**
	 * Runs the same checks as the deprecated overload, but on a non-zero check it opens the scoped
	 * web authorize URL for result under 62345. Both the web path and the app path therefore come
	 * back through handleActivityResult and handleAuthLoginResult.
	 */
	public final void authorize(Activity activity, String scopeParam, OnUIListener listener) {
		if (!InnerUtils.isActivityDeclared(activity, BridgeActivity.class) || !InnerUtils.isActivityDeclared(activity, AssistActivity.class)) {
			handleError(new UIError(3), listener);
			return;
		}
		final int errCode = OpenUtils.checkAppForAuthLogin(activity);
		if (errCode != 0) {
			try {
				mUIListenerCache.put(62345, new Req(listener));
				String url = OpenUtils.getAuthorizeWebUrl(mContext, mAppId, scopeParam, true);

				Intent intent = new Intent(activity, AssistActivity.class);
				intent.putExtra("type", "type_web");
				intent.putExtra("url", url);
				activity.startActivityForResult(intent, 62345);
			} catch (Exception e) {
				// If building the URL or starting the activity throws, the error carries the check
				// code and not a fixed one.
				handleError(new UIError(errCode), listener);
			}
			return;
		}

		Intent i = OpenUtils.getIntentForAuthLogin(activity);
		mUIListenerCache.put(62345, new Req(listener));
		Bundle bundle = OpenUtils.getBundleForAuthLogin(activity, mAppId);
		i.putExtra("action", "action_login");
		i.putExtra("bundle", bundle);
		startBridgeActivity(activity, i, 62345);
	}
	
	/**
	 * Skips the installed-app check and always goes to the web page. A launch failure reports
	 * error code 1.
	 */
	public final void authorizeWeb(Activity activity, String scopeParam, OnUIListener listener) {
		if (!InnerUtils.isActivityDeclared(activity, BridgeActivity.class) || !InnerUtils.isActivityDeclared(activity, AssistActivity.class)) {
			handleError(new UIError(3), listener);
			return;
		}
		try {
			mUIListenerCache.put(62345, new Req(listener));
			String url = OpenUtils.getAuthorizeWebUrl(mContext, mAppId, scopeParam, true);
			Intent intent = new Intent(activity, AssistActivity.class);
			intent.putExtra("type", "type_web");
			intent.putExtra("url", url);
			activity.startActivityForResult(intent, 62345);
		} catch (Exception e) {
			handleError(new UIError(1), listener);
		}
		return;
	}

	/**
	 * Follows exactly the same steps as authorizeWeb: cache the listener, build the scoped web
	 * URL, and start AssistActivity for result under 62345.
	 */
	public final void authorizeGopro(Activity activity, String scopeParam, OnUIListener listener) {
		if (!InnerUtils.isActivityDeclared(activity, BridgeActivity.class) || !InnerUtils.isActivityDeclared(activity, AssistActivity.class)) {
			handleError(new UIError(3), listener);
			return;
		}

		try {
			mUIListenerCache.put(62345, new Req(listener));
			String url = OpenUtils.getAuthorizeWebUrl(mContext, mAppId, scopeParam, true);

			Intent intent = new Intent(activity, AssistActivity.class);
			intent.putExtra("type", "type_web");
			intent.putExtra("url", url);
			activity.startActivityForResult(intent, 62345);

		} catch (Exception e) {
			handleError(new UIError(1), listener);
		}
		return;
	}

	/**
	 * A 200 response body is read in full, decoded as UTF-8 and handed to onGetTokenByCode. Any
	 * other status, or any exception, calls this method again with retryTimes + 1. Example: three
	 * failed attempts starting at 0 lead to a call with 3, which is above 2, so the listener gets
	 * error 99. These listener calls happen off the main thread, because mHandler is not used
	 * here.
	 */
	public void getTokenByCode(final String code, final int retryTimes, final OnAuthorizeGoproListener listener) {
		if (retryTimes > MAX_RETRY_TIME) {
			listener.onError(new UIError(99));
			return;
		}
		final String httpUrl = OpenUtils.getTokenUrl(mContext, mAppId, code);
		ThreadManager.executeOnNetWorkThread(new Runnable() {

			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					URL url = new URL(new String(httpUrl));
					connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("GET");
					// Five-second limits on connect and read keep a stalled attempt from blocking
					// the network thread for long before an exception starts the next retry.
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);

					if (connection.getResponseCode() == 200) {
						InputStream is = connection.getInputStream();
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						byte[] buffer = new byte[1024];
						int len = -1;
						// Copies 1024-byte chunks until read returns -1 at the end of the stream.
						while (-1 != (len = is.read(buffer))) {
							baos.write(buffer, 0, len);
						}
						String responseJson = baos.toString("utf-8");
						onGetTokenByCode(responseJson, listener);
					} else {
						getTokenByCode(code, retryTimes + 1, listener);
					}
				} catch (Exception e) {
					getTokenByCode(code, retryTimes + 1, listener);
				} finally {
					// Runs after a successful read, after a retry request and after an exception
					// alike, so the connection is released in every case.
					if (connection != null) {
						connection.disconnect();
					}
				}
			}
		});

	}

	/**
	 * Returns false for any request code it does not own, so the caller can handle that result
	 * itself. A cached Req takes precedence over the listener passed in and supplies the request's
	 * start time. Removing it keeps a repeated result from reaching the same listener twice. With
	 * nothing cached, the passed listener and the current time are used.
	 */
	public final boolean handleActivityResult(int requestCode, int resultCode, Intent data, OnUIListener listener) {
		if (requestCode != 62345 && requestCode != 62347) {
			return false;
		}

		Req req = mUIListenerCache.get(requestCode);
		long time = System.currentTimeMillis();
		if (req != null) {
			time = req.dateTime;
			listener = req.listener;
			mUIListenerCache.remove(requestCode);
		}

		if (requestCode == 62345) {
			handleAuthLoginResult(resultCode, data, listener, time);
		} else if (requestCode == 62347) {
			handleShareResult(resultCode, data, listener, time);
		}
		return true;
	}

	private void handleShareResult(int resultCode, Intent data, OnUIListener listener, long time) {
	}

	/**
	 * Posted 10 ms later on the main thread. Result 0 (Activity.RESULT_CANCELED) and 444111002
	 * call onCancel. Codes 444222106 and 444222110 report resMsg from the resjson extra. Codes
	 * 444222108, 444111001 and 444111003 pass the parsed resjson to onComplete. A null data
	 * intent, a missing extra or malformed JSON throws inside the try and is reported as
	 * 444222105. Any other code is reported with the reason text from getResultCodeReason.
	 */
	private void handleAuthLoginResult(final int resultCode, final Intent data, final OnUIListener reqListener, final long dateTime) {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				switch (resultCode) {
				case 0:
				case 444111002:
					reqListener.onCancel();
					break;
				case 444222106:
					try {
						String resJson = data.getStringExtra("resjson");
						String errMsg = new JSONObject(resJson).optString("resMsg");
						reqListener.onError(new UIError(resultCode, errMsg));
					} catch (Exception e) {
						reqListener.onError(new UIError(444222105, OpenUtils.getResultCodeReason(444222105)));
					}
					break;
				case 444222110:
					try {
						String resJson = data.getStringExtra("resjson");
						String errMsg = new JSONObject(resJson).optString("resMsg");
						reqListener.onError(new UIError(resultCode, errMsg));
					} catch (Exception e) {
						reqListener.onError(new UIError(444222105, OpenUtils.getResultCodeReason(444222105)));
					}
					break;
				case 444222108:
					try {
						String resJson = data.getStringExtra("resjson");
						JSONObject json = new JSONObject(resJson);
						reqListener.onComplete(json);
					} catch (Exception e) {
						reqListener.onError(new UIError(444222105, OpenUtils.getResultCodeReason(444222105)));
					}
					break;
				case 444111001:
					try {
						String resJson = data.getStringExtra("resjson");
						mLog.info(resJson);
						JSONObject json = new JSONObject(resJson);
						String openId = json.optString("openid");
						String uid = json.optString("uid");

						reqListener.onComplete(json);
					} catch (Exception e) {
						reqListener.onError(new UIError(444222105, OpenUtils.getResultCodeReason(444222105)));
					}
					break;
				case 444111003: {
					String resJson;
					try {
						resJson = data.getStringExtra("resjson");
						JSONObject json = new JSONObject(resJson);
						String appType = json.optString("appType");
						String uidOrOpenId = null;
						// appType "1" selects the uid field and any other value selects openid.
						// The listener still receives the whole JSON object.
						if ("1".equals(appType)) {
							uidOrOpenId = json.optString("uid");
						} else {
							uidOrOpenId = json.optString("openid");
						}
						reqListener.onComplete(json);
					} catch (Exception e) {
						reqListener.onError(new UIError(444222105, OpenUtils.getResultCodeReason(444222105)));
					}
				}
					break;
				default:
					String errMsg = OpenUtils.getResultCodeReason(resultCode);
					reqListener.onError(new UIError(resultCode, errMsg));
					break;
				}

			}
		}, 10);
	}

	public String getAppSign() {
		return OpenUtils.getAppSign(mContext);
	}

	public int checkAppForAuthLogin() {
		return OpenUtils.checkAppForAuthLogin(mContext);
	}

	/**
	 * A null listener silently drops the error. Otherwise the error is posted 50 ms later, so it
	 * arrives after the calling method has returned and not inside it.
	 */
	private void handleError(final UIError err, final OnUIListener listener) {
		if (listener == null) {
			return;
		}

		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				listener.onError(err);
			}
		}, 50);
	}

	/**
	 * Success requires "code" to read as the string "0", followed by data.accesstoken and
	 * data.expires. Example: {"code":"0","data":{"accesstoken":"t","expires":3600}} gives
	 * onComplete("t", 3600). A missing field throws and, like a non-zero code, becomes error 99.
	 */
	private void onGetTokenByCode(String respJson, OnAuthorizeGoproListener listener) {
		try {
			JSONObject json = new JSONObject(respJson);
			String code = json.optString("code");
			if ("0".equals(code)) {
				JSONObject data = json.getJSONObject("data");
				String accessToken = data.getString("accesstoken");
				int expires = data.getInt("expires");
				listener.onComplete(accessToken, expires);
			} else {
				listener.onError(new UIError(99));
			}

		} catch (Exception e) {
			e.printStackTrace();
			listener.onError(new UIError(99));
		}
	}

	/**
	 * Wraps the target intent as the "intent" extra of an intent for BridgeActivity, with the
	 * request code copied in, and starts BridgeActivity for result under that same code. Its
	 * result therefore comes back through the caller's onActivityResult to handleActivityResult.
	 */
	private void startBridgeActivity(Activity activity, Intent intent, int requestCode) {
		intent.putExtra("request_code", requestCode);
		Intent bridgeIntent = new Intent(activity.getApplicationContext(), BridgeActivity.class);
		bridgeIntent.putExtra("intent", intent);
		activity.startActivityForResult(bridgeIntent, requestCode);
	}

	/**
	 * Only BridgeActivity has to be declared here. A null intent from getIntentForAuthLogin
	 * reports error 1. The bundle is built from params1 where the other methods pass mAppId.
	 * share_json is added to the bundle after it is attached to the intent but before launch.
	 * Using request code 62345 routes the result through the auth-login handling.
	 */
	public final void share(Activity activity, String params, OnUIListener listener, String params1) {
		if (!InnerUtils.isActivityDeclared(activity, BridgeActivity.class)) {
			handleError(new UIError(3), listener);
			return;
		}
		Intent i = OpenUtils.getIntentForAuthLogin(activity);
		if (i == null) {
			handleError(new UIError(1), listener);
			return;
		}
		mUIListenerCache.put(62345, new Req(listener));
		Bundle bundle = OpenUtils.getBundleForAuthLogin(activity, params1);
		i.putExtra("action", "action_popup_token");
		i.putExtra("bundle", bundle);
		bundle.putString("share_json", params);
		
		startBridgeActivity(activity, i, 62345);
		return;
	}

	/**
	 * Pairs a listener with the time, in milliseconds, at which the request was made.
	 */
	public final class Req {
		public long dateTime;
		public OnUIListener listener;

		public Req(OnUIListener listener) {
			this.listener = listener;
			dateTime = System.currentTimeMillis();
		}
	}
}
