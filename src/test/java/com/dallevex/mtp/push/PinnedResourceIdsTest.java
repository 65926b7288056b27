/*
 * Checks under Robolectric that generated resource ids resolve in the running app's resources. The
 * launcher drawable and the action id map back to their entry names. The app_name ids in the
 * com.dallevex.fig and com.dallevex.mtp.hyhotfix R classes are equal, and mtp_dp10 measures 10 dp.
 */
package com.dallevex.mtp.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first commit's own R.java ids name real resources of the built app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourceIdsTest {

    @Test
    public void ownRIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("ic_launcher", res.getResourceEntryName(R.drawable.ic_launcher));
        assertEquals("action", res.getResourceEntryName(R.id.action));
        assertEquals(com.dallevex.fig.R.string.app_name, com.dallevex.mtp.hyhotfix.R.string.app_name);
        // Dividing the pixel size by the display density turns it back into dp, and 0.01 allows
        // for float rounding.
        assertEquals(10f, res.getDimension(com.dallevex.mtp.dimens.R.dimen.mtp_dp10) / res.getDisplayMetrics().density, 0.01f);
    }
}
