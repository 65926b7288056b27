/*
 * Sends a request and turns its raw reply into a typed result through a ResultParser; the OkHttp
 * implementation has blocking and queued forms. Both forms treat any status other than 200 as an
 * HttpOperateException carrying the response. Both wrap I/O failures as OperateException and pass
 * 200 replies to the parser. executeRequest and enqueueForString are fixed-parser shortcuts for
 * callers that need only success or the body text.
 */
package com.dallevex.cast.control.install.operate;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public interface Operator<REQ, RAW_RSP> {

    interface Callback<REQ, RSP> {
        void onError(REQ request, OperateException e);

        void onResult(REQ request, RSP rsp);
    }

    interface SimpleOkHttpCallback extends Callback<Request, String> {

    }

    interface ResultParser<RAW_RSP, RSP> {
        RSP parse(RAW_RSP rawResponse) throws OperateException;
    }

    class OkHttpOperator implements Operator<Request, Response> {
        public final OkHttpClient client;

        public OkHttpOperator(OkHttpClient client) {
            this.client = client;
        }

        /**
         * Blocks until the reply arrives. The parser owns a 200 response and must read or close
         * it, while a non-200 response stays open inside the thrown exception. For example, a 404
         * throws HttpOperateException with code 404.
         */
        public <RSP> RSP execute(Request request, Operator.ResultParser<Response, RSP> parser) throws OperateException {
            try {
                Response response = client.newCall(request).execute();
                if (response.code() != 200) {
                    throw new HttpOperateException(response.code(), response);
                } else {
                    return parser.parse(response);
                }
            } catch (IOException e) {
                throw new OperateException(e);
            }
        }

        public void executeRequest(Request request) throws OperateException {
            // The body is closed at once, so only the status check matters, and the returned
            // response must not be read.
            execute(request, new Operator.ResultParser<Response, Response>() {
                @Override
                public Response parse(Response rawResponse) throws OperateException {
                    return returnResponse(rawResponse);
                }

                Response returnResponse(Response rawResponse) throws OperateException {
                    rawResponse.close();
                    return rawResponse;
                }
            });
        }

        /**
         * Callback methods run on OkHttp's dispatcher threads, not the caller's. Transport
         * failures, non-200 replies and parser OperateExceptions all go to onError.
         */
        public <RSP> void enqueue(final Request request, final Operator.Callback<Request, RSP> callback, final Operator.ResultParser<Response, RSP> parser) {
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onError(request, new OperateException(e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.code() != 200) {
                        callback.onError(request, new HttpOperateException(response.code(), response));
                    } else {
                        try {
                            callback.onResult(request, parser.parse(response));
                        } catch (OperateException e) {
                            callback.onError(request, e);
                        }
                    }
                }
            });
        }

        /**
         * Reads the whole body as text; a failure while reading reaches the callback as onError
         * rather than as a thrown exception.
         */
        public void enqueueForString(Request request, Operator.SimpleOkHttpCallback callback) {
            enqueue(request, callback, new Operator.ResultParser<Response, String>() {
                @Override
                public String parse(Response rawResponse) throws OperateException {
                    try {
                        return rawResponse.body().string();
                    } catch (Exception e) {
                        throw new OperateException(e);
                    }
                }
            });
        }
    }
}
