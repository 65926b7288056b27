/*
 * Holds the bean class for a response and parses JSON into it with Gson; callers must pass the
 * result to onResponse themselves.
 */
package com.sydarel.inter;

import com.google.gson.Gson;

/**
 * 响应回调
 */
public abstract class IResponseCallBack<T> {
    /**
     *通用回调接口
     * @param resBean 由json解析得到的bean
     *
     */
    public abstract void onResponse(T resBean);

    public Class modelClass;
    public IResponseCallBack(Class clazz){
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

    /**
     * Returns null when parsing throws; the cast to T is unchecked.
     */
    public T getFromDataString(String dataJson){
        return (T)parseJson(dataJson,modelClass);
    }
}
