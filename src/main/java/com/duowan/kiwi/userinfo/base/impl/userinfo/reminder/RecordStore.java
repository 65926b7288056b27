/*
 * Keeps the per-user remind records in memory and persists them as one JSON array under a single
 * Config key. The single instance decodes the stored array once, when it is first built.
 * getCurrentRecord returns the record for the logged-in uid and creates one in memory when none
 * exists. saveRecords writes the whole list back, so a new record is persisted only when
 * saveRecords next runs.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.reminder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class RecordStore {

    /**
     * Created on the first getInstance call and reused afterwards, so the records list loaded at
     * that point is shared by every caller.
     */
    private static RecordStore instance;

    private Gson gson = new Gson();

    private List<RemindRecord> records = new ArrayList<>();

    private Config config;

    private RecordStore() {
        config = Config.getInstance(BaseApp.gContext, "UserRemindRecordList.configuration");
        loadRecords();
    }

    public static RecordStore getInstance() {
        if (instance == null) {
            instance = new RecordStore();
        }
        return instance;
    }

    private void loadRecords() {
        // The empty default means nothing stored yet skips decoding and leaves records empty.
        String jsonStr = config.getString("UserRemindRecordList.configuration", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                Type listType = new TypeToken<ArrayList<RemindRecord>>() {}.getType();
                ArrayList newRecords = gson.fromJson(jsonStr, listType);
                ListEx.addAll(records, newRecords, false);
            } catch (Exception e) {
                KLog.error("RecordStore", "decode RemindRecord error, %s", e);
            }
        }
    }

    void saveRecords() {
        String jsonStr = new Gson().toJson(records);
        config.setString("UserRemindRecordList.configuration", jsonStr);
    }

    @Nullable
    RemindRecord getCurrentRecord() {
        // A uid of 0 is treated as logged out, and no record is created for it.
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid() == 0) {
            return null;
        }

        long uid = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid();
        for (RemindRecord r : records) {
            if (r.uid == uid) {
                return r;
            }
        }
        KLog.debug("RecordStore", "[getCurrentRecord] can't find record that uid=%d", uid);
        // The new record is kept in records but not written to Config here; it is stored the next
        // time saveRecords runs.
        RemindRecord record = new RemindRecord(uid);
        ListEx.add(records, record);
        return record;
    }

}
