/*
 * Shows an FAQ contact strip with two optional entries, a VIP service entry and a join-QQ-group
 * entry, and hides itself when neither is on. Callers set the two flags through setIsVip and
 * setIsShowQq. Each setter stores its flag and then recomputes the container visibility and the
 * divider from both flags, so the latest value of each decides the layout. The VIP entry opens a
 * configured URL once setJumpData has attached its listener. The QQ entry runs the join flow,
 * which checks for the QQ app, lazily creates the Tencent SDK instance and reports success or
 * failure as an event.
 */
package com.duowan.kiwi.feedback.impl.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duowan.HUYA.UserProfile;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.ResourceUtils;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.feedback.impl.R;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.tencent.tauth.Tencent;

import ryxq.ErrorReporter;
import ryxq.FeedbackConfig;
import ryxq.NonNull;
import ryxq.Nullable;
import ryxq.PackageChecker;
import ryxq.ServiceRegistry;
import ryxq.ToastUtil;

public class FaqContactContainer extends FrameLayout {
    /**
     * 测试组QQ key
     */
    private static final String KEY_QQ_GROUP = "YOUR_QQ_GROUP_KEY";

    /**
     * Created on the first join attempt that finds a non-empty app id, then reused for later
     * clicks.
     */
    private Tencent mTencent;

    private View mContactQqContainer;

    private LinearLayout mQQContent;

    private View mDivider;

    private View mVipServiceContainer;

    /**
     * Read together with mIsVip by refreshVisibility and refreshDivider.
     */
    private boolean mIsShowQq;

    private boolean mIsVip;

    public FaqContactContainer(@NonNull Context context) {
        this(context, null);
    }

    public FaqContactContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaqContactContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views are looked up here, so every setter below depends on this having run and will
        // throw if the layout lacks one of these ids.
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_faq_contact_container, this);
        mContactQqContainer = root.findViewById(R.id.ll_contact_qq_container);
        mQQContent = root.findViewById(R.id.ll_join_qq_container);
        mDivider = root.findViewById(R.id.faq_divider);
        mVipServiceContainer = root.findViewById(R.id.ll_faq_vip_service);
    }

    public void setIsVip(boolean isVip) {
        // The flag is stored before the refresh calls so they see the new value. For example,
        // vip=true with qq=false shows the container but hides the divider.
        mIsVip = isVip;
        refreshVisibility();
        refreshDivider();
        // With the VIP entry present, the QQ content is stacked vertically; without it, the QQ
        // content is laid out horizontally.
        if(isVip){
            mVipServiceContainer.setVisibility(VISIBLE);
            setQqContainerOrientation(LinearLayout.VERTICAL);
        }else{
            mVipServiceContainer.setVisibility(GONE);
            setQqContainerOrientation(LinearLayout.HORIZONTAL);
        }
    }

    private void setQqContainerOrientation(int orientation) {
        mQQContent.setOrientation(orientation);
    }

    public void setJumpData(Activity activity, UserProfile userProfile){
        // The activity is checked at click time, not here, because it may have finished between
        // binding and the click.
        mVipServiceContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                RouterHelper.openUrl(activity, FeedbackConfig.getVipServiceUrl());
            }
        });
    }

    public void setIsShowQq(boolean isShowQq, final Activity activity) {
        mIsShowQq = isShowQq;
        refreshVisibility();
        refreshDivider();
        if (isShowQq) {
            mContactQqContainer.setVisibility(VISIBLE);
        } else {
            mContactQqContainer.setVisibility(GONE);
        }
        // The listener is set on every call, replacing the previous one, so the latest activity
        // passed in is the one used.
        mContactQqContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                joinTestQqGroup(activity);

            }
        });
    }

    public boolean isShowingQq() {
        return mIsShowQq;
    }

    public boolean isShowingVip() {
        return mIsVip;
    }

    /**
     * The divider separates the two entries, so it appears only when both are shown.
     */
    private void refreshDivider() {
        if (mIsVip && mIsShowQq) {
            mDivider.setVisibility(VISIBLE);
        } else {
            mDivider.setVisibility(GONE);
        }
    }

    private void refreshVisibility() {
        // vip=false and qq=false hides the whole container; any other combination shows it.
        if (mIsVip || mIsShowQq) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 进入QQ群
     *
     * @param activity 关联的Activity
     */
    private void joinTestQqGroup(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // When the QQ app is absent, the SDK is never touched: the user is told, a "0" event is
        // reported, and the method returns.
        if (!PackageChecker.isInstalled("com.tencent.mobileqq")) {
            ToastUtil.showNotice(R.string.fap_not_install_qq);
            ServiceRegistry.getService(IReportModule.class).event("Click/FAQ/JoinTest", "0");
            KLog.info(this, "joinTestQQGroup fail, qq not installed");
            return;
        }

        if (mTencent == null) {
            // QQ app id 从 MetaData 中读取
            String appId = ResourceUtils.getMetaValue(getContext(), "QQ_APP_ID", "");
            if (TextUtils.isEmpty(appId)) {
                ErrorReporter.report("joinTestQQGroup with empty qq app id");
                return;
            }
            mTencent = Tencent.createInstance(appId, getContext());
        }

        // createInstance is not assumed to succeed; a null result is logged and the join is
        // dropped.
        if (mTencent == null) {
            KLog.error(this, "joinTestQQGroup fail cause Tencent instance still null");
            return;
        }
        // A false return from the SDK is treated like a missing app: same toast and the same "0"
        // event, while success reports "1".
        if (mTencent.joinQQGroup(activity, KEY_QQ_GROUP)) {
            ServiceRegistry.getService(IReportModule.class).event("Click/FAQ/JoinTest", "1");
        } else {
            ToastUtil.showNotice(R.string.fap_not_install_qq);
            ServiceRegistry.getService(IReportModule.class).event("Click/FAQ/JoinTest", "0");
            KLog.info(this, "joinTestQQGroup fail, qq sdk jump fail");
        }
    }


}
