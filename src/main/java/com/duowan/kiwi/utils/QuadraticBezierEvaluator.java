/*
 * Gives an animation points along a quadratic Bézier curve from the start value to the end value,
 * bent toward controlPoint, which must be set before the animation runs.
 */
package com.duowan.kiwi.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 二次贝塞尔曲线
 * 类型估值器,返回的是Point
 */

public class QuadraticBezierEvaluator implements TypeEvaluator<PointF> {

    public PointF controlPoint;

    @Override
    public PointF evaluate(float t, PointF startPoint, PointF endPoint) {
        return interpolate(t,startPoint,controlPoint,endPoint);
    }

    // 获取二次贝塞尔曲线上得点，t是百分比
    public PointF interpolate(float t, PointF p0, PointF p1, PointF p2) {
        PointF bzierPoint = new PointF();
        // With t 0.5, ends (0,0) and (100,0) and control point (50,100), the result is (50,50).
        bzierPoint.x = (1 - t) * (1 - t) * p0.x + 2 * t * (1 - t) * p1.x + t *t * p2.x;
        bzierPoint.y = (1 - t) * (1 - t) * p0.y + 2 * t * (1 - t) * p1.y + t *t * p2.y;
        return bzierPoint;
    }
}
