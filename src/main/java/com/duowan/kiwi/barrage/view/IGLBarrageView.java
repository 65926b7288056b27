package com.duowan.kiwi.barrage.view;

/**
 * Common interface for barrage view.
 */
public interface IGLBarrageView<CONTENT> extends IBarrageView<CONTENT> {


    /**
     * Adds GL-specific options to the basic IBarrageView contract.
     */
    void showToast(String toast);

    boolean isStencilEnable();

    boolean isNeedClearEnable();
}
