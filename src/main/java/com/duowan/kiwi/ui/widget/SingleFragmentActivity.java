/*
 * Hosts a single fragment whose class is named by the launching intent. A Class extra takes
 * precedence over a class-name string. The fragment is built reflectively with the intent's extras
 * as its arguments and tagged with the same class name. Activity results are also forwarded to the
 * share helper.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Fragment;
import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.BaseSingleFragmentActivity;
import com.brisaria.social.share.HYShareHelper;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(value = "ui/singleFragment")
public class SingleFragmentActivity extends BaseSingleFragmentActivity {

    public static final String TAG = "SingleFragmentActivity";

    public static final String KEY_FRAGMENT_CLASS = "fragment_class";
    public static final String KEY_FRAGMENT_CLASS_NAME = "fragment_class_name";

    @Override
    public Fragment initFragment(Intent intent) {
        Fragment fragment = null;
        try {
            // The class name comes from getIntent(), while the arguments come from the intent
            // parameter. Any instantiation error is logged and null is returned.
            fragment = Fragment.instantiate(this, getFragmentClassName(), intent.getExtras());
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return fragment;
    }

    private String getFragmentClassName() {
        Intent intent = getIntent();
        if (intent != null){
            // A Class object is Serializable, so it can be passed as an extra and cast back here.
            Class fragmentClass = (Class)intent.getSerializableExtra(KEY_FRAGMENT_CLASS);
            if (fragmentClass != null) {
                return fragmentClass.getName();
            }
            String className = intent.getStringExtra(KEY_FRAGMENT_CLASS_NAME);
            if (className != null){
                return className;
            }
        }
        // Returned when there is no intent or neither extra is set.
        return "";
    }

    @Override
    public String getFragmentTag() {
        // Recomputed from the current intent on each call, so the tag matches the class name
        // initFragment used.
        return getFragmentClassName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the share SDK sees every result this activity receives.
        HYShareHelper.onActivityResult(requestCode, resultCode, data);
    }
}
