/*
 * Shows a form that collects gender, birthday and location, keeps a running point total on the
 * submit button, and forwards user actions to one OnInfoChangeListener. Gender is chosen inside
 * the panel. The birthday and location cells only report clicks, so the host must pass the chosen
 * values back through setBirthDay and setLocation. Every setter and the gender picker rescore the
 * button through updateSubmitButton. Submit gets its click listener only once all three fields are
 * filled, and onImproved and onCancel then receive the latest stored values.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.UserInfoCell;
import com.duowan.kiwi.userinfo.base.api.userinfo.utils.UserInfoUtils;
import com.duowan.kiwi.userinfo.base.impl.R;
import com.dallevex.mtp.utils.FP;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserInfoPanelView extends FrameLayout implements View.OnClickListener {

    private RadioLinearLayout mGenderGroup;
    private Button mSubmitBtn;
    private UserInfoCell mBirthDayCell, mLocationCell;
    private TextView mTvBottomTip;

    /**
     * -1 means no gender is chosen; updateSubmitButton counts gender only when it is 0 or greater.
     */
    private int mGender = -1;
    /**
     * A birthday counts as set only when it is above zero, so -1 and 0 both leave the cell
     * untouched and score nothing.
     */
    private int mBirthDay = -1;
    /**
     * Area and location start empty, and location earns points only when both of them are
     * non-empty.
     */
    private String mArea = "";
    private String mLocation = "";

    private OnInfoChangeListener mListener;
    /**
     * Resolved once in initViews and applied to a cell's text once a real value is shown in it.
     */
    private int mTextColor;

    public UserInfoPanelView(Context context) {
        super(context);
        initViews();
    }

    public UserInfoPanelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews();
    }

    private void initViews() {
        // Inflating into this view makes the layout's views children of the panel, so every
        // findViewById call below must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_improve_userinfo_view, this);
        mGenderGroup = findViewById(R.id.gender);
        mGenderGroup.setOnCheckedChangeListener(new RadioHelper.OnCheckedChangeListener() {
            @Override
            public void onItemChecked(int position, View checkedView) {
                // Male maps to 1 and female to 0; any other checked view leaves mGender unchanged
                // but still notifies the listener and rescores the button.
                int id = checkedView.getId();
                if (id == R.id.male) {
                    mGender = 1;
                } else if (id == R.id.female) {
                    mGender = 0;
                }

                if (mListener != null) {
                    mListener.onGenderClick(mGender);
                }

                updateSubmitButton();
            }
        });

        // Cancel, birthday and location are routed to onClick here, while submit is wired only
        // from updateSubmitButton.
        findViewById(R.id.cancel).setOnClickListener(this);

        mSubmitBtn = findViewById(R.id.submit);

        mBirthDayCell = findViewById(R.id.birthday);
        mBirthDayCell.setOnClickListener(this);

        mLocationCell = findViewById(R.id.location);
        mLocationCell.setOnClickListener(this);

        mTextColor = ContextCompat.getColor(getContext(), R.color.kiwi_text_black1_color);

        mTvBottomTip = findViewById(R.id.tv_bottom_tip);
    }

    private void dispatchBirthdayClick(View view) {
        if (mListener != null) {
            mListener.onBirthdayClick(view);
        }
    }

    private void dispatchLocationClick(View view) {
        if (mListener != null) {
            mListener.onLocationClick(view);
        }
    }

    private void dispatchImproved() {
        if (mListener != null) {
            mListener.onImproved(mGender, mBirthDay, mArea, mLocation);
        }
    }

    private void dispatchCancel() {
        if (mListener != null) {
            mListener.onCancel(mGender, mBirthDay, mArea, mLocation);
        }
    }

    public void setListener(OnInfoChangeListener listener) {
        mListener = listener;
    }

    public void setBottomTipShow(boolean isShow) {
        mTvBottomTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setGender(int gender) {
        mGender = gender;

        // Group position 0 is male and 1 is female, the reverse of the gender codes; any other
        // value, such as -1, is stored without changing the selection.
        if (mGender == 1) {
            mGenderGroup.selectItem(0);
        } else if (mGender == 0) {
            mGenderGroup.selectItem(1);
        }
        updateSubmitButton();
    }

    public void setBirthDay(int birthDay) {
        mBirthDay = birthDay;

        String formatBirthday = UserInfoUtils.formatBirthday(mBirthDay);
        if (mBirthDay > 0) {
            mBirthDayCell.setContent(formatBirthday);
            mBirthDayCell.setContentColor(mTextColor);
        }
        updateSubmitButton();
    }

    public void setLocation(String area, String location) {
        mArea = area;
        mLocation = location;
        // An empty location keeps whatever the cell already shows, yet area and location are still
        // stored and rescored.
        if (!TextUtils.isEmpty(mLocation)) {
            mLocationCell.setContent(mLocation);
            mLocationCell.setContentColor(mTextColor);
        }
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // Birthday and gender add 10 each and location adds 15, for a maximum of 35; for example,
        // gender 0 plus a birthday gives the label suffix "+20".
        int integral = 0;
        if (mBirthDay > 0) {
            integral += 10;
        }
        if (mGender >= 0) {
            integral += 10;
        }
        if (!FP.empty(mLocation) && !FP.empty(mArea)) {
            integral += 15;
        }
        String improveInfo = BaseApp.gContext.getString(R.string.user_info_improve);
        if (integral > 0) {
            mSubmitBtn.setText(improveInfo + "+" + integral);
        } else {
            mSubmitBtn.setText(improveInfo);
        }

        // Only a complete form reaches 35; the button is then enabled, recolored and routed to
        // onClick. The branch has no else, so a lower total later leaves the button as it was.
        if (integral == 35) {
            int correctColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_text_white_color);
            mSubmitBtn.setEnabled(true);
            mSubmitBtn.setTextColor(correctColor);
            // set listener
            mSubmitBtn.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches by view id, and each dispatch is skipped when no listener is set; the click
        // is reported to SensorsData tracking afterwards, whichever view it came from.
        int viewId = v.getId();
        if (viewId == R.id.cancel) {
            dispatchCancel();
        } else if (viewId == R.id.submit) {
            dispatchImproved();
        } else if (viewId == R.id.location) {
            dispatchLocationClick(v);
        } else if (viewId == R.id.birthday) {
            dispatchBirthdayClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * onImproved and onCancel both carry the current gender, birthday, area and location, with -1
     * or an empty string for anything not set.
     */
    public interface OnInfoChangeListener {
        void onGenderClick(int gender);
        void onBirthdayClick(View view);
        void onLocationClick(View view);
        void onImproved(int gender, int birthDay, String areaId, String location);
        void onCancel(int gender, int birthDay, String areaId, String location);
    }

}
