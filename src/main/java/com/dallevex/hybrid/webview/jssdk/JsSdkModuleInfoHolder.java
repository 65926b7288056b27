/*
 * Describes the modules the page can call as JSON: for each one it records the module name, the
 * names of its methods annotated with @JsApi, and whether it is an emitter. Modules are taken from
 * the external registry first and then from the internal one; each is described and destroyed
 * right after. The description list is built on the first getModuleInfoJson call and reused
 * afterwards, while the JSON string is produced again on each call.
 */
package com.dallevex.hybrid.webview.jssdk;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;
import com.dallevex.hybrid.webview.jssdk.base.JsSdkModuleInfo;
import com.dallevex.hybrid.webview.modules.InternalModuleRegistry;
import com.dallevex.hybrid.webview.utils.WebJsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JsSdk 模块信息持有者，方便页面侧拿到模块和方法名
 *
 * 该类持有模块列表 List<JsSdkModuleInfo> 字段，其序列化为 json 格式的 String 后提供给页面侧读取
 *
 */
public class JsSdkModuleInfoHolder {

    /**
     * Null until the first request; afterwards it stays set even when empty, so collection runs
     * only once.
     */
    private static List<JsSdkModuleInfo> moduleInfos;

    private static List<JsSdkModuleInfo> collectModuleInfos() {
        List<JsSdkModuleInfo> moduleInfoList = new ArrayList<>();
        List<BaseJsModule> modules = collectModules();
        if (modules != null) {
            // 处理原生模块注册
            for (BaseJsModule module : modules) {
                if (module == null) {
                    continue;
                }
                try {
                    JsSdkModuleInfo moduleInfo = new JsSdkModuleInfo(module.getName(), getJsApiNames(module.getClass()), isEmitterModule(module));
                    moduleInfoList.add(moduleInfo);
                    // Destroyed right after its info is read; if building its info throws, the
                    // module is logged, left out and not destroyed.
                    module.destroy();
                } catch (Exception e) {
                    WebLog.error("JsSdkModuleInfoHolder", "[getModuleInfoInternal] error = %s", e);
                }
            }
            // Clears only this local list; the registries' lists were copied into it, not shared.
            modules.clear();
        }
        return moduleInfoList;
    }

    private static List<BaseJsModule> collectModules() {
        List<BaseJsModule> modules = new ArrayList<>();

        // 加入 SDK 外部的 module
        IWebModuleRegistry moduleRegistry = OAKWebSdk.getModuleRegistry();
        if (moduleRegistry != null) {
            List<BaseJsModule> internalModules = moduleRegistry.getModules();
            if (!FP.empty(internalModules)) {
                modules.addAll(internalModules);
            }
        }

        // 加入 SDK 内部的 module
        IWebModuleRegistry innerModuleRegistry = InternalModuleRegistry.getInstance();
        if (innerModuleRegistry != null) {
            List<BaseJsModule> internalModules = innerModuleRegistry.getModules();
            if (!FP.empty(internalModules)) {
                modules.addAll(internalModules);
            }
        }
        return modules;
    }

    public static String getModuleInfoJson() {
        if (moduleInfos == null) {
            moduleInfos = collectModuleInfos();
        }
        String moduleInfo = WebJsonUtils.toJson(moduleInfos);
        WebLog.info("JsSdkModuleInfoHolder", "[getModuleInfo] moduleInfo = %s", moduleInfo);
        return moduleInfo;
    }

    private static boolean isEmitterModule(BaseJsModule module) {
        if (module instanceof BaseJsEmitterModule) {
            return true;
        }
        return false;
    }

    private static List<String> getJsApiNames(Class<? extends BaseJsModule> clazz) {
        // A null class gives an empty, immutable list.
        if (clazz == null) {
            return Collections.emptyList();
        }
        List<String> jsApiNameList = new ArrayList<>();
        // getDeclaredMethods lists only the methods declared on this class, in no fixed order, so
        // @JsApi methods inherited from a superclass are not listed and the name order can vary.
        Method[] declaredMethods = clazz.getDeclaredMethods();
        for (Method method : declaredMethods) {
            if (method == null) {
                continue;
            }
            JsApi jsApi = method.getAnnotation(JsApi.class);
            if (jsApi == null) {
                continue;
            }
            // The Java method name is what the page sees.
            jsApiNameList.add(method.getName());
        }
        return jsApiNameList;
    }
}
