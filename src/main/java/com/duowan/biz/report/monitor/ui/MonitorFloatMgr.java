/*
 * Keeps a single floating monitor panel showing CPU, memory, network and frame-rate readings. init
 * must run first: it inflates the panel into a FloatView at screen position (400, 0) and looks up
 * its text views. Readings arrive as Messages on a main-looper handler; the what code selects the
 * updater, and obj must be the matching boxed type. Messages are ignored until the panel exists
 * and is shown. show2 and hide post the window add and removal to the main thread and maintain the
 * shown flag; a double tap hides the panel, and a tap without dragging shows a hint toast.
 */
package com.duowan.biz.report.monitor.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.report.R;

public class MonitorFloatMgr {

    public static final MonitorFloatMgr INSTANCE = new MonitorFloatMgr();

    public FloatView floatView;
    public TextView cpuText;
    public TextView memoryText;
    public TextView appMemoryText;
    public TextView networkTxText;
    public TextView networkRxText;
    public TextView frameText;
    public boolean shown;
    /**
     * Codes map to readings: 1000 CPU (Float), 1001 Java memory and 1002 app memory (Long bytes),
     * 1003 frame rate (Long), 1004 received and 1005 sent network rate (Double); obj is unboxed by
     * cast to that type.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (floatView == null) {
                return;
            }
            if (!shown) {
                return;
            }
            switch (msg.what) {
                case 1000:

                    updateCpu((float) msg.obj);

                    break;
                case 1001:

                    updateJavaMemory((long) msg.obj);

                    break;

                case 1002:

                    updateAppMemory((long) msg.obj);

                    break;
                case 1005:

                    updateNetworkTx((double) msg.obj);

                    break;
                case 1004:

                    updateNetworkRx((double) msg.obj);

                    break;

                case 1003:

                    updateFps((long) msg.obj);

                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Attached to the panel's gesture detector; a double tap hides the panel, and the superclass
     * result leaves the event unconsumed.
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            hide();
            return super.onDoubleTap(event);
        }
    };


    public static MonitorFloatMgr getInstance() {
        return INSTANCE;
    }

    public final void createFloatView() {
        // This must run before show2, because the task that show2 posts dereferences floatView.
        floatView = new FloatView(BaseApp.gContext, 400, 0, R.layout.layout_float_monitor);
        floatView.setFloatViewClickListener(new FloatView.IFloatViewClick() {
            @Override
            public void onClick() {
                Toast.makeText(BaseApp.gContext, "双击可以隐藏", Toast.LENGTH_SHORT).show();
            }
        });
        cpuText = floatView.findViewById(R.id.monitor_cpu);
        memoryText = floatView.findViewById(R.id.monitor_menory);
        appMemoryText = floatView.findViewById(R.id.monitor_app_menory);
        networkTxText = floatView.findViewById(R.id.monitor_network_tx);
        networkRxText = floatView.findViewById(R.id.monitor_network_rx);
        frameText = floatView.findViewById(R.id.monitor_frame);
        floatView.setOnGestureListener(gestureListener);
    }

    public void init() {
        createFloatView();
    }

    public final void updateCpu(float cpu) {
        String str = String.format("CPU:%.2f%%", cpu);

        cpuText.setText(str);
    }

    public final void updateJavaMemory(long memory) {

        // formatFileSize turns the byte count into a localized size string.
        String javaMen = String.format("Java内存:%s", Formatter.formatFileSize(BaseApp.gContext, memory));

        memoryText.setText(javaMen);
    }

    public final void updateAppMemory(long memory) {

        String appMen = String.format("应用内存:%s", Formatter.formatFileSize(BaseApp.gContext, memory));

        appMemoryText.setText(appMen);
    }

    public final void updateNetworkTx(double kb) {
        // The input is divided by 1000 before printing, so 2500 becomes "2.50kb/s".
        String send = String.format("发送:%.2fkb/s", kb / 1000);

        networkTxText.setText(send);
    }

    public final void updateNetworkRx(double rx) {
        String receive = String.format("接收:%.2fkb/s", rx / 1000);

        networkRxText.setText(receive);

    }

    public void hide() {
        if (floatView != null) {
            // Removal is posted so it runs on the main thread whichever thread calls hide, while
            // shown is cleared at once so the handler stops updating text immediately.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    floatView.removeFromWindow();
                }
            });
        }
        shown = false;
    }

    public void show2() {
        if (shown) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // shown becomes true only if addToWindow reports that it attached the window now;
                // until this task runs, the flag does not block another show2 call.
                shown = floatView.addToWindow();
            }
        });
    }

    public void updateFps(long frameMsg) {

        // Same guard as in the handler, for callers that invoke this directly.
        if (floatView != null && shown) {

            frameText.setText("帧率:" + frameMsg);
        }
    }

}
