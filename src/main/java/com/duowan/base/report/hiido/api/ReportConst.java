/*
 * Groups four nested interfaces that declare no constants or methods.
 */
package com.duowan.base.report.hiido.api;

public interface ReportConst {

    public static interface Elem {
    }

    public static interface Gift {
    }

    public static interface DEEPLINK {
    }

    public static interface SEARCH_CLICK {
    }
}
