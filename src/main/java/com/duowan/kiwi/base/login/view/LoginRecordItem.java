/*
 * Shows one entry of the login record list. With an account it shows the portrait, the nickname
 * (or the username if the nickname is empty) and the username. Without one it shows an add icon
 * and a fixed title. A tap on either checks the network, then logs in with the stored account or
 * with a new empty UserAccount.
 */
package com.duowan.kiwi.base.login.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.facebook.drawee.view.SimpleDraweeView;

import support.AppHelper;
import support.ImageConfig;
import support.ImageLoaderHelper;
import support.PortraitCache;
import support.ToastHelper;

/**
 * 登录记录item
 */
public class LoginRecordItem extends LinearLayout {

    private SimpleDraweeView mPortrait;
    private TextView mNiceName;
    private TextView mAccount;
    private UserAccount mRecord;
    /**
     * No account given, so this builds the add entry.
     */
    public LoginRecordItem(Context context) {
        this(context, null);
    }
    public LoginRecordItem(Context context, UserAccount record) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pub_login_boot_item, this, true);
        // Must run before the transform methods, which use the view fields it assigns.
        initViews();
        if (record != null) {
            mRecord = record;
            transformToRecordItem();
        } else {
            trasformSystemItem();
        }
    }

    private void initViews() {
        mPortrait = (SimpleDraweeView)findViewById(R.id.record_portrait);
        mNiceName = (TextView)findViewById(R.id.record_nick_name);
        mAccount = (TextView) findViewById(R.id.record_account);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network a toast is shown and no login is attempted.
                if (!AppHelper.isNetworkAvailable()) {
                    ToastHelper.showToast(R.string.no_network);
                    return;
                }
                if (mRecord == null) {
                    // The add entry passes a fresh empty account instead of null.
                    AppHelper.loginWithAccount(new UserAccount());
                } else {
                    AppHelper.loginWithAccount(mRecord);
                }
            }
        });
    }

    /**
     * Requires mRecord to be set; calling it on an add entry throws on mRecord.username.
     */
    public void transformToRecordItem() {
        // A portrait cached under the username wins over loading avatarUrl.
        if (PortraitCache.getPortrait(mRecord.username) != null) {
            mPortrait.setImageBitmap(PortraitCache.getPortrait(mRecord.username));
        } else {
            ImageLoaderHelper.getInstance().displayImage(mRecord.avatarUrl, mPortrait, ImageConfig.DisplayOptions.AVATAR, null);
        }
        //nickname为空时显示账号
        if (!FP.empty(mRecord.nickName)) {
            mNiceName.setText(mRecord.nickName);
        } else {
            mNiceName.setText(mRecord.username);
        }
        mAccount.setText(mRecord.username);
    }

    public void trasformSystemItem() {
        // Clears the background before setting the add icon as the image.
        mPortrait.setBackgroundResource(0);
        mPortrait.setImageResource(R.drawable.selector_button_login_add);
        mNiceName.setText(R.string.login_boot_other_title);
        // Hidden because the add entry has no account to show.
        mAccount.setVisibility(View.GONE);
    }
}
