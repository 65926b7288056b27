/*
 * Runs one download request: applyRequest copies the target path and resume flag from the request,
 * then execute sends a GET, adding a Range header when partial bytes are kept. It passes the
 * response body to a plain or a gzip writer, and the writer's return value becomes the result
 * code. Failures are recorded in the result, not thrown: a non-success status gives Fail_Server,
 * and an exception gives Fail_Exception with the exception kept.
 */
package com.dallevex.mtp.push.ark.httpservice;

import com.dallevex.mtp.push.ark.httpservice.HttpResultBase.Result;
import com.dallevex.mtp.push.ark.utils.IMLog;

import java.io.File;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Downloads the url into the request's path through its temp file; a resumable request goes on
 * from the bytes that the temp file already holds.
 */
public class YyHttpTaskDownload extends YyHttpTaskBase {

    /**
     * One object per task, filled in place: filePath by applyRequest, and status, code and
     * exception by execute; getResult hands out this same object.
     */
    private YyHttpRequestWrapper.DownloadResult result = new YyHttpRequestWrapper.DownloadResult();
    /**
     * Only when this is true and the temp file exists does execute go on from the temp file's
     * bytes.
     */
    private boolean resume = false;

    @Override
    protected void applyRequest(YyHttpRequestWrapper.ScheduleRequestBase request) {
        super.applyRequest(request);
        // Assumes a ScheduleDownloadRequest; any other request type throws ClassCastException
        // here.
        YyHttpRequestWrapper.ScheduleDownloadRequest download = (YyHttpRequestWrapper.ScheduleDownloadRequest) request;
        result.filePath = download.mDownloadPath;
        resume = download.mContinue;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void execute() {
        IMLog.debug("YyHttpTaskDownload", "YyHttpTaskDownload.begin, url = %s, path = %s", getUrl(), result.filePath);
        YyHttpClientFactory.YyHttpClient httpClient = null;
        try {
            HttpProgress progress = new HttpProgress();
            progress.url = getUrl();
            progress.tag = result.contextObject;
            File tmp = new File(YyHttpService.getDownloadTempPath(result.filePath));
            // A 4096-byte temp file with resume on gives downloaded 4096 and later a Range of
            // bytes=4096-; otherwise any leftover temp file is deleted so counting starts at 0.
            if (resume && tmp.exists()) {
                progress.downloaded = tmp.length();
            } else {
                tmp.delete();
            }

            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, READ_TIMEOUT);
            httpClient = YyHttpClientFactory.create(httpParameters);

            HttpGet httpRequest = new HttpGet(getUrl());
            if (progress.downloaded > 0) {
                httpRequest.addHeader("Range", "bytes=" + progress.downloaded + "-");
            }
            HttpResponse httpResponse = httpClient.executeRequest(httpRequest);
            result.statusCode = httpResponse.getStatusLine().getStatusCode();
            if (!isSuccessStatus(result.statusCode)) {
                result.resultCode = Result.Fail_Server;
            } else {
                // 206 means the server honoured the Range, so the count taken from the temp file
                // stands.
                if (result.statusCode != 206) {
                    // The server sent the whole file, so the temp file starts over.
                    progress.downloaded = 0;
                }
                HttpEntity entity = httpResponse.getEntity();
                long length = entity.getContentLength();
                // E.g. 4096 kept plus a 206 body of 10000 gives total 14096; a 200 resets kept to
                // 0, giving 10000; a negative (unknown) length gives -1.
                progress.total = length < 0 ? -1 : progress.downloaded + length;
                Header header = entity.getContentEncoding();
                // The match is exact and case-sensitive; any other encoding goes to DefaultImpl as
                // is.
                if (header != null && "gzip".equals(header.getValue())) {
                    result.resultCode = new YyHttpTaskDownloadImpl.GZipImpl().download(
                            new GZIPInputStream(entity.getContent()), result.filePath, progress);
                } else {
                    result.resultCode = new YyHttpTaskDownloadImpl.DefaultImpl().download(
                            entity.getContent(), result.filePath, progress);
                }
            }
        } catch (Exception e) {
            result.resultCode = Result.Fail_Exception;
            result.exception = e;
            IMLog.error("YyHttpTaskDownload", "YyHttpTaskDownload fail, url = %s, e = %s", getUrl(), e);
        } finally {
            if (httpClient != null) {
                // The client is made per call, so it is shut down after each attempt, success or
                // not; it stays null when creating it threw.
                httpClient.getConnectionManager().shutdown();
            }
        }
        IMLog.debug("YyHttpTaskDownload", "YyHttpTaskDownload complete, statusCode = %d, result = %s", result.statusCode, result.resultCode);
    }

    @Override
    public HttpResultBase getResult() {
        return result;
    }
}
