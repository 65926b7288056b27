/*
 * Resolves a component's list view type from its name through the shared IViewComponentContext.
 */
package com.duowan.kiwi.listframe.component;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

/**
 * Description:ComponentHelper
 */

public class LineLineHelper {
    public static <T> int getViewType(Class<T> strategyClass) {
        return resolveViewType(strategyClass.getName(), IViewComponentContext.DEFAULT_CREATE_CODE);
    }

    /**
     * The default code looks up the bare name, and any other code is appended, so name a.b.C with
     * code 5 looks up a.b.C5. A negative result is logged, with the dots replaced by underscores
     * and the name upper-cased, and the result is replaced by NoneComponent's type.
     */
    public static int resolveViewType(String name, int code) {
        int resultId = -1;
        if (code == IViewComponentContext.DEFAULT_CREATE_CODE) {
            resultId = IViewComponentContext.getInstance().getTypeFromName(name);
        } else {
            resultId = IViewComponentContext.getInstance().getTypeFromName(name + code);
        }
        if (resultId < 0) {
            String resultName = name.replace('.', '_').toUpperCase();
            KLog.info("LineLineHelper",
                    "IViewComponentContext.getInstance:%s,resultName:%s，code:%s",
                    IViewComponentContext.getInstance().toString(),
                    resultName,
                    code
            );
            ArkUtils.crashIfDebug("ListLineContext#getViewTypeInner,name:%s,code:%d \n " +
                    "check component annotation or build grade", name, code);
            resultId = IViewComponentContext.getInstance().getTypeFromName(NoneComponent.class.getName());
        }
        return resultId;
    }


}
