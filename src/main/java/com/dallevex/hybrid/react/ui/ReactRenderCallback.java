/*
 * Single-method callback that implementers use to react once rendered content appears.
 */
package com.dallevex.hybrid.react.ui;

public interface ReactRenderCallback {

    /**
     * jsBundle初始化成功并且渲染完成
     */
    void onContentAppeared();

}
