/*
 * Holds a list of IRouteNode entries behind a private constructor; the instance lives in
 * Holder.INST, created on first Holder load.
 */
package com.duowan.huyareporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 路由辅助者. 存储所有Route 信息, 单例实现
 */
public final class ReportRouteHelper {

    private List<IRouteNode> mRoutes = new ArrayList<>();

    private ReportRouteHelper() {}
    
    public static class Holder {
        static ReportRouteHelper INST = new ReportRouteHelper();
    }

}
