package com.draviria.krouter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterField;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.utils.ClassUtil;
import com.draviria.krouter.utils.FragmentCompat;
import com.draviria.krouter.utils.StartActUtils;
import com.draviria.krouter.utils.UriUtil;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class KRouter {
    /**
     * On Android, where File.separator is "/", this is "://".
     */
    public final static String schemeSeparator = ":" + File.separator + File.separator;
    private static final String hyActionUrlPrefix = schemeSeparator + "action?hyaction=";
    private static final Object instanceLock = new Object();
    /**
     * volatile makes a fully built router visible to other threads in the double-checked lookup in
     * getInstance.
     */
    private static volatile KRouter instance;

    /**
     * Maps a url with its query removed to its target class; filled by page initializers.
     */
    private Map<String, Class> pageRoutes = new HashMap<>();
    /**
     * Maps a scheme-prefixed header value to a class; filled by Clz initializers and used only for
     * headers.
     */
    private Map<String, Class> clzRoutes = new HashMap<>();
    /**
     * Maps a hyAction name to its handler; filled by HyAction initializers.
     */
    private Map<String, IRouterAction> actionRoutes = new HashMap<>();
    /**
     * Maps a hyAction name to the module name used to build its initializer class name.
     */
    private Map<String, String> actionAliases = new HashMap<>();
    /**
     * Module names whose action initializer was installed successfully.
     */
    private HashSet<String> installedActionNames = new HashSet<>();
    /**
     * Classes of every initializer installed so far, of any kind, so the lazy loaders can skip
     * ones already present.
     */
    private HashSet<Class> installedInitializers = new HashSet<>();
    private Map<Class, List<Field>> fieldCache = new LruFieldMap<Class, List<Field>>();

    /**
     * Run in insertion order; the first one that returns true stops the navigation.
     */
    private List<IRouterInterceptor> interceptors = new ArrayList<>();
    private IRouterGlobalErrorCallback globalErrorCallback;
    /**
     * Set by init; this is the fallback context when the source cannot be resolved to an Activity.
     */
    private Application application;

    private String scheme = "kiwi";
    private ISerializationService serializationService;
    /**
     * Bound to the main looper so handlers and launches requested from background threads run on
     * the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoggerImpt logger = new LoggerImpt();

    /**
     * Runs inside getInstance's lock; the alias table is filled first, then auto-install registers
     * against this new router.
     */
    private KRouter() {
        KRouterAutoInstallUtil.registerModuleAliases(actionAliases);
        KRouterAutoInstallUtil.install(this);
    }

    public static KRouter getInstance() {
        if (instance == null) {  // 减少不必要的lock
            synchronized (instanceLock) {
                // The second check stops two threads that both passed the outer check from each
                // creating a router.
                if (instance == null) {
                    instance = new KRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Uri.parse does no validation, so any string yields a builder; bad addresses only fail later,
     * at navigate.
     */
    public static KRBuilder build(String url) {
        Uri uri = Uri.parse(url);
        return build(uri);
    }

    public static KRBuilder build(Uri uri) {
        return new KRBuilder(uri);
    }

    //*************************** init actrouter ***************************************//

    public KRouter installPageInitializer(IRouterInitializer initializer) {
        // This public entry does not consult installedInitializers itself, so calling it twice
        // with the same initializer registers its routes again.
        initializer.registerRoutes(pageRoutes);
        installedInitializers.add(initializer.getClass());
        logger.verbose("KRouter", "Install IRouterInitializer" + initializer.getClass().getName());
        return this;
    }

    private KRouter installActionInitializer(IRouterActionInitializer initializer) {
        initializer.registerActions(actionRoutes);
        installedInitializers.add(initializer.getClass());
        logger.verbose("KRouter", "Install hyAction IRouterInitializer" + initializer.getClass().getName());
        return this;
    }

    private KRouter installClzInitializer(IRouterInitializer initializer) {
        initializer.registerRoutes(clzRoutes);
        installedInitializers.add(initializer.getClass());
        logger.verbose("KRouter", "Install IRouterInitializer" + initializer.getClass().getName());
        return this;
    }

    /**
     * Nothing removes duplicates, so adding the same interceptor twice makes it run twice.
     */
    public KRouter addInterceptor(IRouterInterceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public KRouter setSerializationService(ISerializationService serializationService) {
        this.serializationService = serializationService;
        return this;
    }

    public KRouter setLogger(ILogger logImpt) {
        logger.setDelegate(logImpt);
        return this;
    }

    public KRouter setLogLevel(int logLevel) {
        logger.setLevel(logLevel);
        return this;
    }

    public KRouter setGlobalErrorCallback(IRouterGlobalErrorCallback globalErrorCallback) {
        this.globalErrorCallback = globalErrorCallback;
        return this;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * actrouter init method
     *
     * @param application
     */
    public void init(Application application) {
        // Without this call the application stays null: navigation from a context that cannot be
        // resolved to an Activity is dropped, and field injection never runs.
        this.application = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The callback fires while the Activity's onCreate calls super.onCreate, so
                // annotated fields hold their injected values only after that call.
                injectActivityFields(activity);
            }

        });
    }

    //*************************** init start handle actrouter ***************************************//

    public boolean isActionRegistered(String action) {
        // Only the alias table is checked, so an action installed in actionRoutes without an alias
        // still returns false.
        return !TextUtils.isEmpty(action)
                && actionAliases.containsKey(action);
    }

    public void injectActivityFields(Activity activity) {
        Class<? extends Activity> clazz = activity.getClass();

        long start = System.currentTimeMillis();
        RouterPath annotation = clazz.getAnnotation(RouterPath.class);
        // Classes without @RouterPath are skipped before any cache entry is made.
        if (null == annotation) return;
        logger.verbose("KRouter", String.format("initAct: ClassName=%s, Url:%s", clazz.getName(), annotation.value()));

        // 获取输入参数
        DataWrapper dataWrapper = new DataWrapper(activity.getIntent().getExtras(), activity.getIntent().getData());

        List<Field> fieldList = null;
        // A cache hit returns only the annotated fields; a miss scans every field ClassUtil
        // returns, with Activity as the bound.
        if (fieldCache.containsKey(clazz))
            fieldList = fieldCache.get(clazz);

        if (null == fieldList) {
            fieldList = ClassUtil.getAllFields(clazz, Activity.class);
        }
        // Collects the annotated fields during the first pass so that they alone are cached.
        LinkedList<Field> notCacheFieldList = new LinkedList<Field>();

        for (Field field : fieldList) {
            RouterField arg = field.getAnnotation(RouterField.class);
            if (null == arg) continue;
            notCacheFieldList.add(field);
            Type type = field.getGenericType();
            // Needed so private fields can be written by reflection.
            field.setAccessible(true);

            String name = arg.value();
            try {
                // A field with neither its plain key nor the "kiwi_object:" key in the data keeps
                // its current value.
                if (!dataWrapper.containsKey(name) && !dataWrapper.containsKey("kiwi_object:" + name)) {
                    continue;
                }

                // The current value is the fallback for the typed getters; a null boxed field
                // falls back to 0 or false instead.
                Object own = field.get(activity);
                if (type == String.class) {
                    field.set(activity, dataWrapper.getString(name, (String) own));
                } else if (type == Double.class || type == double.class) {
                    field.set(activity, dataWrapper.getDouble(name, (own != null) ? (double) own : 0));
                } else if (type == Float.class || type == float.class) {
                    field.set(activity, dataWrapper.getFloat(name, (own != null) ? (float) own : 0));
                } else if (type == Integer.class || type == int.class) {
                    field.set(activity, dataWrapper.getInt(name, (own != null) ? (int) own : 0));
                } else if (type == Boolean.class || type == boolean.class) {
                    field.set(activity, dataWrapper.getBoolean(name, (own != null) ? (boolean) own : false));
                } else if (type == Character.class || type == char.class) {
                    field.set(activity, dataWrapper.getChar(name, (own != null) ? (char) own : 0));
                } else if (type == Short.class || type == short.class) {
                    field.set(activity, dataWrapper.getShort(name, (own != null) ? (short) own : 0));
                } else if (type == Byte.class || type == byte.class) {
                    field.set(activity, dataWrapper.getByte(name, (own != null) ? (byte) own : 0));
                } else if (type == Long.class || type == long.class) {
                    field.set(activity, dataWrapper.getLong(name, (own != null) ? (long) own : 0));
                } else if (type instanceof Class && Parcelable.class.isAssignableFrom((Class<?>) type)) {
                    field.set(activity, dataWrapper.get(name));
                } else if (type instanceof Class && Serializable.class.isAssignableFrom((Class<?>) type)) {
                    field.set(activity, dataWrapper.get(name));
                } else {
                    // Anything else must arrive as a String starting with "kiwi_object:"; the
                    // marker is removed and the rest is deserialized with the field's generic
                    // type, e.g. "kiwi_object:{...}" is passed on as "{...}".
                    Object object = dataWrapper.get(name);
                    String jsonStr = object instanceof String ? (String) object : "";
                    if (jsonStr.startsWith("kiwi_object:")) {
                        if (null == serializationService) {
                            logger.error("KRouter", "Error: 未实现ISerializationService接口。");
                        } else {
                            field.set(activity, serializationService.deserialize(jsonStr.replace("kiwi_object:", ""), type));
                        }
                    } else {
                        logger.error("KRouter", String.format("Error: %s 类型无法识别.", field));
                    }
                }
            } catch (IllegalAccessException e) {
                // An access failure only skips this field; the loop goes on with the rest.
                e.printStackTrace();
            }
        }

        // Only the first injection for a class stores the list; later injections reuse it
        // unchanged.
        if (!fieldCache.containsKey(clazz)) {
            fieldCache.put(clazz, notCacheFieldList);
        }

        logger.debug("KRouter", "initActTime timeMark:" + (System.currentTimeMillis() - start));
    }

    void navigate(final SourceWrapper sourceWrapper, final KRBuilder builder, final int requestCode, final INavigateCallback callback) {
        // The resolved context is written back into the wrapper, so startIntent and the action
        // handlers see the same context that the interceptors saw.
        Context sourceContext = StartActUtils.getActivity(sourceWrapper.getContext());
        sourceWrapper.setContext(sourceContext);
        if (null == sourceWrapper.getContext()) {
            sourceWrapper.setContext(application);
            sourceContext = application;
        }

        // Only reached when the source could not be resolved and init was never called.
        if (null == sourceContext) {
            logger.error("KRouter", "Application never inject.");
            return;
        }

        // Interceptors see the builder before hyaction extraction and scheme defaulting, so they
        // may still change its uri.
        if (null != interceptors && !interceptors.isEmpty()) {
            for (IRouterInterceptor interceptor : interceptors) {
                if (interceptor.intercept(sourceContext, builder)) {
                    return;
                }
            }
        }
        // When a uri is present, this overwrites any hyAction set earlier with the query value, or
        // with "" if there is none.
        extractHyAction(builder);
        Uri uri = builder.getUri();
        if (null != uri && TextUtils.isEmpty(uri.getScheme())) {
            builder.setUri(Uri.parse(getScheme() + schemeSeparator + uri.toString()));
        }
        dispatchRoute(sourceWrapper, builder, requestCode, callback);
    }

    private void dispatchRoute(SourceWrapper sourceWrapper, KRBuilder builder, int requestCode, INavigateCallback callback) {
        Uri uri = builder.getUri();
        String hyAction = builder.getHyAction();
        String url = null != uri ? uri.toString() : "";

        // A non-empty hyAction takes priority over the page url; if both are empty the request is
        // reported as an error.
        if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(hyAction)) {
            if (!TextUtils.isEmpty(hyAction)) {
                logger.verbose("KRouter", String.format("handleHyActionRoute: begin hyAction : %s ", hyAction));
                handleHyAction(sourceWrapper, builder, hyAction, callback);
            } else {
                logger.verbose("KRouter", String.format("handlePageRoute: begin Url = %s", url));
                handlePageRoute(sourceWrapper, builder, requestCode, callback);
            }
        } else {
            notifyError(callback, builder);
        }
    }

    private void handleHyAction(final SourceWrapper sourceWrapper, final KRBuilder builder, String hyAction, final INavigateCallback callback) {
        // On a miss, the alias gives the module whose HyActionRouterInitializer is loaded before
        // the lookup is tried again; an unknown alias leads straight to the error path.
        IRouterAction action = actionRoutes.get(hyAction);
        if (null == action) {
            // 按别名装载对应的Initializer后重试
            installHyActionByName(actionAliases.get(hyAction));
            action = actionRoutes.get(hyAction);

            if (null == action) {
                logger.verbose("KRouter", String.format("handleHyActionRoute: fail hyAction : %s not found action", hyAction));
                notifyError(callback, builder);
                return;
            }
        }
        logger.verbose("KRouter", String.format("handleHyActionRoute: success hyAction : %s found action %s", hyAction, action.toString()));

        if (null != callback) {
            // onFoundUrl fires on the calling thread, before the handler runs, even when the
            // handler is posted.
            callback.onFoundUrl();
        }
        // Query parameters are added only under keys the bundle lacks, so explicit extras win;
        // with "?id=7" and a bundle already holding id=3, id stays 3.
        HashMap<String, String> map = UriUtil.parseQueryParams(builder.getUri().toString());

        Bundle ret = builder.getBundle();
        for (String key : map.keySet()) {
            if (!ret.containsKey(key)) {
                ret.putString(key, map.get(key));
            }
        }
        // The info wraps the same bundle that now holds the merged query parameters.
        final RouterActionInfo actionInfo = new RouterActionInfo(
                builder.getUri(),
                builder.getHyAction(),
                builder.getBundle()
        );

        // Runs the handler inline on the main thread and posts it otherwise.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            action.doAction(sourceWrapper.getContext(), actionInfo);
        } else {
            // A final copy is needed because action was reassigned above and the anonymous
            // Runnable can capture only final locals.
            final IRouterAction actionCopy = action;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    actionCopy.doAction(sourceWrapper.getContext(), actionInfo);
                }
            });
        }
    }

    private void handlePageRoute(final SourceWrapper sourceWrapper, final KRBuilder builder, final int requestCode, final INavigateCallback callback) {
        // This final belongs to the context declaration below, so the posted Runnable can read
        // context.
        final

        Context context = sourceWrapper.getContext();

        HashMap<String, String> headers = builder.getHeaders();

        String url = "";
        Uri uri = builder.getUri();
        if (null != uri)
            url = uri.toString();

        int flags = builder.getFlags();
        Bundle extras = builder.getBundle() != null ? builder.getBundle() : new Bundle();
        // Set so Parcelable extras unmarshal with the router's class loader.
        extras.setClassLoader(getClass().getClassLoader());

        final int enterAnim = builder.getEnterAnim();
        final int exitAnim = builder.getExitAnim();
        final Bundle optionsCompat = builder.getOptionsCompat();

        String baseUrl = UriUtil.stripQuery(url);

        HashMap<String, String> queryParams = UriUtil.parseQueryParams(url);
        Class clazz = null;
        installRouteInitializer(url, 0);
        clazz = pageRoutes.get(baseUrl);

        // header 值解析为已注册的 Class 后放入 extras
        if (null != headers) {
            // Each header value gets the default scheme, loads its Clz initializer and, if
            // clzRoutes knows it, is stored in extras as a Class under the header key; values it
            // does not know are dropped.
            for (String key : headers.keySet()) {
                String value = headers.get(key);

                Uri parseUri = null == value ? Uri.EMPTY : Uri.parse(value);
                if (null != parseUri && TextUtils.isEmpty(parseUri.getScheme())) {
                    value = getScheme() + schemeSeparator + value;
                }
                installRouteInitializer(value, 1);
                Class clzClass = clzRoutes.get(value);
                if (null != clzClass) {
                    extras.putSerializable(key, clzClass);
                }
            }
        }

        // A registered class that is not an Activity counts as a failure.
        boolean isSuccess = clazz != null && Activity.class.isAssignableFrom(clazz);
        if (isSuccess) {
            logger.verbose("KRouter", String.format("handlePageRoute: success From Act: %s  --> onFoundUrl = %s", context.toString(), url));
            if (null != callback) {
                callback.onFoundUrl();
            }

            final Intent intent = new Intent(context, clazz);
            // Query parameters go in first so that putExtras below overwrites any keys they share
            // with the builder's bundle.
            if (null != queryParams) {
                for (String k : queryParams.keySet()) {
                    intent.putExtra(k, queryParams.get(k));
                }
            }

            // If the bundle cannot be unparceled here, the intent is sent without those extras and
            // navigation goes on.
            try {
                intent.putExtras(extras);
            } catch (BadParcelableException e) {
                // extras 无法打包时忽略
            }
            intent.setData(uri);
            if (flags != -1) {
                intent.setFlags(flags);
            }

            final boolean isAct = context instanceof Activity;
            // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; it
            // is added after setFlags so that call cannot clear it.
            if (!isAct) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                startIntent(sourceWrapper, intent, requestCode, optionsCompat);
                // overridePendingTransition takes effect only right after the start call, which is
                // why it follows startIntent on the same thread.
                if (enterAnim != -1 && exitAnim != -1 && isAct) {
                    ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startIntent(sourceWrapper, intent, requestCode, optionsCompat);
                        if (enterAnim != -1 && exitAnim != -1 && context instanceof Activity) {
                            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
                        }
                    }
                });
            }
            // Returning here keeps a successful launch from reaching the error report below.
            return;
        }
        logger.verbose("KRouter", String.format("handlePageRoute: fail Url = %s", url));
        notifyError(callback, builder);
    }

    /**
     * Order of reporting: the per-call callback, else the global callback, else a log line with
     * the url.
     */
    private void notifyError(INavigateCallback callback, KRBuilder builder) {
        if (null != callback) {
            callback.onError();
        } else if (null != globalErrorCallback) {
            globalErrorCallback.onGlobalError(builder);
        } else {
            String url = "";
            Uri uri = builder.getUri();
            if (null != uri)
                url = uri.toString();
            logger.error("KRouter", "router error un handle for url " + url);
        }
    }

    private void extractHyAction(KRBuilder hyCallerInfo) {
        if (null != hyCallerInfo.getUri()) {
            String hyAction = hyCallerInfo.getUri().getQueryParameter("hyaction");
            // A missing or empty parameter is stored as "", which dispatchRoute reads as "not a
            // hyAction".
            hyAction = TextUtils.isEmpty(hyAction) ? "" : hyAction;
            hyCallerInfo.setHyAction(hyAction);
        }
    }

    private void startIntent(@NonNull SourceWrapper sourceWrapper, @NonNull Intent intent, int requestCode, @Nullable Bundle optionsCompat) {
        Context context = sourceWrapper.getContext();
        // A request code is honoured only with an Activity context; from any other context, even a
        // real code leads to a plain startActivity, with exceptions caught and passed to
        // ArkUtils.crashIfDebug.
        if (requestCode == -10000 || !(context instanceof Activity)) {
            try {
                ContextCompat.startActivity(context, intent, optionsCompat);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "catch startActivity exception by plugin", null);
            }
        } else {
            if (sourceWrapper.isFragment()) {
                FragmentCompat.startActivityForResultCompat(sourceWrapper.getFragment(), intent, requestCode, optionsCompat);
            } else {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, optionsCompat);
            }
        }
    }

    /**
     * type 0 loads a page initializer, type 1 a Clz initializer.
     */
    private void installRouteInitializer(String url, int type) {
        String item = extractRouteKey(url);
        loadInitializer(item, type);
    }

    private String extractRouteKey(String routerAddress) {
        if (TextUtils.isEmpty(routerAddress))
            return "";

        String ret = "";
        if (routerAddress.contains(schemeSeparator)) {
            ret = routerAddress.substring(routerAddress.indexOf(schemeSeparator) + schemeSeparator.length());
        }

        if (ret.contains("/")) {
            ret = ret.substring(0, ret.indexOf("/"));
        }

        return ret;
    }

    void loadInitializer(String name, int type) {
        if (TextUtils.isEmpty(name)) return;

        // Capitalizes the first character, so "live" becomes
        // "com.draviria.krouter.LivePageRouterInitializer" for type 0.
        name = String.valueOf(name.charAt(0)).toUpperCase().concat(name.substring(1, name.length()));
        // 不同类型装载Initializer
        String className = "";
        try {
            if (type == 0) {
                // page init
                className = "com.draviria.krouter.".concat(name).concat("PageRouterInitializer");
                Class<?> aClass = Class.forName(className);
                // The installed check comes after Class.forName, so a module with no initializer
                // class is looked up and logged again on every request.
                if (installedInitializers.contains(aClass)) return;

                // newInstance needs an accessible no-argument constructor; if it fails, the
                // catches below log the error and no routes are added.
                installPageInitializer((IRouterInitializer) aClass.newInstance());
            } else if (type == 1) {
                // clz init
                className = "com.draviria.krouter.".concat(name).concat("ClzRouterInitializer");
                Class<?> aClass = Class.forName(className);
                if (installedInitializers.contains(aClass)) return;
                installClzInitializer((IRouterInitializer) aClass.newInstance());
            }
        } catch (ClassNotFoundException e) {
            logger.error("KRouter", String.format("install class name %s ClassNotFoundException %s", className, e.toString()));
        } catch (IllegalAccessException e) {
            logger.error("KRouter", String.format("install class name %s IllegalAccessException %s", className, e.toString()));
        } catch (InstantiationException e) {
            logger.error("KRouter", String.format("install class name %s InstantiationException %s", className, e.toString()));
        } catch (ClassCastException e) {
            logger.error("KRouter", String.format("install class name %s ClassCastException %s", className, e.toString()));
        }
    }

    /**
     * The module name is used as given, without the capitalization that loadInitializer applies,
     * and it is recorded only after a successful install.
     */
    void installHyActionByName(String name) {
        if (TextUtils.isEmpty(name) || installedActionNames.contains(name))
            return;
        String className = "";
        try {
            className = "com.draviria.krouter." + name + "HyActionRouterInitializer";
            Class<?> aClass = Class.forName(className);
            // add returns false when the class is already installed, which ends the call early
            // without recording the name.
            if (!installedInitializers.add(aClass)) return;

            installActionInitializer((IRouterActionInitializer) aClass.newInstance());
            installedActionNames.add(name);
        } catch (ClassNotFoundException e) {
            logger.error("KRouter", String.format("install action class name %s ClassNotFoundException %s", className, e.toString()));
        } catch (IllegalAccessException e) {
            logger.error("KRouter", String.format("install action class name %s IllegalAccessException %s", className, e.toString()));
        } catch (InstantiationException e) {
            logger.error("KRouter", String.format("install action class name %s InstantiationException %s", className, e.toString()));
        } catch (ClassCastException e) {
            logger.error("KRouter", String.format("install action class name %s ClassCastException %s", className, e.toString()));
        }
    }
}
