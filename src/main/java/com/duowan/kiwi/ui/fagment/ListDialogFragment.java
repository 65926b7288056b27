/*
 * Shows a dialog that lists strings, reports each tapped row to a caller's listener by position,
 * and forwards a cancel to a cancel listener. The static show method looks for an instance under a
 * prefixed tag. It reuses that instance after dismissing it, or else creates one that carries the
 * items and the cancelable flag in its arguments. It then attaches both listeners and shows the
 * dialog. onViewCreated reads the arguments back, closes at once when there are no items, and
 * binds them through the nested Adapter. Listeners live in plain fields rather than the arguments,
 * so only show sets them.
 */
package com.duowan.kiwi.ui.fagment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.AppUtils;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ArrayEx;

public class ListDialogFragment extends BaseDialogFragment {
    private static final String ARGS_ITEMS = "items";
    private static final String ARGS_CANCELABLE = "cancelable";
    /**
     * Also prefixes every fragment tag, so tag "bet" becomes "ListDialogFragment:bet" and cannot
     * clash with other dialogs' tags.
     */
    private static final String TAG = "ListDialogFragment:";

    private OnItemClickListener mOnItemClickListener;
    private ProgressDialogFragment.OnDialogCancelListener mListener;

    public interface OnItemClickListener {
        /**
         * Receives the clicked row's view rather than the list, plus the row's position.
         */
        void onItemClick2(View parent, int position);
    }

    public static void show(Activity activity, String tag, String[] items, boolean cancelable,
                            OnItemClickListener onItemClickListener, ProgressDialogFragment.OnDialogCancelListener listener) {
        String realTag = TAG + tag;
        ListDialogFragment dialogFragment = (ListDialogFragment) activity.getFragmentManager().findFragmentByTag(realTag);
        if (dialogFragment == null) {
            dialogFragment = new ListDialogFragment();
            Bundle args = new Bundle();
            args.putStringArray(ARGS_ITEMS, items);
            args.putBoolean(ARGS_CANCELABLE, cancelable);
            dialogFragment.setArguments(args);
        } else if (shouldExecuteFragmentActions(activity)) {
            try {
                dialogFragment.dismiss();
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "catch dialogFragment dismiss exception by plugin", null);
            }
        }

        // Runs for both new and reused instances, so the latest caller's listeners replace any
        // earlier ones.
        dialogFragment.mListener = listener;
        dialogFragment.mOnItemClickListener = onItemClickListener;

        if(shouldExecuteFragmentActions(activity)) {
            FragmentManager fm = activity.getFragmentManager();
            try {
                dialogFragment.show(fm, realTag);
            } catch (Exception ex) {
                ArkUtils.crashIfDebug(ex, "catch dialogFragment show exception by plugin", null);
            }
        }
    }

    public static void dismiss(String tag, Activity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        if (fm == null) {
            return;
        }
        // Pending transactions run first, so a show that was just committed can still be found by
        // tag and closed.
        AppUtils.executePendingTransactionsSafely(TAG, fm);
        DialogFragment dialogFragment = (ListDialogFragment) activity.getFragmentManager().findFragmentByTag(TAG + tag);
        if (dialogFragment != null && shouldExecuteFragmentActions(activity)) {
            try {
                // Allowing state loss lets the dismiss go through even after the activity has
                // saved its state.
                dialogFragment.dismissAllowingStateLoss();
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "catch dialogFragment dismissAllowingStateLoss exception by plugin", null);
            }
        } else {
            // Also logs when the dialog exists but shouldExecuteFragmentActions refuses, which the
            // boolean distinguishes.
            KLog.error(TAG, "dismiss dialog failure, dialog is null : %b", dialogFragment == null);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Widget_ProgressDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String[] items = args.getStringArray(ARGS_ITEMS);
        // Null or empty items leave nothing to pick, so the dialog closes itself instead of
        // showing a blank list.
        if (FP.empty(items)) {
            try {
                dismiss();
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "catch dialogFragment dismiss exception by plugin", null);
            }
            return;
        }
        boolean cancelable = args.getBoolean(ARGS_CANCELABLE);
        // The flag governs back-press and outside-touch cancel, which is what leads to onCancel.
        setCancelable(cancelable);

        final ListView listView = (ListView) view.findViewById(R.id.list_view);
        // Posting defers the logging until after layout, when measured widths are available; it
        // only writes debug output.
        listView.post(new Runnable() {
            @Override
            public void run() {
                int width = listView.getMeasuredWidth();
                KLog.debug(TAG, "listView.width=%d", width);
                KLog.debug(TAG, "child.width=%d", listView.getChildAt(0).getMeasuredWidth());
            }
        });

        Adapter adapter = new Adapter(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    // Clicks with no listener set are ignored.
                    mOnItemClickListener.onItemClick2(view, position);
                }
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Fires only on a cancel, not on a programmatic dismiss or an item click.
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    /**
     * Binds the item strings to rows and gives each row a background based on where it sits in the
     * list.
     */
    static class Adapter extends BaseAdapter {
        private final String[] items;

        public Adapter(@NonNull String[] items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return getItemText(position);
        }

        public String getItemText(int position) {
            return ArrayEx.getString(items, position, "");
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the stable id, since items have no other identity.
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is never reused, which is why
            // the ViewHolder lint warning is suppressed.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dialog, parent, false);
            (convertView.<TextView>findViewById(R.id.text_item)).setText(getItemText(position));

            // With three items, position 0 gets the first background, 1 the normal one and 2 the
            // last one, while a single item gets its own single background.
            if (getCount() == 1) {
                convertView.setBackgroundResource(R.drawable.selector_list_dialog_single);
            } else {
                if (position == 0) {
                    convertView.setBackgroundResource(R.drawable.selector_list_dialog_first);
                } else if (position == getCount() - 1) {
                    convertView.setBackgroundResource(R.drawable.selector_list_dialog_last);
                } else {
                    convertView.setBackgroundResource(R.drawable.selector_list_dialog_normal);
                }
            }
            return convertView;
        }
    }
}
