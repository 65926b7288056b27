/*
 * Runs one HTTP GET for a query and stores the status, body and outcome in a QueryResult. execute
 * builds a client with 10-second connect and socket timeouts and an "Android"-plus-release user
 * agent. It then classifies the status, reads the body (gunzipping when the entity says so) and
 * always shuts down the client's connection manager. Exceptions are caught and become
 * Fail_Exception with the exception kept, so the result is always filled in.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Build;
import android.util.Log;

import com.dallevex.mtp.push.ark.httpservice.HttpResultBase.Result;
import com.dallevex.mtp.push.ark.utils.IMLog;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;

public class YyHttpTaskQuery extends YyHttpTaskBase {

    /**
     * Built once when the class loads, with the release string appended to "Android" and no space
     * between them.
     */
    private final static String userAgent = "Android" + Build.VERSION.RELEASE;

    private YyHttpRequestWrapper.QueryResult result = new YyHttpRequestWrapper.QueryResult();

    private int connectTimeout = (int) TimeUnit.SECONDS.toMillis(10);
    private int socketTimeout = (int) TimeUnit.SECONDS.toMillis(10);

    @SuppressWarnings("deprecation")
    @Override
    protected void execute() {
        IMLog.debug("YyHttpTaskQuery", "YyHttpTaskQuery.begin, url = %s timeout_connection:%d timeout_socket:%d", this.getUrl(), connectTimeout, connectTimeout);

        YyHttpClientFactory.YyHttpClient httpClient = null;
        BasicHttpParams httpParameters;
        try {
            httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);

            httpClient = YyHttpClientFactory.create(httpParameters);
            httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);

            HttpGet httpRequest = new HttpGet(this.getUrl());
            HttpResponse httpResponse = httpClient.executeRequest(httpRequest);

            result.statusCode = httpResponse.getStatusLine().getStatusCode();

            // There are three outcomes by status. Non-2xx is Fail_Server, for example 404 / 100 is
            // 4. 204 is No_Content and no body is read. Any other 2xx reads the body and is
            // Success.
            if (result.statusCode / 100 != 2) {
                result.resultCode = Result.Fail_Server;
            } else if (result.statusCode != 204) {
                HttpEntity entity = httpResponse.getEntity();
                Header header = entity.getContentEncoding();
                // Only the exact value "gzip" selects decompression. Any other encoding is read as
                // plain text.
                if (header != null && header.getValue().equals("gzip")) {
                    result.content = readGzip(entity.getContent());
                } else {
                    result.content = readStream(entity.getContent());
                }

                result.resultCode = Result.Success;
            } else {
                result.resultCode = Result.No_Content;
            }
        } catch (Exception e) {
            result.resultCode = Result.Fail_Exception;
            result.exception = e;

            IMLog.error("YyHttpTaskQuery", "YyHttpTaskQuery fail, url = %s, e = %s", this.getUrl(), e);
        } finally {
            // Runs on success and failure alike, so each query shuts down its client's connection
            // manager before execute returns.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

        IMLog.debug("YyHttpTaskQuery", "YyHttpQuery complete, statusCode = %d, result = %s", result.statusCode, result.resultCode);
    }

    private String readGzip(InputStream inputStream) throws Exception {
        Log.d("YyHttpTaskQuery", "Query result is GZip mode");
        return readStream(new GZIPInputStream(inputStream));
    }


    @Override
    public HttpResultBase getResult() {
        return result;
    }

}
