/*
 * Singleton listener on the long-link push channel that decodes each message by its uri and hands
 * it to the watchers registered for that uri. init adds it to NSLongLinkApi, and regCastProto and
 * unRegCastProto fill mCastDispatcher with watchers and the JceStruct class for each uri. onPush
 * limits how many messages are being dispatched at once, using a counter guarded by
 * mMessageCountLock, and drops messages over that limit.
 */
package com.dallevex.mtp.push.hychannellistener;

import android.os.SystemClock;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.ArrayList;

public class HySignalListener implements NSLongLinkApi.PushListener {
    public static final String TAG = "HySignalListener";
    /**
     * 这个是为了限制当前未返回数量
     * 如果超过这个值
     * 为了减小对系统的统统
     * 不能超过这个值
     * 默认值
     */
    public static final long MAX_MESSAGE_COUNT = 1000;
    /**
     * Uptime of the last over-limit log line, used to print at most once every 10 seconds.
     */
    public long mLastLogTime = 0;

    /**
     * Keyed by uri; the extra is the JceStruct class that the payload is read into.
     */
    public DispatcherContainer<IPushWatcher,Integer,Class<? extends JceStruct>> mCastDispatcher = new DispatcherContainer();

    public static volatile HySignalListener sInstance = null;
    public long mMaxMessageCount =MAX_MESSAGE_COUNT;
    public volatile long mMessageCount = 0;
    public final Object mMessageCountLock = new Object();


    public static HySignalListener getInstance() {
        if (sInstance == null) {
            synchronized (HySignalListener.class) {
                if (sInstance == null) {
                    sInstance = new HySignalListener();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化
     */
    public void init() {
        MTPApi.LOGGER.debug(TAG, "init");
        NS.get(NSLongLinkApi.class).addPushListener(this);
    }

    @Override
    public void onPush(NSLongLinkApi.HySignalMessage message) {
        //如果消息到达上限，直接return 不再处理
        if (mMessageCount <= mMaxMessageCount) {

            synchronized (mMessageCountLock) {
                //核实一遍
                if (mMessageCount > mMaxMessageCount) {
                    return;
                }
                mMessageCount++;
            }

            try {
                int uri = message.getUri();
                MTPApi.LOGGER.debug(TAG, "onPush uri = %s, groupId = %s", uri, message.getGroupId());
                dispatch(uri, message.getData());
            } catch (Exception errorMsg) {
                MTPApi.LOGGER.error(TAG, "onPush errorMsg = %s", errorMsg);
            }
            // Decremented even when dispatch throws an Exception, since the catch above swallows
            // it.
            synchronized (mMessageCountLock) {
                mMessageCount--;
            }
        } else {
            long time = SystemClock.uptimeMillis();
            //超过限制 10秒打印一次
            if (time - mLastLogTime > 10 * 1000) {
                mLastLogTime = time;
                MTPApi.LOGGER.debug(TAG, "onPush max count return %d", mMessageCount);
            }
        }
    }

    @Override
    public void onLinkStateChange(int i) {

    }

    private void dispatch(int uri, byte[] data){

        // Messages for uris that nobody registered are ignored without decoding.
        if (! mCastDispatcher.getRegisteredKeys().contains(uri)) return;

        MTPApi.LOGGER.debug(TAG, "onCastPush uri %d", uri);

        Class<? extends JceStruct> extra = mCastDispatcher.getExtra(uri);
        JceStruct castData = null;
        // With no class registered for the uri, watchers are called with null data; with a class
        // whose decode fails, no watcher is called.
        if(extra!=null){
            try {
                // Class.newInstance needs an accessible no-argument constructor on the registered
                // class.
                castData =extra.newInstance();
                castData.readFrom(new JceInputStream(data));
            }catch (Exception e){
                MTPApi.LOGGER.error(TAG, e);
                castData = null;
            }
          
            if (castData == null){
                MTPApi.LOGGER.warn(TAG,"unknown proto Jce , sub uri = %d",uri);
                return;
            }
        }
        
        //每一个实现类都有自己的处理方式，独立执行
        for (IPushWatcher watcher : mCastDispatcher.getDispatchersOf(uri)) {
            watcher.onCastPush(uri, castData);
        }
    }

    public void regCastProto(IPushWatcher watcher, int msgType, Class<? extends JceStruct> clazz) {
        String watcherName = watcher == null ? "null": watcher.toString();
        String clazzName = clazz == null ? "null": clazz.toString();
        MTPApi.LOGGER.debug(TAG, "regCastProto watcher %s msgType = %d, clazz = %s", watcherName, msgType, clazzName);
        mCastDispatcher.register(watcher, msgType,clazz);
    }

    public void unRegCastProto(IPushWatcher watcher) {
        //遍历副本，unregister会修改原集合
        for (int uri : new ArrayList<>(mCastDispatcher.getKeysOf(watcher))) {
            mCastDispatcher.unregister(watcher,uri);
        }
    }

    /**
     * 设置最大消息处理条数
     *
     * @param maxCount 最小值为1000
     */
    public void setMaxMessageCount(long maxCount) {
        // Values at or below 1000 are ignored, so the cap can only be set above the default: 500
        // leaves it unchanged, while 2000 applies.
        if (maxCount > MAX_MESSAGE_COUNT) {
            mMaxMessageCount = maxCount;
        }
    }

    
}
