/*
 * Installs a gaming-room callback whose config gives a local-stream bitrate list with a single
 * entry, then sets up the codec from a current 1280x720 resolution and a PC list of 1920x1080 and
 * 1280x720. It checks that the codec still ends up with two parameter entries and takes 1280x720
 * as its size. The callback is installed before the codec reads its config.
 */
package com.dallevex.fig.gamingroom.impl.capture;

import static org.junit.Assert.assertEquals;

import com.dallevex.fig.gamingroom.api.IFigGamingRoomCallback;
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent;
import com.duowan.HUYA.ScreenPixel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The local stream's rates and resolutions, as the PC client's status (1002) sets them up. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "codec.local")
public class FigGamingRoomAVCodecTest {

    @Test
    public void aLocalStreamConfigWithOneRateStillTakesThePcsResolution() {
        FigGamingRoomComponent.INSTANCE.setMCallback(new IFigGamingRoomCallback() {
            @Override public String getStringConfig(String key, String defaultValue) {
                // Only this key returns the one-entry JSON list (value 8000); every other string
                // lookup gets its default back.
                return "local_stream_bitrate_config".equals(key) ? "{\"local_stream\": [{\"key\": \"超清\", \"value\": 8000}]}" : defaultValue;
            }
            @Override public int getIntConfig(String key, int defaultValue) { return defaultValue; }
            @Override public String getAppSrc() { return ""; }
            @Override public String getH5AuthInfoEx() { return ""; }
            // The user id is empty and both login checks return true.
            @Override public byte[] getUserId() { return new byte[0]; }
            @Override public boolean isLogin() { return true; }
            @Override public boolean validLogin() { return true; }
        });

        // The first argument is the current resolution and the list holds the PC's resolutions,
        // highest first.
        FigGamingRoomAVCodec.INSTANCE.initLocalStreamBitrateAndResolution(pixel(1280, 720), List.of(pixel(1920, 1080), pixel(1280, 720)));

        // Two entries even though the bitrate config lists only one.
        assertEquals(2, FigGamingRoomAVCodec.INSTANCE.getCodecParams().size());
        assertEquals(1280, FigGamingRoomAVCodec.INSTANCE.getWidth());
        assertEquals(720, FigGamingRoomAVCodec.INSTANCE.getHeight());
    }

    /**
     * Builds a resolution with a fixed 60 refresh rate; only width and height vary between calls.
     */
    private static ScreenPixel pixel(int width, int height) {
        ScreenPixel pixel = new ScreenPixel();
        pixel.setWidth(width);
        pixel.setHeight(height);
        pixel.setFrequency(60);
        return pixel;
    }
}
