/*
 * Keeps one lazily created instance holding limiters keyed by trimmed task id, plus an optional
 * global limiter. limitSpeed asks the matching limiter for its calculateDelay result, and the
 * global limiter's result replaces the per-task one when a global limit is set. Every instance
 * method is synchronized, so limiter lookups and updates happen one at a time.
 */
package com.aspsine.multithreaddownload.speedlimit;

import java.util.HashMap;

public class SpeedLimitManager {
    /**
     * Created on the first getInstance call; the static synchronized method locks the class, so
     * only one instance is created.
     */
    public static SpeedLimitManager instance;

    public HashMap<String, SpeedLimit> speedLimits = new HashMap<>();
    public SpeedLimit globalSpeedLimit;

    public synchronized static SpeedLimitManager getInstance() {
        if (instance == null) {
            instance = new SpeedLimitManager();
        }
        return instance;
    }

    /**
     * 单个任务限速和全局限速的处理，设置了全局限速时以全局限速为准
     * @param taskId 任务id
     * @param read  读取的字节数
     * @return 限速后的结果
     */
    public synchronized long limitSpeed(String taskId, long read) {
        // Ids are trimmed, so " a " and "a" share one limiter; a null id throws a
        // NullPointerException here.
        String taskTrim = taskId.trim();
        long speed = 0;
        if (speedLimits.containsKey(taskTrim)) {
            speed = speedLimits.get(taskTrim).calculateDelay(read);
        }
        // The per-task limiter still runs first, but its value is overwritten: if the task limiter
        // gives 100 and the global gives 40, the result is 40. With neither limiter it is 0.
        if (globalSpeedLimit != null) {
            speed = globalSpeedLimit.calculateDelay(read);
        }
        return speed;
    }

    /**
     * 获取速度
     *
     * @param taskId 任务id
     * @return speed
     */
    public synchronized float getSpeed(String taskId) {
        String taskIdTrim = taskId.trim();
        // Only the per-task limiter is consulted; a task without one reports 0 even when a global
        // limit is active.
        if (speedLimits.containsKey(taskId.trim())) {
            return speedLimits.get(taskIdTrim).getSpeed();
        }
        return 0;
    }

    /**
     * 是否限速
     *
     * @param maxByte 最大的字节限制
     * @return 是否限速
     */
    public synchronized boolean isLimited(long maxByte) {
        // Depends only on the argument, not on any stored limit: 0 or a negative value means not
        // limited.
        return maxByte > 0;
    }

    /**
     * 是否给任务 限速了
     *
     * @param taskId taskId
     * @return 是否限速
     */
    public synchronized boolean isTaskLimited(String taskId) {
        String taskIdTrim = taskId.trim();
        return speedLimits.containsKey(taskIdTrim);
    }

    /**
     * setGlobalSpeedLimit
     *
     * @param maxByte maxByte
     */
    public synchronized void setGlobalSpeedLimit(long maxByte) {
        // The global limiter is created once; later calls only change its limit.
        if (globalSpeedLimit == null) {
            globalSpeedLimit = new SpeedLimit();
        }
        globalSpeedLimit.setLimit(maxByte);
    }

    /**
     * setSpeedLimit
     *
     * @param taskId  taskId
     * @param maxByte maxByte
     */
    public synchronized void setSpeedLimit(String taskId, long maxByte) {
        String taskIdTrim = taskId.trim();
        SpeedLimit speedLimit;
        // An existing limiter is reused, so only its limit changes.
        if (!speedLimits.containsKey(taskIdTrim)) {
            speedLimit = new SpeedLimit();
            speedLimits.put(taskIdTrim, speedLimit);
        } else {
            speedLimit = speedLimits.get(taskIdTrim);
        }
        speedLimit.setLimit(maxByte);//最大的速度 KB
    }

    /**
     * removeGlobalSpeedLimit
     */
    public synchronized void removeGlobalSpeedLimit() {
        // Once the global limiter is cleared, limitSpeed returns per-task results again.
        globalSpeedLimit = null;
    }

    /**
     * removeSpeedLimit
     *
     * @param taskId taskId
     */
    public synchronized void removeSpeedLimit(String taskId) {
        // The id is trimmed before lookup, as setSpeedLimit does.
        String taskIdTrim = taskId.trim();
        // An unknown id is ignored.
        if (speedLimits.containsKey(taskIdTrim)) {
            speedLimits.remove(taskIdTrim);
        }
    }

}
