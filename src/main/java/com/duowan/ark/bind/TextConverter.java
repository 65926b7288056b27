/*
 * Turns any value into display text: null becomes empty, text passes through, other objects use
 * toString, then a non-empty format wraps it.
 */
package com.duowan.ark.bind;

import android.text.TextUtils;

/**
 * 文本绑定转换
 */
public class TextConverter<E> implements DataConverter<CharSequence, E> {

    public String format = "";

    @Override
    public CharSequence convert(E data){
        CharSequence text;
        if (data == null){
            text = "";
        } else if (data instanceof CharSequence){
            text = (CharSequence)data;
        }
        else {
            text = data.toString();
        }
        if (!TextUtils.isEmpty(format)){
            // For example, format "[%s]" with data 7 gives "[7]".
            text = String.format(format, text);
        }
        return text;
    }
}
