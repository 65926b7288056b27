/*
 * Lists the core native module classes as Class objects, leaving it to the caller to construct
 * them.
 */
package com.dallevex.hybrid.flutter.shell;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.modules.HYFDartLifeCycleModule;
import com.dallevex.hybrid.flutter.modules.HYFDataCenterModule;
import com.dallevex.hybrid.flutter.modules.HYFExceptionReporter;
import com.dallevex.hybrid.flutter.modules.HYFLogModule;
import com.dallevex.hybrid.flutter.modules.HYFNativeEventCenterModule;
import com.dallevex.hybrid.flutter.modules.HYFPageInvokingModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心模块列表
 */
public class CorePackage {

    @NonNull
    public static List<Class<? extends BaseFlutterNativeModule>> core() {
        ArrayList<Class<? extends BaseFlutterNativeModule>> modules = new ArrayList<>();
        /**
         * Dart生命周期监听
         */
        modules.add(HYFDartLifeCycleModule.class);

        /**
         * 原生数据中心模块
         */
        modules.add(HYFDataCenterModule.class);

        /**
         * 错误上报模块
         */
        modules.add(HYFExceptionReporter.class);

        /**
         * 日志打印模块
         */
        modules.add(HYFLogModule.class);

        /**
         * 原生事件触达Dart的整合模块
         */
        modules.add(HYFNativeEventCenterModule.class);

        /**
         * Dart直接调用原生功能的模块
         */
        modules.add(HYFPageInvokingModule.class);

        return modules;
    }

}
