/*
 * Forwards each window-insets pass on a view to AdSplashFragment.dispatchWindowInsets, along with
 * the int and the listener captured at construction.
 */
package app.defaults;

import android.view.View;
import android.view.WindowInsets;

import com.duowan.kiwi.adsplash.view.AdSplashFragment;

/**
 * Forwards window insets to AdSplashFragment and passes them on unchanged.
 */
public final class AdSplashInsetsListener implements View.OnApplyWindowInsetsListener {

    public final int n;
    public final AdSplashFragment.OnNavigationStateListener listener;

    public AdSplashInsetsListener(int n, AdSplashFragment.OnNavigationStateListener listener) {
        this.n = n;
        this.listener = listener;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        AdSplashFragment.dispatchWindowInsets(n, listener, v, insets);
        // The incoming insets are returned as received, not consumed or replaced.
        return insets;
    }
}
