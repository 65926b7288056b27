/*
 * Hosts one fragment in a single container, with subclasses supplying the fragment, its tag and
 * optionally the layout and container id. onCreate sets the window mode from the intent, inflates
 * the layout and looks up a fragment the framework may have restored under the tag. onResume
 * creates and adds the fragment only when that lookup found nothing, then shows it. The fragment,
 * tag and container id are fields shared between the two callbacks, so onCreate must run first.
 */
package com.dallevex.fig.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.dallevex.fig.ui.R;
import com.dallevex.mtp.utils.VersionUtil;

public abstract class BaseSingleFragmentActivity extends FigBaseActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_SHOW_BACK = "show_back";
    public static final String KEY_FULLSCREEN = "full_screen";
    public static final String KEY_SHOW_DIVIDER = "show_divider";

    public Fragment mFragment;

    public String mFragmentTag;
    public int mContainId;

    /**
     * Returns the fragment
     * @return The fragment displayed in this activity
     */
    public Fragment getFragment() {
        return mFragment;
    }

    public abstract Fragment initFragment(Intent intent);

    public abstract String getFragmentTag();

    public int getFragmentContainerId() {
        return com.duowan.biz.ui.R.id.container;
    }

    public int getContentViewResId() {
        return R.layout.activity_single_fragment;
    }

    // 版本 5.3.0 / 5.3.1 上清空恢复的状态
    private void tempFixBugFor530(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if ("5.3.0".equals(VersionUtil.getLocalName(this))
                    || "5.3.1".equals(VersionUtil.getLocalName(this))) {
                try {
                    savedInstanceState.clear();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the framework restores from the emptied bundle; no
        // fragments come back, the lookup below finds nothing, and onResume builds a new fragment.
        tempFixBugFor530(savedInstanceState);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBooleanExtra(KEY_FULLSCREEN, false)) {
                try {
                    // requestWindowFeature throws if called after content is set, so it must
                    // precede setContentView below; the exception is swallowed and the fullscreen
                    // flag is still applied.
                    requestWindowFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception ignored) {
                }
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                final String title = intent.getStringExtra(KEY_TITLE);
                final boolean showBack = intent.getBooleanExtra(KEY_SHOW_BACK, false);
                final boolean showDivider = intent.getBooleanExtra(KEY_SHOW_DIVIDER, true);
            }
        }


        setContentView(getContentViewResId());
        mFragmentTag = getFragmentTag();
        mContainId = getFragmentContainerId();
        // After recreation this picks up the fragment restored under the same tag; on a first
        // launch it is null and onResume creates one.
        mFragment = getFragmentManager().findFragmentByTag(mFragmentTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Only the first resume without a fragment adds it; every later resume just shows the
        // existing instance.
        if (mFragment == null) {
            mFragment = initFragment(getIntent());
            if (mFragment == null) {
                // A null fragment ends the activity instead of committing an empty transaction.
                ArkUtils.crashIfDebug("getFragment(data) return null");
                finish();
                return;
            }
            transaction.add(mContainId, mFragment, mFragmentTag);
        }
        // Allows the commit even after state was saved, accepting that this show/add may be lost.
        transaction.show(mFragment).commitAllowingStateLoss();
    }
}
