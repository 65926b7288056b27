/*
 * Shows the preview, picture and video sizes as red text in a TextView added to a given container.
 * The text appears only when ArkValue.isTestEnv() was true when this printer was built.
 * setContainer must be called before updateSizes draws anything; sizes passed earlier are stored
 * but not drawn until the next update.
 */
package com.guoxiaoxing.phoenix.picker.ui.camera;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.guoxiaoxing.phoenix.picker.ui.camera.util.Size;

public class CameraDebugInfoPrinter {

    private final DebugInfo debugInfo = new DebugInfo();
    /**
     * Read once per instance, so a later change to the test flag does not affect this printer.
     */
    private final boolean testEnv = ArkValue.isTestEnv();
    private TextView debugView;
    private ViewGroup container;

    CameraDebugInfoPrinter() { }

    void setContainer(ViewGroup container) {

        this.container = container;
    }

    /**
     * Each call replaces all three sizes and rewrites the whole text.
     */
    void updateSizes(Size previewSize, Size pictureSize, Size videoSize) {
        debugInfo.previewSize = previewSize;
        debugInfo.pictureSize = pictureSize;
        debugInfo.videoSize =videoSize;
        refreshDebugText();
    }

    private void refreshDebugText() {

        if (!testEnv) {
            return;
        }

        if(container == null) {
            return;
        }
        getDebugView(container).setText(debugInfo.toString());
    }

    private TextView getDebugView(@NonNull ViewGroup parent) {
        // Creates the view on the first refresh and adds it to that parent only once; later calls
        // reuse it, even after a different container is set.
        if (debugView == null) {
            debugView = new TextView(parent.getContext());
            parent.addView(debugView);
            debugView.setTextColor(Color.parseColor("#FF0000"));
        }
        return debugView;
    }

    class DebugInfo {

        /**
         * Starts as empty Size objects so toString has values before the first update.
         */
        Size previewSize = new Size();
        Size pictureSize = new Size();
        Size videoSize = new Size();

        @Override
        public String toString() {
            // Multiplying by 1.0 forces floating-point division; for example, long 1920 and short
            // 1080 give about 1.778 rather than 1.
            return "Screen size: long=" + ArkValue.gLongSide + ", short=" + ArkValue.gShortSide + ", ratio="
                    + ArkValue.gLongSide * 1.0 / ArkValue.gShortSide
                    + "\nmPreviewSize:" + previewSize
                    + "\nmPictureSize:" + pictureSize
                    + "\nmVideoSize:" + videoSize;
        }
    }
}
