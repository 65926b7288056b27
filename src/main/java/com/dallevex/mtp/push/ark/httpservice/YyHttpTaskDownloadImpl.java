/*
 * Writes a download stream to disk through a ".tmp" file, reporting progress as it goes, then
 * renames the temp file to the target path. DefaultImpl and GZipImpl both pass the stream to the
 * shared writeToFile unchanged.
 */
package com.dallevex.mtp.push.ark.httpservice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class YyHttpTaskDownloadImpl {
    public static class DefaultImpl extends ImplBase {

        public HttpResultBase.Result download(InputStream inputStream, String filePath, HttpProgress progress)
                throws IOException {
            return writeToFile(inputStream, filePath, progress);
        }
    }

    public static class GZipImpl extends ImplBase {

        public HttpResultBase.Result download(InputStream inputStream, String filePath, HttpProgress progress)
                throws IOException {
            return writeToFile(inputStream, filePath, progress);
        }
    }

    public static abstract class ImplBase {

        protected HttpResultBase.Result writeToFile(InputStream inputStream, String filePath, HttpProgress progress) throws IOException {
            String tmpPath = YyHttpService.getDownloadTempPath(filePath);
            FileOutputStream fo = null;
            try {
                // Appends when progress already counts downloaded bytes, so a partial temp file is
                // continued. Starting from zero, the file is truncated.
                fo = new FileOutputStream(tmpPath, progress.downloaded > 0);
                byte[] buf = new byte[4096];
                int len = 0;
                int percent = -1;
                while ((len = inputStream.read(buf)) > 0) {
                    progress.downloaded += len;
                    int newPercent = progress.getPercent();
                    // Notifies only when the whole-number percent changes, for example from 4 to
                    // 5, and not on every 4096-byte read.
                    if (percent != newPercent) {
                        YyHttpServiceNotifier.notifyProgress(progress);
                        percent = newPercent;
                    }
                    fo.write(buf, 0, len);
                }
            } finally {
                if (fo != null) {
                    fo.close();
                }
            }

            File file = new File(tmpPath);
            // Success is returned once the copy loop ends without an exception, whatever renameTo
            // returns.
            file.renameTo(new File(filePath));


            return HttpResultBase.Result.Success;
        }
    }
}
