package com.aspsine.multithreaddownload.config.connect;

import java.io.InputStream;
import java.util.Map;

/**
 * HTTPUrlConnection集成类
 * 1.实现文件总大小获取
 * 2.实现对网络连接的重定向的处理
 * 3.实现文件流的获取
 * 4.实现文件流的关闭
 * 5.实现网络连接的释放；
 */
public interface ConnectManager {

    /**
     * 获取文件总大小
     */
    ConnectResult connect(String url, Map<String, String> headers);

    /**
     * 获取输入流
     *
     * @param url       请求地址
     * @param isPartial 是否断点下载
     * @param headers   头部信息【包括cookie,合法性验证等】
     */
    InputStream openStream(String url, Boolean isPartial, Map<String, String> headers) throws Exception;

    /**
     * 关闭输入流
     */
    void closeStream(InputStream is);

}
