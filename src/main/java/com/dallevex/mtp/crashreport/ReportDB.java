/*
 * Persists reports across starts with Java serialization, one file per report id, in a private app
 * directory from Context.getDir. save, deleteById and getAll are synchronized on the instance, so
 * writes, deletes and listing don't interleave; delete goes through deleteById. getAll also
 * deletes any file it cannot read back.
 */
package com.dallevex.mtp.crashreport;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reports kept across starts until they are uploaded: one serialized file per report id in the
 * app's private folder named after the database.
 */
public class ReportDB<T extends ReportInfo> {
    private final File dir;

    public ReportDB(Context context, String name) {
        dir = context.getDir(name, Context.MODE_PRIVATE);
    }

    public synchronized void save(T report) {
        // The id is the file name, so a report without one is skipped, and saving the same id
        // again overwrites its file.
        if (report == null || report.id == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, report.id)))) {
            out.writeObject(report);
        } catch (Exception e) {
            Log.error("ReportDB", "save " + report.id, e);
        }
    }

    public void delete(T report) {
        if (report != null) {
            deleteById(report.id);
        }
    }

    public synchronized void deleteById(String id) {
        if (id != null) {
            new File(dir, id).delete();
        }
    }

    /**
     * Every saved report; files that can't be read are dropped.
     */
    @SuppressWarnings("unchecked")
    public synchronized List<T> getAll() {
        List<T> reports = new ArrayList<>();
        // listFiles returns null when the directory can't be listed; that case yields an empty
        // list.
        File[] files = dir.listFiles();
        if (files == null) {
            return reports;
        }
        for (File file : files) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                reports.add((T) in.readObject());
            } catch (Exception e) {
                Log.error("ReportDB", "drop unreadable report " + file.getName(), e);
                file.delete();
            }
        }
        return reports;
    }
}
