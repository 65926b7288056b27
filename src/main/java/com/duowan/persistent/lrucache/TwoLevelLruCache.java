/*
 * Keeps KBundle values in a size-bounded cache with two layers: a disk layer of one file per key,
 * listed in an append-only journal, and a memory layer of weak references to the parsed bundles.
 * open restores or rebuilds the journal. put and edit register an entry, then hand the Parcel
 * serialization and the commit to the shared worker thread, where completeEdit renames the key's
 * .tmp file into place and journals CLEAN or REMOVE. get2 returns the in-memory bundle or reloads
 * it from disk, and drops expired entries. Eviction and journal compaction run as trimRunnable and
 * cleanupMemoryRunnable on the worker thread, under the cache's monitor, which guards lruEntries,
 * the size counters and the journal writer.
 */
package com.duowan.persistent.lrucache;

import android.os.Parcel;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.persistent.Bundle.KBundle;
import com.dallevex.mtp.utils.Config;
import com.raldavex.collections.MapEx;
import com.raldavex.collections.SetEx;
import com.raldavex.number.NumberEx;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Entry and Editor are inner classes, so each one is bound to a single cache's directory, counters
 * and monitor.
 */
public class TwoLevelLruCache {
    private static final String TAG = "TwoLevelLruCache";
    /*
     * This cache uses a single background thread to evict entries.
     */
    public static KHandlerThread workerThread = new KHandlerThread(TAG);
    /**
     * Counts successful loadEntry deserializations across all instances; it is static, never
     * reset, and only logged by processJournal.
     */
    public static int rebuildCount = 0;
    /**
     * Holds the journal files plus one clean file per key, and a key + ".tmp" dirty file while a
     * write is in progress.
     */
    public File directory;
    public File journalFile;
    public File journalFileTmp;
    public File journalFileBackup;
    /**
     * Written into the journal header by rebuildJournal; readJournal rejects a journal whose
     * header holds a different value, so changing it makes open start from an empty cache.
     */
    public int appVersion;

    // 控制磁盘中缓存文件的总大小
    public long maxSize;

    //控制缓存在内存中的大小
    public long maxMemorySize;
    /**
     * Append writer on journalFile; null means closed, which checkNotClosed, close2 and
     * trimRunnable test.
     */
    public Writer journalWriter;
    /**
     * Access-ordered (third constructor argument true), so iteration starts at the least recently
     * accessed key; trimToSize and trimMemory rely on this order to evict the eldest first.
     */
    public final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<String, Entry>(0, 0.75f, true); //用于记录最近最少被使用item，每次读取都会把它移到队列末尾
    /**
     * Sum of entry.length over committed entries, compared against maxSize.
     */
    public long size = 0;
    /**
     * Estimate of memory use from file lengths, for entries counted as holding a bundle; updated
     * in processJournal, completeEdit, remove, removeMemory and get2.
     */
    public long memorySize = 0; //memory cache大小
    /**
     * Source of Entry.sequenceNumber, advanced on each successful completeEdit; edit compares
     * against the entry's value unless given ANY_SEQUENCE_NUMBER.
     */
    public long nextSequenceNumber = 0;
    /**
     * Journal lines beyond one per live entry; shouldRebuildJournal weighs it against
     * lruEntries.size().
     */
    public int redundantOpCount;
    /**
     * Filled by edit when it first creates an entry, from the bundle's "kpersistent_inner_key"
     * string; only read for logging here.
     */
    public HashMap<String, String> innerKeys = new HashMap<String, String>(); // 缓存中key 到内部对应按key的映射

    /**
     * Name of the journal file.
     */
    private static final String JOURNAL_FILE = "reference";

    /**
     * Journal files are rebuilt in the tmp format, then moved to its final name to avoid corruption
     * in case of a failure in the middle of the recreation.
     */
    private static final String JOURNAL_FILE_TMP = "reference.tmp";

    /**
     * The old journal is moved to this name during rebuildJournal; open restores it if the main
     * journal is missing.
     */
    private static final String JOURNAL_FILE_BACKUP = "reference.bkp";

    /**
     * First header line; with VERSION_1, appVersion and a blank line it forms the four-line header
     * that readJournal checks.
     */
    private static final String MAGIC = "libcore.io.TwoLevelLruCache";

    private static final String VERSION_1 = "1";

    /**
     * Passed as sequenceNumber to edit to skip the staleness check; put always passes it.
     */
    private static final long ANY_SEQUENCE_NUMBER = -1;

    /**
     * Returned by newOutputStream when the dirty file cannot be opened even after recreating the
     * directory, so writes are dropped and no dirty file appears.
     */
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) throws IOException {
            // Eat all writes silently. Nom nom.
        }
    };

    /**
     * The key must match regex [a-z0-9_-]{1,64}
     */
    public static final Pattern KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,64}");
    /**
     * Always true, so open clears the directory contents before it looks for a journal.
     */
    public static boolean isDeleteEnabled() {
        return true;
    }

    /**
     * move file
     *
     * @param from
     * @param to
     * @param deleteDestination 如果存在 目标文件是否删除
     *                          delete to file if it exist
     * @throws IOException
     */
    public static void moveFile(File from, File to, boolean deleteDestination) throws IOException {
        // Clearing the destination first lets the rename replace an existing file, as
        // rebuildJournal needs when it moves the journal to its backup name.
        if (deleteDestination) {
            deleteIfExists(to);
        }
        // A failed rename is only logged; callers get no exception and cannot tell whether the
        // file moved.
        if (!from.renameTo(to)) {
            KLog.error(TAG,"renameTo ");
        }
    }

    /**
     * Stores paths and limits without touching disk; open is what reads or creates the journal.
     */
    public TwoLevelLruCache(File directory, int appVersion, long maxSize, long maxMemorySize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTmp = new File(directory, JOURNAL_FILE_TMP);
        this.journalFileBackup = new File(directory, JOURNAL_FILE_BACKUP);
        // Disk limit floor: a maxSize of 1000 becomes 5242880.
        if (maxSize < 5242880L) {
            maxSize = 5242880L;
        }
        this.maxSize = maxSize;
        this.maxMemorySize = maxMemorySize;
        // The memory limit is capped at the disk limit after the floor is applied: with maxSize
        // 1000 and maxMemorySize 8000000, both end up 5242880.
        if (maxMemorySize > maxSize) {
            this.maxMemorySize = maxSize;
        }
    }

    public static void deleteIfExists(File file) throws IOException {
        if (file.exists()) {
            if (!file.delete()) {
                KLog.error(TAG,"deleteIfExists ");
            }
        }
    }

    /**
     * Clears the directory contents, restores a backup journal, then tries to resume from an
     * existing journal, and otherwise writes a fresh empty one. Callers must use the returned
     * instance, because the first instance built here may be discarded.
     */
    public static TwoLevelLruCache open(File directory, int appVersion, long maxSize, long maxMemorySize) throws IOException {
        KLog.info(TAG, "directory :%s", directory != null ? directory.getAbsolutePath() : "null");
        // A non-positive disk limit crashes debug builds; otherwise it is replaced by 10485760
        // before the constructor's floor applies.
        if (maxSize <= 0) {
            ArkUtils.crashIfDebug(TAG,"maxDiskSize %d",maxSize);
            maxSize = 10485760L;
        }
        if (isDeleteEnabled()) {
            try {
                Util.deleteContents(directory);
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        }
        // Records when the directory was set up, under "key_directory_create_time" in the Config
        // store.
        Config.getInstance(BaseApp.gContext).setLong("key_directory_create_time", System.currentTimeMillis());
        File backupFile = new File(directory, JOURNAL_FILE_BACKUP);
        // A backup only exists if rebuildJournal stopped between moving the journal aside and
        // putting the new one in place; when both exist, the journal is the newer copy.
        if (backupFile.exists()) {
            File journalFile = new File(directory, JOURNAL_FILE);
            // If journal file also exists just delete backup file.
            if (journalFile.exists()) {
                backupFile.delete();
            } else {
                moveFile(backupFile, journalFile, false);
            }
        }
        // prefer to pick up where we left off
        TwoLevelLruCache kCache = new TwoLevelLruCache(directory, appVersion, maxSize, maxMemorySize);
        // Resume path: the header must match (readJournal != -1); then processJournal computes
        // sizes and drops expired or unfinished entries, and an append writer is opened so later
        // lines extend the same file.
        if (kCache.journalFile.exists()) {
            try {
                int readJournalResult = kCache.readJournal();
                if (readJournalResult != -1) {
                    kCache.processJournal();
                    kCache.journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(kCache.journalFile, true), Util.CHARSET));
                    return kCache;
                } else {
                    // Header mismatch: the stale cache is closed and its directory cleared, and a
                    // new one is built below.
                    try {
                        kCache.delete();
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                    }
                }
            } catch (IOException journalIsCorrupt) {
                // An IOException while reading or replaying discards everything on disk and falls
                // through to a fresh cache.
                KLog.error(TAG, "TwoLevelLruCache %s is corrupt: %s ,removing",
                        directory, journalIsCorrupt.getMessage());
                kCache.delete();
            }
        }
        // create a new empty TwoLevelLruCache
        if (null != directory) {
            // The result of mkdirs is ignored; newOutputStream retries mkdirs if a file cannot be
            // created later.
            directory.mkdirs();
        }
        // A fresh instance, so no entries or counters from the failed attempt carry over.
        kCache = new TwoLevelLruCache(directory, appVersion, maxSize, maxMemorySize);
        kCache.rebuildJournal();
        return kCache;
    }

    /**
     * Rebuild entry journal. Writes the current state of the entry cache to a new journal
     * file, replacing the existing journal file.
     */
    public final synchronized void rebuildJournal() throws IOException {
        // The old append writer is closed first so the journal file can be moved below.
        if (journalWriter != null) {
            journalWriter.close();
        }
        // Written under the tmp name so that a crash mid-write leaves the old journal intact.
        Writer writer = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(journalFileTmp), Util.CHARSET));
        try {
            writer.write(MAGIC);
            writer.write("\n");
            writer.write(VERSION_1);
            writer.write("\n");
            writer.write(Integer.toString(appVersion));
            writer.write("\n");
            writer.write("\n");
            Collection<Entry> values = MapEx.values(lruEntries);
            if (values != null) {
                // Entries are written eldest first, so replaying the journal recreates them in the
                // same order.
                for (Entry entry : values) {
                    // An entry under edit is written as DIRTY, which processJournal later treats
                    // as unfinished and deletes.
                    if (entry.currentEditor != null) {
                        writer.write("DIRTY " + entry.key + '\n');
                    } else {
                        // Example: key "abc", lastModifiedTime 1000, activeDuration 60000 and
                        // length 42 give "CLEAN abc 1000 60000 42", the form that
                        // processJournalLine parses back through readFields.
                        writer.write("CLEAN " + entry.key + ' ' + entry.lastModifiedTime + ' ' + entry.activeDuration + entry.getSizeString() + '\n');
                    }
                }
            }
        } finally {
            writer.close();
        }
        // The old journal becomes the backup, the tmp file takes its place, and then the backup is
        // deleted; at each step the journal or the backup holds a complete copy for open to use.
        if (journalFile.exists()) {
            moveFile(journalFile, journalFileBackup, true);
        }
        moveFile(journalFileTmp, journalFile, false);
        journalFileBackup.delete();
        // Reopened in append mode so that new operations follow the compacted state.
        journalWriter = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(journalFile, true), Util.CHARSET));
    }

    /**
     * Compaction needs both at least 2000 redundant lines and at least as many as there are live
     * entries. Example: 2500 redundant lines with 3000 entries gives false; with 1000 entries it
     * gives true.
     */
    public final boolean shouldRebuildJournal() {
        return redundantOpCount >= 2000
                && redundantOpCount >= lruEntries.size();
    }

    /**
     * Deletes the clean file and forgets the key. Returns false, leaving the counters untouched,
     * for unknown keys, for entries under edit, or when the file cannot be deleted.
     */
    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = MapEx.getOrDefault(lruEntries, key, null);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        File entryFile = entry.getCleanFile();
        if (entryFile.exists() && !entryFile.delete()) {
            ArkUtils.crashIfDebug(TAG, "failed to delete  %s", entryFile);
            return false;
        }
        // memorySize is reduced only while the weak reference still yields a bundle.
        size -= entry.length;
        if (entry.getMemoryBundle() != null) {
            memorySize -= entry.length;
        }
        entry.length = 0L;
        redundantOpCount++;
        // The REMOVE line goes into the buffered writer without a flush here; it reaches disk on a
        // later flush or close.
        journalWriter.append("REMOVE " + key + '\n');
        MapEx.remove(lruEntries, key);
        if (shouldRebuildJournal()) {
            TwoLevelLruCache.workerThread.post(trimRunnable);
        }
        return true;
    }

    /**
     * Drops only the in-memory bundle; the file and the journal stay, so a later get2 reloads from
     * disk. Returns false for unknown keys or entries under edit.
     */
    public synchronized boolean removeMemory(String key) {
        checkNotClosed();
        validateKey(key);
        Entry entry = MapEx.getOrDefault(lruEntries, key, null);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        // Captured before clearMemory nulls the field; the counter drops whenever a reference
        // object existed, even if its bundle was already collected.
        boolean hadMemory = entry.memoryBundle != null;
        entry.clearMemory();
        KLog.debug(TAG,"removeMemory %s,%s",key,MapEx.getOrDefault(innerKeys,key,null));
        if (hadMemory) {
            memorySize -= entry.length;
            // If usage is still over the limit after this drop, another trimMemory pass is
            // scheduled on the worker.
            if (memorySize > maxMemorySize ) {
                workerThread.post(cleanupMemoryRunnable);
            }
        }
        return true;
    }

    /**
     * Walks a copy of the entries, eldest first, so removeMemory's map lookups cannot disturb the
     * iteration; runs under the monitor when called from cleanupMemoryRunnable.
     */
    public final void trimMemory() {
        Set<Map.Entry<String,Entry>> entrySet = MapEx.entrySet(lruEntries);
        if (entrySet != null) {
            for (Map.Entry<String,Entry> toRemove : new ArrayList<Map.Entry<String,Entry>>(entrySet)) {
                // Example: memorySize 900 with limit 800, eldest lengths 50 and 70, both held in
                // memory: two drops give 850, then 780, and the loop stops. Entries without a
                // reference pass through removeMemory and leave the counter unchanged.
                if (memorySize <= maxMemorySize) {
                    break;
                }
                removeMemory(toRemove.getKey());
            }
        }
    }

    /**
     * Removes the least recently used entries until the size on disk fits maxSize.
     */
    public final void trimToSize() throws IOException {
        // Each pass removes the current eldest entry through remove, which lowers size by that
        // entry's length and journals REMOVE.
        while (size > maxSize) {
            Set<Map.Entry<String,Entry>> entrySet = MapEx.entrySet(lruEntries);
            if (entrySet != null) {
                Map.Entry<String,Entry> toRemove = SetEx.iterator(entrySet).next();
                remove(toRemove.getKey());
            }
        }
    }

    /**
     * A mismatch only crashes debug builds; otherwise the key is still used, including as a file
     * name. Example: "user_1" matches, "User.1" does not.
     */
    public final void validateKey(String key) {
        if (!KEY_PATTERN.matcher(key).matches()) {
            ArkUtils.crashIfDebug(TAG,"keys must match regex [a-z0-9_-]{1,64}:  %s", key);
        }
    }

    /**
     * A closed cache likewise only crashes debug builds; release builds carry on.
     */
    public final void checkNotClosed() {
        if (journalWriter == null) {
            ArkUtils.crashIfDebug(TAG,"cache is closed");
        }
    }

    /**
     * Aborts open editors, trims to the disk limit, then closes and nulls the writer so that
     * checkNotClosed and trimRunnable see the cache as closed. A second call returns at once.
     */
    public synchronized void close2() throws IOException {
        if (journalWriter == null) {
            return; // Already closed.
        }
        Collection<Entry> values = MapEx.values(lruEntries);
        if (values != null) {
            // Copied because abort goes through completeEdit, which can remove entries from
            // lruEntries during the loop.
            for (Entry entry : new ArrayList<Entry>(values)) {
                if (entry.currentEditor != null) {
                    entry.currentEditor.abort();
                }
            }
        }
        trimToSize();
        journalWriter.close();
        journalWriter = null;
    }


    /**
     * open uses this to discard an unusable cache: the cache is closed first, then the directory
     * contents are cleared by Util.deleteContents.
     */
    public void delete() throws IOException {
        close2();
        Util.deleteContents(directory);
    }

    /**
     * Runs on the caller's thread under the monitor. On success it moves the dirty file to the
     * clean name and updates the counters. It journals CLEAN if the entry is or becomes readable,
     * and otherwise REMOVE, forgetting the key.
     */
    public final synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        // An editor that is no longer current is ignored, so a second commit or abort on the same
        // editor has no effect.
        if (entry.currentEditor != editor) {
            KLog.info(TAG, "entry.currentEditor != editor");
            return;
        }

        // If this edit is creating the entry for the first time, it must have a value.
        if (success && !entry.readable) {
            if (!editor.created) {
                editor.abort();
                ArkUtils.crashIfDebug(TAG, "Newly created entry didn't create value");
                return;
            } else {
                File dirty = entry.getDirtyFile();
                if (!dirty.exists()) {
                    editor.abort();
                    return;
                }
            }
        }
        File dirty = entry.getDirtyFile();
        // 当前传入success为true，这边视为put功能
        if (success) {
            // With success but no dirty file, for example a readable entry edited with a null
            // bundle, the old clean file and length stay and only a CLEAN line is written.
            if (dirty.exists()) {
                File clean = entry.getCleanFile();
                dirty.renameTo(clean);
                long oldLength = entry.length;
                long newLength = clean.length();
                entry.length = newLength;
                // Example: size 1000, old length 100, new length 140 gives 1040.
                size = size - oldLength + newLength;
                // memoryChanged is set by cacheBundle in writeBundle when a different bundle was
                // attached; only then does the memory counter move. Example: memorySize 500, old
                // 100, new 140 gives 540.
                if (entry.memoryChanged) {
                    memorySize = memorySize - oldLength + newLength;
                    if (memorySize > maxMemorySize) {
                        workerThread.post(cleanupMemoryRunnable);
                    }
                }
            }
        } else {
            deleteIfExists(dirty);
        }

        redundantOpCount++;
        entry.currentEditor = null;
        // Non-short-circuit OR of two booleans; same result as || here.
        if (entry.readable|success) {
            entry.readable = true;
            journalWriter.write("CLEAN " + entry.key + ' ' +
                    entry.lastModifiedTime + ' ' + entry.activeDuration + entry.getSizeString() + '\n');
            if (success) {
                // Sequence numbers advance only on success, so a failed edit leaves the entry's
                // number as callers last saw it.
                entry.sequenceNumber = nextSequenceNumber++;
            }
        } else {
            // A never-published entry whose edit failed is dropped entirely.
            MapEx.remove(lruEntries, entry.key);
            journalWriter.write("REMOVE " + entry.key + '\n');
        }
        // Flushed so the CLEAN or REMOVE line is on disk before any trim is scheduled.
        journalWriter.flush();
        if (size > maxSize || shouldRebuildJournal()) {
            workerThread.post(trimRunnable);
        }
    }

    /**
     * Under the monitor it registers or reuses the entry and installs an editor; serialization,
     * the DIRTY line and the commit then run on the worker thread. It returns silently on a stale
     * sequence number or an edit in progress, so callers cannot tell whether a write was accepted.
     */
    public final synchronized void edit(String key,  long sequenceNumber, long lastModifiedTime_, long activeDuration, KBundle kBundle) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = MapEx.getOrDefault(lruEntries, key, null);
        // Example: sequenceNumber 3 while the entry holds 4 returns without editing.
        if (sequenceNumber != ANY_SEQUENCE_NUMBER && (entry == null
                || entry.sequenceNumber != sequenceNumber)) {
            return; // Snapshot is stale.
        }
        // New entries join lruEntries before any file is written, as not readable, so get2 returns
        // null for them until the commit.
        if (entry == null) {
            entry = new Entry(key);
            if (kBundle != null) {
                MapEx.put(innerKeys, key, kBundle.getString("kpersistent_inner_key"));
            }
            MapEx.put(lruEntries, key, entry);
        } else if (entry.currentEditor != null) {
            return; // Another edit is in progress.
        }
        //设置传过来的属性
        if (lastModifiedTime_ != -1) {
            entry.setLastModifiedTime(lastModifiedTime_);
        }
        if (activeDuration != -1) {
            entry.setActiveDuration(activeDuration);
        }
        final Editor editor = new Editor(entry);
        // Setting currentEditor locks the entry: further edits, remove and removeMemory are
        // refused until completeEdit clears it.
        entry.currentEditor = editor;
        final Entry cacheEntry = entry;
        final String key2 = key;
        final KBundle bundle = kBundle;
        // The runnable does not take the monitor itself; newOutputStream and completeEdit take it
        // when called.
        workerThread.post(new Runnable() {
            @Override
            public void run() {
                try {
                    writeBundle(bundle, cacheEntry, editor);
                    // DIRTY is written after the bundle data and just before commit writes CLEAN
                    // or REMOVE.
                    journalWriter.write("DIRTY " + key2 + '\n');
                    journalWriter.flush();
                    // commit turns any write error recorded by FaultHidingOutputStream into an
                    // abort followed by remove.
                    editor.commit();
                    KLog.debug(TAG, "editAndCommit %s", key2);
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        // Aborting on failure clears currentEditor so the key can be edited again.
                        editor.abort();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 对应写入新配置场景，
     * 新建一个entry，更改journal文件，将bundle序列化存入对应的key文件中
     */
    public void put(String key,  long lastModifiedTime_, long activeDuration, KBundle kBundle) throws IOException {

        // ANY_SEQUENCE_NUMBER makes the write go ahead whatever the entry's sequence number.
        edit(key, ANY_SEQUENCE_NUMBER,lastModifiedTime_,activeDuration,kBundle);
    }

    /**
     * Attaches the bundle to the entry's memory reference, marshals it through a Parcel and writes
     * the bytes through the editor's stream. A null bundle writes nothing, so completeEdit finds
     * no dirty file.
     */
    public final void writeBundle(KBundle bundle, final Entry cacheEntry, Editor editor) throws IOException {
        if (bundle == null) {
            return;
        }
        // Cached before writing so that completeEdit sees memoryChanged and counts the bundle in
        // memorySize.
        cacheEntry.cacheBundle(bundle);
        Parcel p = Parcel.obtain();
        bundle.writeToParcel(p, 0);
        long now = System.currentTimeMillis();

        // The bytes are taken before recycle, after which the Parcel must not be used.
        byte[] data = p.marshall();
        p.recycle();
        KLog.debug(TAG,"marshall %s", System.currentTimeMillis() - now);
        OutputStream os = null;
        try {
            os = editor.newOutputStream();
            // Null when this editor is no longer the entry's current editor.
            if (null != os) {

                os.write(data);
                os.flush();
            }

        } catch (Exception e) {
            // write failures are ignored
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    ArkUtils.crashIfDebug(TAG, e);
                }
            }
        }
    }


    /**
     * Returns null when the key is unknown, not yet readable, expired, or its file is missing.
     * Memory is tried first, then disk, and a hit journals READ and schedules a memory trim. When
     * debuggable, trackHashMap receives the milliseconds elapsed since its "Begin" value at each
     * stage.
     */
    public synchronized KBundle get2(String key,String caller,HashMap<String, Long> trackHashMap) throws IOException {
        KLog.debug(TAG, "getKBundle  %s",caller);
        checkNotClosed();
        validateKey(key);
        Entry entry = MapEx.getOrDefault(lruEntries, key, null);
        if (entry == null) {
            KLog.debug(TAG, "getKBundle but entry is null %s",caller);
            return null;
        }

        if (!entry.readable) {
            return null;
        }

        if (trackHashMap!=null && ArkValue.debuggable()) {
            // Example: "Begin" 1000 and now 1012 store 12.
            MapEx.put(trackHashMap, "BeforeGetValidateEntryConsume", System.currentTimeMillis()-MapEx.getOrDefault(trackHashMap,"Begin",0l));
        }
        // Expired: both files are deleted and the memory reference dropped, with memorySize
        // reduced only if the bundle was still reachable.
        if (!entry.isValid(System.currentTimeMillis())) {
            entry.currentEditor = null;
            deleteIfExists(entry.getCleanFile());
            deleteIfExists(entry.getDirtyFile());
            if (entry.memoryBundle != null && entry.memoryBundle.get() != null) {
                memorySize -= entry.length;
            }
            entry.clearMemory();
            KLog.info(TAG, "getKBundle but value is not validate %s", key);
            return null;
        }

        if (trackHashMap!=null && ArkValue.debuggable()) {
            MapEx.put(trackHashMap, "BeforeGetKBundleConsume", System.currentTimeMillis()-MapEx.getOrDefault(trackHashMap,"Begin",0l));
        }
        KBundle kBundle = entry.getMemoryBundle();
        if (kBundle == null) {
            FileInputStream fileInputStream = null;
            try {
                // Opening the file first turns a missing clean file into a null result through
                // FileNotFoundException; loadEntry opens its own stream, and this one is closed in
                // finally.
                fileInputStream = new FileInputStream(entry.getCleanFile());
                if (trackHashMap!=null && ArkValue.debuggable()) {
                    MapEx.put(trackHashMap, "AfterNewFileInputStreamConsume", System.currentTimeMillis()-MapEx.getOrDefault(trackHashMap,"Begin",0l));
                }
                loadEntry(entry);
                if (trackHashMap!=null && ArkValue.debuggable()) {
                    MapEx.put(trackHashMap, "AfterRebuildMemoryCacheConsume", System.currentTimeMillis()-MapEx.getOrDefault(trackHashMap,"Begin",0l));
                }
                // Still null if deserialization failed inside loadEntry.
                kBundle = entry.getMemoryBundle();
            } catch (FileNotFoundException e) {
                // return null
                return null;
            } finally {
                Util.closeQuietly(fileInputStream);
            }
        }
        if (kBundle != null) {
            // A READ line only adds to redundantOpCount; on replay processJournalLine accepts it
            // without changing fields.
            redundantOpCount++;
            journalWriter.append("READ " + key + '\n');
            if (shouldRebuildJournal()) {
                TwoLevelLruCache.workerThread.post(trimRunnable);
            }
            // Posted after every hit, whether or not the bundle came from disk.
            workerThread.post(cleanupMemoryRunnable);
        }
        if (trackHashMap!=null && ArkValue.debuggable()) {
            MapEx.put(trackHashMap, "AfterFunctionGetConsume", System.currentTimeMillis()-MapEx.getOrDefault(trackHashMap,"Begin",0l));
        }
        return kBundle;
    }
    /**
     * Returns the same map object the cache mutates, not a copy.
     */
    public LinkedHashMap<String, Entry> getLruEntries() {
        return lruEntries;
    }

    /**
     * Trims disk usage, then compacts the journal if needed; the counter is reset because the
     * rebuilt journal holds one line per entry.
     */
    public final Runnable trimRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (TwoLevelLruCache.this) {
                if (journalWriter == null) {
                    return; // Closed.
                }
                try {
                    trimToSize();
                    if (shouldRebuildJournal()) {
                        rebuildJournal();
                        redundantOpCount = 0;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Posted by removeMemory, completeEdit and get2; runs trimMemory on the worker thread under
     * the monitor.
     */
    public final Runnable cleanupMemoryRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (TwoLevelLruCache.this) {
                Log.e(TAG,"cleanupMemoryCallable");
                trimMemory();
            }
        }
    };
    /**
     * Drops expired and unfinished entries, adds up the sizes of the others and
     * loads them into memory while the memory limit allows.
     */
    public final void processJournal() throws IOException {
        // A tmp journal left by an interrupted rebuild is stale, since open has already chosen
        // between journal and backup.
        deleteIfExists(journalFileTmp);
        Collection<Entry> values = MapEx.values(lruEntries);
        if (values!=null) {
            // The iterator's remove lets entries be dropped while walking the map.
            for (Iterator<Entry> i = values.iterator(); i.hasNext(); ) {
                Entry entry = i.next();
                // Expired entries lose both files and their map slot.
                if (!entry.isValid(System.currentTimeMillis())) {
                    entry.currentEditor = null;
                    deleteIfExists(entry.getCleanFile());
                    deleteIfExists(entry.getDirtyFile());
                    i.remove();
                    KLog.debug(TAG, "processReference inValidate %s", entry.key);
                } else if (entry.currentEditor == null) {
                    size += entry.length;
                    memorySize += entry.length;
                    if (memorySize < maxMemorySize) {
                        loadEntry(entry);
                    }
                } else {
                    // A DIRTY line with no later CLEAN means the write never finished, so the
                    // entry is discarded.
                    entry.currentEditor = null;
                    deleteIfExists(entry.getCleanFile());
                    deleteIfExists(entry.getDirtyFile());
                    i.remove();
                }
            }
        }
        KLog.debug(TAG,String.format("rebuildCount %s",rebuildCount));
    }


    /**
     * Returns -1 on a header mismatch and 1 otherwise, after replaying the remaining lines into
     * lruEntries.
     */
    public final int readJournal() throws IOException {
        StrictLineReader reader = new StrictLineReader(new FileInputStream(journalFile), Util.CHARSET);
        try {
            String magic = reader.readLine();
            String version = reader.readLine();
            String appVersionString = reader.readLine();
            String blank = reader.readLine();
            if (!MAGIC.equals(magic)
                    || !VERSION_1.equals(version)
                    || !Integer.toString(appVersion).equals(appVersionString)
                    || !"".equals(blank)) {
                return -1;
            }
            int lineCount = 0;
            try {
                // The loop ends only by an exception, which is logged and treated as the end; a
                // malformed line after valid ones stops the replay without failing open.
                for (; ; ) {
                    processJournalLine(reader.readLine());
                    lineCount++;
                }
            } catch (Exception endOfJournal) {
                KLog.error(TAG,endOfJournal);
            }
            // Example: 10 replayed lines for 4 surviving entries give 6.
            redundantOpCount = lineCount - lruEntries.size();
        } finally {
            Util.closeQuietly(reader);
        }
        return 1;
    }

    /**
     * Parses "OP key [fields]": REMOVE drops the key, CLEAN marks it readable and reads three
     * numbers, DIRTY attaches an editor to mark it unfinished, and READ only ensures the entry
     * exists. Anything else throws IOException.
     */
    public final void processJournalLine(String line) throws IOException {
        int firstSpace = line.indexOf(' ');
        if (firstSpace == -1) {
            throw new IOException("unexpected reference line: " + line);
        }

        int keyBegin = firstSpace + 1;
        int secondSpace = line.indexOf(' ', keyBegin);
        final String key;
        if (secondSpace == -1) {
            key = line.substring(keyBegin);
            // Checking the space position as well as the prefix keeps a line such as "REMOVED x"
            // from being read as REMOVE.
            if (firstSpace == "REMOVE".length() && line.startsWith("REMOVE")) {
                MapEx.remove(lruEntries, key);
                return;
            }
        } else {
            key = line.substring(keyBegin, secondSpace);
        }

        // Every line except REMOVE creates the entry if it is missing.
        Entry entry = MapEx.getOrDefault(lruEntries, key, null);
        if (entry == null) {
            entry = new Entry(key);
            MapEx.put(lruEntries, key, entry);
        }

        if (secondSpace != -1 && firstSpace == "CLEAN".length() && line.startsWith("CLEAN")) {
            // Example: "CLEAN abc 1000 60000 42" gives parts {"1000", "60000", "42"}.
            String[] parts = line.substring(secondSpace + 1).split(" ");
            entry.readable = true;
            entry.currentEditor = null;
            entry.readFields(parts);
        } else if (secondSpace == -1 && firstSpace == "DIRTY".length() && line.startsWith("DIRTY")) {
            entry.currentEditor = new Editor(entry);
        } else if (secondSpace != -1 || firstSpace != "READ".length() || !line.startsWith("READ")) {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /*
     * 读取对应文件的content，反序列化后缓存到内存
     */
    public final void loadEntry(Entry entry) {
        // Reads the clean file fully, unparcels a KBundle and attaches it through cacheBundle. Any
        // failure, including a missing file, is logged and leaves the previous memory reference.
        // memorySize is not changed here; callers account for it.
        long timer = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(entry.getCleanFile());
        } catch (FileNotFoundException e) {
            // ignored
        }
        try {
            byte[] data = Util.readFully(fileInputStream);
            Parcel p = Parcel.obtain();
            p.unmarshall(data, 0, data.length);
            p.setDataPosition(0);
            final KBundle kBundle = KBundle.CREATOR.createFromParcel(p);
            kBundle.unparcelIfNeeded();
            p.recycle();
            entry.cacheBundle(kBundle);
            long cost = System.currentTimeMillis() - timer;
            rebuildCount++;
            KLog.debug(TAG, String.format("cost %s,%s,%s,%s", kBundle.get("kpersistent_inner_key"), cost,entry.length,memorySize));
        } catch (Exception e) {
            KLog.debug(TAG, "unparcel", e);
        }
    }

    /**
     * Metadata of a cache entry.
     */
    public final class Entry {
        /**
         * Also the clean file's name, so it must be usable as a file name.
         */
        public final String key;

        /**
         * Lengths of this entry's files.
         */
        public long length;

        /**
         * True if this entry has ever been published
         */
        public boolean readable;
        /**
         * Set by cacheBundle when a different bundle object is attached and cleared by
         * clearMemory; completeEdit uses it to decide whether to add the new length to memorySize.
         */
        public boolean memoryChanged;

        /**
         * The ongoing edit or null if this entry is not being edited.
         */
        public Editor currentEditor;
        /**
         * Start of the validity window in milliseconds; isValid compares it with activeDuration.
         */
        public long lastModifiedTime;
        public long activeDuration;

        /**
         * A weak reference lets the garbage collector reclaim the bundle; getMemoryBundle then
         * returns null and get2 reloads from disk.
         */
        public WeakReference<KBundle> memoryBundle;

        /**
         * The sequence number of the most recently committed edit to this entry.
         */
        public long sequenceNumber;

        /**
         * Only created by edit and processJournalLine.
         */
        private Entry(String key) {
            this.key = key;
        }


        /**
         * Sets lastModifiedTime, activeDuration and length from decimal numbers like "10123".
         */
        public void readFields(String[] strings) throws IOException, NumberFormatException {
            // Expects at least three elements; fewer throw ArrayIndexOutOfBoundsException, which
            // readJournal's catch treats as the end of the journal.
            parseLastModifiedTime(strings[0]);
            parseActiveDuration(strings[1]);
            parseLength(strings[2]);
        }

        public void cacheBundle(KBundle bundle) {
            WeakReference<KBundle> weak = memoryBundle;
            // Identity comparison; caching the same object again leaves memoryChanged as it was.
            if (weak == null || bundle != weak.get()) {
                memoryChanged = true;
            }
            memoryBundle = new WeakReference<KBundle>(bundle);
        }

        public void clearMemory() {
            memoryBundle = null;
            resetMemoryChanged();
        }

        public File getCleanFile() {
            return new File(directory, key);
        }

        public File getDirtyFile() {
            return new File(directory, key + ".tmp");
        }

        public KBundle getMemoryBundle() {
            // Read into a local so that a clearMemory between the null check and get cannot cause
            // a NullPointerException.
            WeakReference<KBundle> weakReference = memoryBundle;
            if (weakReference == null) {
                return null;
            }
            return weakReference.get();
        }

        /**
         * Returns the length of this entry's file, as a string with a leading space.
         */
        public String getSizeString() throws IOException {
            // The leading space lets the journal code append it straight after activeDuration:
            // "60000" + " 42".
            return " " + length;
        }

        public boolean isValid(long currentTimeMillis) {
            // Valid while fewer than activeDuration ms have passed: with lastModifiedTime 1000000
            // and activeDuration 60000, time 1059999 is valid and 1060000 is not.
            return currentTimeMillis - lastModifiedTime < activeDuration;
        }

        public void resetMemoryChanged() {
            memoryChanged = false;
        }

        public void setActiveDuration(long activeDuration) {
            this.activeDuration = activeDuration;
        }

        public final void parseActiveDuration(String strings) throws NumberFormatException {
            try {
                // A NumberFormatException only crashes debug builds; the field then keeps its
                // previous value. The same holds for the two parsers below.
                activeDuration = NumberEx.parseLong(strings, 0L);
            } catch (NumberFormatException e) {
                ArkUtils.crashIfDebug(TAG, "setActiveDuration %s", strings);
            }
        }

        public void setLastModifiedTime(long time) {
            lastModifiedTime = time;
        }

        public final void parseLastModifiedTime(String time) throws NumberFormatException {
            try {
                lastModifiedTime = NumberEx.parseLong(time, 0L);
            } catch (NumberFormatException e) {
                ArkUtils.crashIfDebug(TAG, "setLastModifiedTime %s", time);
            }
        }

        public final void parseLength(String lengths) throws IOException {
            try {
                length = NumberEx.parseLong(lengths, 0L);
            } catch (NumberFormatException e) {
                ArkUtils.crashIfDebug(TAG, "setLengths %s", lengths);
            }
        }

    }

    /**
     * Editor 让Entry处于编辑中的状态。
     * <p>
     * An editor can be used to stream to a target file. For each file, the
     * target channel can be accessed by calling {@link #newOutputStream()}.
     */
    public final class Editor {
        public final Entry entry;
        /**
         * Set by FaultHidingOutputStream on any IOException; commit checks it.
         */
        public boolean hasErrors;
        /**
         * Set once newOutputStream runs for a not-yet-readable entry; completeEdit refuses to
         * publish a new entry without it.
         */
        public boolean created;

        private Editor(Entry entry) {
            this.entry = entry;
            this.created = false;
        }

        /**
         * Returns an unbuffered output stream to write the value, or null if
         * this editor is no longer the entry's current editor. If the underlying
         * output stream encounters errors when writing to the filesystem, this
         * edit will be aborted when {@link #commit} is called. The returned
         * output stream does not throw IOExceptions.
         */
        public OutputStream newOutputStream() throws IOException {
            // Held so that the current-editor check and the file creation cannot interleave with
            // completeEdit.
            synchronized (TwoLevelLruCache.this) {
                if (entry.currentEditor != this) {
                    return null;
                }
                if (!entry.readable) {
                    created = true;
                }
                File dirtyFile = entry.getDirtyFile();
                FileOutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(dirtyFile);
                } catch (FileNotFoundException e) {
                    // Attempt to recreate the cache directory.
                    directory.mkdirs();
                    try {
                        outputStream = new FileOutputStream(dirtyFile);
                    } catch (FileNotFoundException e2) {
                        // We are unable to recover. Silently eat the writes.
                        return NULL_OUTPUT_STREAM;
                    }
                }
                // Wrapped so that IOExceptions become hasErrors instead of reaching writeBundle.
                return new FaultHidingOutputStream(outputStream);
            }
        }


        /**
         * Commits this edit so it is visible to readers.  This releases the
         * edit lock so another edit may be started on the same key.
         */
        public void commit() throws IOException {
            if (hasErrors) {
                /*
                 * Writing failed: abort the edit and remove the entry.
                 */
                completeEdit(this, false);
                // After the abort the entry is no longer under edit, so remove can delete a
                // previously published clean file and journal REMOVE.
                remove(entry.key);
            } else {
                completeEdit(this, true);
            }
        }

        /**
         * Aborts this edit. This releases the edit lock.
         */
        public void abort() throws IOException {
            completeEdit(this, false);
        }

        /**
         * Each override records an IOException in the editor's hasErrors instead of throwing it,
         * so a failed write is noticed at commit.
         */
        public class FaultHidingOutputStream extends FilterOutputStream {
            private FaultHidingOutputStream(OutputStream out) {
                super(out);
            }

            @Override
            public void write(int oneByte) {
                try {
                    out.write(oneByte);
                } catch (IOException e) {
                    hasErrors = true;
                }
            }

            @Override
            public void write(byte[] buffer, int offset, int length) {
                try {
                    out.write(buffer, offset, length);
                } catch (IOException e) {
                    hasErrors = true;
                }
            }

            @Override
            public void close() {
                try {
                    out.close();
                } catch (IOException e) {
                    hasErrors = true;
                }
            }

            @Override
            public void flush() {
                try {
                    out.flush();
                } catch (IOException e) {
                    hasErrors = true;
                }
            }
        }
    }
}
