/*
 * Keeps a static list of active prompt codes and pushes the whole set to FigGamingRoomTips
 * whenever it changes or any activity resumes. Callers change state through setState, or through
 * postSetState, which runs setState on the main thread. Positive codes 1, 3, 5 and 9 switch a
 * prompt on, their negatives switch it off, and 7 clears all of them.
 */
package com.dallevex.fig.gamingroom.impl.prompt;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息提示渲染管理类,由多种提示触发影响
 */
public class FigPromptStateWhole {
    final private static String TAG = "FigPromptStateWhole";
    /**
     * Positive codes that are switched on, kept in the order they were added; setState never adds
     * the same code twice.
     */
    public static ArrayList<Integer> activeStates = new ArrayList<>();//处于激活状态的codes
    /**
     * Off codes, each paired with the positive code of the same size, so -3 clears 3; updateUi
     * walks this array to switch off inactive prompts.
     */
    public static final int[] stateCodes = {-1, -3, -5, -9};
    /**
     * Text for each active positive code, stored only when the caller passed non-empty text.
     */
    public static HashMap<Integer, String> stateTexts = new HashMap<>(stateCodes.length);

    /**
     * Each instance registers its own callback on the shared context, so every resume runs
     * updateUi once for each instance created.
     */
    public FigPromptStateWhole() {
        FigLogManager.INSTANCE.info(TAG, "FigPromptStateWhole create");
        FigLifecycleManager.mContext.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /// Activity 生命周期回调，恢复时刷新提示
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            refreshUiOnResume();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };

    //activity切换的时候需要通知tips
    public static void refreshUiOnResume(){
        updateUi();
    }

    /**
     * Sends 7 first but keeps activeStates, so updateUi at once resends any code that is still
     * active.
     */
    public static void resetTips(){
        FigGamingRoomTips.INSTANCE.updateTipsWhole(7);
        updateUi();
    }

    /**
     * Runs setState on the main thread instead of the caller's thread.
     */
    public static void postSetState(int code, String text){
        FigLifecycleManager.INSTANCE.runOnMainThread(()->{
            setState(code,text);
        });
    }

    // 负数code清除对应的正数状态，正数code激活状态，7清除全部
    public static void setState(int code, String txt){
        // Example: setState(3, "x") adds 3 with its text and redraws, and a second setState(3,
        // ...) does nothing. setState(-3, null) then removes 3 and its text and redraws. Codes
        // such as 2 or -7 are ignored, and a call that changes nothing skips updateUi.
        switch (code) {
            case 7:
                if (!activeStates.isEmpty()){
                    activeStates.clear();
                    updateUi();
                }
                break;
            case -1:
            case -3:
            case -5:
            case -9:
                if (activeStates.contains(-code)){
                    // The Integer cast selects remove(Object); with a plain int, remove would take
                    // the value as an index.
                    activeStates.remove((Integer)(-code));
                    stateTexts.remove(-code);
                    updateUi();
                }
                break;
            case 1:
            case 3:
            case 5:
            case 9:
                if (!activeStates.contains(code)) {
                    activeStates.add(code);
                    if (!TextUtils.isEmpty(txt)){
                        stateTexts.put(code,txt);
                    }
                    updateUi();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resends the full state rather than only the change. With activeStates [3], it sends 3 and
     * then -1, -5 and -9, but not -3.
     */
    public static void updateUi() {
        if (activeStates.isEmpty()) {
            FigGamingRoomTips.INSTANCE.updateTipsWhole(7);
            FigLogManager.INSTANCE.debug(TAG,"updateUI remove all");
        } else {
            for (Integer element : activeStates) { //增加或者需要恢复的状态
                FigGamingRoomTips.INSTANCE.updateTipsWhole(element);
                FigLogManager.INSTANCE.debug(TAG,"updateUI add "+element);
            }

            for (int code:stateCodes) { //清除不处于激活状态的提示
                if (!activeStates.contains(-code)){
                    FigGamingRoomTips.INSTANCE.updateTipsWhole(code);
                    FigLogManager.INSTANCE.debug(TAG,"updateUI remove "+code);
                }
            }
        }
    }
}
