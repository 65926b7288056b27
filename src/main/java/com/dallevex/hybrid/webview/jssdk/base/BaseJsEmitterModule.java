/*
 * Base for page-callable modules that push events to the page. The page subscribes and
 * unsubscribes with on and off, which keep event ids in mEvents, and a subclass calls onChanged to
 * report a change. onChanged forwards to the OnJsEventChange set through setCallback, once under
 * the id "name.event" and once under the bare event name, each only if that id was subscribed.
 * onRefresh clears the subscriptions, and onDestroy also drops the callback before calling
 * unregister.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseJsEmitterModule extends BaseJsModule {

    private static final String TAG = "BaseJsEmitterModule";

    private OnJsEventChange mCallback;

    @NonNull
    protected final Map<String, Object> mEvents = new HashMap<>();

    public void setCallback(@NonNull OnJsEventChange callback) {
        mCallback = callback;
    }

    /**
     * 监听事件
     *
     * @param eventId   事件id
     * @param cancelObj 注销对象
     */
    public void on(String eventId, Object cancelObj) {
        if (!TextUtils.isEmpty(eventId)) {
            if (!mEvents.containsKey(eventId)) {
                WebLog.info(TAG, "[addEvent] eventId = %s", eventId);
                mEvents.put(eventId, cancelObj);
            }
        }
    }

    /**
     * 取消事件监听
     *
     * @param eventId 事件id
     */
    public void off(String eventId) {
        if (!TextUtils.isEmpty(eventId) && mEvents.containsKey(eventId)) {
            WebLog.info(TAG, "[removeEvent] eventId = %s", eventId);
            mEvents.remove(eventId);
        }
    }

    /**
     * 通知有变化
     *
     * @param eventName 事件名
     */
    protected void onChanged(String eventName) {
        // Sends an empty string as the data.
        onChanged(eventName, "");
    }

    /**
     * 通知有变化，并传递数据
     *
     * @param eventName 事件名
     * @param data      数据
     */
    protected void onChanged(String eventName, Object data) {
        WebLog.debug(getName(), "onChange, eventId = %s", eventName);
        // Without a callback nothing is delivered, even to subscribed ids.
        if (mCallback == null) {
            return;
        }
        // Example: module name "A" and event "change" give "A.change"; if both "A.change" and
        // "change" are subscribed, the callback fires twice.
        String fullEventId = String.format("%s.%s", getName(), eventName);
        if (mEvents.containsKey(fullEventId)) {
            mCallback.onEventChanged(fullEventId, data);
        }

        if (mEvents.containsKey(eventName)) {
            mCallback.onEventChanged(eventName, data);
        }
    }

    public List<String> getCompatiableEventIds() {
        // Subclasses may override this to list event ids that JsModuleHolder copies into its
        // eventIds when the holder is built.
        return null;
    }

    public void register() {

    }

    public void unregister() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mEvents.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEvents.clear();
        mCallback = null;
        // unregister runs after the callback is cleared, so a change reported during it is
        // dropped.
        unregister();
    }
}
