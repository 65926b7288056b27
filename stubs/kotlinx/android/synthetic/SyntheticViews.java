/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plugin generated from layouts
 * (the plugin is gone from Kotlin 2.x). Like the generated ones, a fragment's accessor gives null
 * while the fragment has no view.
 */
package kotlinx.android.synthetic;

import android.view.View;

import android.app.Fragment;

public final class SyntheticViews {
    private SyntheticViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}
