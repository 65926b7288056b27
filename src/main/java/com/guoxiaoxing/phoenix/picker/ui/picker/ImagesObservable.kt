/*
 * Process-wide singleton that holds two separate things. One is a set of registered ImageListener
 * objects that get picked-media changes. The other is a list of media entities kept for preview.
 * appendPickedMedias and updatePickedMedias pass the given list to each listener in the order they
 * were added. The preview list is replaced by savePreviewMediaList, emptied by clearCachedData and
 * read back as a copy.
 */
package com.guoxiaoxing.phoenix.picker.ui.picker

import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.guoxiaoxing.phoenix.picker.util.MetadataUtil

/**
 * 暂存图片数据
 *
 */
object ImagesObservable {

    private const val TAG = "ImagesObservable"

    private val mListeners = ArrayList<ImageListener>()

    private val mPreviewMediaEntities = ArrayList<MediaEntity>()

    /**
     * 从视频元数据中读取宽高并写回视频实体
     */
    private fun fixVideoWidthAndHeight(video: MediaEntity) {
        val metadata = MetadataUtil.getVideoMetadata(video.getAbsolutePath())
        if (metadata != null) {
            video.setWidth(metadata.width)
            video.setHeight(metadata.height)
        }
    }

    fun addListener(listener: ImageListener) {
        mListeners.add(listener)
    }

    fun appendPickedMedias(medias: List<MediaEntity>?) {
        if (medias != null) {
            // Width and height are read from the file's metadata only when the list holds exactly
            // one video, and this happens before any listener sees it. A null list reaches no
            // listener.
            if (medias.size == 1 && medias[0].getMimeType() == MimeType.ofVideo()) {
                fixVideoWidthAndHeight(medias[0])
            }
            for (listener in mListeners) {
                listener.appendPickedMedias(medias)
            }
        }
    }

    fun clearCachedData() {
        mPreviewMediaEntities.clear()
    }

    fun readPreviewMediaEntities(): List<MediaEntity> {
        // Returns a copy, so callers cannot change the stored list, and later saves do not show up
        // in a list already read.
        return ArrayList(mPreviewMediaEntities)
    }

    fun removeListener(listener: ImageListener) {
        mListeners.remove(listener)
    }

    /**
     * A null list leaves the preview list empty.
     */
    fun savePreviewMediaList(list: List<MediaEntity>?) {
        mPreviewMediaEntities.clear()
        if (list != null) {
            mPreviewMediaEntities.addAll(list)
        }
    }

    fun updatePickedMedias(medias: List<MediaEntity>?) {
        for (listener in mListeners) {
            listener.updatePickedMedias(medias)
        }
    }

    interface ImageListener {

        fun appendPickedMedias(medias: List<MediaEntity>)

        fun updatePickedMedias(medias: List<MediaEntity>?)
    }
}
