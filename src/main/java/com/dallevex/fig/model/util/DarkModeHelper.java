package com.dallevex.fig.model.util;

import android.content.res.Configuration;

import com.duowan.ark.app.BaseApp;

/**
 * Whether the app shows its dark theme, as the night mode of its resources says.
 */
public class DarkModeHelper {

    public static boolean isDarkMode() {
        int nightMode = BaseApp.gContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
