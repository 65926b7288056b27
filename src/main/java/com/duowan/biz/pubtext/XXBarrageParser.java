/*
 * Builds lookup tables that turn localized barrage keywords into mode flags, ARGB colors, and
 * fast-barrage duration and speed values. The private constructor fills all four maps from string
 * resources through ArkValue.gContext, so that context must exist before an instance is made.
 * Because the keys are localized text, lookups match only the words of the current locale.
 */
package com.duowan.biz.pubtext;

import com.duowan.ark.ArkValue;
import com.duowan.biz.protocol.R;

import java.util.HashMap;

/**
 * mode:horizontal vertical flash
 * color:gray orange yellow green cyanogen pink blue dark brown brown
 */
public final class XXBarrageParser {

    private static XXBarrageParser instance;
    /**
     * Equals the value mapped to the horizontal mode keyword.
     */
    private final int defaultMode = 1;

    private HashMap<String, Integer> modeMap;
    private HashMap<String, Integer> colorMap;
    private HashMap<String, Integer> fastDurationMap;
    private HashMap<String, Integer> fastSpeedMap;

    private final String separator = "|";
    /**
     * Escaped form of the pipe, because String.split treats its argument as a regex in which a
     * bare | means alternation.
     */
    private final String separatorRegex = "\\|";
    private final String pathSeparator = "/";
    private final String spaceSeparator = " ";

    private XXBarrageParser() {
        super();

        initModeMap();
        initColorMap();
        initFastDurationMap();
        initFastSpeedMap();
    }

    // mode
    private void initModeMap() {
        modeMap = new HashMap<String, Integer>(3);
        modeMap.put(ArkValue.gContext.getString(R.string.barrage_horizontal), 1);
        // The modes use the distinct single-bit values 1, 16 and 256, so their values never
        // collide.
        modeMap.put(ArkValue.gContext.getString(R.string.barrage_vertical), 16);
        modeMap.put(ArkValue.gContext.getString(R.string.barrage_flash), 256);
    }

    // fast barrage duration
    private void initFastDurationMap() {
        fastDurationMap = new HashMap<String, Integer>(1);
        // The duration and speed maps use the same fast keyword as key, so one matched word yields
        // both values.
        fastDurationMap.put(ArkValue.gContext.getString(R.string.barrage_fast), 2000);
    }

    private void initFastSpeedMap() {
        fastSpeedMap = new HashMap<String, Integer>(1);
        fastSpeedMap.put(ArkValue.gContext.getString(R.string.barrage_fast), 1);
    }

    // color
    private void initColorMap() {
        // Values are ARGB ints with full alpha. If two color names localize to the same text, the
        // later put replaces the earlier entry.
        colorMap = new HashMap<String, Integer>(8);
        colorMap.put(ArkValue.gContext.getString(R.string.barrage_gray), 0xFF9C9894);
        colorMap.put(ArkValue.gContext.getString(R.string.barrage_orange), 0xFFFF4E00);
        colorMap.put(ArkValue.gContext.getString(R.string.barrage_yellow), 0xFFF8D802);
        colorMap.put(ArkValue.gContext.getString(R.string.barrage_green), 0xFF17C841);
        colorMap.put(ArkValue.gContext.getString(R.string.barrage_cyanogen), 0XFF0DDDDD);
        colorMap.put(ArkValue.gContext.getString(R.string.barrage_pink), 0xFFFF888A);
        colorMap.put(ArkValue.gContext.getString(R.string.barrage_blue), 0xFF0FADFF);

        colorMap.put(ArkValue.gContext.getString(R.string.barrage_dark_brown), 0xFFC08541);
        colorMap.put(ArkValue.gContext.getString(R.string.barrage_brown), 0xFFB63C22);
    }
}
