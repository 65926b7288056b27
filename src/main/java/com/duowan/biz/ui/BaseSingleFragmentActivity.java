/*
 * Activity that hosts one fragment in a container. onCreate reads intent extras to choose full
 * screen or an action bar with title, back button and divider. It then sets the content view and
 * looks up an existing fragment by tag. onResume creates the fragment through initFragment only
 * when none was found, adds it under that tag, and shows it. Subclasses supply initFragment and
 * the tag, and may override the layout and container ids.
 */
package com.duowan.biz.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.VersionUtil;

public abstract class BaseSingleFragmentActivity extends KiwiBaseActivity {

    public static final String KEY_FULLSCREEN = "full_screen";
    public static final String KEY_SHOW_BACK = "show_back";
    public static final String KEY_SHOW_DIVIDER = "show_divider";
    public static final String KEY_TITLE = "title";

    private Fragment mFragment;
    private String mFragmentTag;

    private int mContainId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so under the two listed version names the superclass
        // receives an already-cleared bundle.
        tempFixBugFor530(savedInstanceState);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if (intent != null) {
            final boolean fullScreen = intent.getBooleanExtra(KEY_FULLSCREEN, false);
            if (fullScreen) {
                // A failure here is swallowed so that the fullscreen flags below are still
                // applied.
                try {
                    requestWindowFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception e) {

                }

                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // An empty title hides the action bar, leaving only the fullscreen content.
                initActionBar("");
            } else {
                String title = intent.getStringExtra(KEY_TITLE);
                boolean showBack = intent.getBooleanExtra(KEY_SHOW_BACK, false);
                // The divider is shown unless the extra says otherwise, while the back button is
                // hidden by default.
                boolean showDivider = intent.getBooleanExtra(KEY_SHOW_DIVIDER, true);

                initActionBar(title);
                setBackBtnVisible(showBack);
                setDividerVisible(showDivider);
            }
        }

        View contentView = getContentView();
        // A view supplied by getContentView takes priority over the layout resource id.
        if (contentView == null) {
            setContentView(getContentViewResId());
        } else {
            KLog.error("tkr", "contentView not null");
            setContentView(contentView);
        }

        mFragmentTag = getFragmentTag();
        mContainId = getFragmentContainerId();
        // Finds a fragment the FragmentManager already holds under this tag, so onResume reuses it
        // instead of adding a second copy.
        mFragment = getFragmentManager().findFragmentByTag(mFragmentTag);
    }

    /**
     * 5.3.0 5.3.1 版本清空savedInstanceState
     * @param savedInstanceState
     */
    private void tempFixBugFor530(Bundle savedInstanceState) {
        if (savedInstanceState != null && ("5.3.0".equals(VersionUtil.getLocalName(this))
            || "5.3.1".equals(VersionUtil.getLocalName(this)))) {
            try {
                savedInstanceState.clear();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Only the first resume without a found fragment creates and adds one; later resumes just
        // show mFragment again.
        if (mFragment == null) {
            mFragment = initFragment(getIntent());
            // When initFragment returns null, the activity finishes and returns before the
            // transaction is committed.
            if (mFragment == null) {
                ArkUtils.crashIfDebug("getFragment(data) return null");
                finish();
                return;
            } else {
                ft.add(mContainId, mFragment, mFragmentTag);
            }
        }
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost of that change being missing from saved state.
        ft.show(mFragment).commitAllowingStateLoss();
    }

    protected void initActionBar(String title) {
        // Null or empty titles both hide the support action bar; fixToolBar runs in either case.
        if (TextUtils.isEmpty(title)) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } else {
            setTitle(title);
        }
        fixToolBar();
    }

    protected Fragment getFragment() {
        return mFragment;
    }

    abstract protected Fragment initFragment(Intent intent);

    abstract public String getFragmentTag();

    protected int getContentViewResId() {
        return R.layout.activity_single_fragment;
    }

    protected int getFragmentContainerId() {
        return R.id.container;
    }
}
