/*
 * Runs a small NanoHTTPD server that passes each request to a handler whose registered path, a
 * regular expression, matches the URI. It answers with a plain-text 404 when no path matches and
 * adds a wildcard CORS header to every response. Handlers receive a Request copying the URI,
 * method, headers, parameters and files from NanoHTTPD's serve call.
 */
package com.duowan.ark.httpd;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;
import java.util.Map;

public class DebugServer extends NanoHTTPD {

    public interface IRequestHandle {
        Response handle(Request request);
    }


    /**
     * Keys are regular expressions; HashMap iteration order is unspecified, so when several
     * patterns match, which one dispatch picks is not fixed.
     */
    public HashMap<String, IRequestHandle> handlers = null;

    public DebugServer(int port) {
        super(port);
        handlers = new HashMap<>();
    }

    @Override
    public Response serve(String uri, Method method, Map<String, String> headers, Map<String, String> params, Map<String, String> files) {
        Response response = dispatch(new Request(uri, method, headers, params, files));
        // Added after dispatch, so 404 replies carry the header too.
        response.addHeader("Access-Control-Allow-Origin", "*");
        return response;
    }

    public final Response notFound(Request request) {
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "404");
    }

    public void addHandler(String path, IRequestHandle handler) {
        // Registering the same path again replaces the earlier handler.
        handlers.put(path, handler);
    }

    // the first handler whose pattern matches the uri wins
    public final Response dispatch(Request request) {
        for (String key : handlers.keySet()) {
            // String.matches needs the whole URI to match, so "/api" does not match "/api/x" while
            // "/api.*" does.
            if (request.uri.matches(key)) {
                return handlers.get(key).handle(request);
            }
        }

        return notFound(request);
    }

    public static class Request {
        public String uri;
        public Method method;
        public Map<String, String> headers;
        public Map<String, String> parms;
        public Map<String, String> files;

        public Request(String uri, Method method, Map<String, String> headers, Map<String, String> params, Map<String, String> files) {
            this.uri = uri;
            this.method = method;
            this.headers = headers;
            this.parms = params;
            this.files = files;
        }
    }
}
