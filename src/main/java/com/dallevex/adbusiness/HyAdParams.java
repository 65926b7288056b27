/*
 * Carries a view's size and a touch's down and up points, all set at once through Builder.build.
 */
package com.dallevex.adbusiness;

/**
 * 广告各对应类型页面的入参
 */
public class HyAdParams {

    public int viewWidth;
    public int viewHeight;
    public int downX;
    public int downY;
    public int upX;
    public int upY;

    public static class Builder {

        /**
         * Assigns each argument to the field of the same name; nothing is checked, so zero or
         * negative values pass through unchanged.
         */
        public static HyAdParams build(int viewWidth, int viewHeight, int downX, int downY, int upX, int upY) {
            HyAdParams adParams = new HyAdParams();
            adParams.viewWidth = viewWidth;
            adParams.viewHeight = viewHeight;
            adParams.downX = downX;
            adParams.downY = downY;
            adParams.upX = upX;
            adParams.upY = upY;
            return adParams;
        }


    }
}
