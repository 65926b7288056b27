/*
 * Controls a popup list of media folders: the window_folder layout is inflated once at
 * construction, its RecyclerView is wired to a PickerAlbumAdapter, and the whole view is added to
 * the container passed to setContainer. show() and hide() toggle that container's visibility and
 * call the visibility listener before the change. Both keep isShowing in step, so repeated calls
 * in the same direction do nothing. Folder data, the mime type and item clicks pass straight
 * through to the adapter. setContainer must be called first, or show and hide change no visible
 * view.
 */
package com.guoxiaoxing.phoenix.picker.ui.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.guoxiaoxing.phoenix.R
import com.guoxiaoxing.phoenix.picker.adapter.PickerAlbumAdapter
import com.guoxiaoxing.phoenix.picker.model.MediaFolder

/**
 * 文件夹弹出框的控制器
 */
class FolderHelper(val context: Context, private val mimeType: Int) {

    private var mAdapter: PickerAlbumAdapter? = null
    private var mAlbumRecyclerView: RecyclerView? = null
    private var mContainer: ViewGroup? = null
    private val mView: View

    private var mAlbumTitle: TextView? = null

    var isShowing: Boolean = false
        private set

    private var mOnVisibilityChangeListener: ((Boolean) -> Unit)? = null

    init {
        mView = LayoutInflater.from(context).inflate(R.layout.window_folder, null)
        initView()
    }

    private fun initView() {
        // A click on the root that no child handles, such as the area around the list, closes the
        // popup.
        mView.setOnClickListener { hide() }

        mAdapter = PickerAlbumAdapter(context)
        mAlbumRecyclerView = mView.findViewById<View>(R.id.folder_list) as RecyclerView
        mAlbumRecyclerView?.layoutManager = LinearLayoutManager(context)
        mAlbumRecyclerView?.adapter = mAdapter
    }

    fun bindFolder(folders: List<MediaFolder>) {
        // The mime type is set before the folders are bound, so the adapter has it when it
        // receives the data.
        mAdapter?.setMimeType(mimeType)
        mAdapter?.bindFolderData(folders)
    }

    fun hide() {
        if (isShowing) {
            // The listener hears false before the container is hidden, and the flag is cleared
            // only after both steps.
            mOnVisibilityChangeListener?.invoke(false)
            mContainer?.visibility = View.GONE
            isShowing = false
        }
    }

    fun setAlbumTitleView(textView: TextView) {
        mAlbumTitle = textView
    }

    fun setContainer(container: ViewGroup) {
        mContainer = container
        if (container != null) {
            container.addView(mView)
        }
    }

    fun setOnItemClickListener(onItemClickListener: PickerAlbumAdapter.OnItemClickListener) {
        mAdapter?.setOnItemClickListener(onItemClickListener)
    }

    fun setOnVisibilityChangeListener(listener: ((Boolean) -> Unit)?) {
        mOnVisibilityChangeListener = listener
    }

    /**
     * Sets only the flag. Visibility and the listener are untouched, and the next show() or hide()
     * decides whether to act from this value.
     */
    fun setShowing(isShowing: Boolean) {
        this.isShowing = isShowing
    }

    fun show() {
        if (!isShowing) {
            mOnVisibilityChangeListener?.invoke(true)
            mContainer?.visibility = View.VISIBLE
            isShowing = true
        }
    }
}
