/*
 * Checks how KRouter handles route strings after init with a global error callback that collects
 * unrouted builders. Each navigate call reports through INavigateCallback: onFoundUrl adds "found"
 * to outcome and onError adds "error". One test follows an hyaction URL to the common game list,
 * with its query values carried as extras. The other checks that an unknown host and an unknown
 * action fail. It also checks that an hyaction with module_id 0 still counts as found, yet starts
 * nothing and never reaches the error callback.
 */
package com.draviria.krouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Routing as the app's RouterInitAction sets it up, driven by a route string. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KRouterTest {
    private Application app;
    /**
     * Builders the router could not send anywhere, as given to the global error callback.
     */
    private final List<KRBuilder> unrouted = new ArrayList<>();
    private final List<String> outcome = new ArrayList<>();
    private final INavigateCallback callback = new INavigateCallback() {
        @Override
        public void onFoundUrl() {
            outcome.add("found");
        }

        @Override
        public void onError() {
            outcome.add("error");
        }
    };

    @Before
    public void initRouter() {
        app = RuntimeEnvironment.getApplication();
        KRouter.getInstance().setGlobalErrorCallback(unrouted::add).init(app);
    }

    @Test
    public void hyActionLoadsItsModuleAndRoutesOnWithTheQuery() {
        KRouter.build("http://m.host.example/?hyaction=topgames&module_id=5&module_title=Hot")
                .navigate(app, -10000, callback);

        assertEquals("[found]", outcome.toString());
        // The action opens the common game list: a started screen once that screen is in the
        // build, the global error callback until then.
        Intent started = shadowOf(app).getNextStartedActivity();
        // Uri and extras are read from whichever path the route took, so the checks below hold
        // either way.
        Uri uri = started != null ? started.getData() : unrouted.get(0).getUri();
        Bundle extras = started != null ? started.getExtras() : unrouted.get(0).getBundle();
        assertEquals("kiwi://figgamelist/commongamelist", uri.toString());
        // module_id arrives as an int and module_title as a string, both taken from the query's
        // text.
        assertEquals(5, extras.getInt("module_id"));
        assertEquals("Hot", extras.getString("module_title"));
    }

    @Test
    public void unknownRoutesReportAnError() {
        KRouter.build("nosuchhost/page").navigate(app, -10000, callback);
        KRouter.build("http://m.host.example/?hyaction=nosuchaction").navigate(app, -10000, callback);
        // With module_id 0 the action is still found, so the third outcome is "found".
        KRouter.build("http://m.host.example/?hyaction=topgames&module_id=0").navigate(app, -10000, callback);

        assertEquals("[error, error, found]", outcome.toString());
        // None of the three routes started a screen or reached the global error callback.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, unrouted.size());
    }
}
