/*
 * Base class for player strategies that holds a context, a video container and an optional linked
 * strategy. Linking copies the other strategy's context and layout, releases that strategy,
 * attaches this one to the copied container when both values are non-null, and keeps the released
 * strategy as the link. Subclasses extend attachToContainer and release to act on their own
 * player.
 */
package com.duowan.kiwi.hyplayer.impl.strategy;

import android.content.Context;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyplayer.api.strategy.IPlayerStrategy;

public abstract class PlayerStrategy implements IPlayerStrategy {

    private final static String TAG = "PlayerStrategy";
    /**
     * Public so that linkStrategy on another instance can read these fields directly.
     */
    public Context mContext = null;
    public ViewGroup mVideoLayout = null;
    public PlayerStrategy mLinkedPlayer;

    @Override
    public void attachView(ViewGroup videoLayout) {
        // Clears both fields whatever the argument is; VodStrategy calls this only when the
        // argument is its current layout.
        mContext = null;
        mVideoLayout = null;
    }

    @Override
    public void attachToContainer(Context context, ViewGroup videoLayout) {
        this.mContext = context;
        this.mVideoLayout = videoLayout;
    }

    public boolean hasLinkedStrategy() {
        return this.mLinkedPlayer != null;
    }

    /**
     * Takes over the context and video layout of the given strategy,
     * releases it and keeps it as the linked strategy.
     *
     * @param strategy 被引用的类
     */
    public void linkStrategy(PlayerStrategy strategy) {
        // The copy must come before strategy.release(), because the base release nulls these
        // fields on the other instance and a later copy would get nulls.
        this.mContext = strategy.mContext;
        this.mVideoLayout = strategy.mVideoLayout;
        strategy.release();
        if (this.mContext != null && this.mVideoLayout != null) {
            attachToContainer(this.mContext, this.mVideoLayout);
        } else {
            if (this.mContext == null) {
                KLog.info(TAG, "linkStrategy mContext==null");
            }

            if (this.mVideoLayout == null) {
                KLog.info(TAG, "linkStrategy mVideoLayout==null");
            }

        }
        // The link is kept even though the strategy was released, so hasLinkedStrategy returns
        // true and subclasses can inspect its type.
        this.mLinkedPlayer = strategy;
    }

    /**
     * Same as linkStrategy, but if either copied value is null both are replaced by the fallback
     * pair; for example, a copied context with a null layout is discarded and the fallback context
     * is used with the fallback layout.
     */
    public void linkStrategyWithFallback(PlayerStrategy strategy, Context fallbackContext, ViewGroup fallbackVideoLayout) {
        this.mContext = strategy.mContext;
        this.mVideoLayout = strategy.mVideoLayout;
        strategy.release();
        if (this.mContext == null || this.mVideoLayout == null) {
            this.mContext = fallbackContext;
            this.mVideoLayout = fallbackVideoLayout;
        }
        if (this.mContext != null && this.mVideoLayout != null) {
            attachToContainer(this.mContext, this.mVideoLayout);
        } else {
            if (this.mContext == null) {
                KLog.info(TAG, "linkStrategy mContext==null");
            }

            if (this.mVideoLayout == null) {
                KLog.info(TAG, "linkStrategy mVideoLayout==null");
            }
        }
        this.mLinkedPlayer = strategy;
    }

    /**
     * Also drops the linked strategy, so hasLinkedStrategy becomes false.
     */
    public void release() {
        mContext = null;
        mVideoLayout = null;
        mLinkedPlayer = null;
    }

    @Override
    public void hide() {

    }

}
