/*
 * Collects events that should be reported only once, keyed by name, each stamped with the second
 * it first happened and a reported flag. Event methods add an entry only if its key is absent, so
 * a key stays in the map after it is reported and is never added again. getAllUnreportedInfos
 * hands out the pending entries and setAllInfosReported marks them all; calling the two in that
 * order around a report keeps any key from being returned twice.
 */
package com.yy.pushsvc;

import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;
import com.yy.pushsvc.util.StringUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

// 收集的要上报的信息
public class PushInfoCollector {
	
	private static PushInfoCollector mInstance = null;
	
	// 只报1次的
	private Map<String/*Key*/,PushInfoOnceOnly> mReportInfosOnceOnly = new TreeMap<String/*Key*/,PushInfoOnceOnly>();
	
	private PushInfoCollector(){
		
	}
	
	public static PushInfoCollector instance(){
		if(mInstance == null) {
			mInstance = new PushInfoCollector();
		}
		return mInstance;
	}
	
	private void insertInfoToReportOnceOnly(String key) {
		if(null == mReportInfosOnceOnly || StringUtil.isNullOrEmpty(key)) return;
		// A repeated event keeps its first time and its reported flag.
		if(mReportInfosOnceOnly.containsKey(key)){return;}
		
		PushInfoOnceOnly info = new PushInfoOnceOnly();
		info.mHappenTime = PushTimeCalculator.getCurrentTimeSecond();
		mReportInfosOnceOnly.put(key, info);
	}
	
	private void setInfoReported(String key) {
		if(null == mReportInfosOnceOnly || StringUtil.isNullOrEmpty(key)) return;
		PushInfoOnceOnly info = mReportInfosOnceOnly.get(key);
		if(null == info || info.mIsReported) return;
		info.mIsReported = true;
		mReportInfosOnceOnly.put(key, info);
	}
	
	public Map<String/*Key*/,PushInfoOnceOnly> getAllUnreportedInfos() {
		if(null == mReportInfosOnceOnly) return null;
		// The new map holds the same entry objects, so changing one of them changes the
		// collector's state.
		Map<String/*Key*/,PushInfoOnceOnly> infos = new TreeMap<String/*Key*/,PushInfoOnceOnly>();
		Iterator<Map.Entry<String, PushInfoOnceOnly>> iter = mReportInfosOnceOnly.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry<String, PushInfoOnceOnly> entry = iter.next();
			if(null == entry || null == entry.getValue()) continue;
			String key = entry.getKey();
            Boolean val = entry.getValue().mIsReported;
            if (null == key || null == val || val) {
                PushLog.inst().log("PushInfoCollector.getAllUnreportedInfos key already reported: " + key);
            }else {
                infos.put(key, entry.getValue());
            }
		}
        // Null, not an empty map, means nothing is pending.
        if (0 == infos.size()) {
            return null;
        }
		return infos;
	}
	
	public void setAllInfosReported() {
		if(null == mReportInfosOnceOnly) return;
		Iterator<Map.Entry<String, PushInfoOnceOnly>> iter = mReportInfosOnceOnly.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry<String, PushInfoOnceOnly> entry = iter.next();
			if(null == entry || null == entry.getValue()) continue;
			String key = entry.getKey();
            Boolean val = entry.getValue().mIsReported;
            if (null == key || null == val || val) {
                PushLog.inst().log("PushInfoCollector.setAllInfosReported key already exist: " + key);
            }else{
                entry.getValue().mIsReported = true;
                // Putting an existing key only replaces its value, which is not a structural
                // change, so the iteration goes on without a ConcurrentModificationException.
                mReportInfosOnceOnly.put(key, entry.getValue());
            }
		}
	}

	// db访问异常
	// 只报一次
	public void dbErrorHappened() {
		PushLog.inst().log("PushInfoCollector.dbErrorHappened enter");
		insertInfoToReportOnceOnly("DBFailed");
	}

	// 接收广播的receiver被禁用
	// 只报一次
	public void receiverBeDisabled() {
		PushLog.inst().log("PushInfoCollector.receiverBeDisabled enter");
		insertInfoToReportOnceOnly("ReceiverDisable");
	}

	// 文件访问异常, 目前不记录
	public void fileErrorHappened() {
	}

	// 只报一次
	static public class PushInfoOnceOnly {
		/**
		 * Seconds from PushTimeCalculator taken when the key was first inserted.
		 */
		public long mHappenTime;
		public String mDetail;
		public boolean mIsReported = false;
	}
}
