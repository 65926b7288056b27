/*
 * Pager adapter that keeps platform Fragments keyed by item id rather than position. Each
 * fragment's tag is "itemId&getTag()". Fragments are held in mFragmentsMap, where a null value
 * marks a destroyed item. Their saved states are kept in mSavedStateMap. instantiateItem and
 * destroyItem add and remove fragments in one lazily started mCurTransaction, which finishUpdate
 * commits and then clears. saveState writes both maps into a Bundle, and restoreState rebuilds
 * them from that Bundle. setPrimaryItem makes only the current page's menu and user-visible hint
 * active.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.legacy.app.FragmentCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;
import com.raldavex.collections.SetEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of PagerAdapter that
 * represents each page as a {@link Fragment} that is persistently saved in the
 * Bundle associated with each fragment's saved instance
 * state.  This means that when the user does e.g. a screen orientation change
 * the fragments will be re-created with their fragment state restored from the
 * Bundle.
 *
 * <p>When using FragmentStatePagerAdapter the host ViewPager must have a
 * valid ID set.</p>
 *
 * <p>Subclasses need to implement {@link #getItem(int)} and {@link #getTag()}
 * and may override {@link #getItemId(int)}.</p>
 *
 * <p>When a fragment instance needs to be destroyed {@link #destroyItem(android.view.ViewGroup, int, Object)}
 * will only persistently save the fragment's state via {@link FragmentManager#saveFragmentInstanceState(Fragment)}.</p>
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public static final String TAG = "FragmentStatePagerAdapter";
    public static final boolean DEBUG = false;
    public final FragmentManager mFragmentManager;
    public FragmentTransaction mCurTransaction = null;

    /**
     * Saved states survive destroyItem, so a page recreated later with the same item id gets its
     * previous state back.
     */
    public HashMap<Long, Fragment.SavedState> mSavedStateMap = new HashMap<Long, Fragment.SavedState>();
    /**
     * A key mapped to null means the item was destroyed; a missing key means it was never created.
     */
    public HashMap<Long, Fragment> mFragmentsMap = new HashMap<Long, Fragment>();
    public Fragment mCurrentPrimaryItem = null;
    public boolean mNeedAdd = false;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    public abstract String getTag();

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // 用itemId而不是position作为key
        final long itemId = getItemId(position);

        // 1. find in mFragmentsMap and return it directly
        Fragment f = MapEx.getOrDefault(mFragmentsMap, itemId, null);
        // A cached fragment counts only once added; an unadded one falls through to the
        // FragmentManager lookup and may be re-added.
        if (f != null && f.isAdded()) {
            KLog.info(TAG, "get f not null position position=%d,item id=%d" , position , itemId);
            return f;
        }
        // One transaction is shared by all instantiate and destroy calls of an update until
        // finishUpdate commits it.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        // 2. find in FragmentManager
        // A null entry means the item was destroyed; its old fragment may still await removal.
        f = f == null && mFragmentsMap.containsKey(itemId) ? null : mFragmentManager.findFragmentByTag(getKey(itemId));
        // A fragment the FragmentManager already holds under this tag is reused and cached instead
        // of creating a duplicate.
        if (f != null && f.isAdded()) {
            KLog.info(TAG, "get f not null position position=%d,item id=%d" , position , itemId);
            mFragmentsMap.put(itemId, f);
            return f;
        }

        // A fragment found by tag but not yet added is reused instead of calling getItem.
        if (f == null) {
            f = getItem(position);
            KLog.info(TAG, "Adding item #" + position + " itemId:" + itemId + ": f=" + f);
        } else {
            KLog.info(TAG, "get item #" + position + ": f=" + f);
        }

        Fragment.SavedState fss = MapEx.getOrDefault(mSavedStateMap, itemId, null);
        if (fss != null) {
            f.setInitialSavedState(fss);
        }
        // Maintain correct state but don't show the Fragment until the pager sets primary.
        FragmentCompat.setMenuVisibility(f, false);
        FragmentCompat.setUserVisibleHint(f, false);
        mFragmentsMap.put(itemId, f);
        if (!f.isAdded()) {
            // The tag from getKey is what step 2 and restoreState later rely on to find this
            // fragment again.
            mCurTransaction.add(container.getId(), f, getKey(itemId));
        }
        return f;
    }

    /**
     * 重写此方法：
     *
     * 用itemId取代position，支持重复页面
     *
     * @param position - Position of the item whose data we want within the adapter's
     *                 data set.
     * @return unit id for the item
     */
    public long getItemId(int position) {
        // The default makes the item id equal the position; overriding it lets the same page keep
        // its fragment and state when it moves.
        return position;
    }

    /**
     * For example item id 5 with getTag() "home" gives "5&home"; the private getItemId(String)
     * reads the part before the first "&" back out.
     */
    public String getKey(long position) {
        StringBuilder sb = new StringBuilder();

        sb.append(position);
        sb.append("&");
        sb.append(getTag());

        return sb.toString();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        KLog.info(TAG, "Removing item #" + position + ": f=" + object + " v=" + f.getView());

        try {
            // The state is stored under the item id so instantiateItem can hand it to
            // setInitialSavedState if the page comes back; a failure is logged and removal
            // continues.
            mSavedStateMap.put(getItemId(position), mFragmentManager.saveFragmentInstanceState(f));
        } catch (Exception e) {
            KLog.error(TAG, "mSavedStateMap exceptrion %e", e);
        }

        // Sets null rather than removing the key, which tells instantiateItem not to reuse a
        // fragment whose removal is still pending.
        mFragmentsMap.put(getItemId(position), null);
        mCurTransaction.remove(f);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Repeated calls with the same fragment do nothing, so the visibility flags only flip when
        // the primary page changes.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                FragmentCompat.setMenuVisibility(mCurrentPrimaryItem, false);
                FragmentCompat.setUserVisibleHint(mCurrentPrimaryItem, false);
            }
            if (fragment != null) {
                FragmentCompat.setMenuVisibility(fragment, true);
                FragmentCompat.setUserVisibleHint(fragment, true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitAllowingStateLoss();
            // After committing, the FragmentManager and transaction are passed to
            // AppUtils.executeTransactionsSafely.
            AppUtils.executeTransactionsSafely(TAG,mFragmentManager, mCurTransaction);
            // Clearing the field makes the next instantiateItem or destroyItem begin a fresh
            // transaction.
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // Saved states go in as two parallel arrays, so index i of "keys" pairs with index i of
        // "states"; for example {3: s} gives keys [3] and states [s].
        if (needSaveState() && mSavedStateMap.size() > 0) {
            state = new Bundle();
            Set<Long> set = MapEx.keySet(mSavedStateMap);
            if (set == null) {
                return state;
            }
            Iterator<Long> iterator = SetEx.iterator(set);
            List<Long> keys = new ArrayList<Long>();
            List<Fragment.SavedState> values = new ArrayList<Fragment.SavedState>();
            while (iterator.hasNext()) {
                Long itemId = iterator.next();
                ListEx.add(keys, itemId);
                ListEx.add(values, MapEx.getOrDefault(mSavedStateMap, itemId, null));
            }
            Fragment.SavedState[] fss = new Fragment.SavedState[values.size()];
            long[] longs = new long[keys.size()];
            for (int i = 0; i < keys.size(); i++) {
                ArrayEx.set(longs, i, ListEx.get(keys, i, null));
            }
            ListEx.toArray(values, fss, new Fragment.SavedState[values.size()]);
            state.putParcelableArray("states", fss);
            state.putLongArray("keys", longs);
        }

        // Live fragments are saved in the same Bundle under their "itemId&tag" keys, which
        // restoreState recognizes by the "&"; null entries are skipped. The result stays null when
        // there is nothing to save.
        Set<Long> set = MapEx.keySet(mFragmentsMap);
        if (set == null) {
            return state;
        }
        Iterator<Long> iterator = SetEx.iterator(set);
        while (iterator.hasNext()) {
            Long itemId = iterator.next();
            Fragment f = MapEx.getOrDefault(mFragmentsMap, itemId, null);
            if (f != null) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = getKey(itemId);
                try {
                    mFragmentManager.putFragment(state, key, f);
                } catch (Exception e) {
                    KLog.error(TAG, "putFragment exception %e", e);
                }
            }
        }
        return state;
    }

    /**
     * Called when onSaveInstanceState, on demand;
     *
     * @return true to save savedState and fragments states; false otherwise
     */
    public boolean needSaveState() {
        return true;
    }

    /**
     * 获取itemId-Fragment.mapping
     *
     * @return hashmap, map.
     */
    public HashMap<Long, Fragment> getFragmentsMap() {
        return mFragmentsMap;
    }

    /**
     * 获取itemId-Fragment.savedState.mapping
     *
     * @return hashmap, map.
     */
    public HashMap<Long, Fragment.SavedState> getSavedStateMap() {
        return mSavedStateMap;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            long[] longs = bundle.getLongArray("keys");
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    // Pairs each state with the key at the same index; if "keys" is shorter, the
                    // missing key defaults to 0.
                    mSavedStateMap.put(ArrayEx.get(longs, i, 0L), (Fragment.SavedState) ArrayEx.get(fss, i, null));
                }
            }
            for (String key : bundle.keySet()) {

                // Keys without "&", such as "states" and "keys", give null and are skipped; only
                // the prefix is read, so the tag part is not compared with getTag().
                String itemId = getItemId(key);
                if (FP.empty(itemId)) {
                    continue;
                }
                // A prefix that is not numeric becomes item id -1.
                long itemIdLong = DecimalUtils.safelyParseLong(itemId, -1);

                Fragment f = null;
                try {
                    f = mFragmentManager.getFragment(bundle, key);
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }

                if (f != null) {
                    mFragmentsMap.put(itemIdLong, f);
                    // Restored fragments start with their menu hidden until setPrimaryItem makes
                    // one primary.
                    FragmentCompat.setMenuVisibility(f, false);
                }
            }
        }
    }

    private String getItemId(String key) {
        if(FP.empty(key)) {
            return null;
        }
        if(key.indexOf("&") != -1) {
            return key.substring(0, key.indexOf("&"));
        }
        return null;
    }

    public void setNeedAdd(boolean needAdd) {
        this.mNeedAdd = needAdd;
    }

    /**
     * Saves state and queues removal for every live fragment, marking each entry null as
     * destroyItem does; nothing is committed until finishUpdate runs.
     */
    public void destroyAll() {
        Set<Map.Entry<Long, Fragment>> entrys = MapEx.entrySet(mFragmentsMap);
        if (entrys == null) {
            return;
        }
        for (Map.Entry<Long, Fragment> entry : entrys) {
            if (entry == null) {
                continue;
            }
            Fragment f;
            long position;
            if (entry.getValue() != null) {
                position = (long) entry.getKey();
                f = entry.getValue();
            } else {
                continue;
            }
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            try {
                mSavedStateMap.put(position, mFragmentManager.saveFragmentInstanceState(f));
            } catch (Exception e) {
                KLog.error(TAG, "mSavedStateMap exception %e", e);
            }

            mFragmentsMap.put(position, null);
            mCurTransaction.remove(f);
        }

        return;
    }
}
