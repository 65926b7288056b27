/*
 * Gson-mapped display settings for one splash ad: screen-size hints for wide and narrow screens,
 * the image and URL, a display type and a native/web flag. The constants give the type and flag
 * values, and the helpers classify a config. A config is empty when it has no splash image,
 * real-time when its type is 6 or 7, and a native web view when the flag is 1.
 */
package com.duowan.kiwi.adsplash.entity;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dallevex.mtp.utils.FP;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdDisplayConfig {


    @SerializedName("widescreenW")
    public String wideScreenW;
    @SerializedName("widescreenH")
    public String wideScreenH;
    @SerializedName("narrowscreenW")
    public String narrowScreenW;
    @SerializedName("narrowscreenH")
    public String narrowScreenH;
    @SerializedName("splashimg")
    public String splashImage;
    @SerializedName("splashurl")
    public String splashUrl;
    /**
     * Holds one of the DISPLAY_* values. If the key is absent from the JSON it stays 0, which
     * matches no display constant.
     */
    @SerializedName("type")
    public int type;
    /**
     * Compared against CONFIG_USE_NATIVE (1) and CONFIG_USE_WEB (0). A missing key leaves 0, which
     * is the web value.
     */
    @SerializedName("native")
    public int useNative;
    //Native启动
    public static final int CONFIG_USE_NATIVE = 1;

    //H5启动
    public static final int CONFIG_USE_WEB = 0;

    //静态图片
    public static final int DISPLAY_IMAGE_NORMAL = 1;
    //WEBP
    public static final int DISPLAY_IMAGE_WEBP = 2;
    //视频
    public static final int DISPLAY_VIDEO = 3;
    //WebView
    public static final int DISPLAY_WEB_VIEW = 4;

    //Slot广告
    public static final int DISPLAY_SLOT_AD = 6;
    
    // 东风广告
    public static final int DISPLAY_DONG_FENG = 7;

    /**
     * Has source retention, so the allowed-value check happens only at compile time. A raw int
     * parsed from JSON is never validated against it.
     */
    @IntDef({DISPLAY_IMAGE_NORMAL,DISPLAY_IMAGE_WEBP,DISPLAY_VIDEO,DISPLAY_WEB_VIEW,DISPLAY_SLOT_AD,DISPLAY_DONG_FENG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayStrategy{}



    /**
     * A null config counts as not native, so callers can pass a config that may be absent
     * directly.
     */
    public static boolean isWebViewUseNative(@Nullable AdDisplayConfig adDisplayConfig){
        if (null == adDisplayConfig){
            return false;
        }
        return adDisplayConfig.useNative == CONFIG_USE_NATIVE;
    }


    public String getNarrowScreenH() {
        return narrowScreenH;
    }

    public String getNarrowScreenW() {
        return narrowScreenW;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public String getSplashUrl() {
        return splashUrl;
    }

    public int getType() {
        return type;
    }

    public int getUseNative() {
        return useNative;
    }

    public String getWideScreenH() {
        return wideScreenH;
    }

    public String getWideScreenW() {
        return wideScreenW;
    }

    /**
     * Emptiness depends solely on splashImage; the other fields, including splashUrl, are not
     * consulted.
     */
    public boolean isEmpty() {
        return FP.empty(splashImage);
    }

    /**
     * True for types 6 and 7 only; the image, WebP, video and web view types all give false.
     */
    public boolean isRealTimeAd() {
        return type == DISPLAY_SLOT_AD || type == DISPLAY_DONG_FENG;
    }

    public void setNarrowScreenH(String narrowScreenH) {
        this.narrowScreenH = narrowScreenH;
    }

    public void setNarrowScreenW(String narrowScreenW) {
        this.narrowScreenW = narrowScreenW;
    }

    public void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseNative(int useNative) {
        this.useNative = useNative;
    }

    public void setWideScreenH(String wideScreenH) {
        this.wideScreenH = wideScreenH;
    }

    public void setWideScreenW(String wideScreenW) {
        this.wideScreenW = wideScreenW;
    }

    @Override
    public String toString() {
        return "AdDisplayConfig{" +
                "wideScreenW='" + wideScreenW + '\'' +
                ", wideScreenH='" + wideScreenH + '\'' +
                ", narrowScreenW='" + narrowScreenW + '\'' +
                ", narrowScreenH='" + narrowScreenH + '\'' +
                ", splashImage='" + splashImage + '\'' +
                ", splashUrl='" + splashUrl + '\'' +
                ", type=" + type +
                ", useNative=" + useNative +
                '}';
    }
}
