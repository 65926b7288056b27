/*
 * Measures download speed per tag. onStart records the byte position and wall-clock time when a
 * download begins or resumes. onPauseOrComplete turns the bytes and whole seconds since then into
 * a KB/s figure, logs it and reports it to the monitor service. Both maps are keyed by the same
 * tag and are held by one shared instance. Once a start has been recorded, onPauseOrComplete
 * removes it, so every pause or completion closes one measured span.
 */
package com.duowan.kiwi.services.downloadservice.util;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.kiwi.services.downloadservice.DownloadService;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.text.DecimalFormat;
import java.util.HashMap;

public class DownloadReporter {

    public static final String TAG = "DownloadReporter";
    public static final DownloadReporter getInstance(){
        return InstanceHolder.get();
    }

    public static final class InstanceHolder{
        public static final DownloadReporter instance = new DownloadReporter();

        public static DownloadReporter get(){
            return instance;
        }
    }

    /**
     * Holds the byte offset recorded by onStart for each tag.
     */
    public HashMap<String,Long> mStartPosMap;
    /**
     * Holds the wall-clock millis recorded by onStart for each tag.
     */
    public HashMap<String,Long> mStartTimeMap;

    private DownloadReporter(){
        mStartPosMap = new HashMap<>();
        mStartTimeMap = new HashMap<>();
    }

    //record when end loading
    private void removeReport(String tag){
        MapEx.remove(mStartPosMap,tag);
        MapEx.remove(mStartTimeMap, tag);
    }

    public void onPauseOrComplete(String tag,long finished){
        if(FP.empty(tag)){
            return;
        }
        try {
            long startTime = MapEx.getOrDefault(mStartTimeMap, tag, 0L);
            // A tag with no recorded start reads as 0 and returns here inside the try, which skips
            // the cleanup below.
            if(startTime <= 0){
                //never start
                return;
            }
            long startPos = MapEx.getOrDefault(mStartPosMap, tag, 0L);
            long finishPos = finished;
            // Integer division gives whole KB. For example, a start of 1,048,576 and a finish of
            // 3,145,728 give 2048 KB.
            long dist = (finishPos-startPos)/1024;

            KLog.debug(DownloadReporter.class.getSimpleName(),"onPauseOrComplete,finished:%s,start:%s",finished,startPos);

            // Truncated to whole seconds, so a span shorter than one second gives 0 and is not
            // reported.
            long costSeconds = (System.currentTimeMillis() - startTime)/1000;

            KLog.debug(DownloadReporter.class.getSimpleName(),"onPauseOrComplete,cost time:%s",costSeconds);

            if(dist > 0 && costSeconds > 0){
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                // Continuing the example, 2048 KB over 4 s gives 512.0, which is logged as
                // "512.00".
                double speed = (float)dist/costSeconds;
                String s = decimalFormat.format(speed);//format 返回的是字符串
                KLog.info(DownloadReporter.class.getSimpleName(),"onPauseOrComplete tag:%s, type:%s, speed:%skb/s",tag,DownloadService.getDownloaderName(),s);

                IMonitorCenter monitor = ServiceCenter.getService(IMonitorCenter.class);
                monitor.reportDownloadSpeed(speed,DownloadService.getDownloaderName(),tag);
            }
        }catch (Exception e){
           KLog.error(TAG,e);
        }
        // Dropping the baseline lets the next onStart record a fresh position and time.
        removeReport(tag);
    }

    //record when resume
    public void onStart(String tag,long finished){
        // A start already recorded for this tag is kept, so repeated start events do not move the
        // baseline until a pause or completion clears it.
        if(MapEx.containsKey(mStartTimeMap,tag,false)
                && MapEx.containsKey(mStartPosMap,tag,false)){
            return;
        }
        KLog.info(TAG,"onStart,tag:%s,finished:%s",tag,finished);
        MapEx.put(mStartPosMap,tag,finished);
        MapEx.put(mStartTimeMap, tag, System.currentTimeMillis());
    }

}
