/*
 * Base activity that lays out a toolbar, a content container and loading and error overlays, then
 * hands the content area to a controller built by the subclass. onCreate fixes the order: views
 * are found first, then the controller is created and its onCreate runs, then the toolbar and
 * frame hosts are made, and last the toolbar is wired with the style from onGetToolbarStyle.
 * Because the hosts are assigned after controller.onCreate, a controller that asks for them during
 * its onCreate gets null. Lifecycle and back events are forwarded to the controller, and the inner
 * hosts turn toolbar and load-state calls into changes on these views.
 */
package com.dallevex.hybrid.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class CrossPlatformHostActivity extends Activity implements CrossPlatformFragmentHost,CrossPlatformToolbar.ToolbarCallback {

    /**
     * Null until onCreate assigns it; each forwarding method checks for that.
     */
    private CrossPlatformFragmentController mCrossPlatformFragmentController;

    private CrossPlatformToolbar mCrossPlatformToolbar;

    private FrameLayout mCrossPlatformContentView;

    private FrameLayout mCrossPlatformLoadingView;

    private FrameLayout mCrossPlatformErrorView;

    /**
     * These are what onGetToolbarHost and onGetFrameHost return; either may be null if the
     * subclass factory returns null.
     */
    private CrossPlatformToolbarHost mCrossPlatformToolbarHost;

    private CrossPlatformFrameHost mCrossPlatformFrameHost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply the ids looked up in setupFrame and setupToolbar.
        setContentView(R.layout.activity_cross_platform_host);

        // Fills the view fields first, so the subclass's createLoadingView and createErrorView run
        // before the controller exists.
        setupFrame();

        mCrossPlatformFragmentController = createController(new HostCallback());
        mCrossPlatformFragmentController.onCreate();

        mCrossPlatformToolbarHost = createToolbarHost();

        mCrossPlatformFrameHost = createFrameHost();

        // Last step; until it runs mCrossPlatformToolbar is null and AbsCrossPlatformToolbarHost
        // calls do nothing.
        setupToolbar();
    }

    @NonNull
    public abstract CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback hostCallback);

    @Nullable
    public abstract CrossPlatformToolbarHost createToolbarHost();

    /**
     * Forwards each toolbar-host call to the activity's toolbar view and skips the call while that
     * view has not been found yet. Subclasses can return an instance from createToolbarHost.
     */
    public class AbsCrossPlatformToolbarHost implements CrossPlatformToolbarHost {
        @Override
        public void setTitleStyle(CharSequence title, DayNightColor color) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setTitleStyle(title, color);
            }
        }

        @Override
        public void setActionBarStyle(DayNightColor color) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setActionBarStyle(color);
            }
        }

        @Override
        public void setShareButtonStyle(boolean visible, DayNightColor color) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setShareButtonStyle(visible, color);
            }
        }

        @Override
        public void setBackButtonStyle(boolean visible, DayNightColor color) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setBackButtonStyle(visible, color);
            }
        }

        @Override
        public void setToolbarTranslucent(boolean translucent) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setToolbarTranslucent(translucent);
            }
        }

        @Override
        public void setRefreshButtonVisible(boolean visible) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setRefreshButtonVisible(visible);
            }
        }

        @Override
        public void setShareButtonVisible(boolean visible) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setShareButtonVisible(visible);
            }
        }

        @Override
        public void setCloseButtonVisible(boolean visible) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setCloseButtonVisible(visible);
            }
        }

    }

    /**
     * The default frame host toggles the three containers; override to return another host or
     * null.
     */
    @Nullable
    public CrossPlatformFrameHost createFrameHost() {
        return new AbsCrossPlatformFrameHost();
    }

    /**
     * Shows exactly one of the error, loading and content containers per call and hides the other
     * two with GONE; for example, onLoadError leaves only the error container visible. Each view
     * is null-checked.
     */
    public class AbsCrossPlatformFrameHost implements CrossPlatformFrameHost {

        @Override
        public void onLoadStart() {
            if (mCrossPlatformErrorView != null) {
                mCrossPlatformErrorView.setVisibility(View.GONE);
            }
            if (mCrossPlatformLoadingView != null) {
                mCrossPlatformLoadingView.setVisibility(View.VISIBLE);
            }
            if (mCrossPlatformContentView != null) {
                mCrossPlatformContentView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadFinished() {
            if (mCrossPlatformErrorView != null) {
                mCrossPlatformErrorView.setVisibility(View.GONE);
            }
            if (mCrossPlatformLoadingView != null) {
                mCrossPlatformLoadingView.setVisibility(View.GONE);
            }
            if (mCrossPlatformContentView != null) {
                mCrossPlatformContentView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoadError() {
            if (mCrossPlatformErrorView != null) {
                mCrossPlatformErrorView.setVisibility(View.VISIBLE);
            }
            if (mCrossPlatformLoadingView != null) {
                mCrossPlatformLoadingView.setVisibility(View.GONE);
            }
            if (mCrossPlatformContentView != null) {
                mCrossPlatformContentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each overlay container goes to its create hook right after lookup so subclasses can inflate
     * into it; the content container gets no hook because HostCallback names it as the fragment
     * container.
     */
    private void setupFrame() {
        mCrossPlatformLoadingView = (FrameLayout) findViewById(R.id.cross_platform_loading_container);
        createLoadingView(mCrossPlatformLoadingView);

        mCrossPlatformErrorView = (FrameLayout) findViewById(R.id.cross_platform_error_container);
        createErrorView(mCrossPlatformErrorView);

        mCrossPlatformContentView = (FrameLayout) findViewById(R.id.cross_platform_fragment_container);
    }

    /**
     * Hook for filling the loading container; empty by default.
     */
    public void createLoadingView(@NonNull FrameLayout mContainer) {

    }

    public void createErrorView(@NonNull FrameLayout mContainer) {

    }

    /**
     * Registers the activity as the click callback and passes the content container so the toolbar
     * can set its top margin.
     */
    private void setupToolbar() {
        mCrossPlatformToolbar = (CrossPlatformToolbar) findViewById(R.id.cross_platform_toolbar);
        mCrossPlatformToolbar.setToolbarCallback(this);
        // The style comes from this class's onGetToolbarStyle, which subclasses override; null
        // makes the toolbar use its default style.
        mCrossPlatformToolbar.setup(mCrossPlatformContentView, onGetToolbarStyle());
    }

    @Override
    @Nullable
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (mCrossPlatformFragmentController != null) {
            mCrossPlatformFragmentController.onNewIntent(intent);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        if (mCrossPlatformFragmentController != null) {
            mCrossPlatformFragmentController.onUserLeaveHint();
        }
    }

    @Override
    public void onBackPressed() {
        // The base Activity handling runs before the controller's hook.
        super.onBackPressed();
        if (mCrossPlatformFragmentController != null) {
            mCrossPlatformFragmentController.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCrossPlatformFragmentController != null) {
            mCrossPlatformFragmentController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public CrossPlatformToolbarHost onGetToolbarHost() {
        return mCrossPlatformToolbarHost;
    }

    @Override
    public CrossPlatformFrameHost onGetFrameHost() {
        return mCrossPlatformFrameHost;
    }

    @Override
    public void onShareButtonClick(View v) {

    }

    @Override
    public void onCloseButtonClick(View v) {

    }

    @Override
    public void onRefreshButtonClick(View v) {

    }

    @Override
    public void onMoreButtonClick(View v) {

    }

    @Override
    public void onBackButtonClick(View v) {
        // A back-button click takes the same path as the system back key, so the controller's
        // onBackPressed also runs.
        onBackPressed();
    }

    /**
     * Binds the controller to this activity: the context and activity are this instance, the
     * fragment container is the content FrameLayout, and the host is the activity itself.
     */
    class HostCallback extends CrossPlatformFragmentHostCallback {

        HostCallback() {
            super(CrossPlatformHostActivity.this);
        }

        @Override
        public int getFragmentContainer() {
            return R.id.cross_platform_fragment_container;
        }

        @Override
        public CrossPlatformFragmentHost onGetHost() {
            return CrossPlatformHostActivity.this;
        }
    }

    /**
     * Null before onCreate has run.
     */
    @Nullable
    protected CrossPlatformFragmentController getCrossPlatformFragmentController() {
        return mCrossPlatformFragmentController;
    }
}
