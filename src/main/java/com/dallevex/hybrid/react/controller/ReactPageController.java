/*
 * Keeps a process-wide registry of IController objects that can be found by identifier, and posts
 * page events on the default EventBus. dispatchEvent does not consult the registry; it only builds
 * an Event and posts it. invokeCallback is separate: it calls a @Callback-annotated method on any
 * target by module and function name.
 */
package com.dallevex.hybrid.react.controller;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 使用方法
 * 1，实现接口{@link IController}
 * 2，通过 {@link ReactPageController#register(IController)} 进行注册
 * 3，通过 {@link ReactPageController#dispatchEvent(String, String, WritableMap)} 经由 EventBus 发送事件
 */
@SuppressWarnings("WeakerAccess")
public class ReactPageController {

    /**
     * register, unregister and getController all lock this controller object, so the set cannot
     * change while getController iterates it.
     */
    public Set<IController> mControllers = Collections.synchronizedSet(new HashSet<IController>());

    public static void dispatchEvent(String identifier, String name, WritableMap params) {
        Event event = new Event(name, identifier, params);
        EventBus.getDefault().post(event);
    }

    /**
     * Returns the first controller whose identifier equals the given one, or null. Every
     * registered controller must return a non-null identifier, because equals is called on it.
     */
    public synchronized IController getController(String identifier) {
        for (IController controller : mControllers) {
            if (controller.getIdentifier().equals(identifier)) {
                return controller;
            }
        }
        return null;
    }

    public synchronized void register(IController controller) {
        mControllers.add(controller);
    }

    public synchronized void unregister(IController controller) {
        mControllers.remove(controller);
    }

    public static boolean invokeCallback(Object target, Argument arg) {
        Method[] ms = target.getClass().getMethods();
        for (Method m : ms) {
            Callback annotation = m.getAnnotation(Callback.class);
            if (annotation != null && arg.mModuleName.equals(annotation.module()) && arg.mFuncName.equals(annotation.func())) {
                try {
                    m.invoke(target, arg.mParams, arg.mPromise);
                    return true;
                } catch (Exception e) {
                    ReactLog.error(TAG, "invokeCallback failed %s", e);
                }
            }
        }
        return false;
    }

    public static ReactPageController get() {
        return Holder.INSTANCE;
    }

    public static final String TAG = "ReactPageController";

    /**
     * The instance is created when get first touches this holder class.
     */
    public static class Holder {
        public static final ReactPageController INSTANCE = new ReactPageController();
    }

    public interface IController {
        String getIdentifier();

        void invoke(Argument argument);
    }

    public static class Event {
        public String name;
        public String identifier;
        public WritableMap params;

        public Event(String name, String identifier, WritableMap params) {
            this.name = name;
            this.identifier = identifier;
            this.params = params;
        }
    }
    public static class Argument {
        public String mModuleName;
        public String mFuncName;
        public Promise mPromise;
        public ReadableMap mParams;

        public Argument(String moduleName, String funcName, ReadableMap map, Promise promise) {
            mModuleName = moduleName;
            mFuncName = funcName;
            mParams = map;
            mPromise = promise;
        }
    }


}
