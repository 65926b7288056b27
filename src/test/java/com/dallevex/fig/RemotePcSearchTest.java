package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.fig.cgdiscovery.R;
import com.dallevex.fig.discovery.FigDeviceData;
import com.dallevex.fig.discovery.FigDeviceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * 游戏库 → 远程游戏: the search lists the signed-in user's usable PCs from the backend stand-in and
 * contacts each over the LAN, which marks the PC whose client answers as on the LAN; 扫码 opens
 * the scanner.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "remote.search")
public class RemotePcSearchTest {

    @Test
    public void theSearchListsTheUsersPcsAndFindsTheOneOnTheLan() {
        Application app = StartDriver.startApp(1L << 30);
        View page = StartDriver.openRemotePcPage(app, "pcowner").get().getWindow().getDecorView();

        ViewGroup devices = page.findViewById(R.id.device_container);
        // Four texts mean two PCs, each a name followed by its connect label; shownTexts is read
        // again once the count matches.
        List<String> names = StartDriver.waitFor(() -> StartDriver.shownTexts(devices).size() == 4 ? StartDriver.shownTexts(devices) : null);
        assertEquals(List.of("书房电脑", "连接", "办公室电脑", "连接"), names);
        // The discovery error view stays hidden when the listing succeeds.
        assertEquals(View.GONE, page.findViewById(R.id.discover_error).getVisibility());

        // lan gives null until a device is known, which keeps the wait going; Boolean.TRUE.equals
        // and Boolean.FALSE.equals accept that null.
        StartDriver.waitFor(() -> Boolean.TRUE.equals(lan("pc-study")) ? true : null);
        StartDriver.waitFor(() -> Boolean.FALSE.equals(lan("pc-office")) ? true : null);

        StartDriver.tap(page.findViewById(R.id.scan_btn));
        assertEquals("com.duowan.kiwi.scan.impl.CaptureActivity",
                StartDriver.waitForStartedActivity(app).getComponent().getClassName());
    }

    /**
     * Returns null while the device manager has no entry for the machine id, otherwise that
     * device's LAN flag.
     */
    private static Boolean lan(String machineId) {
        FigDeviceData device = FigDeviceDataManager.INSTANCE.getDevice(machineId);
        return device == null ? null : device.isLAN();
    }
}
