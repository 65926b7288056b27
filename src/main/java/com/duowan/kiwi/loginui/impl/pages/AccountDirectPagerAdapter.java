/*
 * Pages through saved accounts in a pager, with one view per account inflated in the constructor.
 * Each view shows an avatar and a login-type icon and carries the nickname as its tag. A page
 * transformer shrinks and fades pages by their distance from the centre, and writes the centred
 * page's tag into the nickname view. A null context or empty accounts give zero pages and no
 * transformer.
 */
package com.duowan.kiwi.loginui.impl.pages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.biz.util.image.ImageConfigOptions;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.data.AuthUserAccount;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.ui.widget.ViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldavex.collections.ListEx;
import com.brisaria.login.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public class AccountDirectPagerAdapter extends PagerAdapter {

    public final ViewPager viewPager;
    public final TextView nicknameView;
    public final List<View> views = new ArrayList<>();
    public List<AuthUserAccount> accounts;

    public AccountDirectPagerAdapter(Context context, List<AuthUserAccount> accounts, ViewPager viewPager, TextView nicknameView) {
        this.viewPager = viewPager;
        this.nicknameView = nicknameView;
        // With nothing to show, views stays empty, accounts stays null and no transformer is set.
        if (context == null || accounts == null || accounts.isEmpty()) return;

        populateAccounts(context, accounts);

        this.viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                int pageWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
                // A width of 0 means the pager is not measured yet; returning here keeps it out of
                // the divisor below.
                if (pageWidth == 0) return;
                // Shifts position by the left padding in page widths: with width 600 and left
                // padding 150, position 0.25 gives 0 (centred) and 1.25 gives 1.
                float transformPos = (pageWidth * position - viewPager.getPaddingLeft()) / pageWidth;

                // 远离中点时改变大小
                float modifyPos = Math.abs(transformPos);
                // Clamped to 1 so far pages keep the minimum size; within 0.05 of the centre the
                // page's tag becomes the nickname text.
                if (modifyPos > 1.0F) {
                    modifyPos = 1.0F;
                } else if (modifyPos < 0.05) {
                    if (page.getTag() instanceof String) {
                        nicknameView.setText((String) page.getTag());
                    }
                }
                // 0.7F + (0 ~ 0.3F)
                float transformScale = 0.7F + (1 - modifyPos) * 0.3F;
                // Scale runs from 0.7 to 1.0: modifyPos 0 gives 1.0, 0.5 gives 0.85 and 1 gives
                // 0.7.
                page.setScaleX(transformScale);
                page.setScaleY(transformScale);

                // 0.4F + (0 ~ 0.6F)
                float transformAlpha = 0.4F + (1 - modifyPos) * 0.6F;
                // Alpha runs from 0.4 to 1.0; modifyPos 0.5 gives 0.7.
                page.setAlpha(transformAlpha);

            }
        });
    }

    /**
     * Inflates one view per account and appends it to views, so page index matches account index.
     */
    public void populateAccounts(Context context, List<AuthUserAccount> accounts) {
        this.accounts = accounts;
        LayoutInflater inflater = LayoutInflater.from(context);

        for (final AuthUserAccount account : accounts) {
            ViewGroup accountViews = (ViewGroup) inflater.inflate(R.layout.item_loginpage_account, null, false);
            accountViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking a side page makes it current by looking up its account's index.
                    viewPager.setCurrentItem(ListEx.indexOf(accounts, account));
                }
            });
            SimpleDraweeView headView = (SimpleDraweeView) accountViews.findViewById(R.id.mIvHead);
            SimpleDraweeView loginTypeView = (SimpleDraweeView) accountViews.findViewById(R.id.mIvLoginType);
            if (account.getmLocalUserAccount() != null) {
                // Stays 0 for login types other than the four matched below.
                int loginType = 0;
                if (account.getmLocalUserAccount().login_type == LoginInfo.LoginType.TYPE_WEI_BO.value) {
                    loginType = R.drawable.login_icon_corner_weibo;
                } else if (account.getmLocalUserAccount().login_type == LoginInfo.LoginType.TYPE_QQ.value) {
                    loginType = R.drawable.login_icon_corner_qq;
                } else if (account.getmLocalUserAccount().login_type == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
                    loginType = R.drawable.login_icon_corner_wechat;
                } else if (account.getmLocalUserAccount().login_type == LoginInfo.LoginType.TYPE_THIRD_YY.value) {
                    loginType = R.drawable.login_icon_corner_yy;
                }
                ImageLoader.getInstance().displayImage(account.getmLocalUserAccount().avatarUrl, headView, ImageConfigOptions.ovalImageConfig);
                loginTypeView.setImageResource(loginType);
                // The transformer shows this nickname when this page is centred.
                accountViews.setTag(account.getmLocalUserAccount().nickName);
            } else if (account.getmAuthUserInfo() != null) {
                ImageLoader.getInstance().displayImage(account.getmAuthUserInfo().getAvatarUrl(), headView, ImageConfigOptions.ovalImageConfig);
                ImageLoader.getInstance().displayImage(account.getmAuthUserInfo().getLoginTypeIconUrl(), loginTypeView, ImageConfigOptions.ovalImageConfig);
                accountViews.setTag(account.getmAuthUserInfo().getNickname());
            }
            ListEx.add(views, accountViews);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = ListEx.get(views, position, null);
        // Views are reused, so one already attached is not added twice; out-of-range positions
        // return null.
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = ListEx.get(views, position, null);
        // The view is only detached; it stays in views for the next instantiateItem.
        if (view != null) {
            container.removeView(view);
        }
    }
}
