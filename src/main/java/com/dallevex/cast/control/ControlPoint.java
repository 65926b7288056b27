/*
 * Singleton that drives LAN device discovery and AV transport control through
 * ControlPointInternal, and turns background results into listener calls on the main thread.
 * start() restarts the internal layer on the executor, sets mRunning, then begins a search that
 * repeats every 5 s. selectDevice() sets the current device and schedules event-subscription
 * renewal and, optionally, transport-state polling; these loops stop themselves once mRunning is
 * false or no device is selected. Each listener runnable replaces any pending one of its kind and
 * rechecks mRunning before it fires. stop() clears state and stops the internal layer off the
 * caller's thread.
 */
package com.dallevex.cast.control;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.cast.OnTransportStateChangeListener;
import com.dallevex.cast.TransportState;
import com.dallevex.cast.action.Action;
import com.dallevex.cast.action.GetTransportInfoAction;
import com.dallevex.cast.action.PauseAction;
import com.dallevex.cast.action.PlayAction;
import com.dallevex.cast.action.SetAVTransportURIAction;
import com.dallevex.cast.action.StopAction;
import com.dallevex.cast.control.install.EquipmentManager;
import com.dallevex.cast.control.install.RemoteEquipment;
import com.dallevex.cast.util.EventNotifyUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * 局域网搜索、点播控制
 *
 */
public class ControlPoint {

    public static final String TAG = "ControlPoint";
    /**
     * Created once by getInstance; the Application passed on the first call is the one kept.
     */
    public static ControlPoint sInstance;
    public Application mAppContext;
    public ControlPointInternal mInternal;
    public ExecutorService mExecutorService;
    /**
     * Set by start(boolean); when false, no subscription is sent or renewed.
     */
    public boolean mOpenSubscribeEvent;
    /**
     * Volatile because start() sets it on an executor thread while the work and main handler tasks
     * read it; every repeating task and listener runnable checks it.
     */
    public volatile boolean mRunning = false;
    public Device mCurrDevice;
    public OnDeviceChangeListener mDeviceChangeListener;
    public OnTransportStateChangeListener mTransportStateChangeListener;
    /**
     * Debounce counter for connection state; it counts polls that differ from mLastConnectState
     * and is reset to 0 by selectDevice and by any poll that agrees.
     */
    public int mGetTransportStateCount = 0;
    public OnConnectStateChangeListener mConnectStateChangeListener;
    /**
     * Boxed so that null can mean no confirmed state yet for the current device.
     */
    public Boolean mLastConnectState;
    public Future mStopFuture;
    public Future mStartFuture;
    public Call mSubscribeCall;
    public Call mUnSubscribeCall;
    public Call mGetTransportStateCall;
    /**
     * The three runnables below are the last ones posted to the main handler, kept so that a newer
     * post or stop() can remove a pending older one.
     */
    public Runnable mConnectStateChangeCallback;
    public Runnable mDeviceChangeCallback;
    public Runnable mTransportStateCallback;

    public OnDeviceChangeListener mOnDeviceChangeListener = new OnDeviceChangeListener() {
        @Override
        public void onDevicesChanged(List<Device> devices) {
            // Discovery results are passed on only while running, so results arriving after stop()
            // are dropped.
            if (!mRunning) {
                return;
            }
            Device newDevice = mCurrDevice;
            if (null != newDevice) {
                for (Device device : devices) {
                    if (device.model.equals(newDevice.model)) {
                        break;
                    }
                }
            }
            deviceChangeCallback(devices);
        }
    };

    public Runnable mSearchTask = new Runnable() {
        @Override
        public void run() {
            // The second check after search() keeps the task from rescheduling itself when stop()
            // ran during the search.
            if (mRunning) {
                mInternal.search();
                if (mRunning) {
                    TaskExecutor.getWorkHandler().postDelayed(mSearchTask, 5000);
                }
            }
        }
    };

    public OnEventNotifyListener mOnEventNotifyListener = new OnEventNotifyListener() {
        @Override
        public void onEventNotify(String deviceModel, int sequence, String value) {
            // An event is accepted only if its device model matches the description of the
            // selected device's AVTransport service; parse failures are printed and the event is
            // dropped.
            if (mCurrDevice == null) {
                return;
            }
            Service service = mCurrDevice.findService("urn:schemas-upnp-org:service:AVTransport:1");
            if (service != null && deviceModel.equals(service.description)) {
                try {
                    TransportState transportState = EventNotifyUtil.parseLastChangeState(value);
                    transportStateCallback(transportState);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public Runnable mSubscribeTask = new Runnable() {
        @Override
        public void run() {
            // Each run cancels the previous subscription call before sending a new one, so at most
            // one subscription request is in flight.
            if (mCurrDevice != null && mRunning && mOpenSubscribeEvent) {
                if (mSubscribeCall != null) {
                    mSubscribeCall.cancel();
                }
                Device device = mCurrDevice;
                mSubscribeCall = mInternal.subscribe(device, new SubscribeCallback() {
                    @Override
                    public void onSubscribeResult(Device device, boolean success, Exception exception) {
                        if (mCurrDevice == null || !mRunning || !mOpenSubscribeEvent) {
                            return;
                        }
                        // Identity check: a result for a device that is no longer selected does
                        // not restart the renewal loop.
                        if (mCurrDevice == device) {
                            Service service = device.findService("urn:schemas-upnp-org:service:AVTransport:1");
                            if (service != null) {
                                // Renewal delay: on success with a positive version v it is v *
                                // 500 ms, e.g. version 120 gives 60000 ms; a non-positive version
                                // gives 60 s; a failed subscription retries after 90 s.
                                long delayTime;
                                if (success) {
                                    if (service.version <= 0) {
                                        delayTime = 60000L;
                                    } else {
                                        delayTime = service.version * 500L;
                                    }
                                } else {
                                    delayTime = 90000L;
                                }
                                // Removing before posting keeps exactly one renewal pending.
                                TaskExecutor.getWorkHandler().removeCallbacks(mSubscribeTask);
                                TaskExecutor.getWorkHandler().postDelayed(mSubscribeTask, delayTime);
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * Start time of the latest poll, used only for the logged round-trip diff.
     */
    public long mTime = System.currentTimeMillis();
    /**
     * Transport-state poll: after each response it reposts itself 1000 ms later, but only while
     * connectStateChangeCallback reports connected. Once it reports false, polling stops until
     * selectDevice or startPlayAction schedules it again.
     */
    public Runnable mGetTransportStateTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrDevice == null || !mRunning) {
                return;
            }
            if (mGetTransportStateCall != null) {
                mGetTransportStateCall.cancel();
            }
            mTime = System.currentTimeMillis();
            mGetTransportStateCall = mInternal.postAction(mCurrDevice, new GetTransportInfoAction(), new ActionCallback() {
                @Override
                public void onActionResult(Action action, boolean success, Exception exception) {
                    // The state is read whether or not the action succeeded, and it feeds the
                    // connection debounce either way.
                    TransportState state = ((GetTransportInfoAction) action).getTransportState();
                    boolean connected = connectStateChangeCallback(state);
                    long diff = System.currentTimeMillis() - mTime;
                    Log.e(TAG, "GetTransportActionResponse " + state + " res=" + connected + " diff=" + diff);
                    // 未连接
                    if (mCurrDevice == null || !mRunning || !connected) {
                        return;
                    }
                    TaskExecutor.getWorkHandler().removeCallbacks(mGetTransportStateTask);
                    TaskExecutor.getWorkHandler().postDelayed(mGetTransportStateTask, 1000L);
                }
            });
        }
    };

    public ControlPoint(Application appContext) {
        mAppContext = appContext;
        mInternal = new ControlPointInternal(appContext);
        mExecutorService = mInternal.getExecutorService();
        mInternal.setDeviceChangeListener(mOnDeviceChangeListener);
        mInternal.setEventListener(mOnEventNotifyListener);
    }

    /**
     * 连接状态变化回调
     */
    private boolean connectStateChangeCallback(TransportState state) {
        // Debounce: the counter rises when no state is confirmed yet or when this poll disagrees
        // with the confirmed one, and resets when it agrees; at 5 counts the current value becomes
        // confirmed. Example: confirmed true, then five polls reading false commit false on the
        // fifth poll, notify, and return false; one true poll in between resets the count to 0. It
        // returns the confirmed state only when it notifies, and true in every other case,
        // including when no listener is set, which keeps the poll loop alive.
        boolean connected = isConnected(state);
        boolean notify = false;
        if (mLastConnectState == null) {
            mGetTransportStateCount++;
        } else if (mLastConnectState && !connected) {
            mGetTransportStateCount++;
        } else if (!mLastConnectState && connected) {
            mGetTransportStateCount++;
        } else {
            mGetTransportStateCount = 0;
        }

        if (mGetTransportStateCount >= 5) {
            mGetTransportStateCount = 0;
            mLastConnectState = connected;
            notify = true;
        }

        if (notify && mConnectStateChangeListener != null && mRunning) {
            final boolean connectState = mLastConnectState;
            TaskExecutor.getMainHandler().removeCallbacks(mConnectStateChangeCallback);
            mConnectStateChangeCallback = new Runnable() {
                @Override
                public void run() {
                    if (mConnectStateChangeListener != null && mRunning) {
                        mConnectStateChangeListener.onConnectStateChanged(connectState);
                    }
                }
            };
            TaskExecutor.getMainHandler().post(mConnectStateChangeCallback);
            return connectState;
        }
        return true;
    }

    /**
     * 设备数据回调
     */
    private void deviceChangeCallback(final List<Device> devices) {
        // Removing the pending runnable first means that if several lists arrive before the main
        // thread runs, only the newest is delivered.
        if (mDeviceChangeListener != null && mRunning) {
            TaskExecutor.getMainHandler().removeCallbacks(mDeviceChangeCallback);
            mDeviceChangeCallback = new Runnable() {
                @Override
                public void run() {
                    if (mDeviceChangeListener != null && mRunning) {
                        mDeviceChangeListener.onDevicesChanged(devices);
                    }
                }
            };
            TaskExecutor.getMainHandler().post(mDeviceChangeCallback);
        }
    }

    /**
     * 获取设备
     *
     * @return 设备
     */
    private Device getDeviceInside(String model) {
        // Blocks its thread and runs on the executor. search() only posts the search task, so the
        // first lookup reads the list as it already is; if the model is not found, a second search
        // is posted and the list is read again after 3 s. An interrupt from Call.cancel ends the
        // sleep early, and the second lookup still runs.
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        search();
        List<Device> list = mInternal.getDevices();
        for (Device device : list) {
            if (model.equals(device.getModel())) {
                return device;
            }
        }
        search();
        try {
            Thread.sleep(3000);
        } catch (Exception e) {
            // ignore
        }
        list = mInternal.getDevices();
        for (Device device : list) {
            if (model.equals(device.getModel())) {
                return device;
            }
        }
        return null;
    }

    /**
     * 获取dlna设备
     *
     * @return 设备列表
     */
    private List<Device> getDevicesInside() {
        // Same two-step lookup as getDeviceInside, returning at once when the current list is
        // non-empty; the result may still be empty after the wait.
        search();
        List<Device> list = mInternal.getDevices();
        if (list.size() > 0) {
            return list;
        }
        search();
        try {
            Thread.sleep(3000);
        } catch (Exception e) {
            // ignore
        }
        list = mInternal.getDevices();
        return list;
    }

    /**
     * 获取唯一实例
     *
     * @return dlna点播控制
     */
    public static ControlPoint getInstance(Application application) {
        // Double-checked creation under the class lock, so concurrent first calls build only one
        // instance.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ControlPoint.class) {
            if (null == sInstance) {
                sInstance = new ControlPoint(application);
            }
        }
        return sInstance;
    }

    /**
     * PLAYING, TRANSITIONING and PAUSED_PLAYBACK count as connected; any other state, a null state
     * or no selected device counts as not connected.
     */
    private boolean isConnected(TransportState state) {
        if (mCurrDevice == null) {
            return false;
        }
        if (state == null) {
            return false;
        }
        return state == TransportState.PLAYING ||
                state == TransportState.TRANSITIONING ||
                state == TransportState.PAUSED_PLAYBACK;
    }

    /**
     * Same state test without the selected-device check, used by getConnectState, which may query
     * any device.
     */
    private boolean isConnected2(TransportState state) {
        if (state == null) {
            return false;
        }
        return state == TransportState.PLAYING ||
                state == TransportState.TRANSITIONING ||
                state == TransportState.PAUSED_PLAYBACK;
    }

    /**
     * 搜索
     */
    private void search() {
        // Removing before posting stops repeated calls from stacking searches; the task then keeps
        // rescheduling itself every 5 s.
        TaskExecutor.getWorkHandler().removeCallbacks(mSearchTask);
        TaskExecutor.getWorkHandler().post(mSearchTask);
    }

    /**
     * 开始播放
     *
     * @param action   动作
     * @param callback 回掉
     */
    private Call startPlayAction(Action action, final ActionCallback callback) {
        // Polling is halted so that it does not run while the media URI is being replaced.
        TaskExecutor.getWorkHandler().removeCallbacks(mGetTransportStateTask);
        final Call playCall = new Call();
        // Two-step start: first set the URI, then on success send PlayAction with the caller's
        // callback. On failure the caller gets the set action's result and PlayAction is never
        // sent.
        Call setCall = mInternal.postAction(mCurrDevice, action, new ActionCallback() {
            @Override
            public void onActionResult(Action action, boolean success, Exception exception) {
                if (success) {
                    // A cancel that lands between the two steps keeps PlayAction from being sent.
                    if (playCall.isCancelled()) {
                        return;
                    }
                    Action playAction = new PlayAction();
                    Call call = mInternal.postAction(mCurrDevice, playAction, callback);
                    playCall.addChild(call);
                    TaskExecutor.getWorkHandler().removeCallbacks(mGetTransportStateTask);
                    // Polling resumes 2 s after PlayAction is sent, giving the renderer time to
                    // leave its old state.
                    TaskExecutor.getWorkHandler().postDelayed(mGetTransportStateTask, 2000);
                } else if (callback != null) {
                    callback.onActionResult(action, success, exception);
                }
            }
        });
        // The returned handle is the parent of both requests, so one cancel() stops whichever step
        // is still pending.
        playCall.addChild(setCall);
        return playCall;
    }

    /**
     * 状态回调
     */
    private void transportStateCallback(final TransportState transportState) {
        // Null states are dropped, and each new state replaces any undelivered one.
        if (transportState != null && mTransportStateChangeListener != null && mRunning) {
            TaskExecutor.getMainHandler().removeCallbacks(mTransportStateCallback);
            mTransportStateCallback = new Runnable() {
                @Override
                public void run() {
                    if (mTransportStateChangeListener != null && mRunning) {
                        mTransportStateChangeListener.onTransportStateChanged(transportState);
                    }
                }
            };
            TaskExecutor.getMainHandler().post(mTransportStateCallback);
        }
    }

    public void clearDeviceMap() {
        mInternal.clearDevices();
    }

    /**
     * 获取连接状态
     *
     * @param castCallback 回调
     * @return 回调句柄
     */
    public Call getConnectState(final Device device, final CastCallback<Boolean> castCallback) {
        Action action = new GetTransportInfoAction();
        Call call = mInternal.postAction(device, action, new ActionCallback() {
            @Override
            public void onActionResult(Action action, boolean success, Exception exception) {
                // Any failed query is reported as not connected.
                if (success) {
                    TransportState state = ((GetTransportInfoAction) action).getTransportState();
                    boolean connected = isConnected2(state);
                    if (castCallback != null) {
                        castCallback.onResult(connected);
                    }
                } else {
                    if (castCallback != null) {
                        castCallback.onResult(false);
                    }
                }
            }
        });
        return call;
    }

    /**
     * 获取设备
     *
     * @param castCallback 回调
     * @return 回调句柄
     */
    public Call getDevice(final String model, final CastCallback<Device> castCallback) {
        // The lookup runs on the executor and its result is posted to the main handler as
        // call.removeTask, so Call.cancel can remove it before it runs; the isCancelled check
        // covers a runnable that is already running.
        Call temp = new Call();
        final Call call = temp;
        call.future = mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                final Device device = getDeviceInside(model);
                call.removeTask = new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCancelled() && castCallback != null) {
                            castCallback.onResult(device);
                        }
                    }
                };
                TaskExecutor.getMainHandler().post(call.removeTask);
            }
        });
        return temp;
    }

    /**
     * 获取设备列表
     *
     * @param castCallback 回调
     * @return 回调句柄
     */
    public Call getDevices(final CastCallback<List<Device>> castCallback) {
        // Same delivery scheme as getDevice, for the whole device list.
        Call temp = new Call();
        final Call call = temp;
        call.future = mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                final List<Device> list = getDevicesInside();
                call.removeTask = new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCancelled() && castCallback != null) {
                            castCallback.onResult(list);
                        }
                    }
                };
                TaskExecutor.getMainHandler().post(call.removeTask);
            }
        });
        return temp;
    }

    /**
     * 获取遥控器信息
     */
    public List<RemoteEquipment> getRemoteEquipments() {
        return EquipmentManager.getInstance().getEquipmentList();
    }

    public Device getSelectedDevice() {
        return mCurrDevice;
    }

    /**
     * 获取播放信息
     *
     * @param callback 回调
     * @return 回调句柄
     */
    public Call getTransportInfoAction(ActionCallback callback) {
        return mInternal.postAction(mCurrDevice, new GetTransportInfoAction(), callback);
    }

    /**
     * 暂停播放
     *
     * @param callback 回掉
     * @return 回调句柄
     */
    public Call pauseAction(ActionCallback callback) {
        return mInternal.postAction(mCurrDevice, new PauseAction(), callback);
    }

    /**
     * 播放行为
     *
     * @param callback 回调
     * @return 回调句柄
     */
    public Call playAction(ActionCallback callback) {
        return mInternal.postAction(mCurrDevice, new PlayAction(), callback);
    }

    /**
     * Like the wrappers above, this sends the action to whichever device is currently selected.
     */
    public Call postAction(Action action, ActionCallback callback) {
        return mInternal.postAction(mCurrDevice, action, callback);
    }

    /**
     * @param device 选择设备
     * @return true设备选择成功
     */
    public boolean selectDevice(Device device, boolean startQuery) {
        // Accepts null, which clears the selection, or a device the internal layer already knows;
        // any other device returns false and changes nothing.
        boolean noDevice = device == null;
        if (noDevice || mInternal.containsDevice(device)) {
            TaskExecutor.getWorkHandler().removeCallbacks(mSubscribeTask);
            TaskExecutor.getWorkHandler().removeCallbacks(mGetTransportStateTask);
            // Only a different previous device is unsubscribed; choosing the same device again
            // resubscribes, because the subscribe task cancels the earlier subscription call.
            if (mCurrDevice != null && device != mCurrDevice) {
                mUnSubscribeCall = mInternal.unSubscribe(mCurrDevice, null);
            }
            mCurrDevice = device;
            // Resetting the debounce state makes the new device start as unknown, so its first
            // confirmed state is always reported.
            mLastConnectState = null;
            mGetTransportStateCount = 0;
            if (mCurrDevice != null) {
                if (mOpenSubscribeEvent) {
                    TaskExecutor.getWorkHandler().post(mSubscribeTask);
                }
                if (startQuery) {
                    // The first poll waits 3 s; after that the poll task paces itself.
                    TaskExecutor.getWorkHandler().postDelayed(mGetTransportStateTask, 3000L);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * @param listener 连接状态监听
     */
    public void setConnectStateChangeListener(OnConnectStateChangeListener listener) {
        mConnectStateChangeListener = listener;
    }

    /**
     * @param listener 设备列表监听
     */
    public void setDeviceChangeListener(OnDeviceChangeListener listener) {
        mDeviceChangeListener = listener;
    }

    /**
     * @param listener 状态监听
     */
    public void setTransportStateChangeListener(OnTransportStateChangeListener listener) {
        mTransportStateChangeListener = listener;
    }

    /**
     * 启动ControlPoint<p/>
     */
    public void start() {
        start(false);
    }

    public void stop() {
        // mRunning goes false first, so any task already running does not reschedule and any
        // listener runnable still queued does nothing.
        mRunning = false;
        TaskExecutor.getWorkHandler().removeCallbacks(mSearchTask);
        TaskExecutor.getWorkHandler().removeCallbacks(mSubscribeTask);
        TaskExecutor.getWorkHandler().removeCallbacks(mGetTransportStateTask);

        TaskExecutor.getMainHandler().removeCallbacks(mTransportStateCallback);
        mTransportStateCallback = null;
        TaskExecutor.getMainHandler().removeCallbacks(mDeviceChangeCallback);
        mDeviceChangeCallback = null;

        if (mStopFuture != null) {
            mStopFuture.cancel(true);
        }
        if (mStartFuture != null) {
            mStartFuture.cancel(true);
        }
        if (mSubscribeCall != null) {
            mSubscribeCall.cancel();
        }
        if (mUnSubscribeCall != null) {
            mUnSubscribeCall.cancel();
        }
        mCurrDevice = null;
        // The internal stop runs on the executor, so stop() does not block its caller; a later
        // start() cancels it if it has not run yet.
        mStopFuture = mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    mInternal.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "停止ControlPoint失败", e);
                }
            }
        });
    }

    /**
     * 停止播放
     *
     * @param callback 回调
     * @return 回调句柄
     */
    public Call stopPlayAction(ActionCallback callback) {
        // Polling is halted before the stop request and is not restarted here.
        TaskExecutor.getWorkHandler().removeCallbacks(mGetTransportStateTask);
        return mInternal.postAction(mCurrDevice, new StopAction(), callback);
    }

    public void start(boolean openSubscribeEvent) {
        mOpenSubscribeEvent = openSubscribeEvent;
        // Pending start and stop tasks are cancelled so that only this start takes effect.
        if (mStartFuture != null) {
            mStartFuture.cancel(true);
        }
        if (mStopFuture != null) {
            mStopFuture.cancel(true);
        }
        mStartFuture = mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Stopping before starting lets start() be called again while already running.
                    mInternal.stop();
                    mInternal.start();
                    // Set only after mInternal started; an exception leaves it false. It is set
                    // before search, because the posted search task stops when it sees false.
                    mRunning = true;
                    search();
                } catch (Exception e) {
                    mRunning = false;
                    Log.e(TAG, "启动ControlPoint失败", e);
                }
            }
        });
    }

    /**
     * 点播
     *
     * @param url      点播视频源地址
     * @param metadata 视频数据
     * @param callback 回调
     * @return 回调句柄
     */
    public Call startPlayAction(String url, String metadata, ActionCallback callback) {
        // The three public overloads differ only in how SetAVTransportURIAction is built; each
        // uses the shared set-then-play sequence.
        Action action = new SetAVTransportURIAction(url, metadata, null);
        return startPlayAction(action, callback);
    }

    /**
     * 点播
     *
     * @param url         点播视频源地址
     * @param metadata    视频数据
     * @param videoTimeMs 视频时长
     * @param playTimeMs  播放进度
     * @param callback    回调
     * @return 回调句柄
     */
    public Call startPlayAction(String url, String metadata, long videoTimeMs, long playTimeMs, ActionCallback callback) {
        // Passes the video length and playback position to the URI action.
        Action action = new SetAVTransportURIAction(url, metadata, videoTimeMs, playTimeMs);
        return startPlayAction(action, callback);
    }

    /**
     * 点播
     *
     * @param url         点播视频源地址
     * @param metadata    视频数据
     * @param videoTimeMs 视频时长
     * @param playTimeMs  播放进度
     * @param totalTimeMs 总时长
     * @param count       次数
     * @param callback    回调
     * @return 回调句柄
     */
    public Call startPlayAction(String url, String metadata, long videoTimeMs, long playTimeMs, long totalTimeMs, int count, ActionCallback callback) {
        // Also passes the total time and count to the URI action.
        Action action = new SetAVTransportURIAction(url, metadata, videoTimeMs, playTimeMs, totalTimeMs, count);
        return startPlayAction(action, callback);
    }
}
