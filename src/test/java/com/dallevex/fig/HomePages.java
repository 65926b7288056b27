package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.home.FigHomePageActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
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

    /** The texts of the lists under root, once they hold all the wanted texts. */
    static List<String> rows(View root, String... wanted) {
        return StartDriver.waitFor(() -> {
            List<String> texts = new ArrayList<>();
            for (RecyclerView list : lists(root, new ArrayList<>())) {
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 6000);
                texts.addAll(StartDriver.shownTexts(list));
            }
            return texts.containsAll(List.of(wanted)) ? texts : null;
        });
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Taps the view with this id in the list row that shows this text. */
    static void tap(View root, String text, int id) {
        StartDriver.<View>waitFor(() -> {
            for (RecyclerView list : lists(root, new ArrayList<>())) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (StartDriver.shownTexts(list.getChildAt(i)).contains(text)) {
                        return list.getChildAt(i).findViewById(id);
                    }
                }
            }
            return null;
        }).performClick();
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
