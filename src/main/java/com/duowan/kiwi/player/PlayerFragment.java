/*
 * Hosts the shared player from IHYPlayerComponent in a transparent FrameLayout built in
 * onCreateView, and switches that player between live and VOD sources in place. The player is
 * attached and given its scale mode on view creation, hidden in onViewCreated, and shown by
 * removePlayerContainerIfNeeded when it is paused or a VOD is still loading. Resume handling runs
 * from onResume normally, but from onStart in multi-window mode, where an activity can stay
 * visible without being resumed; pause handling mirrors this through onPause and onStop. The
 * fragment stays registered with ArkUtils while its view exists, so SwitchLiveVodEvent reaches it
 * only then.
 */
package com.duowan.kiwi.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.strategy.IPlayerStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy;
import com.duowan.kiwi.player.event.SwitchLiveVodEvent;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class PlayerFragment extends BaseFragment {

    public static final String TAG = "PlayerFragment";

    /**
     * Bundle key for the int passed to setScaleMode. The value is 0 when the key or the arguments
     * are missing.
     */
    public static final String ARGUMENT_SCALE_MODE = "scale_mode";

    public FrameLayout mPlayerContainer;

    /**
     * Stays true until the first resume, which skips re-attaching because onCreateView has just
     * attached the player.
     */
    public boolean mFirstResume = true;

    @TargetApi(Build.VERSION_CODES.N)
    public final boolean isInMultiWindow(final Activity activity) {
        // Multi-window mode exists from Android N on. Older versions and a null activity count as
        // not in multi-window.
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    public final void removePlayerContainerIfNeeded() {
        // Posted to the main thread. When the strategy is VOD and not paused, isLoading takes the
        // VOD loading flag; otherwise it equals isPause. Example: a paused live player gives true
        // and show() runs, and a playing VOD that is still loading also shows. A playing live
        // player gives false and nothing is called.
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IPlayerStrategy strategy = ServiceCenter.getService(IHYPlayerComponent.class).getPlayer();
                boolean isPause = ServiceCenter.getService(IHYPlayerComponent.class).getPlayer().isPaused();
                boolean isLoading = false;
                if (strategy instanceof IVodStrategy && !isPause) {
                    isLoading = ((IVodStrategy) strategy).isLoading();
                } else {
                    isLoading = isPause;
                }

                if (isLoading) {
                    KLog.info(TAG, "removeAndBackupPlayerContainer");
                    ServiceCenter.getService(IHYPlayerComponent.class).getPlayer().show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KLog.info(TAG, "onCreateView");

        int scaleMode = 0;
        if (getArguments() != null) {
            scaleMode = getArguments().getInt(ARGUMENT_SCALE_MODE, 0);
        }
        mPlayerContainer = new FrameLayout(getActivity());
        mPlayerContainer.setBackgroundColor(getResources().getColor(com.duowan.kiwi.liveplayer.impl.R.color.transparent));
        ServiceCenter.getService(IHYPlayerComponent.class).getPlayer().attachToContainer(getActivity(), mPlayerContainer);
        ServiceCenter.getService(IHYPlayerComponent.class).getPlayer().setScaleMode(scaleMode);

        removePlayerContainerIfNeeded();
        return mPlayerContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArkUtils.register(this);
        // Hidden here, while removePlayerContainerIfNeeded, posted from onCreateView, decides
        // separately whether to show it.
        ServiceCenter.getService(IHYPlayerComponent.class).getPlayer().hide();
    }

    @Override
    public void onDestroyView() {
        KLog.info(TAG, "onDestroyView");
        // Unregisters before the container is handed to attachView, so no switch event reaches
        // this fragment during teardown.
        ArkUtils.unregister(this);
        ServiceCenter.getService(IHYPlayerComponent.class).getPlayer().attachView(mPlayerContainer);
        super.onDestroyView();
    }

    /**
     * Does nothing, although both pause paths, onPause and onStop, route through it.
     */
    public void pause() {
    }

    public void resume() {
        KLog.info(TAG, "onResume");

        if (!mFirstResume) {
            ServiceCenter.getService(IHYPlayerComponent.class).getPlayer().attachToContainer(getActivity(), mPlayerContainer);
        }
        mFirstResume = false;

        removePlayerContainerIfNeeded();
    }

    @Override
    public void onPause() {
        // Outside multi-window, pause and resume follow onPause and onResume. In multi-window they
        // follow onStop and onStart, so a visible but unfocused window is not treated as paused.
        if (!isInMultiWindow(getActivity())) {
            pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (!isInMultiWindow(getActivity())) {
            resume();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (isInMultiWindow(getActivity())) {
            resume();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (isInMultiWindow(getActivity())) {
            pause();
        }
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchLiveVodEvent(SwitchLiveVodEvent event) {
        // Ignored unless the fragment is attached to an activity. A live switch passes only the
        // position, while a VOD switch also passes url and timestamp.
        if (isAdded() && getActivity() != null) {
            if (!event.isVod) {
                ServiceCenter.getService(IHYPlayerComponent.class).switchToLive(getActivity(), mPlayerContainer, event.position);
            } else {
                ServiceCenter.getService(IHYPlayerComponent.class).switchToLiveVod(getActivity(), mPlayerContainer, event.url, event.timestamp, event.position);
            }
        }
    }
}
