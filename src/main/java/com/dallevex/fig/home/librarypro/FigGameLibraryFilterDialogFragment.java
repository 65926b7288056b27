/*
 * Shows a top-anchored dialog that borrows one shared tabs view from a singleton helper and places
 * it in its own container. The view is built in onCreateView, and the shared view is attached in
 * onActivityCreated, after containerLayout has been found. It is removed again in onDismiss so it
 * can be reused elsewhere. The fold controls close the dialog, and the reset control tells the
 * caller through its listener; all three send a report event.
 */
package com.dallevex.fig.home.librarypro;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.kiwi.listline.params.DebounceClickListener;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.librarypro.epx.FigLibraryTabsHelper;
import com.dallevex.fig.home.report.ReportHomeEventEnum;
import com.dallevex.fig.report.FigReportEvent;

/**
 * 库筛选
 */
public class FigGameLibraryFilterDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set only by show; it stays null if the fragment is shown some other way, so the reset click
     * checks for null.
     */
    public GameLibraryFilterListener listener;

    public interface GameLibraryFilterListener{
        void onReset();
    }

    public View rootView;
    public View containerLayout;
    public View resetView;
    public View foldView, foldIconView;

    public void show(FragmentManager fragmentManager, GameLibraryFilterListener listener) {

        this.listener = listener;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, "FigGameLibraryFilterDialogFragment");
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, in which case the addition is not kept if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public final void initData(){
    }

    /**
     * 初始化view
     */
    public final void initView() {

        // The shared tabs view can only have one parent. If it is still attached somewhere, all of
        // that parent's children are cleared before it is added here at index 0, full width,
        // wrapping its height.
        if(containerLayout instanceof ViewGroup){

            ((ViewGroup) containerLayout).removeAllViews();

            View contentView = FigLibraryTabsHelper.INSTANCE.getView();

            if(contentView.getParent() == null){

                ((ViewGroup) containerLayout).addView(FigLibraryTabsHelper.INSTANCE.getView(), 0, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            } else {
                ((ViewGroup) contentView.getParent()).removeAllViews();
                ((ViewGroup) containerLayout).addView(FigLibraryTabsHelper.INSTANCE.getView(), 0, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A window feature must be requested before content is set, so this has to run before the
        // layout is inflated and attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fig_homepage_game_dialog_filter, container);

        rootView = view;
        containerLayout = view.findViewById(R.id.layout_game_library_select);
        resetView = view.findViewById(R.id.layout_fig_game_library_reset);
        foldView = view.findViewById(R.id.tv_fig_game_library_tabs_fold);
        foldIconView = view.findViewById(R.id.tv_fig_game_library_tabs_fold_icon);

        foldView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebounceClick(View v) {
                // Folding only dismisses the dialog, then reports the click; the dismissal path in
                // onDismiss detaches the shared view.
                dismiss();
                FigReportEvent.Companion.newEvent(ReportHomeEventEnum.GAME_LIBRARY_FOLD_CLICK.getFigReportEntity()).reportEvent();
            }
        });
        foldIconView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebounceClick(View v) {
                dismiss();
                FigReportEvent.Companion.newEvent(ReportHomeEventEnum.GAME_LIBRARY_FOLD_CLICK.getFigReportEntity()).reportEvent();
            }
        });

        resetView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebounceClick(View v) {
                // Reset leaves the dialog open and lets the caller clear its filters.
                if(listener != null){

                    listener.onReset();
                }

                FigReportEvent.Companion.newEvent(ReportHomeEventEnum.GAME_LIBRARY_RESET_CLICK.getFigReportEntity()).reportEvent();
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Detaches the shared tabs view so the next host can attach it without a parent conflict.
        if(containerLayout instanceof ViewGroup){
            ((ViewGroup) containerLayout).removeView(FigLibraryTabsHelper.INSTANCE.getView());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, once the dialog window exists. The window is
        // pinned to the top at full width with wrapped height and no decor padding, uses the
        // pop-down style for its enter and exit animations, and gets a fully transparent
        // background from colour 0.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = com.dallevex.fig.home.R.style.popdown_down_enter_up_out;//设置窗口内外动画
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(true);
    }
}
