/*
 * Manages the HeartView sprites drawn on a GL canvas and keeps a pool of finished hearts for
 * reuse. Hearts from spawn or addPending wait in pendingHearts. Each call to draw takes them out
 * under the object lock and merges them into activeHearts so that general hearts come before
 * sticky ones. It then draws every active heart with one shared timestamp and moves landed hearts
 * into recycledHearts. When nothing is pending or active, isIdle becomes true and draw returns
 * before drawing anything.
 */
package com.duowan.kiwi.ui.widget;

import android.os.SystemClock;

import com.duowan.ark.gl.camera.KGLAbsCamera;
import com.duowan.ark.gl.core.KGLCoordinate;
import com.duowan.ark.gl.unit.KGLUnit2D;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class HeartDrawerHandler {
    private List<HeartView> activeHearts = new ArrayList<>();
    private List<HeartView> pendingHearts = new ArrayList<>();
    private List<HeartView> recycledHearts = new ArrayList<>();
    private volatile boolean isIdle;

    public void addPending(HeartView heartView) {
        ListEx.add(pendingHearts, heartView);
    }

    public void spawn(KGLUnit2D root, float startX, float startY, boolean isSticky) {
        HeartView heartView;
        // A pooled heart is reset with the new position and stickiness rather than a new one being
        // allocated.
        if (recycledHearts != null && recycledHearts.size() > 0) {
            heartView = recycledHearts.remove(0);
            if (heartView != null) {
                heartView.reset(root, startX, startY, isSticky);
            }
        } else {
            heartView = new HeartView(root, startX, startY, isSticky);
        }
        addPending(heartView);
    }

    public void draw(KGLCoordinate coordinate, KGLAbsCamera camera) {
        List<HeartView> pendings = drainPending();
        // isIdle was just computed by drainPending, so an empty frame costs only the drain.
        if (isIdle) {
            return;
        }

        if (!FP.empty(pendings)) {
            // The default insert point is the end of the list, used when no general-to-sticky
            // boundary exists. For example, with active hearts [g, g, s, s], the boundary is found
            // at i=1, so insertAt becomes 2, and two new general hearts give [g, g, g', g', s, s].
            int insertAt = activeHearts.size();
            /** general hearts need insert before sticky */
            for (int i = 0; i < activeHearts.size(); i++) {
                if (i < activeHearts.size() - 1) {
                    HeartView pre = ListEx.get(activeHearts, i, null);
                    HeartView next = ListEx.get(activeHearts, i + 1, null);
                    if (pre == null || next == null) {
                        continue;
                    }

                    if (!pre.isSticky() && next.isSticky()) {
                        insertAt = i + 1;
                        break;
                    }
                }
            }
            for (HeartView pending : pendings) {
                // Sticky hearts always go to the end. General hearts go at the boundary, and
                // insertAt advances so that they keep their queue order.
                if (pending.isSticky()) {
                    ListEx.add(activeHearts, pending);
                } else {
                    ListEx.insertItem(activeHearts, insertAt, pending);
                    insertAt += 1;
                }
            }
        }

        // One uptime value per frame, so every heart advances by the same clock.
        long now = SystemClock.uptimeMillis();

        for (int i = 0; i < activeHearts.size(); i++) {
            HeartView heartView = ListEx.get(activeHearts, i, null);
            if (heartView == null) {
                continue;
            }
            heartView.draw(coordinate, camera, now);
            if (heartView.isLanded()) {
                activeHearts.remove(i);
                // The pool is guarded by the same monitor as drainPending, which is synchronized
                // on this handler.
                synchronized (HeartDrawerHandler.this) {
                    ListEx.add(recycledHearts, heartView);
                }
                // Removing the heart shifts the next one into slot i. Stepping back keeps that
                // heart from being skipped.
                i--;
            }
        }
    }

    /**
     * Copying and clearing the queue in one locked step hands each pending heart to draw exactly
     * once.
     */
    private synchronized List<HeartView> drainPending() {
        ArrayList<HeartView> pendings = new ArrayList<>(pendingHearts);
        ListEx.clear(pendingHearts);
        isIdle = FP.empty(pendings) && FP.empty(activeHearts);
        return pendings;
    }
}
