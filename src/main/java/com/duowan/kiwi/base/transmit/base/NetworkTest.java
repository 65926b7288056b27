/*
 * Holds the settings of one network test: id, expiry time, repeat flag and interval, timeouts, a
 * byte limit and a list of string-keyed maps. isExpire is the only method with logic; the rest are
 * plain getters and setters over public fields.
 */
package com.duowan.kiwi.base.transmit.base;

import com.duowan.ark.NoProguard;
import com.duowan.ark.util.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 *  网络测试的参数
 */
public class NetworkTest implements NoProguard {

    public String id; //测试 id

    public String expire; // 过期时间

    public boolean isRepeat; //是否重复测试

    public int repeatInterval;   //重复测试间隔

    public int readTimeout;     // ms

    public int connectTimeout;    //ms

    public int maxReceivedBytesLength;

    public ArrayList<Map<String, Object>> tests;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Parses expire as yyyy-MM-dd HH:mm:ss in the Asia/Shanghai zone, whatever the device's own
     * zone is. It reports expired only when the parsed time is at or before now. A null or
     * unparseable expire counts as not expired, so that test never expires.
     */
    public boolean isExpire() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date expireDate = null;
        try {
            if (expire != null) {
                expireDate = sdf.parse(expire);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formats the current time in the same zone as expire, so the two logged values can be
        // compared directly.
        KLog.debug("NetworkTestModule", "currentDate = %s ,expire = %s",sdf.format(new Date()),expire);
        return expireDate != null && expireDate.getTime() <= System.currentTimeMillis();
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public int getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public ArrayList<Map<String, Object>> getTests() {
        return tests;
    }

    public void setTests(ArrayList<Map<String, Object>> tests) {
        this.tests = tests;
    }

    public int getMaxReceivedBytesLength() {
        return maxReceivedBytesLength;
    }

    public void setMaxReceivedBytesLength(int maxReceivedBytesLength) {
        this.maxReceivedBytesLength = maxReceivedBytesLength;
    }
}
