/*
 * Detects foreground and background switches by counting started activities, and tracks one
 * IVideoPlayer for its background state. Foreground notices reach handleForegroundChange from this
 * class's own counting and from KiwiVideoPlayerManager.setAppForeground. Only the foreground case
 * acts, and every activity resume calls onResumed.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.app.Activity;
import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.draviria.krouter.ActivityLifecycleAdapter;

import java.util.HashMap;

public class VideoBackgroundPlayManager {
	private static final String TAG = "VideoBackgroundPlayManager";

	/**
	 * Creating this shared instance registers the lifecycle listener on the application context.
	 */
	public static final VideoBackgroundPlayManager INSTANCE = new VideoBackgroundPlayManager();

	public static class BgPlayerStore {
		public @interface ChangeStatusType {

		}
	}

	public IVideoPlayer player;

	public VideoBackgroundPlayManager() {
		new HashMap<>();
		ArkUtils.register(this);

		BaseApp.gContext.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

			// Counts started minus stopped activities. Going from 0 to 1 means the app came to the
			// foreground, and going from 1 to 0 means it went to the background.
			public int activityStartCount = 0;

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				super.onActivityCreated(activity, savedInstanceState);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				super.onActivityDestroyed(activity);
			}

			@Override
			public void onActivityPaused(Activity activity) {
				super.onActivityPaused(activity);

			}

			@Override
			public void onActivityResumed(Activity activity) {
				super.onActivityResumed(activity);
				onResumed();
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
				super.onActivitySaveInstanceState(activity, outState);

			}

			@Override
			public void onActivityStarted(Activity activity) {
				super.onActivityStarted(activity);
				if (activityStartCount == 0) {
					KLog.info(TAG, ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle in front");
					handleForegroundChange(true);
				}
				activityStartCount++;
			}

			@Override
			public void onActivityStopped(Activity activity) {
				super.onActivityStopped(activity);
				activityStartCount--;
				if (activityStartCount == 0) {
					KLog.info(TAG, ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle end");
					handleForegroundChange(false);
				}
			}
		});
	}


	public void handleForegroundChange(boolean isForeground){
		if(isForeground){
			onResumed();
		}
	}
	public void onResumed(){

	}

	/**
	 * Only state changes from the tracked player are passed on; a null player or any other player
	 * is ignored.
	 */
	public void onPlayerStateChanged(IVideoPlayer player, boolean isBackground) {

		if (player != null && player == this.player) {
			updateBackgroundState(isBackground);
		}

	}

	public void updateBackgroundState(boolean isBackground){

	}




}
