/*
 * Sends one GET or POST request over HttpURLConnection and returns the response body bytes, or
 * null for a non-200 status or any failure. The caller picks the method by mode, a JSON or binary
 * content type, and gzip of the body. For HTTPS the caller can also install UDBTrustManager, which
 * checks the chain against the platform's trusted CAs and then also requires a matching subject
 * name. NormalTrustManager supplies that platform check, and doRequest forwards to sendRequest
 * unchanged.
 */
package com.dallevex.security.utils;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpUtils {

    /**
     * Server checks go to the platform's default X509 trust manager, which defaultTrustManager
     * builds anew on every call.
     */
    public static class NormalTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // validate the chain against the platform's trusted CAs
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        /**
         * A null KeyStore makes the factory load the platform's default trusted CAs; the first
         * X509TrustManager found is used, and setup errors are rethrown as CertificateException.
         */
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("no default X509TrustManager");
        }
    }

    public static class UDBTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // validate the chain against the platform's trusted CAs
            NormalTrustManager.defaultTrustManager().checkServerTrusted(chain, authType);
            // After the platform check passes, at least one certificate anywhere in the chain,
            // leaf or issuer, must have a subject DN containing one of two fixed substrings, or
            // the chain is rejected.
            boolean trusted = false;
            for (X509Certificate certificate : chain) {
                final String name = certificate.getSubjectX500Principal()
                        .getName();
                if ((!TextUtils.isEmpty(name) && name.contains("udbdf"))
                        || (!TextUtils.isEmpty(name) && name
                                .contains("api-cloud.master.live"))) {
                    trusted = true;
                    break;
                }
            }
            if (!trusted) {
                throw new CertificateException();
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * close must come before toByteArray because it finishes the deflate data and writes the gzip
     * trailer; empty input still yields a header and trailer.
     */
    public static byte[] gzipCompress(byte[] input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream stream = new GZIPOutputStream(out);
        stream.write(input);
        stream.close();
        return out.toByteArray();
    }

    public static byte[] sendRequest(int mode, String url,
                                     boolean isOpenUDBValidate, boolean isGzip, byte[] postData,
                                     String contentType) {

        BufferedInputStream bufin = null;
        ByteArrayOutputStream bos = null;
        DataOutputStream out = null;
        HttpURLConnection urlcon = null;
        byte[] result = null;
        try {
            URL urltemp = new URL(url);
            // Used as both connect and read timeout, in milliseconds.
            int timeout = 10000;
            urlcon = (HttpURLConnection) urltemp.openConnection();
            // The custom trust manager applies only to HTTPS; for plain HTTP the flag has no
            // effect.
            if (isOpenUDBValidate && urlcon instanceof HttpsURLConnection) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{new UDBTrustManager()}, null);
                ((HttpsURLConnection) urlcon).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            urlcon.setConnectTimeout(timeout);
            urlcon.setReadTimeout(timeout);
            urlcon.setRequestProperty("i-ver", "1");
            // Any contentType other than exactly "json", null included, is sent as octet-stream,
            // and the header is set for GET too.
            if ("json".equals(contentType)) {
                urlcon.setRequestProperty("Content-type", "application/json");
            } else {
                urlcon.setRequestProperty("Content-type", "application/octet-stream");
            }
            // Compression runs before the method is chosen, so in GET mode the compressed bytes
            // are never sent.
            if (isGzip && postData != null) {
                urlcon.setRequestProperty("Content-Encoding", "gzip");
                postData = gzipCompress(postData);
            }
            // mode 1 is GET and 0 is POST; any other value throws into the catch, so the call
            // returns null.
            if (mode == 1) {
                urlcon.setUseCaches(false);
                urlcon.setRequestMethod("GET");
                urlcon.connect();
            } else if (mode == 0) {
                urlcon.setRequestMethod("POST");
                urlcon.setDoOutput(true);
                urlcon.setDoInput(true);
                urlcon.setUseCaches(false);
                // With postData null, write throws and the call returns null.
                out = new DataOutputStream(urlcon.getOutputStream());
                out.write(postData);
                out.flush();
            } else {
                throw new Exception("unSupport ContentType");
            }
            // Only status 200 reads a body; any other code, including other 2xx codes, leaves
            // result null.
            if (urlcon.getResponseCode() == 200) {
                bufin = new BufferedInputStream(urlcon.getInputStream());
                bos = new ByteArrayOutputStream();
                byte[] buf = new byte[256];
                int len;
                // read returns -1 at end of stream, which ends the copy of 256-byte chunks.
                while ((len = bufin.read(buf)) > 0) {
                    bos.write(buf, 0, len);
                }
                result = bos.toByteArray();
            }

        } catch (Throwable e) {
            // Every failure, from a malformed URL to a rejected certificate chain, is only
            // printed, and result stays null.
            e.printStackTrace();
        } finally {
            // Cleanup errors are ignored so they cannot replace the result already computed.
            try {
                if (bufin != null)
                    bufin.close();
                if (out != null)
                    out.close();
                if (urlcon != null)
                    urlcon.disconnect();
            } catch (Exception e) {
            }
        }
        return result;
    }


    public static byte[] doRequest(int mode, String url, boolean isOpenUDBValidate, boolean isGzip, byte[] postData, String contentType) {
        return sendRequest(mode, url, isOpenUDBValidate, isGzip, postData, contentType);
    }

}
