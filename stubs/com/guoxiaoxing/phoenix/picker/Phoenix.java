package com.guoxiaoxing.phoenix.picker;

import com.guoxiaoxing.phoenix.core.PhoenixOption;

/**
 * Stand-in for the Phoenix picker library's entry (the library is not served by any registry):
 * with() starts a new set of picker options.
 */
public final class Phoenix {

    private Phoenix() {
    }

    public static PhoenixOption with() {
        return new PhoenixOption();
    }
}
