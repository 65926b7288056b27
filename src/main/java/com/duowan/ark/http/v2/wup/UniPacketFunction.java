/*
 * Adapts an HTTP function so that its request body and its reply are UniPacket objects. A subclass
 * hook turns the request object into a packet, which is encoded as the body. The reply is taken
 * from a ServiceResponse that already carries a decoded packet, or else decoded from raw network
 * bytes and handed to a second hook. Subclasses supply the servant and function names and both
 * conversion hooks, and onReadResponse fires producer events 106, 107 and 108 around decoding and
 * conversion.
 */
package com.duowan.ark.http.v2.wup;

import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.data.transporter.param.ServiceParams;
import com.dallevex.mtp.data.transporter.param.ServiceResponse;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.http.Request;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.exception.DataException;

import java.util.HashMap;
import java.util.Map;

/**
 * 以UniPacket作为rsp/req
 */
public abstract class UniPacketFunction<Req, Rsp> extends HttpFunction<Rsp> implements ServiceParams {

    public static final String PROTOCOL_CONTENT_TYPE = "application/multipart-formdata";

    public Req mReq;

    public UniPacketFunction(Req request) {
        mReq = request;
    }

    @Override
    public byte[] encodeBody() {
        // Each call builds a fresh packet from the current request, as getUniPacketBody also does,
        // so a subclass that stamps ids onto packets produces a new id per call.
        return parseRequestToUniPacket(getRequest()).encode();
    }

    @Override
    public String getCacheKey() {
        return getFuncName();
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call, so callers may change it without affecting later
        // requests.
        return new HashMap<String, String>() {
            {
                put("Accept-Encoding", "gzip");
                put("Content-Encoding", "gzip");
            }
        };
    }

    @Override
    public final Map<String, String> getParams() {
        // Final so that no subclass can add query parameters; the parent's map is returned
        // unchanged.
        return super.getParams();
    }

    public abstract String getServantName();

    public abstract String getFuncName();

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    public Req getRequest() {
        return mReq;
    }

    @Override
    public UniPacket getUniPacketBody() {
        return parseRequestToUniPacket(getRequest());
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Rsp onReadResponse(NetworkResult result) throws DataException {
        onProducerEvent(106);

        UniPacket packet;
        // A ServiceResponse already holds a decoded packet. Any other result is cast to
        // NetworkResponse and its bytes are decoded, so a result of another type fails with
        // ClassCastException.
        if (result.mRsp instanceof ServiceResponse) {
            packet = ((ServiceResponse) result.mRsp).mUniPacket;
        } else {
            packet = new UniPacket();
            packet.decode(((NetworkResponse) result.mRsp).data);
        }

        onProducerEvent(107);

        Rsp rsp = readResponseFromUniPacket(packet);

        onProducerEvent(108);

        return rsp;
    }

    public abstract UniPacket parseRequestToUniPacket(Req request);

    public abstract Rsp readResponseFromUniPacket(UniPacket packet) throws DataException;

    public String requestToString(Req req) {
        // String.valueOf prints a null request as "null", though toString only calls this for a
        // non-null request.
        return String.valueOf(req);
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("url = ").append(getUrl()).append(", ")
                .append("servantName = ").append(getServantName()).append(", ").append("funcName = ").append(getFuncName());
        Req request = getRequest();
        if (request != null) {
            builder.append("\n");
            builder.append("request --- ").append(requestToString(request));
        }
        return builder.append("\n[addr:").append(super.toString()).append("]").toString();
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }
}
