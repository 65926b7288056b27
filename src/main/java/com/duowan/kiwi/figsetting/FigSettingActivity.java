/*
 * Hosts the settings screen. It shows a logout button only when the user is logged in, closes the
 * screen on back, and swaps the content area between web-page fragments and an about fragment when
 * a tab is clicked. Tab handling is throttled by mInterval. Each fragment swap is pushed onto the
 * fragment back stack.
 */
package com.duowan.kiwi.figsetting;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.Interval;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(value = "figsetting/setting")
public class FigSettingActivity extends Activity {
    /**
     * These public constants are handed to FigSettingWebFragment as its URL argument, paired with
     * a title, in tabAction.
     */
    public static final String USER_URL = "https://content.example/content/detail/2572";
    public static final String GAME_PAD_URL = "https://pad.example/bluetooth.html";
    public static final String SECRET_URL = "https://content.example/content/detail/3605";
    // throttles tab clicks to one per second
    Interval mInterval = new Interval(1000, 257);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.fig_setting_layout);
        Window window = getWindow();
        // setStatusBarColor only takes effect with this flag set. The layout flags let content
        // extend under the now transparent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Visibility is read once at creation, so a login state change while this activity is
        // alive is not reflected here.
        findViewById(R.id.fig_setting_unlogin).setVisibility(ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() ? View.VISIBLE : View.GONE);
        //退出登陆
        findViewById(R.id.fig_setting_unlogin).setOnClickListener((v) -> {
            // Because the dialog is not cancelable, the user must press a button. Either button is
            // routed to onLogoutConfirmed.
            new KiwiAlert.Builder(FigSettingActivity.this)
                    .message("真的要退出吗？").cancelable(false)
                    .positive("确认").negative("取消")
                    .listener((dialog, which) -> onLogoutConfirmed(dialog, which))
                    .show();
        });

        //返回
        findViewById(R.id.fig_setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Only the positive button logs out and closes the screen. Any other button value does nothing
     * here.
     */
    private void onLogoutConfirmed(DialogInterface dialogInterface, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            ServiceCenter.getService(ILoginComponent.class).getLoginModule().logOut();
            finish();
        }
    }
    /**
     * Every matched id except remember-password replaces the fig_setting_content container and
     * adds the change to the back stack, so pressing back restores the previous content. An
     * unmatched id commits an empty transaction.
     */
    public void tabAction(View tabView){
        // A click rejected by the throttle returns before a transaction is begun.
        if(!mInterval.isValid()){
            return;
        }
        int currentId = tabView.getId();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if(currentId == R.id.fig_setting_user){
            FigSettingWebFragment fragment = new FigSettingWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString(FigSettingWebFragment.FIG_SETTING_NAME, "用户协议");
            bundle.putString(FigSettingWebFragment.FIG_SETTING_URL, USER_URL);
            fragment.setArguments(bundle);
            transaction.replace(R.id.fig_setting_content, fragment);
            transaction.addToBackStack(null);
        }else if(currentId == R.id.fig_setting_about){
            FigSettingAboutFragment fragment = new FigSettingAboutFragment();
            transaction.replace(R.id.fig_setting_content, fragment);
            transaction.addToBackStack(null);
        }else if(currentId == R.id.fig_setting_secret){
            FigSettingWebFragment fragment = new FigSettingWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString(FigSettingWebFragment.FIG_SETTING_NAME, "隐私协议");
            bundle.putString(FigSettingWebFragment.FIG_SETTING_URL, SECRET_URL);
            fragment.setArguments(bundle);
            transaction.replace(R.id.fig_setting_content, fragment);
            transaction.addToBackStack(null);
        }else if(currentId == R.id.fig_setting_remember_pwd){
            // A logged-out user is sent to the login page instead of the account-password page.
            if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                KRouter.build("login/newLoginPage").navigate(this);
            } else {
                KRouter.build("figautologin/accountpassword").navigate(this);
            }
            // Returning here skips the commit, so the transaction begun above is discarded unused.
            return;
        }else if(currentId == R.id.fig_game_pad_guide){
            FigSettingWebFragment fragment = new FigSettingWebFragment();
            Bundle bundle = new Bundle();
            // This title comes from string resources, unlike the fixed titles of the other web
            // tabs.
            bundle.putString(FigSettingWebFragment.FIG_SETTING_NAME, BaseApp.gContext.getResources().getString(R.string.fig_game_pad_guide));
            bundle.putString(FigSettingWebFragment.FIG_SETTING_URL, GAME_PAD_URL);
            fragment.setArguments(bundle);
            transaction.replace(R.id.fig_setting_content, fragment);
            transaction.addToBackStack(null);
        }
        // Unlike commit(), this does not throw if the activity has already saved its state. In
        // that case the swap can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
