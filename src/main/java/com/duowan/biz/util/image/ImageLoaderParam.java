/*
 * Holds the options passed to ImageLoader.init: two feature switches and a bitmap size
 * coefficient. Instances are made through the nested Builder because the constructor is private.
 * The fields stay public and non-final, so a built instance can still be changed.
 */
package com.duowan.biz.util.image;

/**
 * 图片加载初始化的参数
 */
public class ImageLoaderParam {

    public boolean useOkHttp;
    public boolean useGlideSyncLoad;
    public float maxBitmapSizeCoefficient;

    public float getMaxBitmapSizeCoefficient() {
        return maxBitmapSizeCoefficient;
    }

    public boolean getUseGlideSyncLoad() {
        return useGlideSyncLoad;
    }

    public boolean getUseOkHttp() {
        return useOkHttp;
    }

    @Override
    public String toString() {
        return "ImageLoaderParam{" +
                "useOkHttp=" + useOkHttp +
                ", useGlideSyncLoad="+ useGlideSyncLoad +
                ", maxBitmapSizeCoefficient=" +  maxBitmapSizeCoefficient +
                "}";
    }

    public static class Builder {
        /**
         * These defaults apply when a setter is never called: both switches on and a coefficient
         * of 1.0.
         */
        public boolean useOkHttp = true;
        public boolean useGlideSyncLoad = true;
        public float maxBitmapSizeCoefficient = 1.0f;

        /**
         * Each call returns a new ImageLoaderParam copied from the builder's current values, so
         * one builder can produce several instances.
         */
        public ImageLoaderParam build() {
            return new ImageLoaderParam(useOkHttp, useGlideSyncLoad, maxBitmapSizeCoefficient);
        }

        /**
         * Each setter returns this so calls can be chained before build.
         */
        public Builder setUseOkHttp(boolean useOkHttp) {
            this.useOkHttp = useOkHttp;

            return this;
        }

        public Builder setUseGlideSyncLoad(boolean useGlideSyncLoad) {
            this.useGlideSyncLoad = useGlideSyncLoad;

            return this;
        }

        public Builder setMaxBitmapSizeCoefficient(float maxBitmapSizeCoefficient) {
            this.maxBitmapSizeCoefficient = maxBitmapSizeCoefficient;

            return this;
        }
    }

    private ImageLoaderParam(boolean useOkHttp, boolean useGlideSyncLoad, float maxBitmapSizeCoefficient) {
        this.useOkHttp = useOkHttp;
        this.useGlideSyncLoad = useGlideSyncLoad;
        this.maxBitmapSizeCoefficient = maxBitmapSizeCoefficient;
    }

}
