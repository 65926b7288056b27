/*
 * Simulates one heart's motion in pixel units and pushes it into a GL unit. reset places the heart
 * at horizontal centre with y at travel above floorY, then y decreases toward floorY. Speed is
 * eased over 3 seconds, x wanders and bounces between half-width margins, scale grows to 1 in 150
 * ms and alpha fades near the end. Each draw sets the unit's state, draws it, then advances the
 * simulation with the given time. reset lets one instance be reused for a new heart.
 */
package com.duowan.kiwi.ui.widget;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.duowan.ark.gl.camera.KGLAbsCamera;
import com.duowan.ark.gl.core.KGLCoordinate;
import com.duowan.ark.gl.unit.KGLUnit2D;

import java.util.Random;

public class HeartView {
    private static Random random = new Random();
    private float x;
    private float y;
    private float floorY;
    private float minX;
    private float maxX;
    private float horizontalSpeed = 0.5f;
    private float fallSpeed = 1.0f;
    private float scale = 0f;
    private float travel;
    private long startTime;
    /**
     * 0 moves x down by horizontalSpeed each step and 1 moves it up; reset picks one at random.
     */
    private int direction = -1;
    private int turnCount = 0;

    private float alpha = 0f;

    private KGLUnit2D unit;

    private Interpolator interpolator = new AccelerateInterpolator(0.5f);
    private boolean sticky;

    public HeartView(KGLUnit2D unit, float width, float travel, boolean sticky) {
        reset(unit, width, travel, sticky);
    }

    public void reset(KGLUnit2D unit, float width, float travel, boolean sticky) {
        startTime = 0;
        // y starts exactly travel above floorY, so a full descent covers travel pixels.
        y = unit.getHeight() / 2f + travel;
        this.travel = travel;
        floorY = unit.getHeight() / 2f;
        this.unit = unit;
        minX = unit.getWidth() / 2f;
        // Margins of half the unit width keep the heart's centre far enough from each side for the
        // whole heart to fit.
        maxX = width - unit.getWidth() / 2f;
        x = width / 2f;
        direction = random.nextInt(2);
        // Horizontal speed lies in [0.2, 1.0) pixels per step.
        horizontalSpeed = 0.2f + random.nextFloat() * 0.8f;
        this.sticky = sticky;
        alpha = 0.0f;
        scale = 0;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void draw(KGLCoordinate coordinate, KGLAbsCamera camera, long now) {
        unit.setScaleX(scale);
        unit.setScaleY(scale);

        unit.setX(x);
        unit.setY(y);
        unit.setAlpha(alpha);

        unit.draw(coordinate, camera);

        update(now);
    }

    private void updateAlpha() {
        // Alpha stays 1 until y falls below 80% of travel, then scales linearly; for travel 1000,
        // y 400 gives 0.5. At floorY it is floorY/end, which is small but not zero.
        float end = 0.8f * travel;
        alpha = 1.0f;
        if (y < end) {
            alpha = y / end;
            if (1.0f < alpha) {
                alpha = 1.0f;
            }
        }
    }

    private void onStep() {

    }

    /**
     * The first call only records startTime, so scale stays 0 and the heart is invisible for one
     * frame, although step has already moved it once.
     */
    private void update(long now) {
        step(now);
        if (0 == startTime) {
            startTime = now;
        } else {
            long live = now - startTime;
            updateScale(live);
            updateSpeed(live);
            onStep();
            updateAlpha();
        }
    }

    private void updateScale(float duration) {
        // For example 75 ms gives scale 0.5, and full size is reached at 150 ms.
        scale = duration / 150f;
        if (scale > 1.0f) {
            scale = 1.0f;
        }
    }

    private void step(long now) {
        updateHorizontal(now);
        fall();
    }

    private void updateHorizontal(long now) {
        // A random turn is allowed after each further third of travel is covered; for travel 900
        // the first comes after 300 pixels. Wall bounces also raise turnCount, which pushes the
        // next threshold further.
        float dis = travel / 3f * (turnCount + 1);
        if (floorY + travel - y > dis) {
            turnCount++;
            direction = random.nextInt(2);
        }
        // Direction is flipped only when moving into the wall, so a heart at minX already heading
        // right keeps going.
        if (x <= minX) {
            if (direction == 0) {
                direction = 1;
                turnCount++;
            }
        } else if (x >= maxX) {
            if (direction == 1) {
                direction = 0;
                turnCount++;
            }
        }
        switch (direction) {
            case 0:
                x -= horizontalSpeed;
                break;
            case 1:
                x += horizontalSpeed;
                break;
        }
    }


    private void fall() {
        y -= fallSpeed;
        if (y <= floorY) {
            y = floorY;
        }
    }

    /**
     * fallSpeed is set so the next step puts y at floorY + travel*(1-rate). AccelerateInterpolator with
     * factor 0.5 computes t to the power 1, which is linear: at 1500 ms the target is floorY + travel/2.
     * After 3000 ms the step overshoots and fall clamps y to floorY.
     */
    private void updateSpeed(long duration) {
        if (duration < 3000L) {
            float percent = duration / 3000f;
            float rate = interpolator.getInterpolation(percent);
            float floor = floorY + travel * (1.0f - rate);
            fallSpeed = y - floor;
        } else {
            fallSpeed = y;
        }

        // Clamping keeps a heart already below the target from moving back up.
        if (fallSpeed < 0.0f) {
            fallSpeed = 0.0f;
        }
    }

    public boolean isLanded() {
        return y <= floorY;
    }
}
