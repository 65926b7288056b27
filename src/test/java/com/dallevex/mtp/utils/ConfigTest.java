/*
 * Checks the key-value settings wrapper Config backed by MmkvConfigImpl. Values of each type
 * written through one instance are read back after the settings are initialised again. A removed
 * key falls back to the caller's default. A named store keeps its values apart from the default
 * store. start() repeats the init and default-name setup that must come before getInstance.
 */
package com.dallevex.mtp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.dallevex.fig.config.MmkvConfigImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigTest {

    /** Starts the settings as FigApplicationProxy does (MMKV's native store can't load here). */
    private static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        com.dallevex.mtp.utils.Config.init(app, new MmkvConfigImpl());
        com.dallevex.mtp.utils.Config.setDefaultName("com.dallevex.fig.configuration.configuration");
        return app;
    }

    @Test
    public void valuesOutliveAFreshStart() {
        Application app = start();
        com.dallevex.mtp.utils.Config config = com.dallevex.mtp.utils.Config.getInstance(app);
        config.setString("device_id", "d-1");
        config.setInt("play_game_config", 2);
        config.setBooleanSync("key_has_user_agree_Policy", true);
        config.setStringSet("html_images", Collections.singleton("a.png"));
        config.setFloat("floating_menu_x", 12.5f);
        // The key is removed after it was written, so the later read must get the -1 default.
        config.remove("play_game_config");

        // A second init acts as a fresh launch; the written values must survive it.
        app = start();
        com.dallevex.mtp.utils.Config again = com.dallevex.mtp.utils.Config.getInstance(app);
        assertEquals("d-1", again.getString("device_id", null));
        assertEquals(-1, again.getInt("play_game_config", -1));
        assertTrue(again.getBoolean("key_has_user_agree_Policy", false));
        assertEquals(Collections.singleton("a.png"), again.getStringSet("html_images", null));
        // The delta is 0 because 12.5 is exact in binary float and must round-trip unchanged.
        assertEquals(12.5f, again.getFloat("floating_menu_x", -1f), 0f);
    }

    @Test
    public void namedStoresKeepTheirOwnValues() {
        Application app = start();
        com.dallevex.mtp.utils.Config.getInstance(app, "autoLogin").setString("account", "u");
        // The "account" key written to the "autoLogin" store must not appear in the default store.
        assertNull(com.dallevex.mtp.utils.Config.getInstance(app).getString("account", null));
        assertEquals("u", com.dallevex.mtp.utils.Config.getInstance(app, "autoLogin").getString("account", null));
    }
}
