/*
 * Lifecycle callbacks from create to destroy; the destroy method is named Destroy, without the on
 * prefix.
 */
package com.dallevex.hybrid.flutter.lifecycle;

/**
 * 同activity生命周期一致
 */
public interface ActivityLifecycle {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void Destroy();

}
