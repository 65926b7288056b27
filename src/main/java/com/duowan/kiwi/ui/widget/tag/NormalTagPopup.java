/*
 * Popup window that shows a list of FilterTagNode tags in a RecyclerView using FlowLayoutManager
 * and a NormalTagAdapter. The constructor inflates the layout, sets up the window, wires the close
 * button and content clicks to dismiss, and picks the background colour from the source code.
 * Clicking a tag first dismisses the popup and then forwards the node and position to the caller's
 * listener. Callers supply data with updateData and mark the current tag with updateIndex.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.FixAndroidNShowLocationPopWindow;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.ColorUtils;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;

public class NormalTagPopup extends FixAndroidNShowLocationPopWindow {

    private final NormalTagAdapter mNormalTagAdapter = new NormalTagAdapter();
    private View mCloseBtn;
    /**
     * The source only chooses the RecyclerView background: SOURCE_CLASSIFICATION gives grey, any
     * other value gives white.
     */
    public static final int SOURCE_DISCOVER = 181;//发现分类
    public static final int SOURCE_CLASSIFICATION = 269;//分类分类

    private OnTagClickListener mOnTagClickListener;

    public NormalTagPopup(Context context) {
        this(context, SOURCE_CLASSIFICATION);
    }

    public NormalTagPopup(Context context, int source) {
        this(context, source, true);
    }

    /**
     * The main constructor; all other constructors chain to it.
     */
    public NormalTagPopup(Context context, int source, boolean showCloseBtn) {
        super();
        View root = LayoutInflater.from(context).inflate(R.layout.popup_normal_tag, null);
        configureWindow(root);
        // A tap anywhere on the root content that no child handles closes the popup.
        root.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dismiss();
            }
        });
        mCloseBtn = root.findViewById(R.id.close_btn);
        mCloseBtn.setVisibility(View.VISIBLE);
        mCloseBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dismiss();
            }
        });
        if (!showCloseBtn) {
            mCloseBtn.setVisibility(View.GONE);
        }
        RecyclerView tagRv = (RecyclerView) root.findViewById(R.id.tags_rv);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(tagRv);
        // When the close button is shown, the first row of tags is shortened by 25dp; with no
        // button the indent is 0.
        flowLayoutManager.setIndent(DensityUtil.dip2px(context, showCloseBtn ? 25f : 0), 0);
        flowLayoutManager.setVerticalSpacing(DensityUtil.dip2px(context, 10f));
        final int width = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp5);
        final int height = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp4);
        tagRv.setPadding(width, height, width, height);

        if (source == SOURCE_CLASSIFICATION) {
            tagRv.setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.kiwi_page_bg_grey_color));
        } else {
            tagRv.setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.kiwi_page_bg_white_color));
        }

        tagRv.setLayoutManager(flowLayoutManager);
        tagRv.setAdapter(mNormalTagAdapter);
        // Dismisses before notifying, so the listener runs after the popup has closed.
        mNormalTagAdapter.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FilterTagNode tagNode, int position) {
                dismiss();
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagNode, position);
                }
            }
        });
        tagRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shifts the close button by the scroll delta so it moves along with the tags.
                mCloseBtn.setTranslationY(mCloseBtn.getTranslationY() - dy);
            }
        });
    }

    /**
     * Uses the discover source and shows the close button.
     */
    public NormalTagPopup(Context context, List<FilterTagNode> tags) {
        this(context, SOURCE_DISCOVER);
        updateData(tags);
    }
    /**
     * Text size and colour must be set before updateData, because they only reach holders created
     * after they are set.
     */
    public NormalTagPopup(Context context, List<FilterTagNode>tags, boolean showCloseBtn, int textSize, int textColor) {
        this(context, SOURCE_DISCOVER, showCloseBtn);
        mNormalTagAdapter.setTextSize(textSize);
        mNormalTagAdapter.setTextColor(textColor);
        mNormalTagAdapter.setItemMargin(2);
        updateData(tags);
    }


    private void configureWindow(View root) {
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // API 25 起高度随内容，否则铺满
        if (Build.VERSION.SDK_INT >= 25) {
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        }
        setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(R.color.kiwi_transparent)));
        // Not focusable but touchable outside, so outside taps reach this window and the popup can
        // close.
        setFocusable(false);
        setOutsideTouchable(true);
        setAnimationStyle(0);
    }

    public void updateData(List<FilterTagNode> list) {
        mNormalTagAdapter.setTagNodes(list);
    }

    /**
     * Delegates to the adapter, which rebinds only the previously selected row and the new one.
     */
    public void updateIndex(int index) {
        mNormalTagAdapter.setSelectedPosition(index);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }
}
