/*
 * Runs one form-submit request: applyRequest keeps the request's entry list, and execute builds
 * the whole multipart body in memory, posts it as one byte-array entity and records the status. A
 * success status stores the response text from readStream along with Success. Any other status
 * gives Fail_Server, and an exception gives Fail_Exception with the exception kept. The client is
 * created and shut down within each execute call.
 */
package com.dallevex.mtp.push.ark.httpservice;

import com.dallevex.mtp.push.ark.httpservice.HttpResultBase.Result;
import com.dallevex.mtp.push.ark.utils.BasicFileUtils;
import com.dallevex.mtp.push.ark.utils.IMLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Posts the request's entries as a multipart form: a String entry as a field, a file entry as
 * the file's bytes (a FileBlock entry as dataLength bytes from dataOffset).
 */
public class YyHttpTaskSubmitForm extends YyHttpTaskBase {

    /**
     * Starts each part and, with a trailing "--", ends the body; the same value goes into the
     * Content-Type header so the server can split the parts.
     */
    private static final String BOUNDARY = "----YyHttpFormBoundary7MA4YWxkTrZu0gW";

    private YyHttpRequestWrapper.FormSubmitResult result = new YyHttpRequestWrapper.FormSubmitResult();
    /**
     * Null yields a body holding only the closing boundary.
     */
    private List<YyHttpRequestWrapper.FormEntry> entries;

    @Override
    protected void applyRequest(YyHttpRequestWrapper.ScheduleRequestBase request) {
        super.applyRequest(request);
        // Assumes a FormSubmitRequest; any other request type throws ClassCastException here.
        entries = ((YyHttpRequestWrapper.FormSubmitRequest) request).entries;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void execute() {
        IMLog.debug("YyHttpTaskSubmitForm", "YyHttpTaskSubmitForm.begin, url = %s", getUrl());
        YyHttpClientFactory.YyHttpClient httpClient = null;
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, READ_TIMEOUT);
            httpClient = YyHttpClientFactory.create(httpParameters);

            HttpPost httpRequest = new HttpPost(getUrl());
            // The whole body, file bytes included, is held in memory before sending.
            ByteArrayEntity entity = new ByteArrayEntity(buildBody());
            entity.setContentType("multipart/form-data; boundary=" + BOUNDARY);
            httpRequest.setEntity(entity);
            HttpResponse httpResponse = httpClient.executeRequest(httpRequest);
            result.statusCode = httpResponse.getStatusLine().getStatusCode();
            if (isSuccessStatus(result.statusCode)) {
                // A success without an entity stores an empty body, not null.
                result.responseBody = httpResponse.getEntity() == null ? "" : readStream(httpResponse.getEntity().getContent());
                result.resultCode = Result.Success;
            } else {
                result.resultCode = Result.Fail_Server;
            }
        } catch (Exception e) {
            result.resultCode = Result.Fail_Exception;
            result.exception = e;
            IMLog.error("YyHttpTaskSubmitForm", "YyHttpTaskSubmitForm fail, url = %s, e = %s", getUrl(), e);
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        IMLog.debug("YyHttpTaskSubmitForm", "YyHttpTaskSubmitForm complete, statusCode = %d, result = %s", result.statusCode, result.resultCode);
    }

    /**
     * E.g. one String entry named a with value 1 gives: --BOUNDARY CRLF, Content-Disposition:
     * form-data; name="a" CRLF CRLF, 1 CRLF, and then --BOUNDARY-- CRLF.
     */
    private byte[] buildBody() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (entries != null) {
            for (YyHttpRequestWrapper.FormEntry entry : entries) {
                out.write(("--" + BOUNDARY + "\r\n").getBytes("UTF-8"));
                // Every type other than String takes value as a file path.
                if (entry.type == YyHttpRequestWrapper.FormEntry.Type.String) {
                    out.write(("Content-Disposition: form-data; name=\"" + entry.name + "\"\r\n\r\n").getBytes("UTF-8"));
                    out.write(entry.value.getBytes("UTF-8"));
                } else {
                    out.write(("Content-Disposition: form-data; name=\"" + entry.name + "\"; filename=\""
                            + BasicFileUtils.getFileName(entry.value) + "\"\r\n"
                            + "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    writeFile(out, entry);
                }
                // CRLF ends each part's content before the next boundary line.
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    private void writeFile(ByteArrayOutputStream out, YyHttpRequestWrapper.FormEntry entry) throws Exception {
        File file = new File(entry.value);
        // A FileBlock with offset 8192 and length 5000 skips 8192 bytes, then copies 4096 and 904;
        // any other file entry sends the whole file from byte 0.
        long skip = entry.type == YyHttpRequestWrapper.FormEntry.Type.FileBlock ? entry.dataOffset : 0;
        long left = entry.type == YyHttpRequestWrapper.FormEntry.Type.FileBlock ? entry.dataLength : file.length();
        InputStream in = new FileInputStream(file);
        try {
            in.skip(skip);
            byte[] buf = new byte[4096];
            int len;
            // Each read asks for at most the bytes still owed, so copying stops at left even
            // mid-buffer, or earlier if the file ends.
            while (left > 0 && (len = in.read(buf, 0, (int) Math.min(buf.length, left))) > 0) {
                out.write(buf, 0, len);
                left -= len;
            }
        } finally {
            // Closing in finally releases the file handle even when a read fails.
            in.close();
        }
    }

    @Override
    public HttpResultBase getResult() {
        return result;
    }
}
