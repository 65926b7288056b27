package com.duowan.ark;

import android.content.Context;

/**
 * What Ark.init needs from the log manager: the app hands in one that forwards to KLogMgr.
 */
public interface KLogMgrWrapper {
    void setSnapshot(boolean isSnapshot);

    boolean isLogPathInited();

    void initLog(Context context);

    void setLogTag(String tag);

    void setSysLogEnabled(boolean result);

    void setLogLevel(int level);
}
