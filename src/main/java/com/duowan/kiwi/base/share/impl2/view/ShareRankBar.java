/*
 * Bar that shows up to three ranked user avatars from a share ranking, or an empty view when there
 * are none. Every constructor ends in initView, which decides orientation once and sets the
 * background. It then inflates a portrait or landscape layout into the bar and caches the empty
 * view and three avatar views. setData works only on those cached views, and orientation is not
 * evaluated again, so the bar keeps its first layout until it is recreated.
 */
package com.duowan.kiwi.base.share.impl2.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.HUYA.PresenterShareRankItem;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.share.impl2.R;
import com.duowan.kiwi.floatingvideo.utils.IViewBind;
import com.duowan.kiwi.floatingvideo.utils.ViewBindImpl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

public class ShareRankBar extends RelativeLayout {
    public static final String TAG = "ShareRankBar";

    public View mEmptyView;
    public SimpleDraweeView mFirstRankUser;
    public SimpleDraweeView mSecondRankUser;
    public SimpleDraweeView mThirdRankUser;
    public int mSourceFrom;
    public Long mUid;
    public boolean mIsLandScape;

    public ShareRankBar(Context context) {
        this(context, null);
    }

    public ShareRankBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShareRankBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    public final void initView(final Context context) {
        mIsLandScape = Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation;
        KLog.debug(TAG, "SharkRankBar's isLandScape:"+mIsLandScape);

        // The value actually used comes from the display size and replaces the configuration-based
        // one. Wider than tall counts as landscape, so 2340 by 1080 pixels gives true.
        mIsLandScape = getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels;
        KLog.debug(TAG, "New ShareDialogFragment isLandscape:"+mIsLandScape);
        setBacKGroud(mIsLandScape);
        if(!mIsLandScape){
            KLog.debug(TAG,"share_rank_bar");
            UIUtils.inflate(context, R.layout.share_rank_bar, this);
        }else{
            KLog.debug(TAG,"share_land_rank_bar");
            UIUtils.inflate(context, R.layout.share_land_rank_bar, this);
        }

        // Padding of 13dp on the left and 10dp on the right is converted to pixels for this
        // density. Since it runs after the super constructor, it replaces any padding from XML
        // attributes.
        setPadding(DensityUtil.dip2px(context, 13f), 0, DensityUtil.dip2px(context, 10f), 0);
        mEmptyView = findViewById(R.id.empty_rank);
        mFirstRankUser = (SimpleDraweeView) findViewById(R.id.first_rank_user);
        mSecondRankUser = (SimpleDraweeView) findViewById(R.id.second_rank_user);
        mThirdRankUser = (SimpleDraweeView) findViewById(R.id.third_rank_user);
        // An empty click listener makes the bar clickable, so taps on it are consumed instead of
        // reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Landscape leaves the background untouched.
     */
    public void setBacKGroud(boolean isLandScape){
        if(!isLandScape){
            setBackgroundResource(R.drawable.background_list_item);
        }
    }

    public void setData(final ArrayList<PresenterShareRankItem> rankList) {
        // A null or empty list hides every avatar and shows the empty view.
        if (FP.empty(rankList)) {
            KLog.info(TAG, "rankList null or empty");
            mEmptyView.setVisibility(View.VISIBLE);
            mFirstRankUser.setVisibility(View.GONE);
            mSecondRankUser.setVisibility(View.GONE);
            mThirdRankUser.setVisibility(View.GONE);
            return;
        }

        // In the non-empty case the first avatar is always made visible, even if its item is null
        // and no image gets loaded.
        mEmptyView.setVisibility(View.GONE);
        mFirstRankUser.setVisibility(View.VISIBLE);
        KLog.info(TAG, "rankList size %d", rankList.size());

        PresenterShareRankItem firstItem = ListEx.get(rankList, 0, null);
        if (firstItem != null) {
            ViewBindImpl.displayImage(firstItem.sAvatarUrl, mFirstRankUser, IViewBind.DisplayOptions.ovalDisplayConfig);
        }

        // The second and third avatars appear only when the list is long enough and the entry is
        // non-null. For a two-item list the first two show and the third is hidden.
        if (rankList.size() >= 2) {
            PresenterShareRankItem secondItem = ListEx.get(rankList, 1, null);
            if (secondItem != null) {
                mSecondRankUser.setVisibility(View.VISIBLE);
                ViewBindImpl.displayImage(secondItem.sAvatarUrl, mSecondRankUser, IViewBind.DisplayOptions.ovalDisplayConfig);
            } else {
                mSecondRankUser.setVisibility(View.GONE);
            }
        } else {
            mSecondRankUser.setVisibility(View.GONE);
        }

        if (rankList.size() >= 3) {
            PresenterShareRankItem thirdItem = ListEx.get(rankList, 2, null);
            if (thirdItem != null) {
                mThirdRankUser.setVisibility(View.VISIBLE);
                ViewBindImpl.displayImage(thirdItem.sAvatarUrl, mThirdRankUser, IViewBind.DisplayOptions.ovalDisplayConfig);
            } else {
                mThirdRankUser.setVisibility(View.GONE);
            }
        } else {
            mThirdRankUser.setVisibility(View.GONE);
        }
    }

    public void setSourceFrom(int sourceFrom) {
        mSourceFrom = sourceFrom;
    }
    public void setUid(Long uid){
        mUid = uid;
    }
}
