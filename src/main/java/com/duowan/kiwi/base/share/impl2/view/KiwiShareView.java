/*
 * Grid of share platforms that reports which one the user taps. setShareConfig stores the config
 * and builds a KiwiShareViewAdapter from its platform list. The click listener later reads the
 * tapped position from that same stored list, which keeps cells and reported platforms aligned.
 */
package com.duowan.kiwi.base.share.impl2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.config.ShareConfig2;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.raldavex.collections.ListEx;

public class KiwiShareView extends GridView {

    public static final String TAG = "KiwiShareView";

    public ShareConfig2 mShareConfig2;

    public KiwiShareView(Context context) {
        super(context);
    }

    public KiwiShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShareConfig(@NonNull ShareConfig2 config, boolean isDarkTheme) {
        this.mShareConfig2 = config;
        setAdapter(new KiwiShareViewAdapter(getContext(), config.platforms, config.shareType, isDarkTheme));
    }

    /**
     * 设置监听器
     *
     * @param boardListener 分享栏监听器
     */
    public void setOnShareBoardListener(final OnShareBoardListener2 boardListener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps before setShareConfig, or with no platform list, are ignored.
                if (mShareConfig2 == null || mShareConfig2.platforms == null) {
                    return;
                }

                KiwiShareType platform = ListEx.get(mShareConfig2.platforms, position, null);
                // Null or Unknown entries are flagged in debug builds and never reported to the
                // listener.
                if (platform == null || KiwiShareType.Unknown.equals(platform)) {
                    ArkUtils.crashIfDebug(TAG, "onItemClick return, cause: invalid platform");
                    return;
                }

                if (boardListener != null) {
                    boardListener.onClick(platform);
                }
            }
        });
    }

}
