/*
 * The four display states shared by the detail banner, its two adapters and its placeholder image.
 */
package com.dallevex.fig.detail.impl.banner;

/**
 * banner 状态
 */
public enum FigBannerState {

    LOADING,

    ERROR,

    SUCCESS_FULL,

    SUCCESS_EMPTY

}
