package com.duowan.kiwi.freeflow.impl;

import com.duowan.kiwi.freeflow.api.IFreeFlowDialogHelper;

public class FreeFlowDialogHelper implements IFreeFlowDialogHelper{

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization keeps that thread-safe.
     */
    public static FreeFlowDialogHelper getInstance() {
        return FreeFlowDialogHelperHolder.INSTANCE;
    }

    static class FreeFlowDialogHelperHolder {
        private static final FreeFlowDialogHelper INSTANCE = new FreeFlowDialogHelper();

        private FreeFlowDialogHelperHolder() {
        }
    }

    public static class FloatingMobileNetDialogManager {
        /**
         * agreed holds the last button choice. When alerted is true, dismissal does not stop
         * playback.
         */
        boolean agreed = false;
        boolean alerted = false;

        private FloatingMobileNetDialogManager() {
        }
    }

    public static class FirstFreeCardDialogManager {

        private FirstFreeCardDialogManager() {
        }
    }
}
