/*
 * Turns touches on its layout into tap and scroll gestures. Depending on its arguments, it sends a
 * praise event or slides a view of the host activity sideways. onViewCreated wires a
 * PortraitLiveGesture whose callbacks forward to this fragment's own listener fields.
 * supportsNestedFragment then fills those fields from the arguments, and initTranslation finds the
 * target view and sizes the TranslationHelper. An arguments bundle must therefore be set before
 * the view is created.
 */
package com.duowan.kiwi.ui.moblieliving.gesture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.duowan.system.SystemUiUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class PortraitInteractionFragment extends ChannelPageBaseFragment {
    public static final String TAG = "PortraitInteractionFragment";

    /**
     * Argument key for the source type. FROM_SHANGJING and FROM_STAR_SHOW each choose a
     * barrage-switch report when a horizontal scroll stops; any other value sends no report.
     */
    public static final String FROM_SOURCE = "key_from_source_type_id";
    public static final int FROM_SHANGJING = 201;
    public static final int FROM_STAR_SHOW = 202; // 星秀

    // 需要横向滑动动画渲染的view
    private FrameLayout mHorizontalScrollerView;

    /**
     * These fields are read at gesture time rather than registered once, so replacing them through
     * the setters takes effect on the next gesture; a null field means that gesture is ignored.
     */
    private PortraitLiveGesture.PraiseActionEvent mPraiseActionEvent;
    private PortraitLiveGesture.HorizontalScrollEvent mHorizontalScrollEvent;
    private PortraitLiveGesture.VerticalScrollEvent mVerticalScrollEvent;

    public void setPraiseActionEvent(PortraitLiveGesture.PraiseActionEvent praiseActionEvent) {
        mPraiseActionEvent = praiseActionEvent;
    }

    public void setHorizontalScrollEvent(PortraitLiveGesture.HorizontalScrollEvent horizontalScrollEvent) {
        mHorizontalScrollEvent = horizontalScrollEvent;
    }

    public void setVerticalScrollEvent(PortraitLiveGesture.VerticalScrollEvent verticalScrollEvent) {
        mVerticalScrollEvent = verticalScrollEvent;
    }

    /**
     * Two boolean keys, both defaulting to false, enable praise and horizontal scroll; the int key
     * holds the resource id of the activity view to slide.
     */
    public static final String NEED_PRAISE_ACTION = "key_need_praise_action";
    public static final String NEED_HORIZONTAL_SCROLL = "key_need_horizontal_scroll";
    public static final String RES_ID_NEED_HORIZONTAL_SCROLL = "key_res_id_need_horizontal_scroll";

    private TranslationHelper mTranslationHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.interationview_fragment, null);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PortraitLiveGesture portraitLiveGesture = new PortraitLiveGesture(getActivity());
        // One detector serves both the root view and the view_no_scroll child, so touches on
        // either feed the same shared gesture state.
        portraitLiveGesture.setupTouchListener(view);
        portraitLiveGesture.setupTouchListener(view.findViewById(R.id.view_no_scroll));
        // Each forwarder checks the field on every call, which lets supportsNestedFragment, run
        // below, install its handlers after this wiring.
        portraitLiveGesture.setHorizontalScrollEvent(new PortraitLiveGesture.HorizontalScrollEvent() {
            @Override
            public void onScrolling(MotionEvent startEvent, MotionEvent endEvent, boolean isLeft) {
                if (mHorizontalScrollEvent != null) {
                    mHorizontalScrollEvent.onScrolling(startEvent, endEvent, isLeft);
                }
            }
            @Override
            public void onScrollStop(float distance, boolean isLeft) {
                if (mHorizontalScrollEvent != null) {
                    mHorizontalScrollEvent.onScrollStop(distance, isLeft);
                }
            }
        });
        portraitLiveGesture.setVerticalScrollEvent(new PortraitLiveGesture.VerticalScrollEvent() {
            @Override
            public void onScrolling(MotionEvent startEvent, MotionEvent endEvent, boolean isDown) {
                if (mVerticalScrollEvent != null) {
                    mVerticalScrollEvent.onScrolling(startEvent, endEvent, isDown);
                }
            }
            @Override
            public void onScrollStop(float distance, boolean isDown) {
                if (mVerticalScrollEvent != null) {
                    mVerticalScrollEvent.onScrollStop(distance, isDown);
                }
            }
        });
        portraitLiveGesture.setPraiseActionEvent(new PortraitLiveGesture.PraiseActionEvent() {
            @Override
            public void onPraise() {
                if (mPraiseActionEvent != null) {
                    mPraiseActionEvent.onPraise();
                }
            }
        });
        // This order works because the horizontal handler reads mTranslationHelper and
        // mHorizontalScrollerView only when a gesture fires, after initTranslation has set them.
        supportsNestedFragment();
        initTranslation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置view的横向滑动动画
     */
    public void initTranslation() {
        // The id is looked up in the activity, not in this fragment's layout. If the key is
        // absent, getInt returns 0 and the view stays null, so the scroll handlers only log a
        // warning. A found view must be a FrameLayout, or the cast throws.
        int viewResId = getArguments().getInt(RES_ID_NEED_HORIZONTAL_SCROLL);
        mHorizontalScrollerView = (FrameLayout) getActivity().findViewById(viewResId);
        mTranslationHelper = new TranslationHelper();
        int screenW = SystemUiUtils.getScreenWidth(getActivity());
        // This uses integer division: on a 1080 px screen the threshold is 154 px, and the view
        // slides across the full 1080 px width.
        final int translationThreshold = screenW / 7; //位移阀值， 超过位置且不回复， 低于则回复
        mTranslationHelper.setTranslationRange(screenW, translationThreshold);
    }

    private void supportsNestedFragment() {
        final Bundle args = getArguments();
        final boolean mNeedPraiseAction = args.getBoolean(NEED_PRAISE_ACTION, false);
        final boolean mNeedHorizontalScroll = args.getBoolean(NEED_HORIZONTAL_SCROLL, false);
        // -1 matches neither report case in TranslationHelper, so no report is sent when this key
        // is absent.
        final int mFromSourceTypeId = args.getInt(FROM_SOURCE, -1);
        if (mNeedPraiseAction) {
            // Each tap posts LivingPraiseClicked(true) on the event bus and reports a praise
            // click.
            setPraiseActionEvent(new PortraitLiveGesture.PraiseActionEvent() {
                @Override
                public void onPraise() {
                    ArkUtils.send(new LivingPraiseClicked(true));
                    ServiceCenter.getService(IReportModule.class).event("Click/Zan");
                }
            });
        }

        if (mNeedHorizontalScroll) {
            // While scrolling, the view follows the finger; on release, TranslationHelper animates
            // it to one end and reports according to the source type.
            setHorizontalScrollEvent(new PortraitLiveGesture.HorizontalScrollEvent() {
                @Override
                public void onScrolling(MotionEvent startEvent, MotionEvent endEvent, boolean isLeft) {
                    if (mHorizontalScrollerView != null) {
                        mTranslationHelper.onHorizontalScroll(mHorizontalScrollerView, startEvent, endEvent, isLeft);
                    } else {
                        KLog.warn(TAG, "mHorizontalScrollerView is null");
                    }
                }

                @Override
                public void onScrollStop(float distance, boolean isLeft) {
                    if (mHorizontalScrollerView != null) {
                        mTranslationHelper.onStopHorizontalScroll2(mHorizontalScrollerView, distance, isLeft, mFromSourceTypeId);
                    } else {
                        KLog.warn(TAG, "mHorizontalScrollerView is null");
                    }
                }
            });
        }
    }

    /**
     * INTERNAL EVENTS
     */
    public static class LivingPraiseClicked {
        public Boolean praised;
        public LivingPraiseClicked(Boolean b) {
            this.praised = b;
        }
    }


}
