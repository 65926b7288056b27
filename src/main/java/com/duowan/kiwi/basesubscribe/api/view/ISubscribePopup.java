/*
 * Defines popup source types and an empty click-listener interface.
 */
package com.duowan.kiwi.basesubscribe.api.view;

public interface ISubscribePopup {

    /**
     * The two Game_New_ constants come after Not_Living_Room, so their ordinals are 5 and 6.
     */
    enum SubscribePopupSourceType {

        Game_Portrait, // 直播间竖屏
        Game_Landscape, // 直播间横屏
        Mobile_YZ,
        Mobile_Star_Show,
        Not_Living_Room, // 非直播间
        Game_New_Landscape, //  直播间（游戏直播）横屏最新
        Game_New_Portrait // 直播间（游戏直播）竖屏最新

    }

    public interface OnSubscribeClickedListener{

    }

}
