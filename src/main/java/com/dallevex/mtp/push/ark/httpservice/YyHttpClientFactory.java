/*
 * Builds HTTP clients whose https connections use a TLS socket factory that checks the host name
 * once the TLS layer is created. create sets HTTP/1.1 and UTF-8 on the given params, registers
 * plain http on port 80 and https on port 443, and puts both behind a thread-safe connection
 * manager. If any step throws, it logs the message and falls back to a client with default
 * connection handling.
 */
package com.dallevex.mtp.push.ark.httpservice;

import com.dallevex.mtp.pushsvc.util.PushLog;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class YyHttpClientFactory {
    public static YyHttpClient create(HttpParams params) {
        try {
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null inputs creates an empty key store, which the superclass
            // constructor requires.
            trustStore.load(null, null);

            SSLSocketFactory sf = new YYSSLSocketFactory(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", sf, 443));

            // A thread-safe manager lets one client serve requests from several threads at once.
            ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(
                    params, schemeRegistry);

            return new YyHttpClient(connectionManager, params);
        } catch (Exception e) {
            PushLog.getInstance().log("HttpClientFactory Create new client fail " + e.getMessage());
            // The params already carry the version and charset if those calls ran before the
            // failure.
            return new YyHttpClient(params);
        }
    }


    static class YYSSLSocketFactory extends SSLSocketFactory {
        /**
         * Created when the factory is constructed; both createSocket overrides use this context
         * instead of the superclass's.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        YYSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
                KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // Uses the platform's default trust managers for certificate validation
            sslContext.init(null, null, null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            // Layers TLS over an existing connected socket, then verifies the host name against
            // the session, which throws an IOException on a mismatch.
            SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
            getHostnameVerifier().verify(host, sslSocket);
            return sslSocket;
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
    }

    public static class YyHttpClient extends DefaultHttpClient {
        public YyHttpClient(ClientConnectionManager conman, HttpParams params) {
            super(conman, params);
        }

        public YyHttpClient(HttpParams params) {
            super(params);
        }

        /**
         * Exposes execute under another name and passes its IOException through.
         */
        public HttpResponse executeRequest(HttpUriRequest request) throws IOException {
            return this.execute(request);
        }
    }
}
