/*
 * Holds one key's last reported milestone and update time, and maps a client percentage to the
 * next milestone. The milestones are 25, 50, 75 and 100, and any reading of 90 or more counts as
 * 100.
 */
package com.dallevex.adbusiness.toolbox;

public class AdAnchorConversionState {

    /**
     * 进度
     */
    public int progress = 0;

    /**
     * 最近一次更新的时间戳
     */
    public long timestamp;

    public int getProgress() {
        return progress;
    }

    public AdAnchorConversionState setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public AdAnchorConversionState setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    /**
     * 更新进度状态
     *
     * @return 进度状态
     * 25/50/75/100 新的进度
     * -1无变化
     * -2进度状态数异常
     * -3加载进度已超过90%直接航线
     */
    public int updateProgress(int progressClient, long createTime) {
        // 同一时间戳不重复处理
        if (timestamp == createTime) {
            return -1;
        }
        // A fresh state given 90 or more, for example 95, returns -3 without storing anything.
        if (getProgress() == 0 && progressClient >= 90) {
            return -3;
        }
        // Any update after 100 has been reached stores -2 and returns it.
        if (getProgress() == 100) {
            setProgress(-2);
            return progress;
        }
        if (progressClient >= 90) {
            setProgress(100);
            return progress;
        }
        // Each band reports only on change. With 50 stored, a reading of 60 returns -1; with 25
        // stored, 60 stores and returns 50.
        if (progressClient >= 75) {
            if (getProgress() != 75) {
                setProgress(75);
                return progress;
            }
            return -1;
        }
        if (progressClient >= 50) {
            if (getProgress() != 50) {
                setProgress(50);
                return progress;
            }
            return -1;
        }
        if (progressClient >= 25) {
            if (getProgress() != 25) {
                setProgress(25);
                return progress;
            }
            return -1;
        }
        return -1;
    }

    /**
     * 返回true为正确状态，false为错误状态
     *
     * @return boolean 返回true为正确状态，false为错误状态
     */
    public static boolean isValidProgress(int progress) {
        // Accepts 1 through 100; 0 and negatives such as -2 or -3 give false.
        return progress > 0 && progress <= 100;
    }

    /**
     * 加载进度已达到90%或者加载进度已超过90%直接航线
     *
     * @param progressStatus 当前进度
     * @return boolean 返回true为加载进度已达到90%或者加载进度已超过90%直接航线，false为其余情况
     */
    public static boolean isFinished(int progressStatus) {
        // Any value of 90 or above, which in practice is 100, counts as finished, as does -3; -2
        // does not.
        return progressStatus >= 90 || progressStatus == -3;
    }
}
