package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.home.FigHomePageActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Steps of the home-page job tests: open the home page from the start, find a page's fragment,
 * read a page's list rows once they show what is wanted, and open the page the app starts.
 */
final class HomePages {
    private HomePages() {
    }

    static FigHomePageActivity openHomePage(Application app, boolean signIn) {
        StartDriver.launch(app);
        FigHomePageActivity home = Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup().get();
        if (signIn) {
            StartDriver.signIn(app, "13800000000");
        }
        return home;
    }

    /** Taps the home page's bottom tab at this index until its page shows, as a user taps again. */
    static void openTab(FigHomePageActivity home, int index) {
        StartDriver.waitFor(() -> {
            StartDriver.tap(home.getMTabLayout().getChildAt(index));
            return home.getViewPager().getCurrentItem() == index ? true : null;
        });
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return StartDriver.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
            return null;
        });
    }

    /**
     * The texts of the shown lists and scrolling pages under root as the window lays them out,
     * read while each (and each list shown in its rows) is scrolled through from its start as a
     * finger moves it half a screen at a time, once they hold all the wanted texts; each is left at
     * its start.
     */
    static List<String> rows(View root, String... wanted) {
        List<String> seen = new ArrayList<>();
        try {
            return StartDriver.waitFor(() -> {
                seen.clear();
                read(root, seen);
                return seen.containsAll(List.of(wanted)) ? new ArrayList<>(seen) : null;
            });
        } catch (AssertionError timedOut) {
            throw new AssertionError("shown " + seen);
        }
    }

    private static void read(View root, List<String> texts) {
        for (View list : lists(root, new ArrayList<>())) {
            scrollThrough(list, () -> {
                for (String text : StartDriver.shownTexts(list)) {
                    if (!texts.contains(text)) {
                        texts.add(text);
                    }
                }
                for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                    read(((ViewGroup) list).getChildAt(i), texts);
                }
                return false;
            });
        }
    }

    /**
     * Scrolls the list from its start half a screen at a time until found says so or the list
     * ends; true if found (the list stays there), else the list goes back to its start.
     */
    private static boolean scrollThrough(View list, BooleanSupplier found) {
        RecyclerView.LayoutManager manager = list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager() : null;
        boolean vertical = manager == null || manager.canScrollVertically();
        toStart(list);
        for (int step = 0; step < 100; step++) {
            if (found.getAsBoolean()) {
                return true;
            }
            if (vertical ? !list.canScrollVertically(1) : !list.canScrollHorizontally(1)) {
                break;
            }
            list.scrollBy(vertical ? 0 : list.getWidth() / 2, vertical ? list.getHeight() / 2 : 0);
            StartDriver.settle();
        }
        toStart(list);
        return false;
    }

    private static void toStart(View list) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(0);
        } else {
            list.scrollTo(0, 0);
        }
        StartDriver.settle();
    }

    /** The shown lists and scrolling pages under view, outermost first. */
    private static List<View> lists(View view, List<View> found) {
        if (view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView) {
            if (view.isShown() && StartDriver.onScreen(view)) {
                found.add(view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Scrolls the lists under root until a row shows this text, whole, and returns that row (the
     * list's child), left on the screen.
     */
    static View row(View root, String text) {
        return StartDriver.waitFor(() -> {
            for (View list : lists(root, new ArrayList<>())) {
                if (scrollThrough(list, () -> StartDriver.shownTexts(list).contains(text))) {
                    bringWhole(list, StartDriver.shownView(list, text));
                    for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                        if (StartDriver.shownTexts(((ViewGroup) list).getChildAt(i)).contains(text)) {
                            return ((ViewGroup) list).getChildAt(i);
                        }
                    }
                }
            }
            return null;
        });
    }

    /**
     * Scrolls the list by what of the text (or a row) lies past the list's shown part or the
     * screen's edge, so that the whole of it shows.
     */
    static void bringWhole(View list, View text) {
        Rect area = new Rect();
        DisplayMetrics screen = list.getResources().getDisplayMetrics();
        if (text == null || !list.getGlobalVisibleRect(area) || !area.intersect(0, 0, screen.widthPixels, screen.heightPixels)) {
            return;
        }
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int dx = Math.max(0, at[0] + text.getWidth() - area.right) - Math.max(0, area.left - at[0]);
        int dy = Math.max(0, at[1] + text.getHeight() - area.bottom) - Math.max(0, area.top - at[1]);
        if (dx != 0 || dy != 0) {
            list.scrollBy(dx, dy);
            StartDriver.settle();
        }
    }

    /**
     * Swipes the page up from the middle of the screen as a finger does until the whole list shows
     * (a scrolling app bar above it gives way first).
     */
    static void swipeUpTo(View list) {
        Rect shown = new Rect();
        StartDriver.waitFor(() -> {
            if (list.getHeight() > 0 && list.getGlobalVisibleRect(shown) && shown.height() == list.getHeight()) {
                return true;
            }
            StartDriver.swipe(list.getRootView(), -list.getResources().getDisplayMetrics().heightPixels / 3);
            return null;
        });
    }

    /** Scrolls the lists under root until a row shows this text, then taps the text as a finger does. */
    static void tap(View root, String text) {
        StartDriver.tapText(row(root, text), text);
    }

    /** Builds the next activity the app starts, which must be the expected one. */
    static Activity open(Application app, Predicate<Intent> expected) {
        Intent next = StartDriver.waitForStartedActivity(app);
        assertTrue(next.toString(), expected.test(next));
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
