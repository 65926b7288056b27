package cn.com.mma.mobile.tracking.viewability.origin;

/**
 * Plain stand-in for the MMA tracking SDK's result callback (ad monitoring is an ad service, not
 * rebuilt): told whether a tracking request went out.
 */
public interface CallBack {

    void onSuccess(String eventType);

    void onFailed(String errorMessage);
}
