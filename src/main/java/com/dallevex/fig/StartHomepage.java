/*
 * Opens the homepage route through KRouter. A flag selects whether it starts as a fresh task, and
 * it can carry a default pager index and a redirect intent, placed under the post_intent extra.
 * The two wrappers fix selectGameId at -1 and choose the task and redirect options for their
 * callers.
 */
package com.dallevex.fig;

import android.content.Context;
import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;

/**
 * class StartHomepage.
 *
 */
public class StartHomepage {

    public static void startHomepage(Context context, int defaultPager, int selectGameId, boolean newTask, Intent redirectIntent, boolean finish) {

        KRBuilder routerTmp = KRouter.build("main/homepage");

        // NEW_TASK with CLEAR_TASK replaces the existing task, and TASK_ON_HOME places the
        // launcher behind it.
        if (newTask) {
            routerTmp.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            routerTmp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            routerTmp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // -1 means no pager extra is added; the splash screen passes 0.
        if (-1 != defaultPager)
            routerTmp.putInt("pagerDefault", defaultPager);

        if (null != redirectIntent) {
            routerTmp.putParcelable("post_intent", redirectIntent);
        }

        KLog.info("StartHomepage", "Homepage start, defaultPager = %d, selectGameId = %d, newTask = %b",
                defaultPager, selectGameId, newTask);

        // A navigation failure is logged rather than thrown to the caller.
        try {
            routerTmp.navigate(context);
        } catch (Exception e) {
            KLog.error("StartHomepage", e);
        }
    }

    public static void startHomepageWithIntent(Context context, int defaultPager, boolean newTask, Intent redirectIntent) {
        startHomepage(context, defaultPager, -1, newTask, redirectIntent, false);
    }

    public static void startHomepageFromSplash(Context context, int defaultPager) {
        startHomepage(context, defaultPager, -1, false, null, true);
    }

}
