package com.dallevex.mtp.crashreport;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One saved report (crash, custom error or ANR): what is sent, the files that go with it, and
 * whether it still waits to be uploaded. Stored as is by ReportDB.
 */
public class ReportInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id = UUID.randomUUID().toString();
    public String type;
    public String content;
    public String reportKey;
    public String appInfo;
    public String activityHistory;
    public String crashType;
    public int threadId;
    public long timestamp;
    public List<String> stackLines = new ArrayList<>();
    public Map<String, String> extraInfo = new HashMap<>();
    public int state;
    public String errorName;
    public String errorMessage;
    public String errorDetail;
    public int errorCode;
    public List<String> files = new ArrayList<>();
    public boolean pendingUpload;

    /**
     * Deletes each listed file that exists; null entries are skipped.
     */
    public void deleteFiles(List<String> files) {
        for (String file : files) {
            if (file != null) {
                new File(file).delete();
            }
        }
    }
}
