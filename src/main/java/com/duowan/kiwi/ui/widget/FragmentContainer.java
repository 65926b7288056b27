/*
 * A vertical LinearLayout that hosts a fixed set of framework fragments inside this view's own id,
 * tagging each fragment with its index as a string: "0", "1" and so on. setFragments must be
 * called first. It stores the FragmentManager and adds every fragment in a single transaction,
 * showing the one at mCurrent and hiding the rest. After that, setCurrent and the getters find
 * fragments by those index tags, so switching is a hide plus a show rather than a replace, and
 * every fragment stays added.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.raldavex.collections.ArrayEx;

public class FragmentContainer extends LinearLayout {
    private FragmentManager mFm;
    /**
     * Index of the visible fragment. It starts at 0, so the first fragment is the one shown when
     * setFragments adds them.
     */
    private int mCurrent = 0;

    public FragmentContainer(Context context) {
        super(context);
        init();
    }

    public FragmentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FragmentContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Each class is turned into an instance through Fragment.instantiate, and the instances are
     * then added in the same way as in the Fragment[] overload.
     */
    public void setFragments(final Class<Fragment>[] fs, final FragmentManager fm) {
        if (fs == null || fs.length == 0) {
            return;
        }

        mFm = fm;
        final FragmentTransaction ft = fm.beginTransaction();

        for (int i = 0; i < fs.length; i++) {
            Fragment f = instantiateFragment(ArrayEx.get(fs, i, null));
            // The tag is the array index, so the fragment at index 2 can later be found with the
            // tag "2". The container is given by getId(), so the view needs an id.
            ft.add(getId(), f, String.valueOf(i));
            if (i == mCurrent) {
                ft.show(f);
            } else {
                ft.hide(f);
            }
        }

        ft.commit();
    }

    public void setFragments(final Fragment[] fs, final FragmentManager fm) {
        if (fs == null || fs.length == 0) {
            return;
        }

        mFm = fm;
        final FragmentTransaction ft = fm.beginTransaction();

        for (int i = 0; i < fs.length; i++) {
            ft.add(getId(), ArrayEx.get(fs, i, null), String.valueOf(i));
            if (i == mCurrent) {
                ft.show(ArrayEx.get(fs, i, null));
            } else {
                ft.hide(ArrayEx.get(fs, i, null));
            }
        }

        ft.commit();
    }

    private Fragment instantiateFragment(Class<Fragment> clazz) {
        return Fragment.instantiate(getContext(), clazz.getName());
    }

    public void setCurrent(final int current) {
        // Until setFragments has stored a FragmentManager, switching does nothing.
        if (mFm == null) {
            return;
        }

        final FragmentTransaction ft = mFm.beginTransaction();

        // An index with no fragment gives null from findFragmentByTag, and that side of the switch
        // is skipped. mCurrent is still set to the new index afterwards.
        Fragment last = mFm.findFragmentByTag(String.valueOf(mCurrent));
        if (last != null) {
            ft.hide(last);
        }

        Fragment f = mFm.findFragmentByTag(String.valueOf(current));
        if (f != null) {
            ft.show(f);
        }

        ft.commit();

        mCurrent = current;
    }

    public Fragment getCurrentFragment() {
        return mFm.findFragmentByTag(String.valueOf(mCurrent));
    }

    public Fragment getFragment(final int index) {
        return mFm.findFragmentByTag(String.valueOf(index));
    }

    public int getCurrent() {
        return mCurrent;
    }
}
