package com.dallevex.hybrid.flutter.core;

import android.app.Fragment;

import com.dallevex.hybrid.flutter.HYFlutterConfig;
import com.dallevex.hybrid.flutter.page.invoke.IFlutterPageController;

import java.util.HashMap;

/**
 * Flutter View的生命周期接口
 */
public interface IFlutterViewController extends IFlutterPageController {

    //获得flutterView的fragment
    Fragment getCurrentFragment();

    /**
     * 获得所有的启动参数
     *
     * @return 返回一个map
     */
    HashMap<String, Object> getLaunchProperties();

    /**
     * 获得页面路由
     */
    String getPageName();

    /**
     * 启动 App
     */
    void runApp();

    //获得配置文件
    HYFlutterConfig getConfig();
}
