/*
 * Keeps a process-wide registry of page controllers keyed by their identifier, and routes a page
 * call by reflection to a public method marked with PageInvokeMethod whose module and func equal
 * the argument's. Registry methods are synchronized on the class, on top of a concurrent map, so
 * each check-then-act step runs as one unit.
 */
package com.dallevex.hybrid.flutter.page.invoke;

import com.dallevex.hybrid.flutter.HYFLog;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlutterPageController {

    public static final Map<String, IFlutterPageController> MAP = new ConcurrentHashMap<>();
    public static final String TAG = "FlutterPageController";

    public static synchronized void addController(IFlutterPageController controller) {
        if (controller == null || controller.getIdentifier() == null) {
            return;
        }
        // A second controller with an identifier already present is ignored; the first one stays
        // until removed.
        if (!MAP.containsKey(controller.getIdentifier())) {
            MAP.put(controller.getIdentifier(), controller);
        }
    }

    public static synchronized void removeController(IFlutterPageController controller) {
        if (controller == null || controller.getIdentifier() == null) {
            return;
        }
        MAP.remove(controller.getIdentifier());
    }

    public static synchronized IFlutterPageController getController(String identifer) {
        if (identifer == null) {
            return null;
        }
        return MAP.get(identifer);
    }


    /**
     * Scans the public methods of the delegate's runtime class, inherited ones included; a
     * matching method is called with params and result, so it must take exactly those two
     * parameters. If the call throws, the error is logged and the scan goes on; false means no
     * match ran.
     */
    public static synchronized boolean invokeMethod(Object delegate, PageInvokeArgument argument) {
        Class<?> thisClazz = delegate.getClass();
        Method[] methods = thisClazz.getMethods();
        for (Method m : methods) {
            PageInvokeMethod pageInvokeMethod = m.getAnnotation(PageInvokeMethod.class);
            if (pageInvokeMethod != null && argument.module.equals(pageInvokeMethod.module()) && argument.function.equals(pageInvokeMethod.func())) {
                try {
                    m.invoke(delegate, argument.params, argument.result);
                    return true;
                } catch (Exception e) {
                    HYFLog.error(TAG, "invokeMethod %s", e);
                }
            }
        }
        return false;
    }
}
