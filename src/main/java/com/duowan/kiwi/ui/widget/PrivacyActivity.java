/*
 * Base activity for list pages that append a grey, smaller privacy hint to the action bar title
 * when users view their own list. onCreate converts the hint size, lets the subclass build its
 * content, then builds the action bar. Later, initActionBarByPersonPrivacy maps the subclass's
 * ActivityType to one field of a PersonPrivacy, stores it in mStatus and rebuilds the title. The
 * hint is skipped when the target uid belongs to someone other than the logged-in user. A logout
 * event closes the page.
 */
package com.duowan.kiwi.ui.widget;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.duowan.HUYA.PersonPrivacy;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.ui.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 根据被查看者的权限设置来显示状态的标题栏
 * 被查看人不是当前用户时，不显示隐私设置标题
 */
public abstract class PrivacyActivity extends KiwiBaseActivity {
    private static final String TAG = PrivacyActivity.class.getSimpleName();

    /**
     * Privacy values compared with mStatus in initActionBar; getPrivacyStatus returns one of
     * these, or 0 when the page type has no mapping.
     */
    public static final int PRIVACY_ALL = 1;//全部可见
    public static final int PRIVACY_SUBSCRIBED = 2;//被订阅的人可见
    public static final int PRIVACY_MYSELF = 3;//只有自己可见

    public enum ActivityType
    {
        NEW_FANS,           //新增的粉丝列表页
        FAVORITE_ANCHOR,    //收藏主播的列表页
        SINGLE_SUBSCRIBE,   //单场应援的列表页
        USER_FANS_BADGE_LIST,//查看粉丝牌的列表页
        USER_WEEK_RANK      //周榜的列表页
    }

    /**
     * Size of the privacy hint in dp, whatever its name says; onCreate converts it to pixels into
     * mPrivacyTipsSize.
     */
    public final int DEFAULT_MAX_PRIVACY_WIDTH = 9;
    public String mPrivacyTipsOnlyMyself = "(仅自己可见)";
    public String mPrivacyTipsOnlySubscrive = "(仅我订阅的人可见)";
    public int mPrivacyTipsSize;
    public TextView mTitle;
    /**
     * Holds the value last set by initActionBarByPersonPrivacy. It starts at 0, which matches no
     * case, so the first initActionBar call from onCreate leaves the title as the base class set
     * it.
     */
    public int mStatus;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Computed before initContentView and setupActionBar so the span size is ready when the
        // title is first built.
        mPrivacyTipsSize = DensityUtil.dip2px(this, DEFAULT_MAX_PRIVACY_WIDTH);
        initContentView();
        setupActionBar();
    }

    /**
     * 设置标题栏
     */
    protected void setupActionBar() {
        initActionBar();
    }

    /**
     * True only when someone is logged in and the uid equals the login module's uid; a logged-out
     * viewer never counts as the current user.
     */
    protected boolean isCurrentUser(long uid) {
        return ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() &&
                uid == ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    /**
     * 初始化标题栏
     */
    @Override
    public void initActionBar() {
        super.initActionBar();
        Long targetUid = getTargetUid();
        // A null target uid does not return here, so the title hint is still applied in that case.
        if (targetUid != null && !isCurrentUser(targetUid)) { //只有查看当前用户自己时，才显示隐私设置
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            KLog.info(TAG, "actionBar is null");
            return;
        }

        // Assumes the action bar uses a custom view that contains actionbar_title.
        mTitle = actionBar.getCustomView().findViewById(R.id.actionbar_title);
        String titleName = getTitleText();

        switch (mStatus) {
            case PRIVACY_ALL:
                break;
            case PRIVACY_SUBSCRIBED:
                // Example: title "粉丝" becomes "粉丝(仅我订阅的人可见)", and both spans run from index 2 to
                // the end, so only the appended hint is recoloured and resized.
                String titleSubscrive = titleName + mPrivacyTipsOnlySubscrive;
                KLog.debug(TAG, "text length:" + titleSubscrive.length());
                Spannable wordtoSpanSubscripe = new SpannableString(titleSubscrive);
                wordtoSpanSubscripe.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.kiwi_text_black2_color)), titleName.length(), titleSubscrive.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                wordtoSpanSubscripe.setSpan(new AbsoluteSizeSpan(mPrivacyTipsSize), titleName.length(), titleSubscrive.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTitle.setText(wordtoSpanSubscripe);
                break;
            case PRIVACY_MYSELF:
                String titleMyself = titleName + mPrivacyTipsOnlyMyself;
                Spannable wordtoSpanMyself = new SpannableString(titleMyself);
                wordtoSpanMyself.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.kiwi_text_black2_color)), titleName.length(), titleMyself.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                wordtoSpanMyself.setSpan(new AbsoluteSizeSpan(mPrivacyTipsSize), titleName.length(), titleMyself.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTitle.setText(wordtoSpanMyself);
                break;
        }
    }

    public void initActionBarByPersonPrivacy(PersonPrivacy personPrivacy) {
        // The status is stored before the rebuild because initActionBar reads mStatus.
        mStatus = getPrivacyStatus(getActivityType(), personPrivacy);
        initActionBar();
    }

    /**
     * 获取当前activity的类型，用于查看不同的权限设置
     * @return
     */
    @NonNull
    protected abstract PrivacyActivity.ActivityType getActivityType();


    /**
     * 初始化活动内容
     */
    protected abstract void initContentView();

    /**
     * 获取当前要查看的用户id
     * @return
     */
    protected abstract Long getTargetUid();

    /**
     * 获取标题栏的文本内容，出去尾部关于隐私的提示
     * @return
     */
    @NonNull
    protected abstract  String getTitleText();

    /**
     * Each page type reads its own authorisation field from PersonPrivacy; the returned int is
     * compared against the PRIVACY_ constants.
     */
    private int getPrivacyStatus(PrivacyActivity.ActivityType activityType, PersonPrivacy personPrivacy) {
        switch (activityType) {
            case NEW_FANS: {
                return personPrivacy.getISubscribeFromListAuth();
            }
            case FAVORITE_ANCHOR: {
                return personPrivacy.getIFavorPresenterAuthDetail();
            }
            case SINGLE_SUBSCRIBE: {
                return personPrivacy.getISubscribeListAuth();
            }
            case USER_WEEK_RANK: {
                return personPrivacy.getIFansWeekRankListAuth();
            }
            case USER_FANS_BADGE_LIST: {
                return personPrivacy.getIFansBadgeListAuth();
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Runs on the main thread when a LoginOut event is delivered, closing the page that showed the
     * former user's privacy state.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOut(EventLogin.LoginOut event) {
        KLog.info(TAG,"onLoginOut");
        finish();
    }
}
