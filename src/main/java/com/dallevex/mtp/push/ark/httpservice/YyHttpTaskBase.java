/*
 * Base for one HTTP job that a pool thread runs and the scheduler moves between priority queues. A
 * task remembers the single YyTaskQueue it belongs to. attachToQueue sets that queue;
 * addToQueueHead, removeFromQueue and requeue edit its list; detachFromQueue only forgets it. So
 * removeFromQueue must come before detachFromQueue to take the task out of the list. Subclasses
 * supply execute and a result object, which applyRequest fills with the request's URL and context.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public abstract class YyHttpTaskBase implements Runnable {
    public static final int CONNECT_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(10);
    public static final int READ_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(60);
    private YyTaskQueue queue = null;
    private int retryCount = 0;
    private String url = null;

    protected abstract void execute();

    public abstract HttpResultBase getResult();


    /**
     * Picks the subclass by exact request class, and any other class gives null.
     */
    public static YyHttpTaskBase createTask(YyHttpRequestWrapper.ScheduleRequestBase request) {
        if (request.getClass().equals(YyHttpRequestWrapper.ScheduleDownloadRequest.class)) {
            return new YyHttpTaskDownload();
        } else if (request.getClass().equals(YyHttpRequestWrapper.ScheduleQueryRequest.class)) {
            return new YyHttpTaskQuery();
        } else if (request.getClass().equals(YyHttpRequestWrapper.FormSubmitRequest.class)) {
            return new YyHttpTaskSubmitForm();
        }
        return null;
    }

    /**
     * Only the reference changes, so the task stays in the old queue's list until removeFromQueue
     * is called.
     */
    public void attachToQueue(YyTaskQueue queue) {
        detachFromQueue();

        this.queue = queue;
    }

    public void detachFromQueue() {
        if (queue != null) {
            queue = null;
        }
    }

    public void addToQueueHead() {
        if (queue != null) {
            queue.getTasks().add(0, this);
        }
    }

    public void removeFromQueue() {
        if (queue != null) {
            queue.getTasks().remove(this);
        }
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void requeue() {
        Log.v("YyHttpTaskBase", "backToQueue Enter:");
        // Adds the task to the tail of its current queue and spends one retry. With no retries
        // left it does nothing.
        if (retryCount > 0) {
            queue.getTasks().add(this);
            --retryCount;
        }
        Log.v("YyHttpTaskBase", "backToQueue Exit:");
    }


    @Override
    public void run() {
        execute();
    }

    protected boolean isSuccessStatus(int statusCode) {
        // Any 2xx code counts, for example 204 / 100 == 2.
        if (statusCode / 100 == 2) {
            return true;
        }

        return false;
    }

    protected void applyRequest(YyHttpRequestWrapper.ScheduleRequestBase request) {
        getResult().url = request.mUrl;
        getResult().contextObject = request.mContextObject;
    }


    public static String readStream(InputStream is) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int len;
        while ((len = is.read(buff)) != -1) {
            outputStream.write(buff, 0, len);
        }
        is.close();

        byte[] data = outputStream.toByteArray();

        outputStream.close();

        // The bytes are decoded with the platform default charset.
        return new String(data);
    }



}
