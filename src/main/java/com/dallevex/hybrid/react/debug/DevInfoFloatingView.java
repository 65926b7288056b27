/*
 * Adds a draggable debug overlay to a given ViewGroup. A layout is inflated into the root, and
 * dragging its entrance button moves the whole panel within the root's bounds. Tapping the button
 * reloads the text from a Getter and toggles the text panel. Each touch event goes first to the
 * drag logic and then to a GestureDetector that reports taps. Instances come only from create, and
 * the panel starts a fifth of the way down the root.
 */
package com.dallevex.hybrid.react.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.utils.ReactViewHelper;

/**
 * Draggable floating entrance that toggles a dev info panel.
 */
public class DevInfoFloatingView {

    /**
     * Fraction of the root height used as the panel's starting Y; a root 2000 px tall puts the
     * panel at 400 px.
     */
    public static final float DEFAULT_OFFSET = 0.2f;

    @SuppressLint("ClickableViewAccessibility")
    private DevInfoFloatingView attach(ReactViewHelper.OnPreDrawListenerCleanup cleanup, ViewGroup root, Getter infoGetter) {
        Context context = root.getContext();
        // Inflated with attachToRoot set to true, so the findViewById lookups below search the
        // whole root.
        LayoutInflater.from(context).inflate(R.layout.hy_react_dev_info_view, root, true);

        ImageView entranceButton = root.findViewById(R.id.entrance_btn);
        TextView infoPanel = root.findViewById(R.id.info_panel);

        // touch slop
        ViewConfiguration vc = ViewConfiguration.get(context);
        // Movement below this distance on both axes is treated as jitter, so a tap does not nudge
        // the panel.
        final int touchSlop = vc.getScaledTouchSlop();

        // dev info view
        View devInfoView = root.findViewById(R.id.root_panel);

        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A null Getter or empty text keeps the previous panel text, but the panel is
                // still toggled.
                String info = infoGetter != null ? infoGetter.getInfo() : null;
                if (!TextUtils.isEmpty(info)) {
                    // turn escaped "\n" sequences into real line breaks
                    info = info.replaceAll("\\\\n", "\n");
                    infoPanel.setText(info);
                }
                tryShowInfoPanel(infoPanel);

                return super.onSingleTapUp(e);
            }

        });

        // touch
        entranceButton.setOnTouchListener(new View.OnTouchListener() {
            // Holds the down position in the button's own coordinates, since getX and getY on a
            // MotionEvent are relative to the touched view.
            public float mDownX = 0;
            public float mDownY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getX();
                        mDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getX() - mDownX;
                        float dy = event.getY() - mDownY;

                        // The panel moves only once the offset from the down point reaches the
                        // slop on at least one axis.
                        if (!(Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop)) {

                            float currentX = devInfoView.getX();
                            float currentY = devInfoView.getY();
                            // The offset from the down point is added to the panel's current
                            // position, then truncated to int before clamping.
                            int newDx = (int) (currentX + dx);
                            int newDy = (int) (currentY + dy);

                            if (newDx <= 0) {
                                newDx = 0;
                            }
                            if (newDy <= 0) {
                                newDy = 0;
                            }

                            // The right and bottom clamps run after the left and top ones, so a
                            // panel wider than the root ends at a negative X. Example: with a root
                            // 1000 wide and a panel 200 wide, a candidate X of 900 becomes 800.
                            if (newDx + devInfoView.getWidth() >= root.getWidth()) {
                                newDx = root.getWidth() - devInfoView.getWidth();
                            }
                            if (newDy + devInfoView.getHeight() >= root.getHeight()) {
                                newDy = root.getHeight() - devInfoView.getHeight();
                            }

                            devInfoView.setX(newDx);
                            devInfoView.setY(newDy);

                        }

                        break;
                    case MotionEvent.ACTION_UP:
                    default:
                        break;
                }

                // Every event is passed on so that onSingleTapUp fires for taps; exceptions from
                // the detector are printed and swallowed.
                try {
                    gestureDetector.onTouchEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture
                // coming to this listener.
                return true;
            }
        });

        // The initial Y is set in the callback handed to ReactViewHelper.measureView, reading the
        // root's height at the time the callback runs.
        ReactViewHelper.measureView(cleanup, root, () -> devInfoView.setY(getDevInfoViewOffset(root)));

        return this;
    }

    public static DevInfoFloatingView create(ReactViewHelper.OnPreDrawListenerCleanup cleanup, ViewGroup root, Getter infoGetter) {
        return new DevInfoFloatingView().attach(cleanup, root, infoGetter);
    }

    private float getDevInfoViewOffset(ViewGroup root) {
        return root.getHeight() * DEFAULT_OFFSET;
    }

    /**
     * Flips between GONE and VISIBLE; a panel that is INVISIBLE is left as it is.
     */
    private void tryShowInfoPanel(View infoPanel) {
        if (infoPanel.getVisibility() == View.GONE) {
            infoPanel.setVisibility(View.VISIBLE);
        } else if (infoPanel.getVisibility() == View.VISIBLE) {
            infoPanel.setVisibility(View.GONE);
        }
    }

    public interface Getter {
        String getInfo();
    }
}
