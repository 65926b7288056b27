/*
 * Renders one line of video description in a horizontal LinearLayout. It shows clickable topic
 * views when topics are given, otherwise tags joined into one text, otherwise a category text.
 * Widths are estimated with a Paint at dp11 and checked against mWidth, which comes from
 * setPreWidth before layout and from onSizeChanged after it. Items that would overflow are
 * dropped, not wrapped. Topic clicks go to the OnTopicClickListener and to SensorsData click
 * tracking.
 */
package com.duowan.kiwi.ui.widget.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.VideoTopic;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.biz.ui.R;
import com.raldavex.collections.ListEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collection;
import java.util.List;

public class VideoDescView extends LinearLayout{

    /**
     * Used only for measuring. Its text size is the same dp11 dimension that addTextView applies,
     * so measured widths follow the drawn tag text.
     */
    private Paint mPaint = new Paint();
    private OnTopicClickListener mOnTopicClickListener;
    /**
     * Available width in pixels. Until setPreWidth or a layout pass sets it, it is 0, so any topic
     * or tag with a measurable width drives leftWidth negative and nothing fits.
     */
    private int mWidth;

    public VideoDescView(Context context) {
        super(context);
        init(context);
    }

    public VideoDescView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoDescView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        mOnTopicClickListener = onTopicClickListener;
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        mPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dp11));
    }

    public void setPreWidth(int preWidth){
        mWidth = preWidth;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A later layout replaces any value from setPreWidth, but content that is already built is
        // not measured again.
        mWidth = w;
    }

    public void setContent(List<VideoTopic> videoTopics, List<String> tags, String category) {
        // Clearing first makes each call replace the previous content. Topics are checked before
        // tags and tags before category, so only one kind is ever shown.
        removeAllViews();
        if (!ListEx.clear((Collection<?>) videoTopics)) {
            setTopics(videoTopics);
        } else if (!ListEx.clear((Collection<?>) tags)) {
            setTags(tags);
        } else if (!TextUtils.isEmpty(category)) {
            setCategory(category);
        }
    }

    /**
     * 添加话题
     */
    private void setTopics(List<VideoTopic> topics) {
        // Each topic costs its rounded-up text width plus the dp32 interval. With mWidth 300, an
        // interval of 40 and topics measuring 100.2 and 90, the first leaves 300 - 101 - 40 = 159
        // and the second leaves 29. A third topic of 50 would go to -61 and stop the loop.
        int leftWidth = mWidth;
        int interval = getContext().getResources().getDimensionPixelSize(R.dimen.dp32);
        for (int i = 0; i < topics.size(); i++) {
            // Null entries are skipped and use up no width.
            VideoTopic topic = ListEx.get(topics, i, null);
            if (topic != null) {
                float topicWidth = mPaint.measureText(topic.a());
                leftWidth = leftWidth - roundUp(topicWidth) - interval;
                //做宽度限制，超过宽度就不显示
                if (leftWidth < 0) {
                    // The return stops at the first topic that does not fit, so later, shorter
                    // topics are never tried.
                    return;
                }
                addTopic(topic);
            }
        }
    }

    private void addTopic(VideoTopic topic) {
        ViewGroup view = (ViewGroup) UIUtils.inflate(getContext(), R.layout.layout_video_topic, this, false);
        TextView textView = view.findViewById(R.id.topic_title);
        textView.setText(topic.a());
        // The listener is read at click time, so setOnTopicClickListener works whether it is
        // called before or after setContent.
        textView.setOnClickListener(v -> {
            if (mOnTopicClickListener != null) {
                mOnTopicClickListener.onTopicSelected(topic);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        addView(view);
    }

    private int roundUp(float topicWidth) {
        // Rounds up rather than to nearest: 100.2 rounds to 100, is greater than it, and becomes
        // 101, while 100.6 rounds to 101 and stays 101.
        int roundW = Math.round(topicWidth);
        if (topicWidth > roundW) {
            return roundW + 1;
        }
        return roundW;
    }

    /**
     * 添加标签
     */
    private void setTags(List<String> tags) {
        StringBuilder list = new StringBuilder();
        int leftWidth = mWidth;

        for (int i = 0; i < tags.size(); i++) {
            // The " · " separator goes in front of every tag except the first and is counted in
            // that tag's width.
            String tag = (i == 0 ? "" : " · ") + ListEx.get(tags, i, null);
            leftWidth -= roundUp(mPaint.measureText(tag));
            //做宽度限制，超过宽度就不显示
            if (leftWidth < 0) {
                // Unlike setTopics, this breaks instead of returning, so the tags that did fit are
                // still shown. If none fit, an empty TextView is still added.
                break;
            }
            list.append(tag);
        }
        addTextView(list.toString());
    }

    /**
     * 添加分类
     * @param category 分类名
     */
    private void setCategory(String category) {
        addTextView(category);
    }

    private void addTextView(String value) {
        Context context = getContext();
        TextView textView = new TextView(context);
        textView.setText(value);
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(context.getResources().getColor(R.color.color_999999));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimensionPixelSize(R.dimen.dp11));
        // Category text gets no width check here, so MATCH_PARENT together with single-line END
        // ellipsis is what keeps long text on one truncated line.
        addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Receives the VideoTopic whose title view was clicked.
     */
    public interface OnTopicClickListener {
        void onTopicSelected(VideoTopic videoTopic);
    }
}
