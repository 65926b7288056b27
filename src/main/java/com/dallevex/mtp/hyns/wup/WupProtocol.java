/*
 * Turns calls on @WupServant interfaces into WUP requests and their replies into NSResponse
 * values. get builds one dynamic proxy per interface and caches it; each method call becomes a
 * WupCall that the first matching call adapter wraps, or that is returned as is. execute encodes
 * the packet, resolves the address, sends it through a set NSTransporter (blocking until it
 * answers) or through OkHttp, and decodes the reply. enqueue runs execute on a shared daemon pool
 * and hands the result back on the caller's looper when there is one.
 */
package com.dallevex.mtp.hyns.wup;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallAdapter;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.utils.TypeUtils;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Serves @WupServant interfaces. Each method call becomes a UniPacket (servant, function = the
 * method name or its @WupFunc, each argument under its @WupReq key) posted to
 * "base/servant/function"; the reply packet carries the result code under "" and the response
 * struct under the @WupRsp key. The base address is the UrlGetter's answer, by default the
 * signal proxy that NSInnerConfig holds.
 */
public class WupProtocol extends NSProtocol {
    public static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";
    public static final String DEFAULT_REQ_KEY = "tReq";
    public static final String DEFAULT_RSP_KEY = "tRsp";
    public static final String CODE_KEY = "";

    /**
     * Ids start at 1 and count up for every packet built in the process; past Integer.MAX_VALUE
     * they wrap to negative values.
     */
    private static final AtomicInteger sRequestIdProducer = new AtomicInteger(0);
    /**
     * A cached pool starts a thread for each enqueue that finds none idle, and that thread stays
     * busy for the whole blocking execute; daemon threads do not keep the process alive.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "NS-wup");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Factories are asked in the order added; the copy-on-write list lets factories be added while
     * calls are being adapted.
     */
    private final List<NSCallAdapter.Factory> callAdapterFactories = new CopyOnWriteArrayList<>();
    /**
     * One proxy per interface; get checks and puts in separate steps, so two threads asking at
     * once may each build one, and the later put stays.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    /**
     * Each call derives a client from this one with its own timeout; clients from newBuilder share
     * the base client's connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();
    private volatile UrlGetter urlGetter;
    /**
     * Read once per execute, so a change applies to calls that start after it; null sends calls
     * through OkHttp.
     */
    private volatile NSTransporter transporter;

    public interface UrlGetter {
        /**
         * Returns the base address for a call of method; url is the one NS would use otherwise.
         */
        String getUrl(String method, String url);
    }

    public void addCallAdapterFactory(NSCallAdapter.Factory factory) {
        callAdapterFactories.add(factory);
    }

    /**
     * Calls go through this transporter (waiting for its answer) instead of the protocol's own
     * HTTP client.
     */
    public void setTransporter(NSTransporter transporter) {
        this.transporter = transporter;
    }

    public void setUrlGetter(UrlGetter urlGetter) {
        this.urlGetter = urlGetter;
    }

    @Override
    public boolean accept(Class<?> _interface) {
        return _interface.isInterface() && _interface.isAnnotationPresent(WupServant.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(final Class<T> _interface) {
        Object service = services.get(_interface);
        if (service == null) {
            final String servant = servantOf(_interface);
            service = Proxy.newProxyInstance(_interface.getClassLoader(), new Class<?>[]{_interface}, (proxy, method, args) -> {
                // Methods of Object are answered by the proxy itself and never sent: equals by
                // identity, hashCode by identity hash, toString as the interface name and servant.
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return _interface.getName() + "@" + servant;
                    }
                }
                // Proxy passes null args for a method without parameters; the empty array keeps
                // buildPacket's loop valid.
                return adapt(method, new WupCall<>(servant, method, args == null ? new Object[0] : args));
            });
            services.put(_interface, service);
        }
        return (T) service;
    }

    /**
     * The first factory that returns an adapter for the method decides the value; without one, the
     * call itself is returned if the return type can hold an NSCall, such as NSCall or Object, and
     * otherwise the failure shows at call time rather than when get builds the proxy.
     */
    private Object adapt(Method method, NSCall<?> call) {
        for (NSCallAdapter.Factory factory : callAdapterFactories) {
            NSCallAdapter adapter = factory.createAdapter(method);
            if (adapter != null) {
                return adapter.adapt(call);
            }
        }
        if (method.getReturnType().isAssignableFrom(NSCall.class)) {
            return call;
        }
        throw new IllegalStateException("no call adapter for " + method);
    }

    private static String servantOf(Class<?> _interface) {
        WupServant servant = _interface.getAnnotation(WupServant.class);
        return !servant.value().isEmpty() ? servant.value() : servant.name();
    }

    private static String funcOf(Method method) {
        WupFunc func = method.getAnnotation(WupFunc.class);
        if (func != null) {
            // value wins over funcName; when both are empty the method's own name is used.
            String name = !func.value().isEmpty() ? func.value() : func.funcName();
            if (!name.isEmpty()) {
                return name;
            }
        }
        return method.getName();
    }

    /**
     * Starts from NSInnerConfig's server address and lets the UrlGetter replace it, so a getter
     * may supply an address when none is configured; a null or empty result fails the call.
     */
    final String getUrl(String func) throws NSException {
        String url = NSInnerConfig.getInstance().getServerUrl();
        UrlGetter getter = urlGetter;
        if (getter != null) {
            url = getter.getUrl(func, url);
        }
        if (url == null || url.isEmpty()) {
            throw new NSException("no server address for " + func);
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * One call of an interface method; clone gives a fresh call of the same method and arguments.
     */
    final class WupCall<T> implements NSCall<T> {
        private final String servant;
        private final String func;
        private final Method method;
        private final Object[] args;
        /**
         * Both are volatile because cancel may run on a different thread than execute.
         */
        private volatile boolean canceled;
        private volatile Call httpCall;

        WupCall(String servant, Method method, Object[] args) {
            this.servant = servant;
            this.func = funcOf(method);
            this.method = method;
            this.args = args;
        }

        @Override
        public void enqueue(NSCallback<T> callback) {
            enqueue(callback, NSSettings.DEFAULT);
        }

        @Override
        public void enqueue(final NSCallback<T> callback, final NSSettings settings) {
            // The looper is taken on the enqueuing thread; on a thread without one, the callback
            // runs on the pool thread instead.
            Looper looper = Looper.myLooper();
            final Handler handler = looper != null ? new Handler(looper) : null;
            sExecutor.execute(() -> {
                Runnable answer;
                try {
                    final NSResponse<T> response = execute(settings);
                    answer = () -> {
                        // The flag is read when the answer runs, so a cancel made after the reply
                        // arrived but before delivery still yields onCancelled.
                        if (canceled) {
                            callback.onCancelled();
                        } else {
                            callback.onResponse(response);
                        }
                    };
                } catch (final NSException e) {
                    answer = () -> {
                        if (canceled) {
                            callback.onCancelled();
                        } else {
                            callback.onError(e);
                        }
                    };
                }
                if (handler != null) {
                    handler.post(answer);
                } else {
                    answer.run();
                }
            });
        }

        @Override
        public NSResponse<T> execute(NSSettings settings) throws NSException {
            if (canceled) {
                throw new NSException(func + " canceled");
            }
            final byte[] body;
            try {
                body = buildPacket().encode();
            } catch (RuntimeException e) {
                throw new NSException("cannot encode request of " + func, e);
            }
            String url = getUrl(func) + "/" + servant + "/" + func;
            NSTransporter t = transporter;
            if (t != null) {
                // This path sees no HTTP status, so the reply is recorded with 200; the settings'
                // timeout goes into the transporter's params.
                return readResponse(readThrough(t, url, body, settings.getTimeout()), 200);
            }
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(body, MediaType.get(CONTENT_TYPE)))
                    .build();
            // callTimeout bounds the whole call, connecting and reading included, in milliseconds.
            Call call = client.newBuilder().callTimeout(settings.getTimeout(), TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(settings.getRetryOnConnectionFailure()).build().newCall(request);
            // Publishing httpCall before rechecking the flag covers a cancel that ran after the
            // first check but before the call existed: that cancel saw no httpCall, so the call is
            // cancelled here and execute then fails with an IOException turned into NSException.
            httpCall = call;
            if (canceled) {
                call.cancel();
            }
            try (Response response = call.execute()) {
                // Any status outside 200 to 299 fails before the body is read.
                if (!response.isSuccessful()) {
                    throw new NSException(servant + "/" + func + " failed: http " + response.code());
                }
                return readResponse(response.body().bytes(), response.code());
            } catch (IOException e) {
                throw new NSException(servant + "/" + func + " failed: " + e, e);
            }
        }

        /**
         * Blocks the executing thread until the transporter calls back; the array carries either
         * the reply bytes or the NSException to rethrow here. The await has no timeout, so only an
         * answer or an interrupt ends it.
         */
        private byte[] readThrough(NSTransporter t, String url, byte[] body, int timeout) throws NSException {
            final Object[] answer = new Object[1];
            final CountDownLatch latch = new CountDownLatch(1);
            t.read(new PostParams(url, body, timeout), new TransportRequestListener<HttpResult>() {
                @Override
                public void onResponse(HttpResult result, Transporter<?, ?> transporter) {
                    // The cast requires the HttpResult to hold a NetworkResponse, whose raw bytes
                    // are the reply packet.
                    answer[0] = ((NetworkResponse) result.mRsp).data;
                    latch.countDown();
                }

                @Override
                public void onCancelled() {
                    answer[0] = new NSException(func + " canceled");
                    latch.countDown();
                }

                @Override
                public void onError(DataException exception, Transporter<?, ?> transporter) {
                    answer[0] = new NSException(servant + "/" + func + " failed: " + exception, exception);
                    latch.countDown();
                }

                @Override
                public void onProducerEvent(int producerEventType) {
                }
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new NSException(func + " interrupted", e);
            }
            if (answer[0] instanceof NSException) {
                throw (NSException) answer[0];
            }
            return (byte[]) answer[0];
        }

        /**
         * Each build takes a fresh request id, so a cloned or repeated call sends a new one.
         */
        private UniPacket buildPacket() {
            UniPacket packet = new UniPacket();
            packet.useVersion3();
            packet.setServantName(servant);
            packet.setFuncName(func);
            packet.setRequestId(sRequestIdProducer.incrementAndGet());
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < args.length; i++) {
                // A parameter without @WupReq goes under tReq, so two such parameters share that
                // key.
                String key = DEFAULT_REQ_KEY;
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof WupReq) {
                        key = ((WupReq) annotation).value();
                    }
                }
                // Null arguments are left out of the packet instead of being put under their key.
                if (args[i] != null) {
                    packet.put(key, args[i]);
                }
            }
            return packet;
        }

        @SuppressWarnings("unchecked")
        private NSResponse<T> readResponse(byte[] body, int statusCode) throws NSException {
            UniPacket packet = new UniPacket();
            packet.useVersion3();
            Integer code;
            try {
                packet.decode(body);
                code = packet.getByClass(CODE_KEY, 0);
            } catch (RuntimeException e) {
                throw new NSException("cannot decode reply of " + func, e);
            }
            int wupCode = code == null ? 0 : code;
            Object data = null;
            Class<?> rspClass = responseClass();
            if (rspClass != null) {
                try {
                    // newInstance needs an accessible no-argument constructor; the fresh instance
                    // is handed to getByClass as the prototype of the class to decode.
                    data = packet.getByClass(responseKey(), rspClass.newInstance());
                } catch (Exception e) {
                    if (wupCode == 0) {
                        throw new NSException("cannot decode " + rspClass.getSimpleName() + " of " + func, e);
                    }
                }
            }
            if (wupCode != 0) {
                String msg = "server return code:" + wupCode + " when executing function:" + func;
                WupError error = new WupError(msg, null, wupCode, func, data instanceof JceStruct ? (JceStruct) data : null, false);
                // callers read the error three causes deep: the call's, the transport's, the reply's
                throw new NSException(msg, new TransportException(msg, new ValidationException(msg, error)));
            }
            // The response keeps the raw reply body and status next to the decoded struct, which
            // is null when no response class is known.
            return new NSResponse<>((T) data, body, statusCode, wupCode);
        }

        /**
         * The @WupRsp class, else the struct the method's NSCall<...> names.
         */
        private Class<?> responseClass() {
            WupRsp rsp = method.getAnnotation(WupRsp.class);
            if (rsp != null && rsp.classes().length > 0) {
                return rsp.classes()[0];
            }
            Type type = method.getGenericReturnType();
            if (type instanceof ParameterizedType) {
                Class<?> raw = TypeUtils.getRawType(TypeUtils.getParameterUpperBound(0, (ParameterizedType) type));
                if (JceStruct.class.isAssignableFrom(raw)) {
                    return raw;
                }
            }
            return null;
        }

        private String responseKey() {
            WupRsp rsp = method.getAnnotation(WupRsp.class);
            // Only the first key is used; an explicitly empty keys array falls back to tRsp.
            return rsp != null && rsp.keys().length > 0 ? rsp.keys()[0] : DEFAULT_RSP_KEY;
        }

        /**
         * Sets the flag before cancelling any OkHttp call; a call sent through a transporter has
         * no httpCall, so it still runs to its answer and only the flag marks it cancelled.
         */
        @Override
        public void cancel() {
            canceled = true;
            Call call = httpCall;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        @SuppressWarnings("MethodDoesntCallSuperMethod")
        public NSCall<T> clone() {
            // The copy starts uncancelled with no HTTP call and shares the same args array.
            return new WupCall<>(servant, method, args);
        }
    }

    /**
     * One packet posted to url, as a transporter reads it.
     */
    static final class PostParams implements HttpParams {
        private final String url;
        private final byte[] body;
        private final int timeout;

        /**
         * Object's equals is kept, so each instance is its own key in MtpVolleyTransporter's
         * listener map.
         */
        PostParams(String url, byte[] body, int timeout) {
            this.url = url;
            this.body = body;
            this.timeout = timeout;
        }

        @Override
        public int getBackoffMultiplier() {
            return 1;
        }

        @Override
        public byte[] getBody() {
            return body;
        }

        @Override
        public String getBodyContentType() {
            return CONTENT_TYPE;
        }

        @Override
        public String getCacheKey() {
            return url;
        }

        @Override
        public String getCgi() {
            return null;
        }

        @Override
        public Map<String, String> getHeaders() {
            return new HashMap<>();
        }

        @Override
        public int getMaxRetryTimes() {
            // With MtpVolleyTransporter's DefaultRetryPolicy, 0 retries means a single attempt
            // within getTimeout.
            return 0;
        }

        @Override
        public int getMethod() {
            return com.android.volley.Request.Method.POST;
        }

        @Override
        public Map<String, String> getParams() {
            return null;
        }

        @Override
        public com.dallevex.mtp.http.Request.Priority getPriority() {
            return com.dallevex.mtp.http.Request.Priority.NORMAL;
        }

        @Override
        public String getReportId() {
            return null;
        }

        @Override
        public int getTimeout() {
            return timeout;
        }

        @Override
        public int getTimeoutIncrement() {
            return 0;
        }

        @Override
        public String getUrl() {
            return url;
        }

        /**
         * Left empty, since these params ask for no retries.
         */
        @Override
        public void updateCurrentRetryTimes(int retryTimes) {
        }
    }
}
