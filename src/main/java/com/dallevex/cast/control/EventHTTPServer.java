/*
 * Runs an HTTP server on port 8081 that accepts UPnP event NOTIFY requests. For each valid event
 * it passes the subscription id, the sequence number and the XML body to the listener. serve
 * checks the method, the headers, the sequence number and the body length in that order, and
 * answers with an empty status response at the first failure. The listener is read on each
 * request; if none is set, valid events still get 200 but are dropped.
 */
package com.dallevex.cast.control;

import android.app.Application;
import android.text.TextUtils;

import com.dallevex.cast.BaseHttpServer;
import com.dallevex.cast.http.HTTPSession;
import com.dallevex.cast.http.IHTTPSession;
import com.dallevex.cast.http.request.Method;
import com.dallevex.cast.http.response.Response;
import com.dallevex.cast.http.response.Status;
import com.dallevex.cast.util.NT;
import com.dallevex.cast.util.NTS;

import java.nio.charset.Charset;
import java.util.Map;

import okio.Okio;

public class EventHTTPServer extends BaseHttpServer {

    public EventHTTPServer(Application application) {
        super(application, 8081);
    }

    public OnEventNotifyListener listener;

    /**
     * 简单响应
     *
     * @param status 状态
     */
    public final Response plainResponse(Status status) {
        // The body is empty with a fixed length, so only the status code carries meaning.
        return Response.newFixedLengthResponse(status,
                "text/plain", "");
    }

    public void setListener(OnEventNotifyListener listener) {
        this.listener = listener;
    }

    @Override
    public Response serve(IHTTPSession s) {
        HTTPSession session = ((HTTPSession) s);
        try {
            // Any method other than NOTIFY gets 405 before the headers are read.
            if (!Method.NOTIFY.equals(s.getMethod())) {
                return plainResponse(Status.METHOD_NOT_ALLOWED);
            } else {
                Map<String, String> headers = s.getHeaders();
                if (headers == null) {
                    return plainResponse(Status.BAD_REQUEST);
                }
                String sid, nts, nt, seq;
                //step:校验头信息
                sid = headers.get("sid");
                nts = headers.get("nts");
                //upnp:event
                nt = headers.get("nt");
                //事件序号
                seq = headers.get("seq");
                // All three checks must pass: nt must be a UPnP event, nts must be a property
                // change, and sid must be non-empty.
                if (!NT.isUpnpEvent(nt) || !NTS.isPropChange(nts) || TextUtils.isEmpty(sid)) {
                    return plainResponse(Status.BAD_REQUEST);
                }
                int rSeq = 0;
                Exception ex = null;
                // A missing or non-numeric seq throws here and becomes 400 below, and so does a
                // negative value. For example, seq "0" gives rSeq 0 and passes.
                try {
                    rSeq = Integer.valueOf(seq);
                } catch (Exception e) {
                    ex = e;
                }
                if (ex != null || rSeq < 0) {
                    return plainResponse(Status.BAD_REQUEST);
                }

                //获取请求体
                long size = session.getBodySize();
                // The body is read by its declared size, so a request with no body or a
                // zero-length body is rejected without being read.
                if (size <= 0) {
                    return plainResponse(Status.BAD_REQUEST);
                }
                // Reads exactly size bytes and decodes them as UTF-8. If the stream ends early,
                // Okio throws EOFException, which the outer catch turns into 500.
                String xml = Okio.buffer(Okio.source(session.getInputStream())).readByteString(size)
                        .string(Charset.forName("UTF-8"));
                if (!TextUtils.isEmpty(xml)) {
                    if (listener != null) {
                        listener.onEventNotify(sid, rSeq, xml);
                    }
                }
            }
            return plainResponse(Status.OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainResponse(Status.INTERNAL_ERROR);
    }
}
