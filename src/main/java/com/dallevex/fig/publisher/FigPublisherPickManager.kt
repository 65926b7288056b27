/*
 * Opens the Phoenix image picker and its preview screen with settings shared through
 * createOptions. The two pickMediaAction overloads do the same for a Fragment or an Activity host,
 * starting with no prior selection and images only, while preViewPicture hands an already picked
 * list to PreviewActivity.
 */
package com.dallevex.fig.publisher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.guoxiaoxing.phoenix.picker.Phoenix
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable
import com.guoxiaoxing.phoenix.picker.ui.picker.PreviewActivity

object FigPublisherPickManager {
    /**
     * Shared settings: zero to maxPickNumber images in a four-column grid, with preview, camera
     * and compression on and animation and click sound off.
     */
    private fun createOptions(maxPickNumber:Int): PhoenixOption {
        val option = Phoenix.with()
        //主题
        option.theme(PhoenixOption.THEME_DEFAULT)
        option.minPickNumber(0)
        //最多选择上传图片的个数
        option.maxPickNumber(maxPickNumber)
        option.spanCount(4)
        option.M(true)
        option.enablePreview(true)
        option.enableCamera(true)
        option.enableAnimation(false)
        option.enableCompress(true)
        option.compressPictureFilterSize(1024)
        option.compressVideoFilterSize(2018)
        option.enableClickSound(false)
        option.O(15)
        option.mediaFilterSize(0)
        //所有图片
        option.fileType(MimeType.ofImage())
        return option
    }

    fun pickMediaAction(activity: Fragment, maxPickNumber: Int = 3, enableGif: Boolean = false, maxGifSizeUnitM: Float = 0f) {
        val option = createOptions(maxPickNumber)
        // An empty list means no earlier picks show as selected; the GIF flag and size limit apply
        // only when picking, not in preview.
        option.pickedMediaList(ArrayList(0))
        option.enableGif(enableGif)
        option.maxGifSize(maxGifSizeUnitM)
        option.start(activity, 1, 0)
    }

    fun preViewPicture(activity: Activity, pickedMedias: ArrayList<MediaEntity>, position: Int) {
        // The limit equals the list size, so three picked images give a limit of three and the
        // preview allows no more than it was given.
        val option = createOptions(pickedMedias.size)
        //所有图片
        option.fileType(MimeType.ofImage())
        // The list is placed both in the shared ImagesObservable and in the bundle before
        // PreviewActivity starts.
        ImagesObservable.savePreviewMediaList(pickedMedias)
        val bundle = Bundle()
        bundle.putParcelable("PHOENIX_OPTION", option)
        bundle.putSerializable("KEY_PICK_LIST", pickedMedias)
        bundle.putInt("KEY_POSITION", position)
        bundle.putInt("", 259)
        bundle.putBoolean("is_video", false)
        activity.startActivity(Intent(activity, PreviewActivity::class.java).putExtras(bundle))
    }


    /**
     * Same steps as the Fragment overload, so a change to one belongs in the other too.
     */
    fun pickMediaAction(activity: Activity, maxPickNumber: Int = 3, enableGif: Boolean = false, maxGifSizeUnitM: Float = 0f) {
        val option = createOptions(maxPickNumber)
        option.pickedMediaList(ArrayList(0))
        option.enableGif(enableGif)
        option.maxGifSize(maxGifSizeUnitM)
        option.start(activity, 1, 0)
    }
}
