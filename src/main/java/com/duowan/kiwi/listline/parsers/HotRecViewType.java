/*
 * Maps a theme type number to a hot recommendation layout kind.
 */
package com.duowan.kiwi.listline.parsers;

public enum HotRecViewType {
    Normal,
    Square,
    SquareSlideAble,
    FullBigCard;
    public static final int THEME_TYPE_RECOMMEND_GAME = 2;

    /**
     * Switches on the value: 2 (THEME_TYPE_RECOMMEND_GAME) gives Square, 3 gives SquareSlideAble
     * and 4 gives FullBigCard. Any other number, including 0 or negatives, falls back to Normal.
     */
    public static HotRecViewType getHotRecViewType(int iThemeType) {
        HotRecViewType hotRecViewType = HotRecViewType.Normal;
        switch (iThemeType) {
            case THEME_TYPE_RECOMMEND_GAME:
                hotRecViewType = HotRecViewType.Square;
                break;
            case 3:
                hotRecViewType = HotRecViewType.SquareSlideAble;
                break;
            case 4:
                hotRecViewType = HotRecViewType.FullBigCard;
                break;
            default:
                break;
        }

        return hotRecViewType;
    }
}
