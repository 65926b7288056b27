package com.duowan.ark;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.mtp.utils.Config;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Front of the app's event bus (greenrobot EventBus, @Subscribe methods) and a few checks the
 * whole app shares.
 */
public class ArkUtils {
    private static final String TAG = "ArkUtils";

    /**
     * Delivers the event to every registered @Subscribe method that takes its type.
     */
    public static void send(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * A request to whoever handles it, delivered like {@link #send}.
     */
    public static void call(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Subscribes the object's @Subscribe methods. An object already registered, or one without
     * such methods, is left as it is.
     */
    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (subscriber == null || bus.isRegistered(subscriber)) {
            return;
        }
        try {
            bus.register(subscriber);
        } catch (EventBusException e) {
            KLog.warn(TAG, "register " + subscriber.getClass().getName() + ": " + e.getMessage());
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (subscriber != null && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    /**
     * The app's default Config store.
     */
    public static Config getConfig() {
        return Config.getInstance(BaseApp.gContext);
    }

    public static boolean networkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.gContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A state that must not happen: debuggable builds stop at once, others log it and go on.
     */
    public static void crashIfDebug(String format, Object... args) {
        Object last = args == null || args.length == 0 ? null : args[args.length - 1];
        crashIfDebug(last instanceof Throwable ? (Throwable) last : null, format, args);
    }

    public static void crashIfDebug(Throwable e, String format, Object... args) {
        String message = format(format, args);
        if (ArkValue.debuggable()) {
            throw new RuntimeException(message, e);
        }
        KLog.error(TAG, message, e);
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException ex) {
            StringBuilder sb = new StringBuilder(format);
            for (Object arg : args) {
                sb.append(", ").append(arg);
            }
            return sb.toString();
        }
    }
}
