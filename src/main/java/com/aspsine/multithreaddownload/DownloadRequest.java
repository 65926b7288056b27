/*
 * Immutable description of one download, built only through the nested Builder. The constructor
 * derives a temp file name from the file name. DownloadManager uses that temp name, along with the
 * directory and the overwrite flag, to delete old files and stale records before a new task
 * starts.
 */
package com.aspsine.multithreaddownload;

import android.util.Base64;

import com.aspsine.multithreaddownload.util.StringUtils;

import java.io.File;

public class DownloadRequest {
    private String url;
    private String title;
    private File directory;
    private String fileName;
    private String tempFileName;
    private boolean overwrite;
    /**
     * 0 is low, 1 normal (the default) and 2 high, as set by the Builder methods.
     */
    private int priority;

    private DownloadRequest(String url, String title, File directory,
                            String fileName, boolean overwrite, int priority) {
        this.url = url;
        this.title = title;
        this.directory = directory;
        this.fileName = fileName;
        this.overwrite = overwrite;
        this.priority = priority;
        // An empty or null file name gives an empty temp name, which makes
        // DownloadManager.cleanUpRecord skip its check.
        if (StringUtils.isEmpty(fileName)) {
            this.tempFileName = "";
        } else {
            // The name bytes use the platform default charset. NO_WRAP keeps the output on one
            // line. Base64 output can contain '/', which would act as a path separator in a file
            // name, so each '/' becomes '_'. The "-temp" suffix keeps the result different from
            // the final file name.
            this.tempFileName = Base64.encodeToString(fileName.getBytes(), Base64.NO_WRAP).replace('/', '_') + "-temp";
        }
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public File getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTempFileName() {
        return tempFileName;
    }

    public boolean isOverwrite() {
        return overwrite;
    }

    public int getPriority() {
        return priority;
    }

    public static class Builder {
        private String url;
        private String title;
        private File directory;
        private String fileName;
        private boolean overwrite;
        /**
         * Normal priority unless one of the priority setters is called.
         */
        private int priority = 1;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDirectory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public Builder setHighPriority() {
            this.priority = 2;
            return this;
        }

        public Builder setNormalPriority() {
            this.priority = 1;
            return this;
        }

        public Builder setLowPriority() {
            this.priority = 0;
            return this;
        }

        /**
         * No field is validated. url, directory and fileName may be null, and DownloadManager
         * copes with a null directory only by skipping its cleanup steps.
         */
        public DownloadRequest build() {
            return new DownloadRequest(url, title, directory, fileName, overwrite, priority);
        }
    }
}
