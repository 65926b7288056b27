/*
 * Uploads one media file as a multipart form and hands back the address it is expected to be
 * served from. upload checks that the file exists and is non-empty, then sends it through
 * YyHttpRequestWrapper. It derives the result with UploadImCommon.getCdnUrl rather than from the
 * server reply.
 */
package com.dallevex.mtp.push.ark.im.utils;

import android.util.Log;

import com.dallevex.mtp.push.ark.httpservice.YyHttpRequestWrapper;
import com.dallevex.mtp.push.ark.im.im.UploadImCommon;
import com.dallevex.mtp.push.ark.utils.BasicFileUtils;
import com.dallevex.mtp.push.ark.utils.IMLog;
import com.dallevex.mtp.push.ark.utils.Md5;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片和音频相关的上传工具类。
 */
public class UploadMediaUtils {

    /**
     * 上传文件，返回文件的访问地址
     *
     * @param file 文件路径
     * @return 文件的访问地址，文件不存在时返回null
     */
    public static String upload(String file, UploadImCommon.MediaType mediaType, boolean isDefaultThreeLevelDomain) {

        // Computed before the existence check and used here only for logging.
        String postUrl = UploadImCommon.getUploadUrl(file, mediaType, isDefaultThreeLevelDomain);

        Log.i("UploadMediaUtils", "uploadByHttp postUrl=" + postUrl);

        // Empty paths, missing files and zero-length files all end here with null.
        if (!BasicFileUtils.fileExists(file))
            return null;

        List<YyHttpRequestWrapper.FormEntry> formEntries = new ArrayList<YyHttpRequestWrapper.FormEntry>();
        YyHttpRequestWrapper.FormEntry entry;
        String md5FileName = Md5.getMd5(file);
        IMLog.info("UploadMediaUtils", "md5 filename: %s", UploadImCommon.buildFileKey(file, md5FileName));
        // The single form field is named "file" and carries the file at this path.
        entry = new YyHttpRequestWrapper.FormEntry(YyHttpRequestWrapper.FormEntry.Type.File, "file", file);
        formEntries.add(entry);

        YyHttpRequestWrapper.FormSubmitRequest request = new YyHttpRequestWrapper.FormSubmitRequest(
                "http://pushlog.example/uploadfile.php",
                formEntries,
                null,
                YyHttpRequestWrapper.YyHttpRequestPriority.High,
                1);
        // The path travels with the request as its context object.
        request.mContextObject = file;

        request.perform();

        // The address depends only on the path, type and digest, so it is returned without
        // inspecting the outcome of perform.
        String cdnUrl = UploadImCommon.getCdnUrl(file, mediaType, isDefaultThreeLevelDomain);
        return cdnUrl;
    }

}
