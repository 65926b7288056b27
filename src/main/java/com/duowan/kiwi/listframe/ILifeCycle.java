package com.duowan.kiwi.listframe;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Fragment lifecycle callbacks that a list screen hands on to its presenter and features.
 */
public interface ILifeCycle {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onViewCreated(View view, @Nullable Bundle savedInstanceState, String fromTag);

    void onSaveInstanceState(@Nullable Bundle outState, String fromTag);

    void onRestoreInstanceState(@Nullable Bundle savedInstanceState, String fromTag);

    void onStop();

    void onPause();

    void onDestroyView();

    void onDestroy();

    void onVisibleToUser();

    void onInVisibleToUser();
}
