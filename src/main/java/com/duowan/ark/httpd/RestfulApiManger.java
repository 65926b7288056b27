/*
 * Routes REST requests through a map from regex pattern to a map from HTTP method to handler,
 * filled by register and read by dispatch. A URI that matches a pattern which has no handler for
 * the request's method gets a JSON 404, and so does a URI that matches nothing.
 */
package com.duowan.ark.httpd;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;

public class RestfulApiManger {

    public static RestfulApiManger instance = null;

    public HashMap<String, HashMap<NanoHTTPD.Method, DebugServer.IRequestHandle>> handlers = null;


    public RestfulApiManger() {
        handlers = new HashMap<String, HashMap<NanoHTTPD.Method, DebugServer.IRequestHandle>>();
    }

    public static RestfulApiManger getInstance() {
        if(instance == null) {
            instance = new RestfulApiManger();
        }
        return instance;
    }

    public final NanoHTTPD.Response notFound(DebugServer.Request request) {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "application/json", "{\"message\": \"Not Found\"}");
    }

    /**
     * String.matches must cover the whole URI: /api/status/cpu/system matches
     * "/api/status/cpu/\\w+", but /api/status/cpu/a/b does not. The first matching pattern, in
     * HashMap order, decides the outcome. For example, GET /api/switch matches but finds only a
     * PUT handler, so it gets 404.
     */
    public NanoHTTPD.Response dispatch(DebugServer.Request request) {

        for(String pattern : handlers.keySet()) {
            if (request.uri.matches(pattern)) {
                DebugServer.IRequestHandle handle = handlers.get(pattern).get(request.method);
                if (handle != null) {
                    return handle.handle(request);
                }
                return notFound(request);
            }
        }

        return notFound(request);
    }

    /**
     * A second registration with the same pattern and method replaces the handler, while other
     * methods under that pattern are kept.
     */
    public void register(NanoHTTPD.Method method, String pattern, DebugServer.IRequestHandle handle) {
        if(handlers.get(pattern) == null) {
            handlers.put(pattern, new HashMap<NanoHTTPD.Method, DebugServer.IRequestHandle>());
        }

        handlers.get(pattern).put(method, handle);
    }
}
