/*
 * Wraps an OkHttp request body so that a listener hears how many bytes have been written as the
 * body goes out. writeTo places a counting ForwardingSink between the wrapped body and OkHttp's
 * sink. Content type and length come straight from the wrapped body.
 */
package com.dallevex.cast.control;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    public interface ProgressRequestListener {
        /**
         * 计算上传进度
         *
         * @param bytesWrite   当前写入文件大小
         * @param contentLength 请求体积大小
         * @param done 是否写入完毕
         */
        void onProgress(long bytesWrite, long contentLength, boolean done);
    }

    /**
     * 请求体
     */
    public final RequestBody body;
    /**
     * 监听器
     */
    public final ProgressRequestListener listener;

    /**
     * Built anew on each writeTo around that call's sink, so a repeated write counts from zero.
     */
    public BufferedSink sink;

    public ProgressRequestBody(RequestBody body, ProgressRequestListener listener) {
        this.body = body;
        this.listener = listener;
    }

    /**
     * Each call builds a fresh counter pair. totalBytes is read from contentLength on the first
     * write, and read again on each write while it is still 0. done is true only when the running
     * count equals totalBytes, so with an unknown length of -1 it never becomes true. The listener
     * is called with no null check.
     */
    public final Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {

            public long bytesWritten = 0;
            public long totalBytes = 0;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if(totalBytes==0){
                    totalBytes = contentLength();
                }
                bytesWritten += byteCount;
                listener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        this.sink = Okio.buffer(wrapSink(sink));
        body.writeTo(this.sink);
        // The flush pushes the bytes still held in the buffer through the counting sink; without
        // it the last chunk would go uncounted.
        this.sink.flush();
    }
}
