/*
 * Serves service interfaces through Retrofit, keeping one Retrofit per base URL. accept reports
 * whether an interface uses Retrofit HTTP annotations, and get builds the implementation.
 * getRetrofit picks the base URL from the BaseUrl annotation, then either reuses a cached Retrofit
 * or asks the registered OnRetrofitLoader to create and cache one. loader and debug should be set
 * before get is called, since with no loader and no cached entry get throws.
 */
package com.dallevex.mtp.hyns.retrofit;

import com.dallevex.mtp.hyns.NSProtocol;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.http.Url;

public class RetrofitProtocol extends NSProtocol {
    public static final Object LOCK = new Object();
    public Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();
    public OnRetrofitLoader loader;
    public boolean debug;

    @Override
    public boolean accept(Class<?> _interface) {
        // Only methods declared on the interface itself are scanned, not inherited ones, and the
        // first match on a method or on any of its parameters ends the search.
        for (Method method : _interface.getDeclaredMethods()) {
            Annotation[] methodAnnotations = method.getDeclaredAnnotations();
            // check for retrofit http annotations on the method
            if (hasUrlAnnotation(methodAnnotations)) {
                return true;
            }

            // check for retrofit http annotations on the parameters
            Annotation[][] parameterAnnotationsArray = method.getParameterAnnotations();
            for (Annotation[] parameterAnnotations : parameterAnnotationsArray) {
                if (hasUrlAnnotation(parameterAnnotations)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasUrlAnnotation(Annotation[] annotations) {
        for (Annotation a : annotations) {
            // Packages are compared, so any annotation from the retrofit2.http package counts,
            // such as GET, POST or Path, and not only Url.
            if (a.annotationType().getPackage().equals(Url.class.getPackage())) {
                return true;
            }
        }
        return false;
    }

    public final <T> Retrofit getRetrofit(Class<T> service) {
        // Services without BaseUrl all map to the empty-string key and share one Retrofit. The
        // debug flag chooses testUrl over url.
        String baseUrl = "";
        BaseUrl baseUrlAnnotation = service.getAnnotation(BaseUrl.class);
        if (baseUrlAnnotation != null) {
            if (debug) {
                baseUrl = baseUrlAnnotation.testUrl();
            } else {
                baseUrl = baseUrlAnnotation.url();
            }
        }
        // Stays null when the URL has no cached entry and no loader is set, which get turns into
        // the RuntimeException.
        Retrofit retrofit = null;
        if (retrofits.containsKey(baseUrl)) {
            retrofit = retrofits.get(baseUrl);
        } else if (loader != null) {
            synchronized (LOCK) {
                retrofit = loader.createRetrofit(baseUrl);
                retrofits.put(baseUrl, retrofit);
            }

        }
        return retrofit;
    }

    @Override
    public <T> T get(Class<T> _interface) {
        Retrofit retrofit = getRetrofit(_interface);
        if (retrofit == null) {
            throw new RuntimeException("check if retrofit loader has been added.");
        }
        return retrofit.create(_interface);
    }


    public interface OnRetrofitLoader {
        Retrofit createRetrofit(String baseUrl);
    }

}
