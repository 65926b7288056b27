/*
 * Builds a multipart/form-data request body in memory: encodeBody passes the params and this
 * instance's boundary to buildBody, which writes every text part, then every file part, then the
 * closing delimiter into one byte array. Part headers go through a UTF-8 PrintWriter, while file
 * bytes are copied straight into the same ByteArrayOutputStream underneath it. The writer must
 * therefore be flushed before each raw copy to keep the bytes in order. getBodyContentType
 * advertises the same boundary field, and every file stream is consumed and closed while the body
 * is built.
 */
package com.duowan.ark.http.v2;

import com.duowan.ark.util.KLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * 使用formdata上传文件的函数. <br>
 * 需要手动实现每个参数（字符串，文件，文件流）的转换.
 */
public abstract class BoundaryFunction extends HttpFunction {

    /**
     * Taken from the clock when the object is built, so a millisecond count t gives ===t===.
     */
    public final String boundary = "===" + System.currentTimeMillis() + "===";

    public RequestParams params;

    public BoundaryFunction(RequestParams imageParams) {
        super();
        this.params = imageParams;
    }

    /**
     * 创建文件
     *
     * @param stream      输出流
     * @param name        参数
     * @param sw          文件和数据
     * @param boundary    分隔符
     * @param mPrintWrite buff
     * @throws Exception
     */
    public final void writeFilePart(PrintWriter mPrintWrite, OutputStream stream, String name, StreamWrapper sw, String boundary)
        throws Exception {
        // The flush pushes the header and its blank line into the shared byte stream before the
        // raw file bytes are written to that stream directly.
        mPrintWrite.append("--").append(boundary).append("\r\n")
            .append("Content-Disposition: form-data; name=\"").append(name).append("\"; filename=\"").append(sw
            .fileName).append("\"").append("\r\n").append("Content-Type: ").append(sw.contentType).append("\r\n")
            .append("\r\n").flush();
        InputStream inputStream = sw.stream;
        int bytesRead;
        byte[] buffer = new byte[4096];
        try {
            // Only bytesRead bytes of each read are written, so a short final read adds no
            // leftover bytes from the previous chunk.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                stream.write(buffer, 0, bytesRead);
            }
            stream.flush();
        } finally {
            // The stream is closed whether or not copying succeeds.
            inputStream.close();
        }
        // This CRLF ends the file content before the next delimiter line.
        mPrintWrite.append("\r\n").flush();
    }

    /**
     * 创建文本
     *
     * @param mPrintWrite 字符
     * @param name        参数
     * @param value       值
     * @param boundary    标记
     */
    public final void writeTextPart(PrintWriter mPrintWrite, String name, String value, String boundary) {
        mPrintWrite.append("--").append(boundary).append("\r\n").append("Content-Disposition: form-data; name=\"")
            .append(name).append("\"").append("\r\n").append("Content-Type: text/plain; charset=").append("UTF-8")
            .append("\r\n").append("\r\n").append(value).append("\r\n").flush();
    }

    /**
     * 构建请求体
     *
     * @param params   数据
     * @param boundary 标记
     * @return 数据
     * @throws Exception
     */
    public final byte[] buildBody(RequestParams params, String boundary) throws Exception {
        ByteArrayOutputStream fileStream = new ByteArrayOutputStream();
        // Autoflush does not cover append calls, which is why each part writer flushes explicitly.
        PrintWriter sPrintWriter = new PrintWriter(new OutputStreamWriter(fileStream, "UTF-8"), true);
        Map<String, String> textParams = params.getTextParams();
        // Parts follow HashMap iteration order, not the order they were added, and all text parts
        // come before all file parts.
        for (String key : textParams.keySet()) {
            writeTextPart(sPrintWriter, key, textParams.get(key), boundary);
        }
        Map<String, StreamWrapper> fileParams = params.getFileParams();
        try {
            for (String key : fileParams.keySet()) {
                writeFilePart(sPrintWriter, fileStream, key, fileParams.get(key), boundary);
            }
        } catch (Exception e) {
            // A failed part leaves the later files' streams unread; they are closed here as well.
            for (StreamWrapper sw : fileParams.values()) {
                try {
                    sw.stream.close();
                } catch (Exception ignored) {
                }
            }
            // Rethrowing lets encodeBody log the failure and return null.
            throw e;
        }

        // The final delimiter ends with two dashes, and close flushes it into fileStream before
        // the bytes are copied out.
        sPrintWriter.append("--").append(boundary).append("--").append("\r\n").close();
        return fileStream.toByteArray();
    }

    @Override
    public byte[] encodeBody() {
        byte[] bytes = null;
        try {
            // On any failure the error is logged and the body returned is null.
            bytes = buildBody(params, boundary);
        } catch (Exception e) {
            KLog.error("BoundaryFunction", "get body fail: %s", e);
        }
        return bytes;
    }

    @Override
    public String getBodyContentType() {
        // Must carry the same boundary string that buildBody writes into the body.
        return "multipart/form-data; boundary=" + boundary;
    }

    /**
     * POST
     */
    @Override
    public int getMethod() {
        return 1;
    }

    public static class StreamWrapper {
        public InputStream stream;
        public String fileName;
        public String contentType;

        public StreamWrapper(InputStream stream, String fileName, String contentType) {
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }

    public static class RequestParams {

        public Map<String, String> textParams = new HashMap<>();
        public Map<String, StreamWrapper> fileParams = new HashMap<>();

        public Map<String, StreamWrapper> getFileParams() {
            return fileParams;
        }

        public Map<String, String> getTextParams() {
            return textParams;
        }

        /**
         * A repeated key replaces the earlier wrapper, whose stream buildBody then never reads or
         * closes.
         */
        public void addFile(String key, InputStream inputStream, String fileName, String contentType) {
            fileParams.put(key, new StreamWrapper(inputStream, fileName, contentType));
        }
    }

}
