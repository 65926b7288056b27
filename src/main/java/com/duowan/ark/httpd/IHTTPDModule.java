package com.duowan.ark.httpd;

/**
 * The debug HTTP server service (a file server and a debug page server that start once the app
 * has launched). Nothing calls it through members: resolving it starts it.
 */
public interface IHTTPDModule {
}
