/*
 * Sends several UniPacketFunctions as one HTTP request. encodeBody stamps each packet's request id
 * with its array index and joins the encodings. onReadResponse splits the reply into size-prefixed
 * packets and puts each into the slot named by its request id. onResponse then hands each slot to
 * the matching function through FakeHttpTransporter, which keeps listeners keyed by the HttpParams
 * passed to its read. execute runs the merged request, then executes each sub-function.
 */
package com.duowan.ark.http.v2.wup;

import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.data.transporter.param.ServiceResponse;
import com.dallevex.mtp.http.NetworkResponse;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.ArrayUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * This {@link com.duowan.ark.data.transporter.Function} used for request multi {@link com.duowan.jce.wup.UniPacket} at one time.
 */
public abstract class MergeUniPacketFunction extends HttpFunction<ServiceResponse[]> {

    /**
     * The order of this array sets the request ids, so reply slot i belongs to functions[i].
     */
    public UniPacketFunction<?,?>[] functions;

    public FakeHttpTransporter transporter;

    @Override
    public String getCacheKey() {
        // A constant key, so every merged request shares one cache key.
        return MergeUniPacketFunction.class.getSimpleName();
    }

    @Override
    public Class<? extends ServiceResponse[]> getResponseType() {
        return ServiceResponse[].class;
    }

    @Override
    public ServiceResponse[] onReadResponse(NetworkResult response) throws DataException {
        ByteBuffer buffer = ByteBuffer.wrap(((NetworkResponse)response.mRsp).data);
        ServiceResponse[] serviceResponses = new ServiceResponse[functions.length];
        byte[] temp;
        UniPacket packet;
        int size;
        // mark, getInt and reset peek at a 4-byte big-endian size without consuming it, and that
        // size counts the prefix itself: size 20 means the 4 size bytes plus 16 more, all passed
        // to decode.
        while (buffer.remaining() >= 4){
            ((Buffer) buffer).mark();
            size = buffer.getInt();
            ((Buffer) buffer).reset();
            // A size that is zero, negative or longer than the bytes left stops parsing, and the
            // slots not yet filled stay null.
            if (size <= 0 || size > buffer.remaining()) {
                break;
            }
            temp = new byte[size];
            buffer.get(temp);
            packet = new UniPacket();
            packet.decode(temp);
            // Ids outside 0..length-1 are skipped; a repeated id overwrites the earlier slot.
            if (packet.getRequestId() < 0 || packet.getRequestId() >= serviceResponses.length) {
                continue;
            }
            serviceResponses[packet.getRequestId()] = new ServiceResponse(temp, packet);
            KLog.info(MergeUniPacketFunction.class.getSimpleName(),"position %d resturned, size = %d", packet.getRequestId(), size);
        }

        return serviceResponses;
    }

    @Override
    public void onResponse(ServiceResponse[] response, Transporter<?, ?> transporter) {
        super.onResponse(response, transporter);
        // Each index is dispatched, including null slots, which are wrapped in an HttpResult as
        // they are.
        for (int i = 0; i < response.length; i ++){
            this.transporter.dispatch(functions[i], new HttpResult(response[i]), transporter);
        }
    }

    /**
     * Does nothing; results reach the sub-functions only through the transporter overload above.
     */
    @Override
    public void onResponse(ServiceResponse[] response, boolean isCache) {

    }

    @Override
    public void onProducerEvent(int eventId) {
        super.onProducerEvent(eventId);
    }

    @Override
    public byte[] encodeBody() {
        byte[][] bodies = new byte[functions.length][];
        int length = 0;
        if (functions.length > 0){
            UniPacket packet;
            byte[] temp;
            for (int i = 0; i < functions.length; i++ ){
                packet = functions[i].getUniPacketBody();
                // Any earlier request id is replaced with the index, which is how a reply finds
                // its slot.
                packet.setRequestId(i);
                temp = packet.encode();
                length+= temp.length;
                bodies[i] = temp;
            }
        }
        // Encodings are joined with no separator, because the parser reads each packet's own
        // 4-byte size.
        byte[] data = new byte[length];
        ArrayUtils.union(data, bodies);
        return data;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getBodyContentType() {
        return "application/multipart-formdata";
    }

    @Override
    public void execute() {
        // The merged request is started first, then each sub-function executes.
        super.execute();
        for (UniPacketFunction<?, ?> function : functions) {
            function.execute();
        }
    }

    /**
     * Fake http transporter for dispatch method calls.
     */
    public static class FakeHttpTransporter extends HttpTransporter {
        public Map<HttpParams, TransportRequestListener<HttpResult>>
                listeners = new HashMap<>();

        @Override
        public void read(HttpParams params, TransportRequestListener<HttpResult> httpResultTransportRequestListener) {
            listeners.put(params, httpResultTransportRequestListener);
        }

        public void dispatch(HttpParams serviceParams, HttpResult response, Transporter<?, ?> transporter){
           // Params with no registered listener are ignored.
           if (listeners.get(serviceParams) == null){
               return;
           }
           try {
               listeners.get(serviceParams).onResponse(response, transporter);
           } catch (DataException e) {
               // A DataException from onResponse goes to the same listener's onError, and the
               // listener is removed either way, so each gets at most one dispatch.
               listeners.get(serviceParams).onError(e, transporter);
           }
           listeners.remove(serviceParams);
        }

        @Override
        public boolean cancel(HttpParams httpParams) {
            TransportRequestListener<HttpResult> listener = listeners.get(httpParams);
            if (listener != null){
                listener.onCancelled();
                return true;
            }
            return false;
        }
    }
}
