/*
 * Compound view for the login terms area, with links to the user license and the privacy policy,
 * an operator-specific policy link, and a consent toggle. The constructor inflates one of two
 * layouts depending on a login-component flag, wires the click handlers, fills the operator link
 * through getOperatorType, and sets the toggle from dynamic config. Hosts register an
 * OnAgreementListener and a UserPrivacyStatus. A tap on the toggle and a call to
 * setAcceptUserSecret both forward the new consent state to the status listener. The operator row
 * can be shown or hidden later, and showing it re-queries the operator when the code is still
 * unknown.
 */
package com.duowan.kiwi.loginui.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.loginui.impl.activity.UserPrivacyStatus;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.fig.FigPrivacyConstants;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;

/**
 * 用户服务条款统一
 */
public class LoginAgreement extends LinearLayout {

    public static final String COPYRIGHT_LICENSE_URL = "https://api-m.example/content/detail/2574";

    /**
     * 联通隐私协议
     */
    public static final String UNICOM_POLICY_URL = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
    /**
     * 移动隐私协议
     */
    public static final String MOBILE_POLICY_URL = "https://wap.cmpassport.com/resources/html/contract.html ";
    /**
     * 电信隐私协议
     */
    public static final String CUCC_POLICY_URL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";

    /**
     * The value -1 means the operator has not been queried yet; getOperatorType overwrites it with
     * the quick-login module's code, and setMobilePrivacyVisibility re-queries while the code is
     * -1 or 0.
     */
    public int operatorType = -1;
    /**
     * Notified only for the user-license link, before navigation starts.
     */
    public OnAgreementListener mListener;
    public LinearLayout mMobilePrivacyContainer;
    /**
     * Its selected state holds the consent choice.
     */
    public View mTvUserSecret;
    /**
     * Receives consent changes; until setUserPrivacyStatus is called it is null and changes are
     * not reported.
     */
    public UserPrivacyStatus mUserPrivacyStatus;

    public LoginAgreement(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both layouts must supply every id looked up below, because findViewById returns null for
        // a missing view and the calls that follow would throw.
        if (ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
            LayoutInflater.from(context).inflate(R.layout.fig_login_user_agreement, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.login_user_agreement, this, true);
        }
        findViewById(R.id.tv_login_agreement).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAgreementClick();
                }
                // The web page opens with its share and refresh buttons hidden; the privacy-policy
                // link below uses the same options.
                KRBuilder builder = KRouter.build(FigPrivacyConstants.INSTANCE.getUserLicense());
                builder.addExtras(new HYWebRouterParamBuilder()
                        .showShareButton(false)
                        .showRefreshButton(false)
                        .build());
                builder.navigate(getContext());
            }
        });

        findViewById(R.id.tv_login_privacy_policy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KRBuilder builder = KRouter.build(FigPrivacyConstants.INSTANCE.getPrivacyPolicy());
                builder.addExtras(new HYWebRouterParamBuilder()
                        .showShareButton(false)
                        .showRefreshButton(false)
                        .build());
                builder.navigate(getContext());
            }
        });

        //移动隐私协议
        mMobilePrivacyContainer = (LinearLayout) findViewById(R.id.ll_login_mobile_policy);
        // Runs after inflation because it looks up the policy TextView, and it sets operatorType,
        // which the policy click handler reads later.
        getOperatorType();

        mTvUserSecret = findViewById(R.id.tv_user_secret);
        // Initial consent comes from this dynamic-config key and defaults to unchecked when the
        // key is absent.
        boolean checkStatus = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean(
                "key_user_secret_check", false);
        mTvUserSecret.setSelected(checkStatus);
        mTvUserSecret.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old state is read before the flip, so the listener and the report both
                // describe the new state: an old value of false reports Selected.
                boolean isSelect = mTvUserSecret.isSelected();
                mTvUserSecret.setSelected(!isSelect);
                if (mUserPrivacyStatus != null) {
                    mUserPrivacyStatus.onPrivacyStatusChange(!isSelect);
                }
                ServiceCenter.getService(IReportModule.class).eventDelegate("Click/Login/Privacy/BtnStatus")
                        .addParam("SelectedStatus", isSelect ? "NoSelected" : "Selected")
                        .send();
            }
        });


        if (mUserPrivacyStatus != null) {
            mUserPrivacyStatus.onPrivacyStatusChange(mTvUserSecret.isSelected());
        }
    }

    /**
     * Despite its name it returns nothing: it stores the operator code in operatorType, labels the
     * policy TextView to match and installs that view's click handler, and calling it again
     * replaces the handler.
     */
    private void getOperatorType() {
        final TextView policyView = (TextView) findViewById(R.id.tv_login_mobile_policy);
        operatorType = ServiceCenter.getService(IQuickLoginModule.class).getOperatorType();
        //                接入方式 1，中国移动；2，中国联通；3，中国电信
        switch (operatorType) {
            case 1:
                policyView.setText(getResources().getString(R.string.login_mobile_policy));
                break;
            case 2:
                policyView.setText(getResources().getString(R.string.login_unicom_policy));
                break;
            case 3:
                policyView.setText(getResources().getString(R.string.login_telecom_policy));
                break;
            default:
                policyView.setText("");

        }
        policyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String policyTitle = policyView.getText().toString();
                String preTitle = policyTitle.length() > 1
                        ? policyTitle.substring(1, policyTitle.length() - 1) : policyTitle;
                String url = "";
                //                接入方式 1，中国移动；2，中国联通；3，中国电信
                switch (operatorType) {
                    case 1:
                        url = MOBILE_POLICY_URL;
                        break;
                    case 2:
                        url = UNICOM_POLICY_URL;
                        break;
                    case 3:
                        url = CUCC_POLICY_URL;
                        break;
                    default:
                        url = "";

                }
                KRBuilder builder = KRouter.build(url);
                builder.addExtras(new HYWebRouterParamBuilder()
                        .showShareButton(false)
                        .showRefreshButton(false)
                        .build());
                // Navigates with the application context, unlike the two links above, which use
                // the view's context.
                builder.navigate(BaseApp.gContext);
            }
        });
    }

    public void setListener(OnAgreementListener listener) {
        mListener = listener;
    }

    public void setUserPrivacyStatus(UserPrivacyStatus userPrivacyStatus) {
        this.mUserPrivacyStatus = userPrivacyStatus;
    }

    /**
     * On show, the operator is re-queried when the code is still -1 or 0, for example when the
     * first query returned 0.
     */
    public void setMobilePrivacyVisibility(boolean visible) {
        if (visible) {
            if (operatorType == -1 || operatorType == 0) {
                getOperatorType();
            }
            mMobilePrivacyContainer.setVisibility(VISIBLE);
        } else {
            mMobilePrivacyContainer.setVisibility(GONE);
        }
    }

    /**
     * Looks the toggle up again by id and forwards the flag to the status listener; unlike a tap,
     * it sends no report event.
     */
    public void setAcceptUserSecret(boolean flag) {
        findViewById(R.id.tv_user_secret).setSelected(flag);
        if (mUserPrivacyStatus != null) {
            mUserPrivacyStatus.onPrivacyStatusChange(flag);
        }
    }


    public interface OnAgreementListener {
        void onAgreementClick();
    }

}
