/*
 * Builds a form-encoded request around a parameter map supplied by the caller and parses the JSON
 * reply with one shared Gson. getMethod decides the shape: for POST the encoded map becomes the
 * body with the form content type, and for other methods it is appended to the URL and the body is
 * null. The response type comes by reflection from the type argument that a subclass gives to
 * JsonFunction. Charset and parse failures surface from onReadResponse as ParseException.
 */
package com.duowan.ark.http.v2.json;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.duowan.ark.http.v2.HttpFunction;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A request whose parameters go form-encoded (in the body for POST, in the query otherwise) to
 * getServerUrl()/getFuncPath(), and whose answer is JSON parsed into the response type.
 */
public abstract class JsonFunction<T> extends HttpFunction<T> {
    /**
     * The form type labels POST bodies; the JSON type is what other methods report, and their body
     * is null.
     */
    public static final String JSON_CONTENT_TYPE = "application/json; charset=utf-8";
    public static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded ; charset=utf-8";

    /**
     * Gson instances are thread-safe, so one instance serves every request of every subclass.
     */
    private static final Gson GSON = new Gson();

    /**
     * The map is held by reference, not copied, so changes made to it before the request is sent
     * show up in the URL or the body.
     */
    private final Map<String, String> params;

    public JsonFunction(Map<String, String> params) {
        this.params = params;
    }

    /**
     * The first type argument of the nearest superclass of subclass written as search&lt;...&gt;.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Type> T getSuperclassTypeParameter(Class<?> subclass, Type search) {
        // Walks upward from the concrete class. For example, with B extends A and A extends
        // JsonFunction<User>, B's generic superclass is A, a plain Class with no match; A's is
        // JsonFunction<User>, which matches, so User is returned.
        for (Class<?> child = subclass; child != null; child = child.getSuperclass()) {
            Type type = child.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType().equals(search)) {
                return (T) $Gson$Types.canonicalize(((ParameterizedType) type).getActualTypeArguments()[0]);
            }
        }
        // Reached when no ancestor extends search with type arguments, for example a raw "extends
        // JsonFunction".
        throw new RuntimeException("Missing type parameter.");
    }

    public abstract String getServerUrl();

    public abstract String getFuncPath();

    public String encode(String param, String paramsEncoding) throws UnsupportedEncodingException {
        return URLEncoder.encode(param, paramsEncoding);
    }

    /**
     * "k1=v1&k2=v2&"; a null value is sent empty, a null key is skipped.
     */
    public String encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encoded = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                // Keys and values are URL-encoded separately; for example, {q: "a b"} gives
                // "q=a+b&", with the trailing & left in place. The order follows the map's own
                // iteration order.
                encoded.append(encode(entry.getKey(), paramsEncoding)).append('=')
                        .append(encode(entry.getValue() == null ? "" : entry.getValue(), paramsEncoding)).append('&');
            }
        } catch (UnsupportedEncodingException e) {
            // An unknown encoding name drops all parameters and yields an empty string instead of
            // throwing.
            return "";
        }
        return encoded.toString();
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    public final String getParamsString() {
        return encodeParameters(getParams(), "utf-8");
    }

    @Override
    public byte[] encodeBody() {
        try {
            // Only POST carries a body; UTF-8 is a standard charset, so the catch is not expected
            // to run.
            return getMethod() != Request.Method.POST ? null : getParamsString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return getMethod() == Request.Method.POST ? FORM_CONTENT_TYPE : JSON_CONTENT_TYPE;
    }

    @Override
    public String getUrl() {
        // For example, server "s", path "p", and a GET with {id: 1} give "s/p?id=1&"; if the
        // server URL already contains '?', '&' joins the parameters instead.
        StringBuilder sb = new StringBuilder(getServerUrl());
        // A null or empty path adds no slash.
        if (!TextUtils.isEmpty(getFuncPath())) {
            sb.append('/').append(getFuncPath());
        }
        if (getMethod() != Request.Method.POST) {
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(getParamsString());
        }
        return sb.toString();
    }

    @Override
    public Class<? extends T> getResponseType() {
        return getSuperclassTypeParameter(getClass(), JsonFunction.class);
    }

    @Override
    public T onReadResponse(NetworkResult result) throws DataException {
        // Expects the transporter to have put a NetworkResponse in mRsp. The bytes are decoded
        // with the charset named in Content-Type, or UTF-8 when none is named.
        NetworkResponse response = (NetworkResponse) result.mRsp;
        String json;
        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new ParseException(e);
        }
        try {
            // Gson reports malformed JSON as runtime exceptions; wrapping them together with the
            // raw text keeps the failing body available on the error path.
            return GSON.fromJson(json, getResponseType());
        } catch (RuntimeException e) {
            throw new ParseException(json, e);
        }
    }
}
