/*
 * Holds shared constants: special category IDs, two area type codes, all-game and favorite type
 * IDs, a limit of 100, and a two-value Source enum.
 */
package com.duowan.kiwi.home;

import com.duowan.ark.NoProguard;

public interface ICategoryModel extends NoProguard {

    enum Source {
        HOT_LIVE_INIT,  //热门直播加载初始化完成的
        ENTERTAINMENT_INIT,  //推荐频道加载初始化完成的
    }

    int PORTRAIT_AWESOME_ID = 2168;
    /**
     * Both recommend IDs are negative, which keeps them apart from the positive
     * PORTRAIT_AWESOME_ID.
     */
    int RECOMMEND_GAME_ID = -1;
    int RECOMMEND_ENTERTAINMENT_ID = -2;
    String NullGameLabelId = "";

    int TYPE_GAME = 1;//游戏区
    int TYPE_ENTERTAINMENT = 2;//娱乐区

    int CATEGORY_GAME_ALL_ID = 10000000;
    int HOMEPAGE_CATEGORY_GAME_ALL_ID = 20000000;
    int ALL_GAME_TYPE_ID = -1;
    int FAVORITE_GAME_TYPE_ID = 0;//收藏ID

    int CATEGORY_OTHER_MAX_LIMITED = 100;
}
