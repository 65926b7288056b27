/*
 * Parses a JSON string into a modelClass bean with Gson and passes it to hyCallBack, which
 * receives null whenever parsing throws.
 */
package com.sydarel.inter;

import com.google.gson.Gson;

/**
 * 直接返回bean的回调
 */
public abstract class HuyaAuthCallBack<T> {
    public Class modelClass;
    public HuyaAuthCallBack(Class clazz){
        this.modelClass=clazz;
    }
    static public Object parseJson(String json,Class clazz){
        try{
            Gson gson=new Gson();
            return gson.fromJson(json,clazz);
        }catch(Exception|Error e){
            return null;
        }
    }

    public void hyCallBackData(String dataJson){
        // The cast is unchecked, so a modelClass that does not match T fails only where T is used.
        hyCallBack((T)parseJson(dataJson,modelClass));
    }

    /**
     * 响应返回消息，解析失败时为null
     */
    public abstract void hyCallBack(T t);

}
