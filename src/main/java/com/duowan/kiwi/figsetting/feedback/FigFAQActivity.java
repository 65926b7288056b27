/*
 * Shows a web page at a fixed URL inside this activity, reachable through the route path. onCreate
 * inflates the layout and, on API 21 and above, makes the status bar transparent with content
 * drawn behind it. It then calls init, which makes the back view finish the activity. init also
 * adds a web fragment built by HYWebRouter into the fig_fragment_web container, with its action
 * bar hidden.
 */
package com.duowan.kiwi.figsetting.feedback;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.duowan.kiwi.figsetting.R;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(value = "figsetting/faq")
public class FigFAQActivity extends Activity {
    private static final String URL = "https://cloudgame.example/faq.html";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fig_faq_layout);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // Transparent status bar with the content laid out behind it
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // init must run after setContentView, because it looks up views from the inflated layout.
        init();
    }

    public void init(){
        findViewById(R.id.fig_faq_back).setOnClickListener((v)->finish());
        // commitAllowingStateLoss lets the transaction commit even if state was already saved,
        // instead of throwing.
        getFragmentManager().beginTransaction().add(R.id.fig_fragment_web,
                HYWebRouter.createFragmentWithUrl(
                        URL,
                        new HYWebRouterParamBuilder().setShowActionbar(false).build()
                )
        ).commitAllowingStateLoss();
    }
}
