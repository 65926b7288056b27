/*
 * Opened through the router path "ui/singleFragment", it hosts the fragment named in the intent. A
 * Class extra "fragment_class" wins over a String extra "fragment_class_name". The resolved name
 * is both the fragment's tag and the class instantiated with the intent's extras as arguments.
 * Activity results are also passed to the share helper.
 */
package com.dallevex.fig.activity;

import android.app.Fragment;
import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.brisaria.social.share.HYShareHelper;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(value = "ui/singleFragment")
public class SingleFragmentActivity extends BaseSingleFragmentActivity {

    public static final String TAG = "SingleFragmentActivity";

    @Override
    public String getFragmentTag() {
        return getFragmentClassName();
    }

    private String getFragmentClassName() {
        final Intent intent = getIntent();
        if (null != intent) {
            Class<?> clz =  (Class<?>) intent.getSerializableExtra("fragment_class");
            if (null != clz) {
                return clz.getName();
            }
            String path = intent.getStringExtra("fragment_class_name");
            if (null != path) {
                return path;
            }
        }
        // With neither extra present the name is empty, instantiation throws, initFragment returns
        // null and the base class finishes.
        return "";
    }

    @Override
    public Fragment initFragment(Intent intent) {
        Fragment fragment = null;
        try {
            // Failures are only logged; the null result makes the base class finish the activity.
            fragment = Fragment.instantiate(this, getFragmentClassName(), intent.getExtras());
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HYShareHelper.onActivityResult(requestCode, resultCode, data);
    }
}
