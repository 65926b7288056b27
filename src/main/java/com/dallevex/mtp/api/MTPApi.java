/*
 * Each API other than the logger sits in a Registry whose volatile field a later register call
 * replaces. The public facades ENVIRONMENT, CONTEXT, MONITOR and DEBUGGER look up their registry
 * on every call instead of caching it, so a registration made after an SDK grabbed a facade still
 * takes effect. The logger differs: setLogApi swaps the LOGGER field itself, so code must read
 * LOGGER at each use rather than keep a copy. ERROR_REPORTER and the Debugger fallback log through
 * whatever LOGGER holds at that moment.
 */
package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dallevex.data.MonitorReqData;

/**
 * The registry of the APIs that the app hands to the MTP SDKs at start (context, logger,
 * environment values, monitor, debug policy). The SDKs read them through the static members, which
 * stay usable before the app has registered anything: the logger then writes to logcat, the
 * context is null, the environment reads as a release build and metrics are dropped.
 */
public final class MTPApi {

    /** Holds one registered API. */
    public static final class Registry<T> {
        /**
         * Volatile so an API registered on one thread is seen by SDK code running on others.
         */
        private volatile T api;

        /**
         * Replaces any earlier API; passing null clears the slot and brings back the fallback
         * behavior.
         */
        public void register(T api) {
            this.api = api;
        }

        /**
         * Null while nothing is registered; every reader in this class checks for that.
         */
        public T get() {
            return api;
        }
    }

    /**
     * Public, unlike the other registries, so the app registers environment values through
     * envVar.register directly; there is no setter.
     */
    public static final Registry<EnvVarApi> envVar = new Registry<>();

    /**
     * Private registries, filled only through the matching set methods below.
     */
    private static final Registry<ContextApi> context = new Registry<>();
    private static final Registry<MonitorApi> monitor = new Registry<>();
    private static final Registry<DebugApi> debugger = new Registry<>();

    /** The registered logger; logcat until {@link #setLogApi(LogApi)}. */
    public static volatile LogApi LOGGER = new LogcatLogApi();

    /** The environment values that the app registered in {@link #envVar}. */
    public static final EnvVarApi ENVIRONMENT = new EnvVarApi() {
        @Override
        public int getHotFixVersionCode() {
            // Reads the slot once into a local so the null check and the call use the same object
            // even if a new API is registered in between.
            EnvVarApi api = envVar.get();
            // With nothing registered: hot-fix code 0, version name "" and, below, false for both
            // debuggable and test env.
            return api == null ? 0 : api.getHotFixVersionCode();
        }

        @Override
        public String getVersionName() {
            EnvVarApi api = envVar.get();
            return api == null ? "" : api.getVersionName();
        }

        @Override
        public boolean isDebuggable() {
            EnvVarApi api = envVar.get();
            return api != null && api.isDebuggable();
        }

        @Override
        public boolean isTestEnv() {
            EnvVarApi api = envVar.get();
            return api != null && api.isTestEnv();
        }
    };

    /** The registered application; every getter returns null until {@link #setContextApi(ContextApi)}. */
    public static final ContextApi CONTEXT = new ContextApi() {
        @Override
        public Application getApplication() {
            // Each getter returns null before setContextApi, so SDK code that runs early must
            // handle a null context.
            ContextApi api = context.get();
            return api == null ? null : api.getApplication();
        }

        @Override
        public Context getApplicationContext() {
            ContextApi api = context.get();
            return api == null ? null : api.getApplicationContext();
        }

        @Override
        public Context getContext() {
            // Calls the registered API's getContext, which by the interface default is its
            // application context unless the app overrides it.
            ContextApi api = context.get();
            return api == null ? null : api.getContext();
        }
    };

    /**
     * Stateless facades; each call reads the current registration.
     */
    public static final Monitor MONITOR = new Monitor();
    public static final Debugger DEBUGGER = new Debugger();
    public static final ErrorReporter ERROR_REPORTER = new ErrorReporter();

    /**
     * Only static members; no instances.
     */
    private MTPApi() {
    }

    /**
     * Null is accepted and clears the registered context.
     */
    public static void setContextApi(ContextApi api) {
        context.register(api);
    }

    public static void setLogApi(LogApi api) {
        // A null logger is ignored, so setLogApi never leaves LOGGER null.
        if (api != null) {
            LOGGER = api;
        }
    }

    public static void setMonitorApi(MonitorApi api) {
        monitor.register(api);
    }

    /**
     * Null clears the policy and returns crashIfDebug to its log-then-throw fallback.
     */
    public static void setDebugApi(DebugApi api) {
        debugger.register(api);
    }

    /** Sends a metric to the registered {@link MonitorApi}; dropped while none is registered. */
    public static final class Monitor {
        public void report(MonitorReqData data) {
            MonitorApi api = monitor.get();
            // Null data is dropped here, so a MonitorApi never receives null.
            if (api != null && data != null) {
                api.request(data);
            }
        }
    }

    /** Stops a debug build on a misuse; a release build only logs it. */
    public static final class Debugger {
        public void crashIfDebug(String format, Object... args) {
            DebugApi api = debugger.get();
            // A registered DebugApi replaces the fallback entirely: nothing is logged or thrown
            // here.
            if (api != null) {
                api.crashIfDebug(format, args);
                return;
            }
            // E.g. format "bad state %s" with args {"x"} gives "bad state x"; with no args the
            // format is the message as is.
            String msg = args == null || args.length == 0 ? format : String.format(format, args);
            LOGGER.error("MTPApi", msg);
            // isDebuggable is false while no EnvVarApi is registered, so before registration this
            // only logs.
            if (ENVIRONMENT.isDebuggable()) {
                throw new RuntimeException(msg);
            }
        }
    }

    /** Reports an error of an MTP SDK to the app's log. */
    public static final class ErrorReporter {
        public void report(String format, Object... args) {
            // Format and arguments go to the logger unformatted; formatting is up to the LogApi.
            LOGGER.error("MTPApi", format, args);
        }
    }

    /**
     * Default logger writing to logcat, used until setLogApi.
     */
    private static final class LogcatLogApi implements LogApi {
        private static String tag(Object tag) {
            if (tag == null) {
                return "MTP";
            }
            // E.g. passing an instance of a class named Player gives "Player"; an anonymous
            // class's simple name is "".
            return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
        }

        private static String format(String format, Object... args) {
            if (args == null || args.length == 0) {
                return format;
            }
            try {
                // E.g. format("%d ms", "x") throws IllegalFormatConversionException, caught here,
                // and "%d ms" is logged as written.
                return String.format(format, args);
            } catch (RuntimeException e) {
                return format;
            }
        }

        @Override
        public void verbose(Object tag, String msg) {
            // String.valueOf writes a null msg as "null".
            Log.v(tag(tag), String.valueOf(msg));
        }

        @Override
        public void verbose(Object tag, String format, Object... args) {
            Log.v(tag(tag), format(format, args));
        }

        @Override
        public void debug(String msg) {
            Log.d("MTP", String.valueOf(msg));
        }

        @Override
        public void debug(Object tag, String msg) {
            Log.d(tag(tag), String.valueOf(msg));
        }

        @Override
        public void debug(Object tag, String format, Object... args) {
            Log.d(tag(tag), format(format, args));
        }

        @Override
        public void debug(Object tag, String msg, Throwable tr) {
            Log.d(tag(tag), msg, tr);
        }

        @Override
        public void debug(Object tag, Throwable tr) {
            // Empty message, so the line holds only the stack trace.
            Log.d(tag(tag), "", tr);
        }

        @Override
        public void info(String msg) {
            Log.i("MTP", String.valueOf(msg));
        }

        @Override
        public void info(Object tag, String msg) {
            Log.i(tag(tag), String.valueOf(msg));
        }

        @Override
        public void info(Object tag, String format, Object... args) {
            Log.i(tag(tag), format(format, args));
        }

        @Override
        public void warn(String msg) {
            Log.w("MTP", String.valueOf(msg));
        }

        @Override
        public void warn(Object tag, String msg) {
            Log.w(tag(tag), String.valueOf(msg));
        }

        @Override
        public void warn(Object tag, String format, Object... args) {
            Log.w(tag(tag), format(format, args));
        }

        @Override
        public void error(String msg) {
            Log.e("MTP", String.valueOf(msg));
        }

        @Override
        public void error(Object tag, String msg) {
            Log.e(tag(tag), String.valueOf(msg));
        }

        @Override
        public void error(Object tag, String format, Object... args) {
            Log.e(tag(tag), format(format, args));
        }

        @Override
        public void error(Object tag, String msg, Throwable tr) {
            Log.e(tag(tag), msg, tr);
        }

        @Override
        public void error(Object tag, Throwable tr) {
            Log.e(tag(tag), "", tr);
        }

        @Override
        public void fatal(Object tag, String format, Object... args) {
            Log.wtf(tag(tag), format(format, args));
        }

        @Override
        public boolean isLogLevelEnabled(int logLevel) {
            // Reports every level as enabled.
            return true;
        }
    }
}
