/*
 * Matches render timestamps against a queue of LiveMaskBean entries taken from its head, and gates
 * rendering by face count. ptsFuzzyMatch returns the mask object and ptsFuzzyMatchForUnity a
 * comma-joined string, both dropping head entries that fall behind the render pts. shrinkMapSize
 * trims expired entries once the queue grows. checkFaceCount tracks misses in a
 * HuYaPersonCountCheck and ends checking after too many.
 */
package com.duowan.kiwi.player.filter;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.QueueEx;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class HuYaPtsFuzzyMatch {
    public static final String TAG = "HuYaPtsFuzzyMatch";
    /**
     * Queue size at or below which shrinkMapSize does nothing unless forced.
     */
    public static final int CACHE_INITIAL = 1024;

    public static boolean checkFaceCount(HuYaPersonCountCheck check) {
        boolean pass = false;
        if (check == null) {
            return false;
        }
        boolean result = true;
        try {
            if (check.finished) {
                return false;
            }
            // Passes when 1 to maxFaceCount faces are seen; zero faces counts as a miss.
            if (check.faceCount <= check.maxFaceCount && check.faceCount != 0) {
                check.recentlyMatched = true;
                pass = true;
            } else {
                // The first miss after a match resets missCount to 0, so checking ends on the
                // 902nd consecutive miss (missCount 901). Misses pass until then; once finished,
                // every later call returns false.
                if (!check.recentlyMatched) {
                    check.missCount++;
                } else {
                    check.recentlyMatched = false;
                    check.missCount = 0;
                }
                //连续丢失次数过多则结束检测
                if (check.missCount > 900) {
                    check.finished = true;
                } else {
                    pass = true;
                }
            }
            result = pass;
        } catch (Exception e) {
            KLog.error(TAG, "checkFaceCount fail:%s", e.getMessage());
        }
        return result;
    }

    public static <R, P extends BlockingQueue<LiveMaskBean>> R ptsFuzzyMatch(long pts, P cache) {
        try {
            LiveMaskBean firstMask = cache.peek();
            if (null == firstMask) {
                return null;
            }
            long firstCacheTime = firstMask.pts;//队列头元素
            // A render pts older than the head leaves the queue untouched.
            if (pts < firstCacheTime) {//渲染时间早于队列头的时间戳
                KLog.debug(TAG, "processMaskInfo renderPts:%s is slower to firstCachePts:%s", pts, firstCacheTime);
                return null;
            }
            // From here entries are removed. Example: head 100 with render pts 100 gives delta 0
            // and returns the mask. Render pts 140 gives delta -40, which breaks and returns null
            // with that head already gone.
            LiveMaskBean maskCurrent = QueueEx.pollTimed(cache, 16, TimeUnit.MICROSECONDS);
            while (maskCurrent != null) {
                long cachePts = maskCurrent.pts;
                int currentDelta = (int) (cachePts - pts);
                if (currentDelta < 0) {//大于0表示渲染较快，小于0表示渲染较慢，等于0属于标准时间戳
                    KLog.debug(TAG, "processMaskInfo renderPts:%s is slower to firstCachePts:%s", pts, cachePts);
                    break;
                }
                // The tolerance is the entry's own deltaAveragePts.
                if (Math.abs(currentDelta) <= maskCurrent.deltaAveragePts) {//差值在平均间隔内，视为匹配
                    return maskCurrent.maskSoftReference != null ? (R) maskCurrent.maskSoftReference.get() : null;
                } else {//差值超出平均间隔
                    KLog.debug(TAG, "processMaskInfo renderPts:%s is %s cachePts:%s over delta:%s",
                            pts, currentDelta > 0 ? "faster" : "slower", cachePts, maskCurrent.deltaAveragePts);
                    maskCurrent = QueueEx.pollTimed(cache, 16, TimeUnit.MICROSECONDS);//取出下一个缓存
                }
            }
            return null;
        } catch (Exception e) {
            KLog.error(TAG, "ptsFuzzyMatch fail:%s", e.getMessage());
        }
        return null;
    }


    public static <R, P extends BlockingQueue<LiveMaskBean>> R ptsFuzzyMatchForUnity(long pts, P cache) {
        String kRender = null;
        try {
            // An equal pts removes and returns the head, older heads are dropped, and a head 1 to
            // 99 ahead is returned but kept. Example: pts 1000 with head 1050 returns its string;
            // head 1100 returns null.
            while (!QueueEx.isEmpty(cache)) {
                KLog.debug(TAG, "QueueSize : " + cache.size());
                LiveMaskBean firstMask = cache.peek();
                if (null == firstMask) {
                    return null;
                }
                long firstCacheTime = firstMask.pts;//队列头元素

                if (firstCacheTime == pts) {
                    kRender = firstMask.toString();
                    QueueEx.pollTimed(cache, 16, TimeUnit.MICROSECONDS);
                    // Results are always String or null, so R must be String at the call site.
                    return (R) kRender;
                }

                long cachePts = firstMask.pts;
                int currentDelta = (int) (cachePts - pts);

                if (currentDelta < 0) {//大于0表示渲染较快，小于0表示渲染较慢，等于0属于标准时间戳
                    KLog.debug(TAG, "currentDelta < 0");
                    QueueEx.pollTimed(cache, 16, TimeUnit.MICROSECONDS);//丢弃已过期的数据
                    continue;
                } else if(currentDelta < 100 && currentDelta > 0) {
                    KLog.debug(TAG, "100 > currentDelta > 0");
                    kRender = firstMask.toString();
                    return (R) kRender;
                } else {
                    KLog.debug(TAG, "100 < currentDelta");
                    return null;
                }
            }
            return null;
        } catch (Exception e) {
            KLog.error(TAG, "ptsFuzzyMatch fail:%s", e.getMessage());
        }
        return (R) kRender;
    }

    /**
     * 控制缓存队列的大小在 {@link #CACHE_INITIAL} 范围内
     *
     * @param expireHint 已经过期的时间戳
     * @param force      强制缩小集合
     * @param ratio      缩小的比例
     * @return true 已经是期望的一个很小的集合大小
     */
    public static synchronized <P extends BlockingQueue<LiveMaskBean>>
    boolean shrinkMapSize(long expireHint, boolean force, float ratio, P cache) {
        // The method is static synchronized, so shrinks of different queues also serialize.
        if (cache == null || cache.size() < 1) {
            return false;
        }

        if (!force && QueueEx.size(cache) <= CACHE_INITIAL) {//集合的大小在 CACHE_INITIAL 范围内
            return false;
        }

        // Example: 2000 entries with ratio 0.5 give idealSize 1000, and expired entries are
        // removed from the head until 1000 remain. Entries at or after expireHint are kept, so the
        // scan can end short and return false.
        int idealSize = (int) (QueueEx.size(cache) * ratio);

        Iterator<LiveMaskBean> it = QueueEx.iterator(cache);
        while (it.hasNext()) {
            //直到集合大小缩小到 idealSize 以内
            if (QueueEx.size(cache) <= idealSize) {
                return true;
            }
            LiveMaskBean mask = it.next();

            if (mask.pts < expireHint) {//移除早于 expireHint 的数据
                KLog.debug(TAG, "shrinkMapSize Current remove pts:%s  forceShrink:%s ratio:%s", mask.pts, force, ratio);
                it.remove();
            }
        }
        return false;
    }
}
