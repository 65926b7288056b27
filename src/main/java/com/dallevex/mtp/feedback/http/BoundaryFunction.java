/*
 * Builds a multipart/form-data request body from RequestParams, which hold text fields and file
 * streams. encodeBody calls buildMultipartBody, which writes each text part with addUrlParams,
 * then each file part with writeFilePart, then the closing boundary, all into one in-memory
 * buffer. The boundary is fixed per instance and also returned by getBodyContentType, so the
 * header and the body use the same one.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.http.HttpFunction;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

public abstract class BoundaryFunction extends HttpFunction {

    /**
     * Built from the creation time in milliseconds, e.g. ===<millis>===; this text must not occur
     * inside any part's content.
     */
    public final String boundary = "===" + System.currentTimeMillis() + "===";

    public RequestParams requestParams;

    public BoundaryFunction(RequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public static class StreamWrapper {
        public InputStream stream;
        public String fileName;
        public String contentType;

        /**
         * @param stream      文件内容
         * @param fileName    上传的文件名
         * @param contentType 文件的类型
         */
        public StreamWrapper(InputStream stream, String fileName, String contentType) {
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }

    /**
     * Map keys are form field names. Adding the same key again replaces the earlier entry, and
     * parts come out in HashMap order, not insertion order.
     */
    public static class RequestParams {

        public Map<String, String> stringParams;
        public Map<String, StreamWrapper> fileParams;

        public RequestParams() {
            this.stringParams = new HashMap<>();
            this.fileParams = new HashMap<>();
        }

        public Map<String, StreamWrapper> getFileParams() {
            return fileParams;
        }

        public Map<String, String> getStringParams() {
            return stringParams;
        }

        /**
         * @param fileName    表单字段名
         * @param inputStream 文件内容
         * @param param       上传的文件名
         * @param contentType 文件的类型
         */
        public void addFile(String fileName, InputStream inputStream, String param, String contentType) {
            this.fileParams.put(fileName, new StreamWrapper(inputStream, param, contentType));
        }
    }


    /**
     * Writes the part headers through the writer, then copies the raw stream bytes straight to os.
     * writer and os must wrap the same buffer, and the flush before copying keeps the headers
     * ahead of the file bytes. The stream is read to its end and closed even if reading fails, so
     * it serves a single body build.
     */
    public final void writeFilePart(PrintWriter writer, OutputStream os, String fileName, StreamWrapper sw, String boundary) throws Exception {
        String fieldName = fileName;
        String fileNameInServer = sw.fileName;
        String contentType = sw.contentType;

        writer.append("--" + boundary + "\r\n")
                .append("Content-Disposition: form-data; name=\"")
                .append(fieldName).append("\"")
                .append("; filename=\"")
                .append(fileNameInServer).append("\"")
                .append("\r\n")
                .append("Content-Type: ")
                .append(contentType)
                .append("\r\n")
                .append("\r\n")
                .flush();

        // 写入文件流的数据
        InputStream is = sw.stream;
        byte[] bytes = new byte[4096];
        int cnt;
        try {
            while ((cnt = is.read(bytes)) != -1) {
                os.write(bytes, 0, cnt);
            }
            os.flush();
        } finally {
            is.close();
        }
        // Ends the file data with CRLF so the next boundary line starts on a new line.
        writer.append("\r\n").flush();
    }

    /**
     * Writes one text part. For example, name fbType with value other gives the boundary line, a
     * Content-Disposition line, a Content-Type line, a blank line, then other followed by CRLF.
     * The value is written without escaping.
     */
    public final void addUrlParams(PrintWriter writer, String name, String param, String boundary) {
        writer.append("--" + boundary + "\r\n")
                .append("Content-Disposition: form-data; name=\"")
                .append(name).append("\"")
                .append("\r\n")
                .append("Content-Type: text/plain; charset=")
                .append("UTF-8").append("\r\n")
                .append("\r\n")
                .append(param)
                .append("\r\n").flush();

    }

    public final byte[] buildMultipartBody(RequestParams requestParams, String boundary) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // The writer encodes text as UTF-8, matching the charset declared in each text part.
        // Autoflush does not apply to append, so the explicit flush calls keep text and raw bytes
        // in order.
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"), true);

        Map<String, String> paramsMap = requestParams.getStringParams();
        for (String param : paramsMap.keySet()) {
            addUrlParams(writer, param, paramsMap.get(param), boundary);
        }

        Map<String, StreamWrapper> files = requestParams.getFileParams();
        try {
            for (String fileName : files.keySet()) {
                writeFilePart(writer, out, fileName, files.get(fileName), boundary);
            }
        } catch (Exception e) {
            // A failed part leaves the later files' streams unread; they are closed here as well.
            for (StreamWrapper sw : files.values()) {
                try {
                    sw.stream.close();
                } catch (Exception ignored) {
                }
            }
            throw e;
        }

        // The closing delimiter ends with two dashes; close flushes the writer so the delimiter is
        // in out before toByteArray runs.
        writer.append("--" + boundary + "--").append("\r\n")
                .close();
        return out.toByteArray();
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public int getMethod() {
        return 1;
    }


    @Override
    public byte[] encodeBody() {
        // Returns null when building fails; the error is logged, not rethrown.
        byte[] bytes = null;
        try {
            bytes = buildMultipartBody(requestParams, boundary);
        } catch (Exception e) {
            MTPApi.LOGGER.error(BoundaryFunction.class.getSimpleName(), "get body onFail: %s", e);
        }
        return bytes;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }
}
