package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dallevex.fig.gamingroom.impl.FigControlConfigManager;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.duowan.HUYA.CGClientGameControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * The add board's 摇杆 and MOBA boards in a new key scheme (Knight Quest, a phone held sideways):
 * a touch on 左摇杆, on 视角移动 and 人物移动 (the words under their pictures) and on the Q skill's
 * picture adds each control to the room, and 保存 keeps them in the scheme. A finger drives it all.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.scheme")
public class JoystickMobaBoardTest {

    @Test
    public void theJoystickAndMobaBoardsAddTheirControls() {
        FigGamingRoomActivity room = StartDriver.openSchemeEditor(StartDriver.startApp(1L << 30));
        View screen = room.getWindow().getDecorView();
        StartDriver.tapText(screen, "添加按键");
        StartDriver.tapText(screen, "摇杆");
        StartDriver.tapText(screen, "左摇杆");
        StartDriver.tapText(screen, "MOBA");
        StartDriver.tapText(screen, "视角移动");
        StartDriver.tapText(screen, "人物移动");
        StartDriver.tap(room.findViewById(R.id.moba_release_skills_control_Q));
        StartDriver.tap(room.findViewById(R.id.control_config_save));

        List<String> saved = StartDriver.waitFor(() -> {
            StartDriver.settle();
            long scheme = FigControlConfigManager.INSTANCE.getUserSelectedConfigId();
            if (scheme <= 0) {
                return null;
            }
            List<String> names = new ArrayList<>();
            for (CGClientGameControl control : FigControlConfigManager.INSTANCE.getSelectedControlConfig(scheme).vControl) {
                names.add(control.iControlType + " " + control.sDefaultText);
            }
            return names;
        });
        assertEquals(List.of("2 左摇杆", "7 视角移动", "8 人物移动", "9 释放技能Q"), saved);
    }
}
