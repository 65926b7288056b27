/*
 * Compound view for the agreement row of the login screen. It wires text links to the user
 * agreement, the privacy policy and a carrier-specific policy, and holds a selectable view that
 * records whether the user accepted the privacy terms. The carrier type is read once at
 * construction and picks both the policy text shown and the URL opened. The accepted state starts
 * from a dynamic config flag. Each later change, by tap or by setAcceptUserSecret, is forwarded to
 * the UserPrivacyStatus if one is set. UserPrivacyHelper also uses the agreement and privacy URLs.
 */
package com.duowan.kiwi.base.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.base.login.ui.UserPrivacyStatus;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.wup.model.api.IReportModule;

import support.ServiceCenter;

public class LoginAgreement extends LinearLayout {

    public static final String USER_LICENSE_URL = "https://api-m.agreement.example/content/detail/2572";

    public static final String PRIVACY_POLICY_URL = "https://api-m.agreement.example/content/detail/3553";

    public static final String COPYRIGHT_LICENSE_URL = "https://api-m.agreement.example/content/detail/2574";

    /**
     * The carrier policy URLs are picked by operator type in the mobile policy click handler: 2
     * gives UNICOM_POLICY_URL, 3 gives CUCC_POLICY_URL, any other value gives this one.
     */
    public static final String MOBILE_POLICY_URL = "https://wap.cmpassport.com/resources/html/contract.html";

    public static final String CUCC_POLICY_URL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";

    public static final String UNICOM_POLICY_URL = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";

    public interface OnAgreementListener {
        void onAgreementClick();
    }

    private OnAgreementListener mListener;

    private LinearLayout mMobilePrivacyContainer;

    private View mTvUserSecret;

    /**
     * Receives every change of the accepted state; null until setUserPrivacyStatus is called.
     */
    private UserPrivacyStatus mUserPrivacyStatus;

    public LoginAgreement(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.login_user_agreement, this, true);
        findViewById(R.id.tv_login_agreement).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAgreementClick();
                }
                // The agreement opens whether or not a listener is set; the listener is only
                // notified first.
                RouterHelper.openAgreement(getContext(), "用户服务协议");
            }
        });

        final TextView privacyPolicyView = (TextView) findViewById(R.id.tv_login_privacy_policy);

        privacyPolicyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = privacyPolicyView.getText().toString();
                // The title is the text without its first and last characters, so a 6-character
                // text gives its middle 4; a text shorter than 2 characters makes substring throw.
                String title = text.substring(1, text.length() - 1);
                RouterHelper.openWeb(getContext(), title, PRIVACY_POLICY_URL);
            }
        });

        mMobilePrivacyContainer = (LinearLayout) findViewById(R.id.ll_login_mobile_policy);
        final TextView mobilePolicyView = (TextView) findViewById(R.id.tv_login_mobile_policy);
        // Read once, so a later change of operator is not seen by either the label or the click
        // handler.
        final int operatorType = ServiceCenter.getService(IQuickLoginModule.class).getOperatorType();
        String content;
        // 2 selects the unicom text, 3 the telecom text, and every other value, unknown ones
        // included, the mobile text.
        switch (operatorType) {
            case 2:
                content = BaseApp.gContext.getString(R.string.login_unicom_policy);
                break;
            case 3:
                content = BaseApp.gContext.getString(R.string.login_telecom_policy);
                break;
            default:
                content = BaseApp.gContext.getString(R.string.login_mobile_policy);
        }

        mobilePolicyView.setText(content);
        mobilePolicyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mobilePolicyView.getText().toString();
                String title = text.substring(1, text.length() - 1);
                String url;
                // Must map the same operator values as the label switch above, so the page opened
                // matches the text shown.
                switch (operatorType) {
                    case 2:
                        url = UNICOM_POLICY_URL;
                        break;
                    case 3:
                        url = CUCC_POLICY_URL;
                        break;
                    default:
                        url = MOBILE_POLICY_URL;
                        break;
                }

                RouterHelper.openWeb(getContext(), title, url);
            }
        });

        mTvUserSecret = findViewById(R.id.tv_user_secret);
        // Starts selected when the config has no value for this key.
        mTvUserSecret.setSelected(ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("key_user_secret_check", true));
        mTvUserSecret.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = mTvUserSecret.isSelected();
                mTvUserSecret.setSelected(!selected);
                if (null != mUserPrivacyStatus) {
                    // The status receives the new state, which is the opposite of the one read
                    // before toggling.
                    mUserPrivacyStatus.onPrivacyStatusChange(!selected);
                }

                ServiceCenter.getService(IReportModule.class).eventDelegate("Click/Login/Privacy/BtnStatus")
                        .put("SelectedStatus", selected ? "NoSelected" : "Selected").report();
            }
        });

        if (null != mUserPrivacyStatus) {
            mUserPrivacyStatus.onPrivacyStatusChange(mTvUserSecret.isSelected());
        }

    }

    public void setListener(OnAgreementListener l) {
        mListener = l;
    }

    /**
     * GONE also removes the container from layout, unlike INVISIBLE.
     */
    public void setMobilePrivacyVisibility(boolean isVisible) {
        if (isVisible) {
            mMobilePrivacyContainer.setVisibility(VISIBLE);
        } else {
            mMobilePrivacyContainer.setVisibility(GONE);
        }
    }

    /**
     * Changes the same view as a tap and notifies the status the same way, but reports no click
     * event.
     */
    public void setAcceptUserSecret(boolean accept) {
        findViewById(R.id.tv_user_secret).setSelected(accept);
        if (null != mUserPrivacyStatus) {
            mUserPrivacyStatus.onPrivacyStatusChange(accept);
        }

    }

    /**
     * Setting the status does not push the current state; only later changes reach it.
     */
    public void setUserPrivacyStatus(UserPrivacyStatus status) {
        mUserPrivacyStatus = status;
    }

}
