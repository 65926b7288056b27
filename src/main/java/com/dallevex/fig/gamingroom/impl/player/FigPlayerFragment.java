/*
 * Hosts the live player's video view, always for player id 0, inside a transparent FrameLayout it
 * builds itself. The view is created in onCreateView with the scale mode from the arguments and
 * destroyed in onDestroyView. In multi-window mode resuming and pausing follow onStart and onStop;
 * otherwise they follow onResume and onPause. After each view creation or resume, the player is
 * detached on the main thread if the video is paused.
 */
package com.dallevex.fig.gamingroom.impl.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;

public class FigPlayerFragment extends Fragment {

    /**
     * Set to false by the first resumePlayer call, so only later resumes rebuild the view.
     */
    public boolean firstResume = true;
    public FrameLayout container;

    public void pausePlayer() {
        // do nothing
    }

    public void resumePlayer() {
        FigLogManager.INSTANCE.info("PlayerFragment", "onResume");
        // the first resume follows onCreateView, which already created the video view
        if (!firstResume) {
            FigLivePlayerManager.INSTANCE.createVideoView(0L, getActivity(), container);
        }
        firstResume = false;

        detachPlayerIfPaused();
    }

    @Override
    public void onStop() {
        // In multi-window mode pausing happens here; outside it, onPause handles it, so each
        // transition pauses once.
        if (isInMultiWindow(getActivity())) {
            pausePlayer();
        }
        super.onStop();

    }

    @Override
    public void onStart() {
        if (isInMultiWindow(getActivity())) {
            resumePlayer();
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        // Outside multi-window mode resuming happens here; in it, onStart does, so each transition
        // resumes once.
        if (!isInMultiWindow(getActivity())) {
            resumePlayer();
        }
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies the manager only after the view returned by onCreateView exists.
        FigLivePlayerManager.INSTANCE.onPlayerCreated(0L);
    }

    @Override
    public void onPause() {
        if (!isInMultiWindow(getActivity())) {
            pausePlayer();
        }
        super.onPause();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        FigLogManager.INSTANCE.info("PlayerFragment", "onCreateView");

        // Stays 0 when there are no arguments or no scale_mode key.
        int scaleMode = 0;
        if (getArguments() != null) {
            scaleMode = getArguments().getInt("scale_mode", 0);
        }

        container = new FrameLayout(getActivity());
        container.setBackgroundColor(getResources().getColor(R.color.transparent));

        FigLivePlayerManager.INSTANCE.createVideoView(0L, getActivity(), container);
        FigLivePlayerManager.INSTANCE.switchScaleMode(0L, scaleMode);
        detachPlayerIfPaused();

        return container;
    }

    @Override
    public void onDestroyView() {

        FigLogManager.INSTANCE.info("PlayerFragment", "onDestroyView");

        // Releases the view created in onCreateView or rebuilt by later resumes in this same
        // container.
        FigLivePlayerManager.INSTANCE.destroyVideoView(0L, container);

        super.onDestroyView();
    }

    /**
     * False for a null activity or below API 24, where isInMultiWindowMode is unavailable.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public final boolean isInMultiWindow(Activity activity) {
        if (activity == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        return activity.isInMultiWindowMode();
    }

    /**
     * Wraps the pause check in runOnMainThread, so the manager is queried and the player detached
     * on the main thread.
     */
    public final void detachPlayerIfPaused() {
        FigLifecycleManager.INSTANCE.runOnMainThread(() -> {
            // 检查当前的状态，
            // 当前如果处在暂停状态下，就释放播放器和渲染
            final boolean videoPause = FigLivePlayerManager.INSTANCE.isVideoPause(0L);
            if (videoPause) {
                FigLogManager.INSTANCE.info("PlayerFragment", "removeAndBackupPlayerContainer");
                FigLivePlayerManager.INSTANCE.detachVideoPlayer(0L);
            }
        });
    }
}
