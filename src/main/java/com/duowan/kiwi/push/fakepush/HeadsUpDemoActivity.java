/*
 * Demo screen with two click targets that preview push banners. The first shows the
 * floating-window banner with an empty bean. The second routes straight to the transparent
 * activity with a titled bean, without the delay the debug screen uses. Each listener reports the
 * click to SensorsData after doing its work.
 */
package com.duowan.kiwi.push.fakepush;

import android.os.Bundle;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.push.impl.R;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HeadsUpDemoActivity extends KiwiBaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heads_up_demo);

        findViewById(R.id.l0).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                // No title or content is set, so the floating window receives a bean with default
                // fields.
                PushFloatingBean bean = new PushFloatingBean();
                PushFloatingWindowMgr.getInstance(BaseApp.gContext).show(bean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        findViewById(R.id.l1).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                PushFloatingBean bean = new PushFloatingBean();
                bean.setTitle("透明Activity");
                bean.setContent("this is content!!!!!");

                // Uses the same route and extra key as PushDebugSettingActivity, so
                // PushTransparentActivity reads the bean the same way.
                KRBuilder builder = KRouter.build("push/pushTransparent");
                builder.putParcelable("key_push_bean", bean);
                builder.navigate(HeadsUpDemoActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });


    }
}
