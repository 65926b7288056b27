package com.dallevex.fig.gamingroom.impl.speedup;

import com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent;
import com.dallevex.fig.gamingroom.impl.protocol.pc.MouseEvent;
import com.duowan.CloudGame.GamePadEvent;

/**
 * Decides whether an input event may be sent to the cloud host. No input limit is configured in
 * this tree, so every event passes.
 */
public class InputLimitManager {
    private static final InputLimitManager sInstance = new InputLimitManager();

    public static InputLimitManager getInstance() {
        return sInstance;
    }

    public boolean filterKey(KeyEvent event) {
        return event != null;
    }

    public boolean filterMouse(MouseEvent event) {
        return event != null;
    }

    public boolean filterGamePad(GamePadEvent event) {
        return event != null;
    }
}
