/*
 * Shows a list of picked media entities as a RecyclerView grid, with an extra "add" tile at the
 * end while fewer than selectMax images are held. The item count and view type decide where that
 * tile goes. onBindViewHolder then either wires the tile to the listener's openPicture, or loads
 * the image and wires its delete button. delete and remove both shrink the shared data list, but
 * only delete tells the RecyclerView.
 */
package com.duowan.kiwi.figsetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.figsetting.R
import com.facebook.drawee.view.SimpleDraweeView
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.fig.util.Constant
import com.dallevex.fig.util.UrlCompat
import com.dallevex.mtp.logwrapper.KLog

import java.util.ArrayList

/**
 * 类描述：   GridView 布局
 */
class GridImageAdapter(context: Context?, result: MutableList<out MediaEntity>?) : androidx.recyclerview.widget.RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {
    val data = ArrayList<MediaEntity>()
    /**
     * For example, with the cap of 5, three images give 4 slots with the add tile at index 3, and
     * five images give 5 slots and no tile.
     */
    var selectMax = 5
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mItemClickListener: OnItemClickListener? = null

    /**
     * 点击添加图片跳转
     */
    interface OnItemClickListener {
        fun openPicture()
        fun onItemClick(v: View?, position: Int)
    }

    /**
     * The tile can only sit just past the last image, and a full grid never reaches that index.
     */
    private fun isShowAddItem(position: Int): Boolean {
        val size = data.size
        return position == size
    }

    fun delete(position: Int): Unit {
       try {
           // Index data.size is the add tile and -1 means no position, so neither deletes
           // anything.
           if (position != data.size && position != -1) {
               if (data.size > position) {
                   data.removeAt(position)
                   notifyItemRemoved(position)
                   // A full grid hid the add tile; with one image fewer it comes back at the end.
                   if (data.size == selectMax - 1) notifyItemInserted(data.size)
                   // Rebinds everything from the removed slot onward, because each delete click
                   // holds the position it was bound with; without this, later taps would remove
                   // the wrong image.
                   notifyItemRangeChanged(position, data.size)
               }
           }
       } catch (e:Exception) {
           // Any failure is only logged, so the grid may be left out of step with data.
           KLog.error(TAG, e)
       }
    }

    override fun getItemCount(): Int {
        return if (data.size < selectMax) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    /**
     * Changes data without notifying, so the caller must refresh the adapter or the grid shows
     * stale slots.
     */
    fun remove(position: Int) {
        if (data.size > position) {
            data.removeAt(position)
        }
    }

    /**
     * 设置点击事件
     */
    fun setOnItemClickListener(l: OnItemClickListener?) {
        this.mItemClickListener = l
    }

 class ViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        var mImg: SimpleDraweeView
        var mIvDel: ImageView

        init {
            mImg = view.findViewById(R.id.fiv)
            mIvDel = view.findViewById(R.id.iv_del)
        }

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.ic_add_image)
            // The listener is read at click time, so one set after binding still applies.
            viewHolder.mImg.setOnClickListener {
                mItemClickListener?.openPicture()
            }
            // INVISIBLE keeps the delete icon's space, so the add tile has the same layout as an
            // image tile.
            viewHolder.mIvDel.setVisibility(View.INVISIBLE)
        } else {
            viewHolder.mIvDel.setVisibility(View.VISIBLE)
            // Captures this bind's position, which stays right only because delete rebinds the
            // shifted items.
            viewHolder.mIvDel.setOnClickListener { delete(position) }
            val media = data[position]
            // remote path
            val path: String = media.getFinalPath()
            // set image
            ImageLoader.getInstance()
                    .displayImage(UrlCompat.getFixedUrl(path), viewHolder.mImg, Constant.COMMON_DISPLAY_CONFIG_BUILDER.build())
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false)
        return ViewHolder(view)
    }
    companion object{
        const val TAG = "GridImageAdapter"
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    init {
        // result must be non-null, since !! throws on null.
        this.data.addAll(result!!)
    }
}
