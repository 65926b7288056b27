/*
 * Shows a panel where a logged-in user sets gender, birthday and province/city, with a date picker
 * and a location picker that slide in below it. UserInfoPanelView reports clicks back through
 * OnInfoChangeListener, and the fragment toggles the pickers, feeds picked values into the panel,
 * and on finish commits them to the IUserInfoModule user info. Pending choices live in static
 * fields, so a cancelled panel can reopen with them when RESET_INFO is false. The fragment
 * dismisses itself on logout, on turning to landscape, and on resuming without a login.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.location.api.LocationEvent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.ui.widget.timepicker.IndieDatePickerView;
import com.duowan.kiwi.ui.widget.timepicker.IndieOptionsPickerView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.utils.UserInfoUtils;
import com.duowan.kiwi.userinfo.base.impl.R;
import com.duowan.kiwi.userinfo.base.impl.userinfo.widget.CityPickerDialogFragment;
import com.duowan.kiwi.userinfo.base.impl.userinfo.widget.CityPickerHelper;
import com.duowan.kiwi.userinfo.base.impl.userinfo.widget.UserInfoPanelView;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

public class UserInfoImproveDialogFragment extends BaseDialogFragment implements UserInfoPanelView.OnInfoChangeListener {

    private final String TAG = "UserInfoImproveDialogFragment";
    private UserInfoPanelView mInfoImproveView;
    private CityPickerHelper mHelper;
    /**
     * Non-null only between onAttach and onDetach. onImproved, onCancel and reportRemindOnDismiss
     * use it as the still-attached check.
     */
    private Activity mActivity;
    public static final String RESET_INFO = "resetInfo";
    public static final String FROM_CHANNEL_PAGE = "fromChannelPage";
    /**
     * Set in onSaveInstanceState and cleared in onResume; dismiss() does nothing while it is true.
     */
    private boolean mIsStateSaved = false;
    /**
     * Read from the FROM_CHANNEL_PAGE argument in refreshPanel. It picks the "ColorBarrage" or
     * "MyTab" label for every report and decides where the remind state gets updated.
     */
    private boolean mIsFromChannel;
    /**
     * These four pending values are static, so they are shared by every instance and outlive the
     * dialog. onCancel and the location picker write them, and refreshPanel resets or restores
     * them.
     */
    private static int sBirthDay = -1;
    private static int sGender = -1;
    private static String sArea = "";
    private static String sLocation = "";
    /**
     * Parallel lists: the entry of mCitiesToView at index i holds the cities of the province at
     * index i, so the picker's (pro, city) indices address both together.
     */
    private ArrayList<CityPickerHelper.ProvincePickerViewData> mProvincesToView;
    private ArrayList<ArrayList<CityPickerHelper.CityPickViewData>> mCitiesToView;
    private IndieDatePickerView mTimePicker;
    private IndieOptionsPickerView mLocationPicker;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mHelper = CityPickerHelper.getInstance();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_UserInfoImprove_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_user_info_improve, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInfoImproveView = view.findViewById(R.id.info);
        mInfoImproveView.setListener(this);
        // Both pickers are set up here, before onResume runs refreshPanel, so they start from
        // whatever the static fields held when the previous instance closed.
        initTimePicker(view);
        initLocationPicker(view);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every way of closing the dialog reaches this point, so the remind query runs however it
        // was closed.
        reportRemindOnDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStateSaved = false;
        // A user who logged out while the panel was in the background gets it dismissed, though
        // refreshPanel still runs afterwards.
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            dismiss();
        }
        refreshPanel();
    }

    private void refreshPanel() {
        Bundle args = getArguments();
        boolean resetInfo = true;
        if (args != null) {
            resetInfo = args.getBoolean(RESET_INFO, true);
            mIsFromChannel = args.getBoolean(FROM_CHANNEL_PAGE, false);
        } else {
            KLog.debug(TAG, "arguments is null");
        }
        mInfoImproveView.setBottomTipShow(mIsFromChannel);
        // Reset sets gender to -1, birthday to a fixed default, and location to the last known
        // province and city. Only the static fields change; the panel view is not updated on this
        // path.
        if (resetInfo) {
            sGender = -1;
            sBirthDay = 19950101;
            Pair<String, String> pairs = UserInfoUtils.getLastLocationProvinceAndCity();
            sArea = pairs.first;
            sLocation = pairs.second;
        } else {
            mInfoImproveView.setBirthDay(sBirthDay);
            mInfoImproveView.setLocation(sArea, sLocation);
            mInfoImproveView.setGender(sGender);
        }
        ServiceCenter.getService(IReportModule.class).event("Pageview/My/InfoPanel", mIsFromChannel ? "ColorBarrage" : "MyTab");
        if (!mIsFromChannel) {
            ServiceCenter.getService(IUserInfoModule.class).updateRemindState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape sets the rotation flag and then dismisses. A finish or cancel goes through
        // handleSaveResult instead, which writes false, so the flag stays true only when rotation
        // closed the panel.
        boolean landscape = Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation;
        if (landscape) {
            MessageStylePreferences.setUserInfoCloseByTurnScreen(true);
        }
        super.onConfigurationChanged(newConfig);
        if (landscape) {
            dismiss();
        }
    }

    /**
     * Rebuilds the picker lists once city data is parsed, since they may have been empty at view
     * creation, when setupLocationPicker skipped them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onParseCityPickerDataSuccess(LocationEvent.OnParseCityPickerDataSuccess event) {
        initCityData();
        setupLocationPicker();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut loginOut) {
        dismiss();
    }

    /**
     * Copies the four values into the UserBaseInfo returned by getUserBaseInfo, changing that
     * object in place, then commits it.
     */
    @Override
    public void onImproved(int gender, int ageStage, String area, String location) {
        IUserInfoModule userInfoModule = ServiceCenter.getService(IUserInfoModule.class);
        IUserInfoModel.UserBaseInfo userInfo = userInfoModule.getUserBaseInfo();
        userInfo.setGender(gender);
        userInfo.setBirthday(ageStage);
        userInfo.setArea(area);
        userInfo.setLocation(location);
        userInfoModule.commitUserInfo(userInfo);
        setPickersVisible(false, false);
        // Save handling and dismissal happen only while attached; the click report below is sent
        // either way.
        if (mActivity != null) {
            handleSaveResult(true);
            dismiss();
        }
        ServiceCenter.getService(IReportModule.class).event("Click/My/InfoPanel/Finish", mIsFromChannel ? "ColorBarrage" : "MyTab");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mIsStateSaved = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment again reruns refreshPanel, which also resends the page-view
        // report.
        if (!hidden) {
            refreshPanel();
        }
    }

    private void reportRemindOnDismiss() {
        if (mActivity != null && !mIsFromChannel) {
            ServiceCenter.getService(IUserInfoModule.class).queryRemind();
        }
    }

    @Override
    public void dismiss() {
        // Skips super.dismiss() when the dialog is absent or not showing, and after
        // onSaveInstanceState, when fragment transactions can no longer be committed; in those
        // cases the dialog stays up.
        Dialog dialog = getDialog();
        if (dialog == null) {
            KLog.debug(TAG, "dialog is null");
        } else if (dialog.isShowing() && !mIsStateSaved) {
            super.dismiss();
        }
    }

    /**
     * saveSuccess is true from onImproved and false from onCancel. Only a success with a logged-in
     * user triggers queryUserInfo. For the channel entry the remind state is updated here rather
     * than in refreshPanel.
     */
    private void handleSaveResult(boolean saveSuccess) {
        if (mIsFromChannel) {
            ServiceCenter.getService(IUserInfoModule.class).updateRemindState();
        }
        MessageStylePreferences.setUserInfoCloseByTurnScreen(false);
        KLog.info(TAG, "isOk: " + saveSuccess);
        if (!saveSuccess) {
            KLog.info(TAG, "no use to refresh info");
        } else if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
        } else {
            ServiceCenter.getService(IUserInfoModule.class).queryUserInfo();
        }
    }

    @Override
    public void onCancel(int gender, int ageStage, String area, String location) {
        sGender = gender;
        sBirthDay = ageStage;
        sArea = area;
        sLocation = location;
        setPickersVisible(false, false);
        if (mActivity != null) {
            handleSaveResult(false);
            dismiss();
        }
        ServiceCenter.getService(IReportModule.class).event("Click/My/InfoPanel/Close", mIsFromChannel ? "ColorBarrage" : "MyTab");
    }

    @Override
    public void onGenderClick(int gender) {
        setPickersVisible(false, false);
        ServiceCenter.getService(IReportModule.class).event("Click/My/InfoPanel/Gender", mIsFromChannel ? "ColorBarrage" : "MyTab");
    }

    @Override
    public void onBirthdayClick(View view) {
        // Each click handler passes only the picker it wants shown; setPickersVisible hides the
        // other, so at most one picker is open at a time.
        setPickersVisible(true, false);
        ServiceCenter.getService(IReportModule.class).event("Click/My/InfoPanel/Age", mIsFromChannel ? "ColorBarrage" : "MyTab");
    }

    private void initTimePicker(View decorView) {
        mTimePicker = decorView.findViewById(R.id.time_picker);
        mTimePicker.setRange(1900, UserInfoUtils.getCurrentYear());
        // sBirthDay > 0 means a stored value exists. Otherwise, such as -1 on first use, the
        // picker falls back to 1 January 1995, since GregorianCalendar months start at 0.
        if (sBirthDay > 0) {
            mTimePicker.setTime(UserInfoUtils.parseBirthday(sBirthDay));
        } else {
            mTimePicker.setTime(new GregorianCalendar(1995, 0, 1).getTime());
        }
        mTimePicker.setOnTimeSelectListener(new IndieDatePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A date after now is rejected and the picker stays open. Otherwise the panel gets
                // the date in the int form from UserInfoUtils.dateToInt, and the pickers close.
                if (date.after(new Date())) {
                    ToastUtil.b(R.string.info_set_fail);
                } else {
                    mInfoImproveView.setBirthDay(UserInfoUtils.dateToInt(date));
                    setPickersVisible(false, false);
                }
            }

            @Override
            public void onCancel() {
                setPickersVisible(false, false);
            }
        });
        mTimePicker.setTitle(getResourceSafely().getString(R.string.info_birth_day));
    }

    @Override
    public void onLocationClick(View view) {
        setPickersVisible(false, true);
        ServiceCenter.getService(IReportModule.class).event("Click/My/InfoPanel/Area", mIsFromChannel ? "ColorBarrage" : "MyTab");
    }

    private void initLocationPicker(View decorView) {
        LinearLayout pickerContainer = decorView.findViewById(R.id.picker_container);
        // Built in code with the application context and started as GONE, so animatePicker's show
        // path applies, then added to the container at full width.
        mLocationPicker = new IndieOptionsPickerView(BaseApp.gContext);
        mLocationPicker.setVisibility(View.GONE);
        pickerContainer.addView(mLocationPicker);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLocationPicker.setLayoutParams(layoutParams);
        // The lists may be empty if city data has not been parsed yet;
        // onParseCityPickerDataSuccess repeats these two calls later.
        initCityData();
        setupLocationPicker();
    }

    private void initCityData() {
        CityPickerHelper.CityPickerParam param = new CityPickerHelper.CityPickerParam.Builder()
                .setCity((sLocation))
                .setProvince(sArea)
                .setOverSea(true)
                .build();

        Pair<ArrayList<CityPickerHelper.ProvincePickerViewData>, ArrayList<ArrayList<CityPickerHelper.CityPickViewData>>> pairs = mHelper.buildPickerData(param);
        mProvincesToView = pairs.first;
        mCitiesToView = pairs.second;
    }

    private void setPickersVisible(boolean showTimePicker, boolean showLocationPicker) {
        if (null != mTimePicker) {
            animatePicker(mTimePicker, showTimePicker);
        }
        if (null != mLocationPicker) {
            animatePicker(mLocationPicker, showLocationPicker);
        }
    }

    private void animatePicker(final View picker, boolean visible) {
        // Animates only when the visibility must change, so repeated calls with the same state do
        // nothing. Showing makes the picker visible at the start of the 300 ms animation; hiding
        // makes it gone at the end.
        if (visible && picker.getVisibility() == View.GONE) {
            // Reloads the location picker before showing it, so its selection follows the current
            // sArea and sLocation.
            if (picker == mLocationPicker) {
                setupLocationPicker();
            }
            picker.setVisibility(View.VISIBLE);
            picker.animate().translationY(0).alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    picker.setVisibility(View.VISIBLE);
                }
            }).start();
        } else if (!visible && picker.getVisibility() == View.VISIBLE) {
            picker.animate().translationY(picker.getHeight()).alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    picker.setVisibility(View.GONE);
                }
            }).start();
        }
    }

    private void setupLocationPicker() {
        // Nothing happens until both lists have data; later calls from the parse event or from
        // animatePicker fill the picker in.
        if (FP.empty(mProvincesToView) || FP.empty(mCitiesToView)) {
            return;
        }
        mLocationPicker.setPicker(mProvincesToView, mCitiesToView, true);
        mLocationPicker.setCyclic(false);
        String tempProvince;
        // Empty static values fall back to the last known location. For example, with sArea empty,
        // the province to select is the first value of getLastLocationProvinceAndCity().
        if (FP.empty(sArea)) {
            tempProvince = UserInfoUtils.getLastLocationProvinceAndCity().first;
        } else {
            tempProvince = sArea;
        }
        int tempProvincePos = mHelper.indexOfProvince(mProvincesToView, tempProvince);
        String tempCity;
        if (FP.empty(sLocation)) {
            tempCity = UserInfoUtils.getLastLocationProvinceAndCity().second;
        } else {
            tempCity = sLocation;
        }
        int tempCityPos = mHelper.indexOfCity(mCitiesToView, tempCity, tempProvincePos);
        // -1 means the province or city was not found in the picker data
        if (tempProvincePos != -1 && tempCityPos != -1) {
            // On a miss the selection is left as it was; the title and select listener are
            // still set.
            mLocationPicker.setSelectOptions(tempProvincePos, tempCityPos);
        }
        mLocationPicker.setTitle(BaseApp.gContext.getString(R.string.title_chose_city));
        mLocationPicker.setOnoptionsSelectListener(new IndieOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pro, int city, int distence) {
                try {
                    // Picker indices go through preventOutOfBounds against the list sizes; a
                    // province with no city list gives size 0 for the city check.
                    int tProvincePos = CityPickerDialogFragment.preventOutOfBounds(mProvincesToView.size(), pro);
                    int size = ListEx.get(mCitiesToView, tProvincePos, null) != null ? ListEx.get(mCitiesToView, tProvincePos, null).size() : 0;
                    int tCityPos = CityPickerDialogFragment.preventOutOfBounds(size, city);
                    CityPickerHelper.ProvincePickerViewData pData = ListEx.get(mProvincesToView, tProvincePos, (CityPickerHelper.ProvincePickerViewData)null);
                    // Each static value changes only when its entry is found, so a missing city
                    // keeps the previous sLocation even though sArea may already hold the new
                    // province.
                    if (null != pData) {
                        sArea = pData.getProvince();
                    }
                    ArrayList<CityPickerHelper.CityPickViewData> cData = ListEx.get(mCitiesToView, tProvincePos, null);
                    if (!FP.empty(cData)) {
                        CityPickerHelper.CityPickViewData tCityBean = ListEx.get(cData, tCityPos, (CityPickerHelper.CityPickViewData)null);
                        if (tCityBean != null) {
                            sLocation = tCityBean.getCity();
                        }
                    }
                    if (mInfoImproveView != null) {
                        mInfoImproveView.setLocation(sArea, sLocation);
                    }
                    setPickersVisible(false, false);
                } catch (Exception e) {}
            }

            @Override
            public void onCancel() {
                setPickersVisible(false, false);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks after detach skip the save handling, dismissal and remind
        // query.
        mActivity = null;
    }
}
