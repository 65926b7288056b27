/*
 * Full-screen dialog fragment that shows a search box above a result list. Each text change is
 * trimmed and passed to the subclass's onSearch, and clearing the text empties the adapter.
 * Subclasses supply the adapter, the hint and the search handling. Optional hooks set the
 * empty-view text, hide the divider line, and choose whether leaving finishes a
 * SingleFragmentActivity host or dismisses the dialog. The back key and the button next to the box
 * both close the screen, by finishing the host or by dismissing through DialogFragmentShowHelper.
 */
package com.duowan.biz.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.ui.widget.CustomEditText;
import com.duowan.kiwi.ui.widget.SingleFragmentActivity;

import java.util.ArrayList;

public abstract class BaseCommonSearchFragment<T> extends BaseDialogFragment {

    public static final String TAG = "BaseCommonSearchFragmen";
    protected CustomEditText mEditText;
    private TextView mSearchBtn;
    protected BaseCommonSearchAdapter<T> adapter;
    private ListView mPullView;//list view
    private Button mEmpty;
    /**
     * Constant false, so the back-key handler takes its close path whenever the fragment is
     * visible and attached.
     */
    private static final boolean SEARCH_BTN = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_search_layout, container, false);
        // A clickable root consumes touches, so they do not reach views behind the dialog.
        view.setClickable(true);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArkUtils.register(this);
        setStyle(STYLE_NO_TITLE, R.style.Widget_FullScreenNoActionBarDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        // Has to follow initViews, because the adapter is built for mPullView, which initViews
        // assigns.
        adapter = createAdapter(mPullView);
        mPullView.setAdapter(adapter);
        setupEditText();
        bindListeners();
        // requestFocus in setupEditText may bring up the soft keyboard, so it is hidden again
        // after a short delay.
        hideKeyboardDelayed();
    }

    private void hideKeyboardDelayed() {
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached within the 200 ms delay, so the activity is checked
                // before use.
                if (getActivity() != null) {
                    UIUtils.hideSoftInput(getActivity());
                }
            }
        }, 200);
    }

    private void initViews(View view) {
        mEditText = (CustomEditText) view.findViewById(R.id.search_widget);
        mSearchBtn = (TextView) view.findViewById(R.id.search_btn);
        if (!needLine()){
            view.findViewById(R.id.line).setVisibility(View.GONE);
        }

        mEmpty = (Button) view.findViewById(R.id.empty);
        // With the default empty string the layout's own button text stays.
        if (!TextUtils.isEmpty(getEmptyHintText())){
            mEmpty.setText(getEmptyHintText());
        }
        mPullView = (ListView)view.findViewById(R.id.pull_view);

    }

    public String getEmptyHintText(){
        return "";
    }

    public boolean needLine(){
        return true;
    }

    private void bindListeners() {
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchButtonClick(view);
            }
        });

        // Passing true stores tag false and the cancel label, so a click closes the screen rather
        // than searching.
        updateSearchButton(true);
    }

    private void setupEditText() {
        mEditText.setEditStatus(new CustomEditText.IEditStatus() {
            @Override
            public void onFocusChanged(boolean focus) {
                if (focus) {
                    mEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(Editable content) {
                // Searching runs on every change while typing. Text that becomes empty (deleting
                // the last character) clears the list instead of searching.
                if (TextUtils.isEmpty(content)) {
                    onClear();
                } else {
                    doSearch(content.toString());
                }
            }

            @Override
            public void onClear() {
                mEmpty.setVisibility(View.GONE);
                // A fresh empty list plus the notify call makes the ListView drop the old results.
                adapter.updateData(new ArrayList<T>());
                adapter.notifyDataSetChanged();
            }
        });

        mEditText.setHintTextColor(getResources().getColor(R.color.kiwi_search_text_placeholder_color));
        mEditText.setHint(getEditText());
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setCompoundDrawablePadding(10);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                // Done only clears focus and hides the keyboard; searching has already happened
                // through text changes. Returning true consumes the action.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        clearFocusAndHideKeyboard();
                        return true;
                    default:
                        return false;
                }
            }
        });
        mEditText.requestFocus();
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // The do/while(false) lets break leave the block and fall through to
                        // return false. The back key is then left unhandled when the fragment is
                        // hidden or detached.
                        do {
                            final Activity activity = getActivity();
                            if (!isVisible() || activity == null) {
                                break;
                            } else if (!SEARCH_BTN) {
                                // Returning true after closing consumes the back key, so the host
                                // does not handle it again.
                                if (activity instanceof SingleFragmentActivity && !notFinishActivityWhenExit()) {
                                    //在R.layout.activity_single_fragment显示，直接finish
                                    activity.finish();
                                } else {
                                    DialogFragmentShowHelper.dismiss(activity, TAG, true);
                                }
                                return true;
                           } 
                        } while (false);
                        break;
                }

                return false;
            }
        });
    }

    public boolean notFinishActivityWhenExit() {
        return false;
    }


    private void clearFocusAndHideKeyboard() {
        mEditText.clearFocus();
        hideSoftKeyboard();
    }

    private void onSearchButtonClick(View v) {
        Activity activity;
        // The tag is a Boolean set by updateSearchButton. Null or false takes the close path. Only
        // true searches the current text.
        if (v.getTag() != null && (boolean) v.getTag()) {
            doSearch(mEditText.getText().toString());
        } else {
            UIUtils.hideKeyboard(mEditText);
            activity = getActivity();
            if (activity instanceof SingleFragmentActivity && !notFinishActivityWhenExit()) {
                //在R.layout.activity_single_fragment显示，直接finish
                activity.finish();
            } else if (activity != null) {
                DialogFragmentShowHelper.dismiss(activity, TAG, true);
            } else {
                // Reached only when there is no host activity, so there is nothing to finish or
                // dismiss.
                ArkUtils.crashIfDebug("activity is null");
            }
        }
    }

    private void doSearch(String key) {
        KLog.info(TAG, "search pre [%s]", key);
        // Trimming can leave an empty key: text "  " reaches onSearch as "".
        if (key != null) {
            key = key.trim();
        }
        KLog.info(TAG, "search [%s]", key);
        mEmpty.setVisibility(View.GONE);
        onSearch(key);
    }

    protected abstract void onSearch(String key);

    /**
     * true means the button acts as cancel (tag false); false labels it search and sets tag true,
     * which makes clicks call doSearch.
     */
    private void updateSearchButton(boolean isSearch) {
        if (isSearch) {
            mSearchBtn.setTag(false);
            mSearchBtn.setText(R.string.cancel);
        } else {
            mSearchBtn.setTag(true);
            mSearchBtn.setText(R.string.search);
        }
    }

    public abstract String getEditText();

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard tied to the edit box once the dialog closes.
        UIUtils.hideKeyboard(mEditText);
    }

    protected abstract BaseCommonSearchAdapter<T> createAdapter(ListView listView);
}
