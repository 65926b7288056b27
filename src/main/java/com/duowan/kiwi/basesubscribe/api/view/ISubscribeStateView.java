/*
 * Contract for a subscribe button view covering animation, enabled state, favor selection and
 * live-push state, with a nested view that reports visibility changes.
 */
package com.duowan.kiwi.basesubscribe.api.view;

public interface ISubscribeStateView {

    void stopAnimation();

    // 设置订阅按钮可用状态
    public void setSubscribeEnable(boolean isEnabled);

    /**
     * Read side of the selection that setFavorSelected writes.
     */
    boolean isFavorSelected();

    void setFavorSelected(boolean selected);


    /*
     * 创建时初始化开播推送按钮状态
     * */
    void changeLivePushStatus(boolean on);

    /**
     * Read side of the state that changeLivePushStatus sets.
     */
    public boolean isOpenLivePush();

    /**
     * 最近状态不可见之后恢复可见状态时调用
     */
    void onVisibleToWindow();

    public interface IArgentSubscribeStateView {

        public interface ArgentVisibilityListener {
        }

        /**
         * Takes the listener this view reports visibility changes to.
         */
        void setVisibilityListener(ArgentVisibilityListener listener);
    }

}
