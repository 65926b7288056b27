/*
 * One row of the login record list, built either from a saved account record or, when there is no
 * record, as a generic entry with an add icon and a fixed title. Both constructors inflate the
 * same layout and bind the views in initViews before the row is filled, so either transform method
 * can rely on those views. Tapping a row checks the network first. It then posts the row's record
 * through ArkUtils.send, or a fresh empty AuthUserAccount for the generic entry.
 */
package com.duowan.kiwi.loginui.impl.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.data.AuthUserAccount;
import com.duowan.kiwi.loginui.impl.LoginConstant;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.loginui.impl.util.PortraitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

public class LoginRecordItem extends LinearLayout {

    public SimpleDraweeView mPortrait;
    public TextView mNiceName;
    public TextView mAccount;
    public SimpleDraweeView mIcon;
    /**
     * Null for the generic entry; the click handler reads it to decide what to post.
     */
    public AuthUserAccount mRecord;

    public LoginRecordItem(Context context) {
        this(context, null);
    }

    public LoginRecordItem(Context context, AuthUserAccount record) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pub_login_boot_item, this, true);
        // Views must be bound before either transform method runs, because both write to them.
        initViews();
        if (record != null) {
            this.mRecord = record;
            transformToRecordItem();
        } else {
            trasformSystemItem();
        }
    }

    public final void initViews() {
        mPortrait = (SimpleDraweeView) findViewById(R.id.record_portrait);
        mNiceName = (TextView) findViewById(R.id.record_nick_name);
        mAccount = (TextView) findViewById(R.id.record_account);
        mIcon = (SimpleDraweeView) findViewById(R.id.app_icon);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, a tap only shows a toast and nothing is posted.
                if (!ArkUtils.networkAvailable()) {
                    ToastUtil.showResToast(R.string.no_network);
                    return;
                }
                if (mRecord == null) {
                    // The generic entry posts a new, empty account, so every post carries an
                    // AuthUserAccount.
                    ArkUtils.send(new AuthUserAccount());
                } else {
                    ArkUtils.send(mRecord);
                }
            }
        });
    }

    /**
     * A local account takes priority over third-party auth info; if neither is set, the views keep
     * their layout defaults.
     */
    public void transformToRecordItem() {
        if (mRecord.getmLocalUserAccount() != null) {
            // A cached portrait file named by the username takes priority over the remote avatar
            // URL.
            if (PortraitUtil.loadPortrait(mRecord.getmLocalUserAccount().username) != null) {
                mPortrait.setImageBitmap(PortraitUtil.loadPortrait(mRecord.getmLocalUserAccount().username));
            } else {
                ImageLoader.getInstance().displayImage(mRecord.getmLocalUserAccount().avatarUrl, mPortrait,
                        LoginConstant.INSTANCE.getOPTIONS_MOBILE_HEADER_ITEM(), null);
            }
            mIcon.setVisibility(GONE);
            // The title falls back to the username when the nickname is empty, and the username
            // always fills the account line.
            if (!FP.empty(mRecord.getmLocalUserAccount().nickName)) {
                mNiceName.setText(mRecord.getmLocalUserAccount().nickName);
            } else {
                mNiceName.setText(mRecord.getmLocalUserAccount().username);
            }
            mAccount.setText(mRecord.getmLocalUserAccount().username);
        } else if (mRecord.getmAuthUserInfo() != null) {
            // For auth-only records, the app icon badge is shown only when an icon URL exists, and
            // the account line keeps its layout text.
            ImageLoader.getInstance().displayImage(mRecord.getmAuthUserInfo().getAvatarUrl(), mPortrait,
                    LoginConstant.INSTANCE.getOPTIONS_MOBILE_HEADER_ITEM(), null);
            if (!FP.empty(mRecord.getmAuthUserInfo().getAppIconUrl())) {
                mIcon.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayImage(mRecord.getmAuthUserInfo().getAppIconUrl(), mIcon,
                        LoginConstant.INSTANCE.getOPTIONS_MOBILE_HEADER_ITEM(), null);
            }
            mNiceName.setText(mRecord.getmAuthUserInfo().getNickName());
        }
    }

    public void trasformSystemItem() {
        // Resource 0 removes any background, so only the add selector image shows.
        mPortrait.setBackgroundResource(0);
        mPortrait.setImageResource(R.drawable.selector_button_login_add);
        mNiceName.setText(R.string.login_boot_other_title);
        mAccount.setVisibility(GONE);
    }
}
