/*
 * Sends NS requests for the hot-fix module as blocking HTTP POSTs with the Apache HttpClient. Each
 * read call creates its own client, posts the request body to the request URL and reads the whole
 * response body into memory. It passes that body to the listener as an HttpResult, or passes a
 * DataException when there is no body or anything throws. The client's connection manager is shut
 * down after every call, and statistics go to a do-nothing HotFixStat.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.annotation.SuppressLint;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.NSStat;
import com.dallevex.mtp.hyns.NSTransporter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.jetbrains.annotations.Nullable;

public class HotFixTransporter extends NSTransporter {
    @Override
    @Nullable
    public NSStat getStat() {
        // A fresh HotFixStat with empty callbacks is returned on each call.
        return new HotFixStat();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void read(HttpParams params, TransportRequestListener<HttpResult> listener) {
        // A new client per call means no connection reuse; it runs on the calling thread and
        // blocks it until the response is fully read.
        HttpClient httpClient = new DefaultHttpClient();
        MTPApi.LOGGER.verbose("HotFixTransporter", "url =" + params.getUrl());
        HttpPost httpRequest = new HttpPost(params.getUrl());
        HttpEntity httpentity;
        try {
            ByteArrayEntity entity = new ByteArrayEntity(params.getBody());
            MTPApi.LOGGER.verbose("HotFixTransporter", "entity" + params.getBody().length + ";" + "thread " + Thread.currentThread().getName());

            httpRequest.setEntity(entity);
            System.out.println("executing request " +  httpRequest.getURI());
            //执行POST请求
            HttpResponse response = httpClient.execute(httpRequest);
            httpentity = response.getEntity();
            if (httpentity != null) {
                MTPApi.LOGGER.verbose("HotFixTransporter", "--------------------------------------");
                //使用getContent方法获取响应内容的流
                InputStream in = httpentity.getContent();

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buff = new byte[1024];
                int wlen = 0;
                // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                while ((wlen = in.read(buff, 0, buff.length)) > 0) {
                    out.write(buff, 0, wlen);
                }
                byte[] reqData = out.toByteArray();

                // The raw bytes are wrapped unchanged; decoding them is left to the NS layer.
                listener.onResponse(new HttpResult(new NetworkResponse(reqData)), this);
                MTPApi.LOGGER.verbose("HotFixTransporter", "listener receive data: " + new String(reqData));

            } else {
                // A response without an entity is treated as an error rather than as an empty
                // body.
                listener.onError(new DataException(new Exception("response has no entity")), this);
            }
        } catch (Exception e) {
            MTPApi.LOGGER.verbose("HotFixTransporter", "e " + e.getMessage());
            // Every exception, from the request or from reading the body, reaches the listener
            // wrapped in a DataException.
            listener.onError(new DataException(e), this);
        } finally {
            // Runs on every path, so the per-call client's connections are closed whether the
            // request succeeded or failed.
            httpClient.getConnectionManager().shutdown();
        }
    }

    @Override
    public boolean cancel(HttpParams params) {
        // Always returns false, so a request cannot be cancelled once it has been handed to this
        // transporter.
        return false;
    }
}
