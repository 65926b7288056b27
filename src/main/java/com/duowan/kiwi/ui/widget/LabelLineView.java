/*
 * Shows a row with a live tab, an optional video tab, a strip of tag chips for the selected tab
 * and a detail button, all inflated from label_line_layout into this LinearLayout. updateData
 * stores a LabelData and calls refreshSubLabels. That method picks the live or video tag list and
 * works out how many chips fit across the screen's short side after the tabs. It reuses cached
 * LabelItemView instances for those chips and shows the detail button only when some tags are left
 * out. Tab clicks change the selection through switchTab, write it back into the shared LabelData,
 * rebuild the chips and report to the OnElementClickListener. Chip and detail clicks report the
 * current tab id.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.DoubleClickDefender;
import com.duowan.kiwi.ui.widget.tag.FilterTagNode;
import com.raldavex.collections.ListEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签分类展示控件, 含有两个tab(开播和视频), 每个tab下有一行标签展示, 点击可进详情.
 */
public class LabelLineView extends LinearLayout {

    /**
     * Tab ids stored in LabelData.selectedTab and passed to every listener callback.
     */
    public static final int ID_LIVE = 1;
    public static final int ID_VIDEO = 2;
    /**
     * The tab titles are used here only to measure tab width in measureTabsWidth; TITLE_LIVE is
     * resolved once from BaseApp.gContext when the class loads.
     */
    private static final String TITLE_LIVE = BaseApp.gContext.getString(R.string.live);
    private static final String TITLE_VIDEO = "视频";
    /**
     * Shared by all instances. measureTabsWidth and preGetWidth each set the text size and bold
     * flag before measuring, because the other one leaves the paint in a different state.
     */
    private static final Paint TEXT_PAINT = new Paint();

    private LinearLayout mSubLabelContainer;
    private TextView mLiveBtn;
    private TextView mVideoBtn;
    private ImageView mGoToDetailBtn;
    private LabelData mLabelData;
    /**
     * Chip views by position. obtainItemView grows this list and nothing shrinks it, so a refresh
     * reuses the view at index i for the i-th visible tag.
     */
    private List<LabelItemView> mCachedLabelItemViews = new ArrayList<>();
    private OnElementClickListener mOnElementClickListener;

    public LabelLineView(Context context) {
        this(context, null);
    }

    public LabelLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.label_line_layout, this, true);

        mLiveBtn = findViewById(R.id.live_btn);
        mVideoBtn = findViewById(R.id.video_btn);
        mSubLabelContainer = findViewById(R.id.sub_label_container);
        mGoToDetailBtn = findViewById(R.id.to_detail_btn);

        // Marks the video button selected before any data arrives. With mLabelData still null,
        // switchTab only changes button state, and the first refreshSubLabels then overrides it
        // from LabelData.selectedTab.
        switchTab(true); // default select video

        mLiveBtn.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Rapid repeat taps are dropped but still reported to the analytics helper, which
                // every exit path of these click handlers calls.
                if (DoubleClickDefender.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Only a real change of tab rebuilds the chips and notifies the listener; tapping
                // the tab that is already selected does nothing but tracking.
                if (switchTab(false)) {
                    refreshSubLabels();
                    if (null != mOnElementClickListener) {
                        mOnElementClickListener.onTabClick(v, ID_LIVE);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mVideoBtn.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (DoubleClickDefender.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (switchTab(true)) {
                    refreshSubLabels();

                    if (null != mOnElementClickListener) {
                        mOnElementClickListener.onTabClick(v, ID_VIDEO);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mGoToDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (DoubleClickDefender.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // getSelectedTabId dereferences mLabelData whenever the video button is selected,
                // which it is from construction, so updateData is expected to have run before this
                // click.
                if (null != mOnElementClickListener) {
                    mOnElementClickListener.onDetailClick(v, getSelectedTabId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /** @return 是否已更换了tab */
    private boolean switchTab(boolean andVideo) {
        // The video button's selection decides the answer: if it already matches the request,
        // nothing changes and false is returned. Otherwise the choice is written into the current
        // LabelData first, so the following refreshSubLabels, which rebuilds button state from
        // LabelData, keeps it.
        if (mVideoBtn.isSelected() == andVideo) {
            return false;
        }
        if (null != mLabelData) {
            mLabelData.selectedTab = andVideo ? ID_VIDEO : ID_LIVE;
        }
        mLiveBtn.setSelected(!andVideo);
        mVideoBtn.setSelected(andVideo);
        return true;
    }

    public void setOnElementClickListener(OnElementClickListener listener) {
        mOnElementClickListener = listener;
    }

    public void updateData(LabelData labelData) {
        // Keeps a reference to the caller's object; later tab clicks write selectedTab into that
        // same LabelData.
        mLabelData = labelData;
        refreshSubLabels();
    }

    /** 刷新子标签(可见性, 及对应tab下的标签子item) */
    private void refreshSubLabels() {
        // Without data there is nothing to lay out: a debug build crashes here, and a release
        // build leaves the row as it is.
        if (null == mLabelData) {
            ArkUtils.crashIfDebug("label data is null");
            return;
        }
        mVideoBtn.setVisibility(mLabelData.hasVideoTab ? VISIBLE : GONE);
        // Cached chip views are re-added below, and Android does not let a view be added while it
        // still has a parent, so the container is emptied first.
        mSubLabelContainer.removeAllViews();
        // Button selection is rebuilt from the data. Live is marked selected only when a video tab
        // exists and live is chosen, so without a video tab neither button shows as selected and
        // getSelectedTabId falls back to ID_LIVE.
        mLiveBtn.setSelected(mLabelData.hasVideoTab && mLabelData.selectedTab == ID_LIVE);
        mVideoBtn.setSelected(mLabelData.selectedTab == ID_VIDEO);

        // The video list is used only when the video tab exists and is selected; in every other
        // case the live tags are shown, even if selectedTab says video.
        List<FilterTagNode> subLabels = (mLabelData.hasVideoTab && getSelectedTabId() == ID_VIDEO) ? mLabelData.videoTags : mLabelData.liveTags;
        int visibleCount = countVisibleItems(mLabelData.hasVideoTab, subLabels);
        // For example, 5 tags of which 3 fit gives 3 chips plus the detail button, while 3 tags
        // that all fit hide the button.
        setDetailButtonVisible(visibleCount < subLabels.size());
        for (int i = 0; i < visibleCount; i++) {
            final LabelItemView labelItemView = obtainItemView(i);
            final FilterTagNode node = ListEx.get(subLabels, i, null);
            // A null entry leaves its slot empty: its cached view is neither updated nor added, so
            // the row shows fewer chips than visibleCount.
            if (node == null) {
                continue;
            }
            labelItemView.updateData(node);
            // This new listener replaces any earlier one on the cached view, so a click always
            // reports the node bound in this refresh.
            labelItemView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (DoubleClickDefender.isFastDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (null != mOnElementClickListener) {
                        mOnElementClickListener.onLabelClick(v, getSelectedTabId(), node);
                    }
                    labelItemView.handleOnClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mSubLabelContainer.addView(labelItemView);
        }
    }

    /**
     * When the button is shown, the right padding is removed so the button reaches the edge; when
     * it is hidden, label_padding_right is applied instead. The other three paddings are kept.
     */
    private void setDetailButtonVisible(boolean visible) {
        if (visible) {
            mGoToDetailBtn.setVisibility(VISIBLE);
            setPadding(getPaddingLeft(), getPaddingTop(), 0, getPaddingBottom());
        } else {
            mGoToDetailBtn.setVisibility(GONE);
            setPadding(getPaddingLeft(), getPaddingTop(), (int) getDimenSize(R.dimen.label_padding_right), getPaddingBottom());
        }
    }

    /**
     * Video counts as selected only while a video tab exists, so a video button that is hidden but
     * still selected yields ID_LIVE.
     */
    public int getSelectedTabId() {
        return (mVideoBtn.isSelected() && mLabelData.hasVideoTab) ? ID_VIDEO : ID_LIVE;
    }

    @NonNull
    private LabelItemView obtainItemView(int index) {
        // Returns the cached view at index when one exists; otherwise it creates a view with
        // wrap-content width and full height and appends it. Because refreshSubLabels asks for
        // indexes 0, 1, 2 and so on in order, the appended view lands at the requested index.
        if (index < mCachedLabelItemViews.size() && ListEx.get(mCachedLabelItemViews, index, null) != null) {
            return ListEx.get(mCachedLabelItemViews, index, null);
        } else {
            LabelItemView labelItemView = new LabelItemView(getContext());
            labelItemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ListEx.add(mCachedLabelItemViews, labelItemView);
            return labelItemView;
        }
    }

    /** 返回子标签item可见数量(如果空间不够, 则显示更少的子标签以能容纳下"更多"按钮; 否则全部显示, 并隐藏"更多"按钮) */
    private int countVisibleItems(boolean hasTab, List<FilterTagNode> labels) {
        int allVisibleCount = 0;
        // Starts from the screen's short side, not this view's measured width, and subtracts the
        // tab's left margin, the container's minimum left margin and the measured tabs.
        float remainWidth = ArkValue.gShortSide - (getDimenSize(R.dimen.label_tab_left_margin) + getDimenSize(R.dimen.label_container_min_left_margin)) - measureTabsWidth(hasTab);
        int size = labels.size();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                remainWidth -= preGetWidth(ListEx.get(labels, i, null));
            } else {
                // Every tag after the first also pays for label_item_gap.
                remainWidth -= preGetWidth(ListEx.get(labels, i, null)) + getDimenSize(R.dimen.label_item_gap);
            }
            allVisibleCount += 1;
            // Room for the detail button is kept as the threshold. Once what is left drops below
            // label_go_btn_width, each tag is counted and then uncounted, so the count stops
            // growing, unless the last tag still fits: then every tag is shown. For example, with
            // 300 px left, a 40 px button and tags of 100, 120 and 60 px with 10 px gaps, the
            // remainders are 200, 70 and 0, which gives 3, since the last tag may use the button's
            // room.
            if (remainWidth < getDimenSize(R.dimen.label_go_btn_width)) {
                if (i == size - 1 && remainWidth >= 0) {
                    // 最后一个标签可以看完, 不需要显示"更多"入口
                    allVisibleCount = size;
                } else {
                    allVisibleCount -= 1;
                }
            }
        }
        return allVisibleCount;
    }

    // 计算tab本身宽度(文字按加粗来测量)
    private float measureTabsWidth(boolean hasTab) {
        // Each tab cell counts one horizontal margin plus padding on both sides. With the video
        // tab there are two cells plus dp0_half, and both titles are measured; without it, only
        // the live title is measured.
        float tabCellWidth = getDimenSize(R.dimen.label_tab_item_horizontal_margin) + getDimenSize(R.dimen.label_tab_item_horizontal_padding) * 2f;
        float totalWidth = hasTab ? tabCellWidth * 2 : tabCellWidth;
        totalWidth += hasTab ? getDimenSize(R.dimen.dp0_half) : 0;
        TEXT_PAINT.setTextSize(getDimenSize(R.dimen.label_tab_text_size));
        //测量标签的时候就默认字体为粗体，方便测试真正的的宽度
        TEXT_PAINT.setFakeBoldText(true);
        totalWidth += hasTab ? (TEXT_PAINT.measureText(TITLE_LIVE) + TEXT_PAINT.measureText(TITLE_VIDEO)) : TEXT_PAINT.measureText(TITLE_LIVE);
        return totalWidth;
    }

    // 计算标签宽度
    public int preGetWidth(FilterTagNode labelItem) {
        float width;
        if (labelItem == null) {
            KLog.error("LabelLineView", "preGetWidth, labelItem is null");
            return 0;
        }
        // measureTabsWidth leaves the shared paint bold, so the flag is reset here.
        TEXT_PAINT.setFakeBoldText(false);
        TEXT_PAINT.setTextSize(getDimenSize(R.dimen.label_text_size));
        width = TEXT_PAINT.measureText(labelItem.getFilterTag().getName()) + getDimenSize(R.dimen.label_horizontal_padding) * 2f;
        switch (labelItem.getTagIconType()) {
            case 1:
                width += (getDimenSize(R.dimen.big_icon_size) - getDimenSize(R.dimen.label_horizontal_padding)) + getDimenSize(R.dimen.label_img_divider_size);
                break;
            case 2:
                width += getDimenSize(R.dimen.small_icon_size);
                break;
        }
        return (int) width;
    }

    private float getDimenSize(@DimenRes int resId) {
        // Returns the dimension converted to pixels as a float; callers truncate only at the end.
        return getResources().getDimension(resId);
    }

    /**
     * Mutable state shared between the caller and the view, since tab clicks write selectedTab. It
     * is parcelled field by field, and the reading constructor must keep the same order: the flag
     * as a byte, the selected tab, the live list, then the video list.
     */
    public static class LabelData implements Parcelable {
        public boolean hasVideoTab; // 是否显示视频tab
        public int selectedTab; // 选中哪个Tab, 见 ID_LIVE, ID_VIDEO
        public List<FilterTagNode> liveTags = new ArrayList<>(); //开播数据
        public List<FilterTagNode> videoTags = new ArrayList<>(); //视频数据

        public LabelData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.hasVideoTab ? (byte) 1 : (byte) 0);
            dest.writeInt(this.selectedTab);
            dest.writeTypedList(this.liveTags);
            dest.writeTypedList(this.videoTags);
        }

        public LabelData(Parcel in) {
            // Any non-zero byte reads back as true, matching the 1 or 0 written by writeToParcel.
            this.hasVideoTab = in.readByte() != 0;
            this.selectedTab = in.readInt();
            this.liveTags = in.createTypedArrayList(FilterTagNode.CREATOR);
            this.videoTags = in.createTypedArrayList(FilterTagNode.CREATOR);
        }

        public static final Creator<LabelData> CREATOR = new Creator<LabelData>() {
            @Override
            public LabelData createFromParcel(Parcel source) {
                return new LabelData(source);
            }

            @Override
            public LabelData[] newArray(int size) {
                return new LabelData[size];
            }
        };
    }

    /**
     * In onLabelClick and onDetailClick, selectedId is the value of getSelectedTabId at the moment
     * of the click.
     */
    public interface OnElementClickListener {
        void onTabClick(View v, int tabId);

        void onLabelClick(View v, int selectedId, FilterTagNode labelItem);

        void onDetailClick(View v, int selectedId);
    }
}
