/*
 * Sends HTTP requests with HttpURLConnection and returns the response bodies. The get, post and
 * postJson helpers encode their input, either as form pairs through parseParams or as a
 * JSONArray's string form. They pass it to httpRequest or httpRequestJson and turn the returned
 * bytes into a UTF-8 string, giving "" when nothing came back. Each request method opens its
 * connection through createConnection or createConnectionJson, writes the body, and reads the
 * response only on HTTP 200. An exception or any other status yields null, and the connection is
 * disconnected in every case.
 */
package com.sydarel.request;

import com.alibaba.fastjson.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class HuyaWupUrlRequestUtil {

	public static final String TAG = "Network";

	public static final String CHARSET = "utf-8";

	/**
	 * Connect and read timeout in milliseconds: 10 * 1000 = 10 seconds.
	 */
	public static final int TIMEOUT = 10 * 1000;

	/**
	 * The content length only chooses the method. Above zero gives a POST with output enabled and
	 * a multipart or form content type picked by fileUpload; zero or less gives a GET.
	 */
	public static HttpURLConnection createConnection(String getUrl, int contentLength, int timeOut, boolean fileUpload) throws IOException {
		URL url = new URL(getUrl);

		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setConnectTimeout(timeOut);
		con.setReadTimeout(timeOut);
		con.setUseCaches(false);
		if (contentLength > 0) {
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", fileUpload ? "application/multipart-formdata" : "application/x-www-form-urlencoded");
		} else {
			con.setRequestMethod("GET");
		}

		return con;
	}

	/**
	 * Like createConnection, but a POST declares a UTF-8 JSON body and asks for a JSON response.
	 */
	public static HttpURLConnection createConnectionJson(String getUrl, int contentLength, int timeOut) throws IOException {
		URL url = new URL(getUrl);

		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setConnectTimeout(timeOut);
		con.setReadTimeout(timeOut);
		con.setUseCaches(false);

		if (contentLength > 0) {

			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			con.setRequestProperty("accept", "application/json");
			con.setDoOutput(true);
			con.setDoInput(true);
		} else {
			con.setRequestMethod("GET");
		}

		return con;
	}

	public static String get(String url, Map<String, String> paramMap) {
		String getUrl = url + (url.contains("?") ? "&" : "?")+ parseParams(paramMap, CHARSET);
		byte[] rspData = httpRequest(getUrl, null, false);
		if (rspData == null) {
			return "";
		}

		try {
			return new String(rspData, CHARSET);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	public static String post(String url, Map<String, String> paramMap) {
		// An empty map encodes to "", whose zero-length byte array makes createConnection choose
		// GET instead of POST.
		byte[] rspData = httpRequest(url, parseParams(paramMap, CHARSET).getBytes(), false);
		if (rspData == null) {
			return "";
		}

		try {
			return new String(rspData, CHARSET);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}



	public static String post(String url, Map<String, String> paramMap, int timeOut) {
		byte[] rspData = httpRequest(url, parseParams(paramMap, CHARSET).getBytes(), false, timeOut);
		if (rspData == null) {
			return "";
		}

		try {
			return new String(rspData, CHARSET);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	public static String postJson(String url, JSONArray jsonArr) {
		byte[] rspData = httpRequestJson(url, parseParams(jsonArr, CHARSET), TIMEOUT);
		if (rspData == null) {
			return "";
		}

		try {
			return new String(rspData, CHARSET);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * Raw bytes go out with the multipart content type, and failure returns null instead of "".
	 */
	public static byte[] post(String url, byte[] data) {
		return httpRequest(url, data, true);
	}

	public static String parseParams(Map<String, String> params, String charset) {
		if (params == null || params.isEmpty()) {
			return "";
		}

		StringBuilder content = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				content.append(URLEncoder.encode(entry.getKey(), charset));
				content.append("=");
				content.append(URLEncoder.encode(entry.getValue(), charset));
				content.append("&");
			}
			// Drops the trailing & after the last pair, so "a=1&b=2&" becomes "a=1&b=2".
			return content.substring(0, content.length() - 1);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
	public static String parseParams(JSONArray jsonArr, String charset) {

		if (jsonArr == null) {
			return "";
		}

		String content = "";
		content = content + jsonArr.toString();

		return content;
	}
	/**
	 * Copies the stream in 4096-byte chunks until end of stream.
	 */
	public static byte[] read(InputStream is) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			int len;
			// A read error returns null rather than a partial body.
			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
		} catch (IOException e) {
			return null;
		}
		return baos.toByteArray();
	}

	public static byte[] gzip(byte[] buffer) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(baos);

		gzip.write(buffer);
		// Closing the gzip stream writes its trailer, so baos is read only after close.
		gzip.close();

		return baos.toByteArray();
	}

	public static byte[] httpRequest(String getUrl, byte[] data, boolean fileUpload) {
		HttpURLConnection con = null;
		try {
			// A non-null body passes its length, so any non-empty body makes the request a POST.
			con = createConnection(getUrl, (data != null) ? data.length : 0, TIMEOUT, fileUpload);

			if (data != null && data.length > 0) {
				byte[] buff = data;
				int len = buff.length;
				// bodies over 10 KB are sent gzip-compressed
				if (len > 10 * 1024) {
					buff = gzip(buff);
					len = buff.length;

					// Content-Length below then declares the compressed size, e.g. a 20 KB body
					// that compresses to 3 KB is sent as 3 KB.
					con.setRequestProperty("Content-Encoding", "gzip");
				}
				con.setRequestProperty("Content-Length", String.valueOf(len));

				OutputStream os = con.getOutputStream();
				os.write(buff);
			}
			// Reading the response code sends the request; only 200 yields a body, and statuses
			// such as 204 or 302 return null.
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				byte[] rspData = read(con.getInputStream());
				return rspData;
			}
			return null;
		} catch (Exception e) {
			//ignore
			return null;
		} finally {
			if (con != null) {
				// Runs on success, failure and non-200 alike.
				con.disconnect();
				con = null;
			}
		}
	}

	public static byte[] httpRequestJson(String getUrl, String RequestParam, int timeOut) {
		HttpURLConnection con = null;
		try {
			// The char count only chooses POST over GET; the bytes actually written are UTF-8.
			con = createConnectionJson(getUrl, (RequestParam != null) ? RequestParam.length() : 0, timeOut);

			if (RequestParam != null && RequestParam.length() > 0) {

				DataOutputStream wr = new DataOutputStream(con.getOutputStream());
				wr.write(RequestParam.getBytes(CHARSET));
				wr.flush();
				// Closing finishes the body before the response code is read.
				wr.close();
			}
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				byte[] rspData = read(con.getInputStream());
				return rspData;
			}
			return null;
		} catch (Exception e) {
			//ignore
			return null;
		} finally {
			if (con != null) {
				con.disconnect();
				con = null;
			}
		}
	}



	/**
	 * Same as the three-argument httpRequest, but the connect and read timeout is given by the caller.
	 */
	public static byte[] httpRequest(String getUrl, byte[] data, boolean fileUpload,int timeout) {
		HttpURLConnection con = null;
		try {
			con = createConnection(getUrl, (data != null) ? data.length : 0, timeout, fileUpload);

			if (data != null && data.length > 0) {
				byte[] buff = data;
				int len = buff.length;
				// bodies over 10 KB are sent gzip-compressed
				if (len > 10 * 1024) {
					buff = gzip(buff);
					len = buff.length;

					con.setRequestProperty("Content-Encoding", "gzip");
				}
				con.setRequestProperty("Content-Length", String.valueOf(len));

				OutputStream os = con.getOutputStream();
				os.write(buff);
			}
			// A non-200 status gives null here, which post(url, map, timeOut) turns into "".
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				byte[] rspData = read(con.getInputStream());
				return rspData;
			}
			return null;
		} catch (Exception e) {
			//ignore
			return null;
		} finally {
			if (con != null) {
				con.disconnect();
				con = null;
			}
		}
	}
}
