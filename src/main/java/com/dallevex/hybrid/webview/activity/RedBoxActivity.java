/*
 * Shows a source id, message and line number, passed as intent extras, in three text views, and
 * finishes when the dismiss button is tapped.
 */
package com.dallevex.hybrid.webview.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.R;

public class RedBoxActivity extends Activity {
    private TextView mTvSourceId;
    private TextView mTvMessage;
    private TextView mTvLineNumber;
    private View     mBtnDismiss;

    String mSourceId;
    String mMessage;
    int mLineNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oakweb_sdk_activity_red_box);

        // initArgs and findView must both run before the texts are set below, because they fill
        // the fields those lines read.
        initArgs();
        findView();

        mBtnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing string extra is null and shows as the text "null"; a missing lineNumber shows
        // as 0.
        mTvSourceId.setText("SourceId: " + mSourceId);
        mTvMessage.setText("Message: " + mMessage);
        mTvLineNumber.setText("Line: " + mLineNumber);
    }

    private void initArgs() {
        Intent intent = getIntent();
        mLineNumber = intent.getIntExtra("lineNumber", 0);
        mMessage = intent.getStringExtra("message");
        mSourceId = intent.getStringExtra("sourceId");
    }

    private void findView() {
        mBtnDismiss = findViewById(R.id.btn_dimiss);
        mTvLineNumber = (TextView) findViewById(R.id.line_number);
        mTvMessage = (TextView) findViewById(R.id.message);
        mTvSourceId = (TextView) findViewById(R.id.source_id);
    }

}
