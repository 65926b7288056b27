package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * A user who enters a game's queue is pushed the game's draw: the app draws it on the backend at
 * once, the room shows the gift, and tapping it shows the prize (play time from the data).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "queue.lottery")
public class QueueLotteryDrawTest {

    @Test
    public void aQueuedUserDrawsAPrizeAndSeesIt() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "lola");
        StartDriver.startGameFromDetailPage(app, "com.figstub.dragon", "Dragon Isles");
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();

        View gift = StartDriver.waitFor(() -> room.findViewById(R.id.gift_package).getVisibility() == View.VISIBLE
                ? room.findViewById(R.id.gift_package) : null);
        gift.performClick();
        DialogFragment prize = StartDriver.waitFor(() -> (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("FigTrialTaskWishFragment"));
        List<String> shown = StartDriver.waitFor(() -> prize.getDialog() == null ? null : StartDriver.shownTexts(prize.getDialog().getWindow().getDecorView()));
        // the data's prizes add 30 or 10 minutes
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.gaming_menu_remain_time_value, 30L))
                || shown.contains(app.getString(R.string.gaming_menu_remain_time_value, 10L)));
        assertTrue(shown.contains(app.getString(R.string.fig_make_a_wish_package_success)));
    }
}
