/*
 * Shows a web page under a title bar. onViewCreated makes the back button pop the activity's
 * fragment back stack and sets the title from FIG_SETTING_NAME. It then adds a web fragment for
 * FIG_SETTING_URL into the child container under tag "a". Arguments must be set beforehand,
 * because both values are read without a null check.
 */
package com.duowan.kiwi.figsetting;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;

public class FigSettingWebFragment extends Fragment {

    public static final String FIG_SETTING_URL = "fig_setting_url";
    public static final String FIG_SETTING_NAME = "fig_setting_web_name";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_user,container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click listener makes the root clickable, so taps on empty areas stop here instead of
        // reaching views below; consumeClick does nothing.
        view.setOnClickListener(v -> consumeClick(v));
        view.findViewById(R.id.fig_setting_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getFragmentManager().popBackStack();
            }
        });
        TextView textView = view.findViewById(R.id.fig_setting_web_title);
        textView.setText(getArguments().getString(FIG_SETTING_NAME));
        FragmentManager manager = getChildFragmentManager();
        // After recreation the restored web fragment already sits under tag "a", so returning here
        // avoids adding a second copy.
        if (manager.findFragmentByTag("a") != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Uses a fixed default URL when FIG_SETTING_URL is absent, and hides the web fragment's
        // action bar in favour of this layout's title.
        Fragment webFragment =  HYWebRouter.createFragmentWithUrl(getArguments().getString(FIG_SETTING_URL,"http://www.baidu.com"),
                new HYWebRouterParamBuilder().showActionBar(false).build());
        transaction.add(R.id.fig_fragment_web, webFragment,"a");
        transaction.commit();


    }

    private static void consumeClick(View v) {

    }
}
