/*
 * Collects the subscribe UI entry points other modules call. These are building a
 * notification-tips view, showing the subscribe dialog for a presenter, loading a subscribe icon,
 * sending the user to phone binding, and creating a landscape subscribe button. Callers go through
 * ISubscribeComponent.getBaseUI() to reach an implementation, as AgentLandscapeSubscribeButton
 * does for getLandscapeSubscribeButton.
 */
package com.duowan.kiwi.basesubscribe.api;

import android.app.FragmentManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.Nullable;

public interface ISubscribeBaseUI {
    /**
     * Four distinct int codes, 1 to 4, as interface constants; no method declared here takes them
     * directly.
     */
    int PRIVATECHAT         = 1;
    int VIDEOCOMMENTS       = 2;
    int VIDEOBARRAGE        = 3;
    int GAME_CENTER_RESERVATION = 4;

    /**
     * 创建订阅通知提示视图
     */
    View createSubscribeNotificationTipsView(Context context);

    void showSubscribeDialog(@NonNull FragmentManager fragmentManager, long presenterUid, boolean isLive, @NonNull SubscribeSourceType scene);

    void displaySubscribeIcon(String iconUrl, SimpleDraweeView iconView, boolean showCount);

    void toBindPhone(String gameId, @Nullable String bindPhoneSubscribeUrl, int subscribeSource);
    void toBindPhone(String gameId, @Nullable String bindPhoneSubscribeUrl, int bindTipType, int subSourceType, String gameName);

    /**
     * Returns the state-view delegate that AgentLandscapeSubscribeButton wraps; it is used as a
     * child view only if it is also a View.
     */
    ISubscribeStateView getLandscapeSubscribeButton(Context context);
}
