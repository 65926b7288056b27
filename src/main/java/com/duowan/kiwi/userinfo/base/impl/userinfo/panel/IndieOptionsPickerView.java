/*
 * Shows a titled wheel picker of up to three columns with submit and cancel buttons. It inflates
 * its layout and wraps the picker area in a WheelOptions. The setPicker, setSelectOptions,
 * setLabels and setCyclic overloads all forward to that WheelOptions, filling unused columns with
 * null or zero. One click handler tells the buttons apart by tag and reports to the listener set
 * through setOnoptionsSelectListener. Clicks before a listener is set are ignored.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.kiwi.userinfo.base.impl.R;

import java.io.Serializable;
import java.util.ArrayList;

import ryxq.WheelOptions;

public class IndieOptionsPickerView<T> extends LinearLayout implements View.OnClickListener {
    private TextView tvTitle;
    /**
     * Created once in the constructor; every setter and the submit path go through it.
     */
    WheelOptions<T> wheelOptions;
    private View btnSubmit, btnCancel;
    /**
     * Tags let the one onClick handler tell the two buttons apart.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private OnOptionsSelectListener optionsSelectListener;

    public IndieOptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.indie_pickerview_options, this);
        btnSubmit = findViewById(com.bigkoo.pickerview.R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(com.bigkoo.pickerview.R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(com.bigkoo.pickerview.R.id.tvTitle);
        final View optionsPickerView = findViewById(com.bigkoo.pickerview.R.id.optionspicker);
        wheelOptions = new WheelOptions<>(optionsPickerView);
    }

    /**
     * The attribute set is ignored, so XML attributes have no effect on this view.
     */
    public IndieOptionsPickerView(Context context, AttributeSet attrs) {
        this(context);
    }

    public void setPicker(ArrayList<T> options1Items) {
        // Single-column form: the second and third lists are null and linkage is off.
        wheelOptions.setPicker(options1Items, null, null, false);
    }


    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    /**
     * @param linkage true联动
     */
    public void setPicker(ArrayList<T> options1Items,
                          ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items,
                          boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    /**
     * 设置选中的item位置
     */
    public void setSelectOptions(int option1) {
        // Columns not given are set to index 0.
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    /**
     * 设置选项的单位
     */
    public void setLabels(String label1) {
        wheelOptions.setLabels(label1, null, null);
    }

    public void setLabels(String label1, String label2) {
        wheelOptions.setLabels(label1, label2, null);
    }

    public void setLabels(String label1, String label2, String label3) {
        wheelOptions.setLabels(label1, label2, label3);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheelOptions.setCyclic(cyclic1, cyclic2, cyclic3);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (optionsSelectListener != null) {
            // Any tag other than the cancel tag counts as submit.
            if (tag.equals(TAG_CANCEL)) {
                optionsSelectListener.onCancel();
            } else {
                // Reads the chosen index of each column and passes the first three in order.
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
                // onCancel also follows a submit, so the listener can run its close handling for
                // either button.
                optionsSelectListener.onCancel();
            }
        }
    }

    /**
     * 设置监听
     */
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface OnOptionsSelectListener extends Serializable {
        void onOptionsSelect(int options1, int option2, int options3);

        void onCancel();
    }
}
