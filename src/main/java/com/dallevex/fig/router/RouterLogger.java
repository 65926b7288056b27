package com.dallevex.fig.router;

import com.duowan.ark.util.KLog;
import com.draviria.krouter.ILogger;

public class RouterLogger implements ILogger{
    @Override
    public void d(String tag, String msg) {
        KLog.debug(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        KLog.info(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        KLog.error(tag, msg);
    }
}
