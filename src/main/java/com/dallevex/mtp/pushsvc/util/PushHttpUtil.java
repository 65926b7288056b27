/*
 * Sends form-encoded POST requests over HTTPS and reports the outcome in a PushHttpResp rather
 * than throwing for most failures. post opens the connection, optionally installs a TLS context
 * through trustAllHosts, writes the body, records the status, and reads the reply body only on
 * 200. trustAllHosts builds its server checks from the platform's default X509 trust manager,
 * which defaultTrustManager finds. Each step is logged through PushLog.
 */
package com.dallevex.mtp.pushsvc.util;

import com.dallevex.mtp.push.ark.httpservice.YyHttpTaskBase;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PushHttpUtil
{
	private static final String TAG = "PushHttpUtil";
	/**
	 * Both timeouts are in milliseconds: 10 s to connect, 30 s to wait for data.
	 */
	private static final int CONNECT_TIMEOUT_LONG = 10 * 1000;
	private static final int READ_TIMEOUT_LONG = 30 * 1000;
	
	/**
	 * Fields keep their defaults (false, -1, null, null) for any step that was not reached.
	 */
	public static class PushHttpResp
	{
		public boolean success = false;
		public int statusCode = -1;
		public String statusMessage = null;
		public String body = null;
	}
	
	/**
	 * Class-level lock, so only one post runs at a time. postContent must already be form-encoded;
	 * it is sent unchanged as UTF-8 bytes. Failures inside the try are caught and reported in the
	 * result; only closing the input stream in finally can still throw IOException.
	 */
	public synchronized static PushHttpResp post(String host, String postContent, boolean bHttps) throws IOException 
	{
		PushLog.getInstance().log("PushHttpUtil.post start post data");
		
		PushHttpResp result = new PushHttpResp();
		
		URL url = null;
		HttpsURLConnection conn = null;
		OutputStream out = null;
		InputStream in = null;
		try
		{
			url = new URL(host);
			conn = (HttpsURLConnection) url.openConnection();
			// When bHttps is false the connection keeps its default socket factory and hostname
			// verifier.
			if (bHttps == true)
				PushHttpUtil.trustAllHosts(conn);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(CONNECT_TIMEOUT_LONG);
			conn.setReadTimeout(READ_TIMEOUT_LONG);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("User-Agent", "HttpUrlConnection/Android");  
	        conn.connect();
	        
	        out = conn.getOutputStream();
	        out.write(postContent.getBytes("UTF-8"));
	        out.flush();
	        out.close();
	        
	        // Success means exactly 200; other 2xx codes such as 204 count as failure.
	        result.success = (conn.getResponseCode() == 200) ? true : false;
	        result.statusCode = conn.getResponseCode();
	        result.statusMessage = conn.getResponseMessage();
	        
	        // Non-200 replies return early with body left null; the finally block still
	        // disconnects.
	        if (conn.getResponseCode() != 200)
	        {
	        	PushLog.getInstance().log("PushHttpUtil.post data failed statusCode:" + conn.getResponseCode());
	        	return result;
	        }
	        
	        PushLog.getInstance().log("PushHttpUtil.post data succeed statusCode:" + conn.getResponseCode());
	        
	        in = conn.getInputStream();
	        result.body = YyHttpTaskBase.readStream(in);
	        in.close();
	        // already closed, so the finally block must not close it again
	        in = null;
		} catch (Exception e)
		{
			PushLog.getInstance().log("PushHttpUtil.post data exception:" + e.toString());
			// Appends the exception text to any status message already set; if the failure came
			// before a response, the prefix is the text null.
			result.statusMessage = result.statusMessage + " " + e.toString();
		} finally
		{
			// Runs on every path, including the early return for non-200.
			if (conn != null)
				conn.disconnect();
			
			if (in != null)
				in.close();
		}
		
		return result;
	}
	
	/**
	 * Returns the first X509 trust manager from the platform default factory; init with a null
	 * KeyStore selects the system default trust store.
	 */
	private static X509TrustManager defaultTrustManager() throws GeneralSecurityException
	{
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init((KeyStore) null);
		for (TrustManager tm : tmf.getTrustManagers())
		{
			if (tm instanceof X509TrustManager)
				return (X509TrustManager) tm;
		}
		// When this is thrown, trustAllHosts catches it before touching the connection, so the
		// connection stays unchanged.
		throw new KeyStoreException("No default X509TrustManager");
	}
	
	// Checks the server certificate and host name against the platform defaults
	private static void trustAllHosts(HttpsURLConnection conn) 
	{
		try
		{
			PushLog.getInstance().log("PushHttpUtil.trustAllHosts");
			
			final X509TrustManager defaultTm = defaultTrustManager();
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, new TrustManager[] 
			{ new X509TrustManager() 
				{  
		            // Does nothing; this side is the client, so only checkServerTrusted matters
		            // for these connections.
		            @Override
		            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException  
		            {  
		            }  
		  
		            @Override
		            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException  
		            {  
		                // Delegates, so an untrusted or expired chain throws CertificateException
		                // and the handshake fails.
		                defaultTm.checkServerTrusted(chain, authType);
		            }  
		  
		            @Override
		            public X509Certificate[] getAcceptedIssuers()  
		            {  
		                return new X509Certificate[]{};  
		            }  
		        } 
			}, new SecureRandom());
			conn.setSSLSocketFactory(sc.getSocketFactory());
			conn.setHostnameVerifier(new HostnameVerifier()
			{
				@Override
				public boolean verify(String hostname, SSLSession session)
				{
					// The default verifier is looked up on each verification, so a later change to
					// it takes effect here.
					return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
				}
			});
		} catch (Exception e)
		{
			// Setup failures are only printed; the connection then proceeds with its default TLS
			// settings.
			e.printStackTrace();
		} 
	}
}
