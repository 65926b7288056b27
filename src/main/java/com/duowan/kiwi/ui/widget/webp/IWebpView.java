package com.duowan.kiwi.ui.widget.webp;

/**
 * A view that plays an animated webp item once it is started, and reports the playback to its
 * listener.
 *
 * @param <T> the item played (such as the webp file)
 */
public interface IWebpView<T> {

    void setWebpAnimListener(WebpAnimListener<T> animListener);

    void start(T item);

    void cancel();

    boolean isAnimating();

    void notifyVisibleToUser();

    interface WebpAnimListener<T> {
        void onLoadStart(T item);

        void onAnimStart(T item);

        void onAnimFrame(int frameNumber, int frameCount);

        void onAnimEnd(T item);

        void onAnimCancel(T item);

        void onAnimFailed(T item, String message);
    }
}
