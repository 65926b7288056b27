/*
 * Decodes a stored Base64 gamepad layout with the app's JCE parser and checks its header fields,
 * the default label of every control in order, and the details of the second control. It then
 * re-encodes the result and parses it again to check that the round trip gives an equal object. It
 * uses plain JUnit and java.util.Base64, so it needs no Android runtime.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import static org.junit.Assert.assertEquals;

import com.duowan.CloudGame.ControlsConfiguration;
import com.duowan.CloudGame.GameControl;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;

public class GamePadLayoutBlobTest {
    /** The built-in gamepad layout, as FigGamingRoomControlModule.loadGamePadConfig holds it. */
    private static final String BLOB = "BgEwEAIwA0kADwoMHCQ/gAAAND6pRGdEPfnA7FQ/AxJvZgnlt6bmkYfmnYZ2AIAEnKy8zPwP/BALCgwcJD+AAAA0PqlRg0Q/" +
            "Rk92VD9IBo5mCeWPs+aRh+adhnYAgAScrLABzPwP/BALCgwcJD+AAAA0Pg3tKEQ/YgxKVD8fvndmAUF2AIADnKywC8z8D/wQ" +
            "CwoMHCQ/gAAAND4N7SZEP3BLXlQ/AxJuZgFCdgCAA5yssAzM/A/8EAsKDBwkP4AAADQ+De0mRD9VHrhUPwMSbmYBWHYAgAOc" +
            "rLANzPwP/BALCgwcJD+AAAA0Pg3tJEQ/YgxKVD7MzMxmAVl2AIADnKywDsz8D/wQCwoMHCQ/fgu6ND6y13REPmbCJlQ/RPQf" +
            "ZgnljYHlrZfplK52AIADnKywBMz8D/wQCwoMHCQ/+AAAND2uschEP24HYFQ9iH/OZgVTVEFSVHYAgAOcrLAJzPwP/BALCgwc" +
            "JD/4AAA0Pa6xyEQ9mc4KVD2If85mBVBBVVNFdgCAA5yssArM/A/8EAsKDBwkP4AAADQ9+xW4RD18UE1UP1T99GYCTFN2AIAD" +
            "nKywAsz8D/wQCwoMHCQ/gAAAND37FbhEP3CM51Q/VP30ZgJSU3YAgAOcrLADzPwP/BALCgwcJD+zMzM0PhY4iEQ9mJN0VD5b" +
            "zTZmAkxUdgCAA5yssAXM/A/8EAsKDBwkP7MzMzQ+FjiERD4sImhUPnnbI2YCTEJ2AIADnKywBsz8D/wQCwoMHCQ/szMzND4W" +
            "HlBEP1aKclQ+edsjZgJSQnYAgAOcrLAIzPwP/BALCgwcJD+zMzM0PhY4iEQ/boCdVD5bzTZmAlJUdgCAA5yssAfM/A/8EAtQ" +
            "AWABdEAAAACEP0zMzZYArLw=";

    @Test
    public void builtInGamepadLayoutDecodesIntoItsControls() {
        // The basic java.util decoder accepts no line breaks, and the concatenated string contains
        // none.
        byte[] bytes = Base64.getDecoder().decode(BLOB);
        // Parses the raw bytes into a ControlsConfiguration of the class passed in.
        ControlsConfiguration conf = FigGamingProtocolUtil.INSTANCE.parseJceResponse(bytes, ControlsConfiguration.class);

        assertEquals(2, conf.iControlsConfigType);
        assertEquals(3, conf.iEditorVersion);
        List<String> labels = new ArrayList<>();
        for (GameControl control : conf.vControl) {
            labels.add(control.sDefaultText);
        }
        // Comparing the list's string form checks the count (fifteen) and the order of the labels
        // in one assertion.
        assertEquals("[左摇杆, 右摇杆, A, B, X, Y, 十字键, START, PAUSE, LS, RS, LT, LB, RB, RT]", labels.toString());
        // Index 1 is the second control, labelled 右摇杆 in the list above.
        GameControl right = conf.vControl.get(1);
        assertEquals(4, right.iType);
        assertEquals(1, right.iGamepadControlType);
        // A 1e-6 tolerance absorbs float rounding in the stored percentage.
        assertEquals(0.77465f, right.fCenterXPercent, 1e-6f);

        // Re-encodes the parsed struct with toByteArray and parses it again; the equality check
        // relies on ControlsConfiguration's own equals.
        ControlsConfiguration again = FigGamingProtocolUtil.INSTANCE.parseJceResponse(conf.toByteArray(), ControlsConfiguration.class);
        assertEquals(conf, again);
    }
}
