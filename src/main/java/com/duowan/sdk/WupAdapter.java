package com.duowan.sdk;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.internal.$Gson$Types;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.raldavex.collections.ArrayEx;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Decodes a JSON body carried in a JCE stream into T. Instances must be of a subclass that fixes
 * T, because the type argument is read from the class hierarchy at run time.
 */
public class WupAdapter<T> extends JceStruct implements Cloneable {

    private T value;

    public T getValue() {
        return value;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        ByteBuffer buffer = jceInputStream.getBs();
        // Takes every byte still remaining in the buffer, which leaves the buffer's position at
        // its limit.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes, 0, bytes.length);
        String body = new String(bytes, Charset.forName("UTF-8"));
        // The body is parsed as UTF-8 JSON into the type resolved from the runtime class.
        value = (T) JsonUtils.parseJson(body, resolveTypeArgument(getClass()));
    }

    // Walks up the class hierarchy to find the type argument given to WupAdapter
    private Type resolveTypeArgument(Class<?> superClass) {
        Type type = superClass.getGenericSuperclass();

        // A plain Class means this parent was extended without type arguments; only a raw
        // WupAdapter, or WupAdapter itself, leaves no T to be found, otherwise the search
        // continues one level higher.
        if (type instanceof Class) {
            if (type.equals(WupAdapter.class) || superClass.equals(WupAdapter.class)) {
                throw new RuntimeException("Missing type parameter.");
            }
            return resolveTypeArgument(superClass.getSuperclass());
        }

        ParameterizedType parameterized = (ParameterizedType) type;
        if (parameterized.getRawType().equals(WupAdapter.class))
            return $Gson$Types.canonicalize(ArrayEx.getElement(parameterized.getActualTypeArguments(), 0, null));
        // Climbs one level when the parameterized parent is not WupAdapter itself.
        return resolveTypeArgument(superClass.getSuperclass());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
