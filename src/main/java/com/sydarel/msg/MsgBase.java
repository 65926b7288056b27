/*
 * Generic holder for a received message's payload; toString renders the payload as JSON with Gson,
 * or an empty string when none is set.
 */
package com.sydarel.msg;

import com.google.gson.Gson;

/**
 * 接收的消息基类
 */
public class MsgBase<T> {

    public T mMsgData = null;

    public MsgBase(){

    }

    /**
     * 获得数据
     */
    public T getData(){
        return mMsgData;
    }

    @Override
    public String toString() {
        String rzt = "";
        if(mMsgData == null){
            return rzt;
        }
        Gson gson = new Gson();
        rzt = gson.toJson(mMsgData);
        return rzt;
    }
}
