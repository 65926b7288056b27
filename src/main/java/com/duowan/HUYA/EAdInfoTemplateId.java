/*
 * Builds a fixed table of 25 named entries when the class loads. Each constructor call stores the
 * new instance in __values at its index, and toString returns the stored name. After loading, for
 * example, __values[10].toString() returns "E_APP_AD_SMALL_CARD".
 */
package com.duowan.HUYA;

public final class EAdInfoTemplateId {
    /**
     * Sized to exactly 25, matching indices 0 to 24 in the static block. A constructor call with
     * an index outside that range throws ArrayIndexOutOfBoundsException.
     */
    public static EAdInfoTemplateId[] __values = new EAdInfoTemplateId[25];
    public String __T = new String();

    // each instance registers itself in __values
    static {
        new EAdInfoTemplateId(0, 100, "E_APP_FLASH");
        new EAdInfoTemplateId(1, 101, "E_APP_TOP_BANNER");
        new EAdInfoTemplateId(2, 102, "E_APP_SUS_BALL");
        new EAdInfoTemplateId(3, 103, "E_APP_MIDDLE_BANNER");
        new EAdInfoTemplateId(4, 104, "E_APP_AD_MOMENT_IMAGE");
        new EAdInfoTemplateId(5, 105, "E_APP_AD_MOMENT_VIDEO");
        new EAdInfoTemplateId(6, 106, "E_APP_AD_VIDEO_PAGE");
        new EAdInfoTemplateId(7, 107, "E_APP_AD_MID_VID");
        new EAdInfoTemplateId(8, 108, "E_APP_AD_BALL");
        new EAdInfoTemplateId(9, 109, "E_APP_AD_MID_PIC");
        // From here the index and the second argument no longer differ by 100. Slot 10 pairs with
        // 202, and the later values are not in ascending order.
        new EAdInfoTemplateId(10, 202, "E_APP_AD_SMALL_CARD");
        new EAdInfoTemplateId(11, 203, "E_APP_AD_BIG_CARD");
        new EAdInfoTemplateId(12, 200, "E_APP_AD_FLOW_VIDEO");
        new EAdInfoTemplateId(13, 201, "E_APP_AD_VIDEO_IMAGE");
        new EAdInfoTemplateId(14, 204, "E_APP_AD_FLOW_BIG_IMAGE");
        new EAdInfoTemplateId(15, 205, "E_APP_AD_VIDEO_IMAGE_2");
        new EAdInfoTemplateId(16, 206, "E_APP_AD_BIG_CARD_2");
        new EAdInfoTemplateId(17, 207, "E_APP_AD_SMALL_CARD_2");
        new EAdInfoTemplateId(18, 208, "E_APP_AD_SY_XXL_TW");
        new EAdInfoTemplateId(19, 209, "E_APP_AD_SY_XXL_TWSP");
        new EAdInfoTemplateId(20, 300, "E_APP_AD_STIMULATE_VIDEO");
        new EAdInfoTemplateId(21, 302, "E_APP_AD_SY_XLSX");
        new EAdInfoTemplateId(22, 110, "E_APP_AD_ICON_IMAGE");
        new EAdInfoTemplateId(23, 111, "E_APP_AD_ICON_VIDEO");
        new EAdInfoTemplateId(24, 125, "E_APP_AD_SJ_VIDEO");
    }

    /**
     * A later call with an index already in use replaces the earlier instance in __values.
     */
    public EAdInfoTemplateId(int index, int value, String desc) {
        this.__T = desc;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
