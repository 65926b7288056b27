/*
 * Turns a parameter map into a form-encoded request and a JSON response body into a typed object.
 * Subclasses supply the server address and path. getUrl joins them and, for any method but POST,
 * appends the encoded parameters as the query. encodeBody sends that same encoded text as the
 * body, but only for POST. On a reply, onReadResponse decodes the body bytes with the header
 * charset and hands the text to parseJson, whose target class is found by walking the generic
 * superclasses for JsonFunction's type argument.
 */
package com.dallevex.mtp.feedback.http;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.internal.$Gson$Types;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.http.NetworkResponse;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

/**
 * 请求参数按表单编码，响应按JSON解析
 *
 */
public abstract class JsonFunction<T> extends HttpFunction<T>
{
    public static final String JSON_CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");
    public static final String FORM_CONTENT_TYPE = String.format("application/x-www-form-urlencoded ; charset=%s", "utf-8");

    /**
     * The map that getParams returns by reference, so subclass constructors fill it with
     * getParams().put; a null map encodes to an empty string.
     */
    public Map<String, String> params;

    public JsonFunction(Map<String, String> params) {
        this.params = params;
    }

    /**
     * A superclass that is not generic is skipped; the first parameterized one is compared with
     * search, and on a mismatch the walk goes on from that class's superclass. For X extends
     * JsonFunction<Foo>, X's generic superclass is JsonFunction<Foo>, the raw type matches and Foo
     * is returned.
     */
    public static <T extends Type> T getSuperclassTypeParameter(Class<?> subclass, Type search) {
        Class<?> child = subclass;
        while (child != null) {
            Type type = child.getGenericSuperclass();
            if (type instanceof Class) {
                child = child.getSuperclass();
                continue;
            }
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            if (rawType.equals(search)) {
                //noinspection unchecked
                return (T) $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
            }
            return getSuperclassTypeParameter(child.getSuperclass(), search);
        }
        throw new RuntimeException("Missing type parameter.");
    }

    public String encode(String param, String paramsEncoding) throws UnsupportedEncodingException {
        return URLEncoder.encode(param, paramsEncoding);
    }

    @Override
    public byte[] encodeBody() {
        try {
            // Only POST carries a body; for other methods the same text goes into the URL query in
            // getUrl.
            return getMethod() != Request.Method.POST ? null : getParamsString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each pair is URL-encoded and followed by '&', so {a: "x y"} gives "a=x+y&"; a null key drops
     * the entry and a null value is sent as empty, as in "k=&".
     */
    public String encodeParameters(Map<String, String> params, String paramsEncoding) {
        if (params == null || params.size() == 0)
            return "";

        StringBuilder encodedParams = new StringBuilder();
        try {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (null == key) {
                    MTPApi.LOGGER.info("JsonFunction", String.format("key is empty, entrySet = %s", entrySet));
                    continue;
                }
                if (null == value) {
                    MTPApi.LOGGER.info("JsonFunction", String.format("value is empty, key = %s", key));
                    value = "";
                }
                encodedParams.append(encode(key, paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(encode(value, paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the charset name is rejected; anything built so far is discarded.
        return "";

    }

    @Override
    public String getBodyContentType() {
        String contentType;
        // 1 is Volley's Request.Method.POST, so POST reports the form type and every other method
        // reports the JSON type.
        if (getMethod() == 1) {
            contentType = FORM_CONTENT_TYPE;
        } else {
            contentType = JSON_CONTENT_TYPE;
        }
        return contentType;
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }

    public final String getParamsString() {
        return encodeParameters(getParams(), "utf-8");
    }

    @Override
    public Class<T> getResponseType() {
        // For X extends JsonFunction<Foo> this yields Foo.class.
        return getSuperclassTypeParameter(getClass(), JsonFunction.class);
    }

    /**
     * 拼接服务器地址与交易号路径，非POST请求时将参数附加到地址中
     *
     * @return URL路径
     */
    @Override
    public final String getUrl() {
        StringBuilder sb = new StringBuilder(getServerUrl());

        String funcPath = getFuncPath();
        // The slash is added only for a non-empty path, so a subclass returning "" leaves the
        // server URL unchanged.
        if (!TextUtils.isEmpty(funcPath)) {
            sb.append("/").append(funcPath);
        }

        // For any method but POST the encoded params become the query, joined with '&' if the URL
        // already holds '?'. For example, "h/a?x=1" with {b: 2} gives "h/a?x=1&b=2&".
        if (getMethod() != Request.Method.POST) {
            if (sb.indexOf("?") < 0) {
                sb.append('?');
            } else {
                sb.append('&');
            }

            sb.append(getParamsString());
        }

        return sb.toString();
    }

    /**
     * 获取服务器地址
     */
    public abstract String getServerUrl();

    /**
     * 交易号路径
     */
    public abstract String getFuncPath();

    @Override
    public T onReadResponse(NetworkResult response) throws DataException {
        String jsonString = readJsonFromResponse(response);
        T result = parseJson(jsonString, getResponseType());
        return result;
    }

    /**
     * Any Throwable from the parser, runtime errors included, becomes a ParseException carrying
     * the raw text; this method's T is separate from the class's T.
     */
    public <T> T parseJson(String jsonString, Class<? extends T> clazz) throws ParseException {
        T target = null;
        try {
            target = FeedbackUtils.fromJson(jsonString, clazz);
        } catch (Throwable throwable) {
            throw new ParseException(jsonString, throwable);
        }
        return target;
    }

    public String readJsonFromResponse(NetworkResult response) throws ParseException {
        String jsonString = null;
        try {
            // Volley's HttpHeaderParser takes the charset from the Content-Type header and falls
            // back to utf-8 when none is named.
            jsonString = new String(((NetworkResponse) response.mRsp).data,
                    HttpHeaderParser.parseCharset(((NetworkResponse) response.mRsp).headers, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new ParseException(e);
        }

        return jsonString;
    }
}
