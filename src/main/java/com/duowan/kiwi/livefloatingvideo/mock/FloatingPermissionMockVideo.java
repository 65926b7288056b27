/*
 * Implements IFloatingPermissionVideo as a mock on AbsMockXService. Every method only logs an
 * error under TAG and changes no state, and every boolean query returns false. Callers that get
 * this mock therefore see no granted permission, no floating or shown window, no dialog to show
 * and no stored preferences.
 */
package com.duowan.kiwi.livefloatingvideo.mock;

import android.app.Activity;
import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.dallevex.oak.componentkit.service.AbsMockXService;

public class FloatingPermissionMockVideo extends AbsMockXService implements IFloatingPermissionVideo {

    /**
     * One tag for every method, so all mock calls can be filtered together in the log.
     */
    private static final String TAG = "FloatingPermissionMockVideo";

    @Override
    public void applyPermission(Activity activity, boolean showDiaLog, String requestCode) {
        // Logged at error level, so any call that reaches the mock stands out; no permission
        // request is made and no dialog appears.
        KLog.error(TAG, "applyPermission mock");
    }

    @Override
    public void applyPermission(Activity activity, int requestCode, boolean showDiaLog) {
        KLog.error(TAG, "applyPermission requestCode showDialog mock");
    }

    @Override
    public void applyPermission(Activity activity, int requestCode) {
        KLog.error(TAG, "applyPermission requestCode mock");
    }

    @Override
    public boolean checkPermission() {
        KLog.error(TAG, "checkPermission requestCode mock");
        // Returning false makes callers treat the overlay permission as never granted.
        return false;
    }

    @Override
    public boolean inFloating() {
        // With false here and from isShown, callers treat the window as neither floating nor
        // visible.
        KLog.error(TAG, "inFloating  mock");return false;
    }

    @Override
    public boolean isShown() {
        KLog.error(TAG, "isShown  mock");return false;
    }

    @Override
    public boolean checkDialogState() {
        KLog.error(TAG, "checkDialogState  mock");return false;
    }

    @Override
    public boolean shouldShowFloatingDialog() {
        KLog.error(TAG, "shouldShowFloatingDialog  mock");return false;
    }

    @Override
    public void onFloatingDialogShown() {
        KLog.error(TAG, "onFloatingDialogShown  mock");
    }

    @Override
    public boolean isCloseFloatingByRule() {
        KLog.error(TAG, "isCloseFloatingByRule  mock");return false;
    }

    @Override
    public void saveFloatingShowOtherApp(boolean floatingShowOtherApp) {
        // The flag is discarded, so isFloatingShowOtherApp still returns false after
        // saveFloatingShowOtherApp(true).
        KLog.error(TAG, "saveFloatingShowOtherApp  mock");
    }

    @Override
    public boolean isFloatingShowOtherApp() {
        KLog.error(TAG, "isFloatingShowOtherApp  mock");return false;
    }

    @Override
    public boolean isNeedShowFloating() {
        KLog.error(TAG, "isNeedShowFloating  mock");return false;
    }

    @Override
    public void saveShowFloating(boolean isShowFloating) {
        // Nothing is stored, so isNeedShowFloating keeps returning false whatever is passed.
        KLog.error(TAG, "saveShowFloating  mock");
    }

    @Override
    public void onAllow4GAutoPlayChanged(boolean isAllow4GAutoPlay) {
        KLog.error(TAG, "onAllow4GAutoPlayChanged  mock");
    }

    @Override
    public void start(Intent intent) {
        // The Intent is never read and no window is started.
        KLog.error(TAG, "start  mock");
    }

    @Override
    public void stop(boolean isReset) {
        KLog.error(TAG, "stop  mock");
    }

    @Override
    public void destroy() {
        KLog.error(TAG, "destroy  mock");
    }
}
