/*
 * Keeps publish drafts in an insertion-ordered in-memory map keyed by draft id and mirrors each
 * draft to its own file in a figDraft directory under the app files dir, using Java serialization.
 * loadAllDraft scans that directory on a background thread and sets isCacheLoaded when the scan
 * ends. saveDraft writes to both the map and the file, and getDraft checks memory first, then the
 * file. A separate current-draft slot is filled by setDraft or an id lookup and cleared by a save
 * or a matching delete. Inserts, removals and lookups on the map synchronize on mDrafts.
 */
package com.dallevex.fig.publisher

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.dallevex.mtp.utils.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.properties.Delegates

object FigPublisherDraftManager {

    private const val TAG = "FigPublisherDraftManager"

    private val CACHE_PATH: String
    /**
     * The directory scan stops once the map reaches this count; saveDraft does not check it.
     */
    private const val MAX_CACHE_SIZE = 100

    val mDrafts: MutableMap<String, FigPublisherDraft> = LinkedHashMap()

    init {
        CACHE_PATH = BaseApp.gContext.filesDir.toString() + File.separator + "figDraft"
    }

    /**
     * Each assignment logs the old and new drafts through their toString.
     */
    private var mCurrentDraft: FigPublisherDraft? by Delegates.observable(null) { _, old, new ->
        KLog.info(TAG, "draft changed $old -> $new")
    }

    /**
     * For example, id "abc" gives CACHE_PATH followed by a separator and "_abc".
     */
    private fun geCacheFileName(id: String): String {
        return String.format("%s%s_%s", CACHE_PATH, File.separator, id)
    }

    /**
     * Volatile so that the write from the background loader is visible to threads that read the
     * flag.
     */
    @Volatile
    var isCacheLoaded = false

    /**
     * A file that cannot be deserialized is deleted. A file whose name differs from the one
     * derived from its draft id is deleted and rewritten under the derived name.
     */
    private fun innerLoadAllDraft() {
        val cacheDir = makeSureCacheDirExist()
        val files = cacheDir.listFiles() ?: return
        for (file in files) {
            if (!file.isFile || !file.exists()) {
                continue
            }
            var draft: FigPublisherDraft? =  loadSingleDraft(file.absolutePath)
            if(draft == null) {
                FileUtils.removeFile(file.absolutePath)
            } else {
                // getOrPut keeps any entry already in memory, so a draft saved while the scan runs
                // wins over the copy on disk.
                val kept = synchronized(mDrafts) { mDrafts.getOrPut(draft.getId()) { draft } }
                if(file.name != File(geCacheFileName(draft.getId())).name) {
                    // 更新为新的文件名
                    FileUtils.removeFile(file.absolutePath)
                    // Writes kept, which may be the in-memory draft rather than the one read from
                    // this file.
                    saveDraft2File(kept)
                }
            }

            // Checked after each file, so the scan adds entries until the map holds 100.
            if (mDrafts.size >= MAX_CACHE_SIZE) {
                KLog.error(TAG, "innerLoadAllDraft() out of max limit !!")
                break
            }
        }
    }

    /**
     * Returns null when the file is missing or when reading or casting fails; the exception is
     * logged and not rethrown. The finally block closes fis for the case where the
     * ObjectInputStream constructor or readObject throws before ois.close runs.
     */
    private fun loadSingleDraft(inFile: String): FigPublisherDraft? {
        var obj: FigPublisherDraft? = null
        var fis: FileInputStream? = null
        try {
            val file = File(inFile)
            if (!file.exists()) {
                return obj
            }
            fis = FileInputStream(file)
            val ois = ObjectInputStream(fis)
            obj = ois.readObject() as FigPublisherDraft
            ois.close()
        } catch (e: Exception) {
            KLog.error(TAG, "loadFromFile error", e)
        } finally {
            try {
                fis?.close()
            } catch (ignored: Exception) {
            }
        }
        return obj
    }

    /**
     * A regular file sitting at the directory path is deleted so the directory can be created;
     * failures are only printed.
     */
    private fun makeSureCacheDirExist(): File {
        val file = File(CACHE_PATH)
        try {
            if (file.isFile && file.exists()) {
                file.delete()
            }

            if (!file.exists()) {
                file.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return file
    }

    /**
     * Overwrites any existing file for this id and returns false on any write failure.
     */
    private fun saveDraft2File(draft: FigPublisherDraft): Boolean {
        var output: ObjectOutputStream? = null
        var result = true
        try {
            val fos = FileOutputStream(geCacheFileName(draft.getId()))
            output = ObjectOutputStream(fos)
            output.writeObject(draft)
            output.close()
        } catch (e: Exception) {
            result = false
            e.printStackTrace()
        } finally {
            if (null != output) {
                try {
                    output.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return result
    }


    fun loadAllDraft() {
        KHandlerThread.runAsync {
            innerLoadAllDraft()
            // Set after the scan finishes, including when it stopped at the size limit.
            isCacheLoaded = true
        }
    }

    /**
     * Removes the draft from the map, clears the current slot if it holds this id, then deletes
     * the file.
     */
    fun deleteDraft(id: String) {
        synchronized(mDrafts) { mDrafts.remove(id) }
        if(mCurrentDraft?.getId() == id) {
            mCurrentDraft = null
        }
        FileUtils.removeFile(geCacheFileName(id))
        KLog.info(TAG, "deleteDraft $id")
    }

    /**
     * Does nothing when no current draft is set.
     */
    fun deleteDraft() {
        mCurrentDraft?.let { deleteDraft(it.getId()) }
    }

    fun getDraft(): FigPublisherDraft? {
        return mCurrentDraft
    }

    fun saveDraft(draft: FigPublisherDraft) {
        synchronized(mDrafts) { mDrafts[draft.getId()] = draft }
        saveDraft2File(draft)
        KLog.info(TAG, "saveDraft $draft")
        mCurrentDraft = null
    }

    fun setDraft(draft: FigPublisherDraft) {
        mCurrentDraft = draft
    }

    fun getDraft(parentId: String, temporaryId: String): FigPublisherDraft? {

        return getDraft(parentId)
    }
    /**
     * If the draft is not in memory it is read from its file and inserted with getOrPut, so an
     * entry another thread added in the meantime is returned instead. The result, including null,
     * becomes the current draft.
     */
    fun getDraft(id: String): FigPublisherDraft? {
        var obj = synchronized(mDrafts) { mDrafts[id] }
        if (obj == null) {
            obj = loadSingleDraft(geCacheFileName(id))
            if (obj != null) {
                val loaded: FigPublisherDraft = obj
                obj = synchronized(mDrafts) { mDrafts.getOrPut(loaded.getId()) { loaded } }
            }
        }
        mCurrentDraft = obj
        KLog.info(TAG, "getDraft $id, $obj")
        return obj
    }

}
