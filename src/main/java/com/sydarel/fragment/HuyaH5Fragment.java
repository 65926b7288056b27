/*
 * Fragment that builds its WebView in code, enables JavaScript, DOM storage and databases,
 * disables cache use and clears the cache, then wires a zj bridge with named handlers. The host
 * calls loadUrl and back only after onCreateView has created the view; before that loadUrl does
 * nothing. The close handler forwards to the host's HuyaH5FragmentCallBack, if one is set.
 */
package com.sydarel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.List;

import ryxq.al;
import ryxq.zg;
import ryxq.zi;
import ryxq.zj;

public class HuyaH5Fragment extends Fragment {

    List<String> bizAppids = null;

    private zj bridge;
    WebView web_reward = null;
    private HuyaH5FragmentCallBack mCallBack = null;

    public void setCallBack(HuyaH5FragmentCallBack callBack) {
        mCallBack = callBack;
    }

    public void setBizAppids(List<String> appids) {
        bizAppids = appids;
    }

    /**
     * The WebView itself is returned as the fragment's root, so the container's layout params
     * apply to it.
     */
    @Override
    @al
    public View onCreateView(LayoutInflater inflater, @al ViewGroup container,
                             @al Bundle savedInstanceState) {
        Context context = getContext();
        new AbsoluteLayout(context);
        web_reward = new WebView(context);
        RelativeLayout.LayoutParams rl= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        web_reward.setLayoutParams(rl);

        web_reward.getSettings().setDefaultTextEncodingName("utf-8");
        web_reward.getSettings().setAllowFileAccess(true);
        web_reward.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE together with clearCache(true) makes each load fetch from the network
        // instead of reusing earlier responses.
        web_reward.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_reward.getSettings().setAllowFileAccess(true);
        web_reward.getSettings().setAppCacheEnabled(true);
        web_reward.getSettings().setDomStorageEnabled(true);
        web_reward.getSettings().setDatabaseEnabled(true);
        web_reward.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_reward.getSettings().setSupportMultipleWindows(true);
        web_reward.setWebChromeClient(new WebChromeClient());
        web_reward.clearCache(true);
        // Runs after the WebView exists because zj.a is handed web_reward.
        initBridge();
        return web_reward;
    }

    public void loadUrl(String url) {
        if (web_reward != null) {
            web_reward.loadUrl(url);
        }
    }


    /**
     * Returns true when it stepped back in page history, false when there is none so the caller
     * can handle back itself; expects onCreateView to have run.
     */
    public boolean back(){
        if(web_reward.canGoBack()){
            web_reward.goBack();
            return true;
        }else {
            return false;
        }
    }

    void initBridge() {
        bridge = zj.a(web_reward);
        // The version handler always answers with the fixed string HYUDBMSDK-1.0, whatever
        // signature it receives.
        bridge.a("HYUDBMSDKVersion", new zg() {
            @Override
            public void handle(String signature, zi response) {
                response.a("HYUDBMSDK-1.0");
            }
        });

        bridge.a("HYUDBMSDKCommon", new zg() {
            @Override
            public void handle(String signature, zi response) {
            }
        });

        bridge.a("HYUDBMSDKCallback", new zg() {
            @Override
            public void handle(String signature, zi response) {
            }
        });

        // Ignores its arguments and, when a callback is set, asks the host to dismiss the page;
        // with none set the request is dropped.
        bridge.a("HYUDBMSDKClose", new zg() {
            @Override
            public void handle(String signature, zi response) {
                if(mCallBack != null){
                    mCallBack.close();
                }
            }
        });
    }


    public interface HuyaH5FragmentCallBack {
        void close();//关闭h5界面
    }
}
