/*
 * Shows a dialog for one buff card, chosen by an integer type, with a styled time line and a
 * detail text. The static showBuffDialog takes the top activity and reuses the fragment already
 * under TAG or creates a new one. It packs the type, remaining seconds and expiry seconds into the
 * arguments and shows the dialog. In onViewCreated the type picks a background drawable, one of
 * three styled time texts, and a detail string from the sign-task module or VIPCardConfig. A tap
 * on the root view or the back key dismisses it with state loss allowed.
 */
package com.dallevex.fig.home.host.view

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.home.R
import com.dallevex.fig.home.host.bean.VIPCardConfig
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.utils.CustomTypefaceSpan
import com.dallevex.oak.componentkit.service.ServiceCenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BuffDialogFragment : FigGamingRoomDialogFragment() {

    companion object {
        const val TAG = "BuffDialogFragment"
        const val BUFF_REMAIN_TIME = "buff_remain_time"
        const val BUFF_EXPIRE_TIME = "buff_expire_time"
        const val BUFF_DIALOG_TYPE = "buff_dialog_type"
        
        /**
         * Does nothing when the top activity is not a FragmentActivity, is finishing, or already
         * has the tagged fragment added. The is-check skips showing when a fragment of another
         * class sits under the same tag.
         */
        fun showBuffDialog(buffType: Int, remainTime: Long, expireTime: Long) {
            val activity = BaseApp.gStack.topActivity()
            if (activity !is FragmentActivity) {
                return
            }

            var figBuffDialog = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (figBuffDialog == null) {
                figBuffDialog = BuffDialogFragment()
            }
            if (!activity.isFinishing && !figBuffDialog.isAdded) {
                val bundle = Bundle()
                bundle.putInt(BUFF_DIALOG_TYPE, buffType)
                bundle.putLong(BUFF_REMAIN_TIME, remainTime)
                bundle.putLong(BUFF_EXPIRE_TIME, expireTime)
                figBuffDialog.arguments = bundle
                if (figBuffDialog is BuffDialogFragment) {
                    figBuffDialog.show(activity.supportFragmentManager, TAG)
                }
            }
        }
    }

    /**
     * These are bound in onViewCreated, and reading them earlier throws because they are lateinit.
     */
    lateinit var cardImageView: View
    lateinit var descTextView: TextView
    lateinit var detailTextView: TextView

    private fun createCommonColorSpan(): ForegroundColorSpan {
        return ForegroundColorSpan(ContextCompat.getColor(BaseApp.gContext, R.color.color_ff00f9a6))
    }

    private fun createCommonSizeSpan(): RelativeSizeSpan {
        return RelativeSizeSpan(1.57f)
    }

    private fun createTypefaceSpan(): TypefaceSpan {
        // The font asset is loaded again on each call. Each styled range gets fresh span objects
        // because setting one span object twice on a Spannable moves it instead of adding it.
        val typeface = Typeface.createFromAsset(BaseApp.gContext.assets, "fonts/DINAlternateBold.ttf")
        return CustomTypefaceSpan("", typeface)
    }

    /**
     * Colors and enlarges the whole fixed text. The bold TypefaceSpan(Typeface) constructor exists
     * only from API 28, so older devices get no bold.
     */
    private fun getAllTimeSpan(): SpannableString {
        val timeText = "生效中"
        val spannableString = SpannableString(timeText)
        spannableString.setSpan(createCommonColorSpan(), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(RelativeSizeSpan(1.142f), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(TypefaceSpan(Typeface.DEFAULT_BOLD), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return spannableString
    }

    /**
     * expireTime is in seconds and is scaled to milliseconds. With the default pattern, the
     * 5-character prefix is followed by two spaces, a four-digit year, and number pairs separated
     * by spaced unit characters. The unit characters at indexes 12, 17 and 22 stay plain, and
     * every other range from index 5 gets color, size and the font. These offsets hold only for
     * that pattern with a four-digit year.
     */
    private fun getExpireTimeSpan(expireTime: Long): SpannableString {
        val expireTimeText = "有效期至:${timeStamp2Date(expireTime * 1000, null)}"
        val spannableString = SpannableString(expireTimeText)
        spannableString.setSpan(createCommonColorSpan(), 5, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createCommonSizeSpan(), 5, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createTypefaceSpan(), 5, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        spannableString.setSpan(createCommonColorSpan(), 13, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createCommonSizeSpan(), 13, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createTypefaceSpan(), 13, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        spannableString.setSpan(createCommonColorSpan(), 18, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createCommonSizeSpan(), 18, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createTypefaceSpan(), 18, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        spannableString.setSpan(createCommonColorSpan(), 23, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createCommonSizeSpan(), 23, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createTypefaceSpan(), 23, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return spannableString
    }

    /**
     * The 7-character prefix is followed by two spaces. For example, remainTime 5400 gives hour 1
     * and min 30, so the text after the prefix is two spaces, "1 小时 30 分钟". The first range is 7
     * to 11 (the spaces, the digit and a space), and the second is 13 to 17 (a space, "30" and a
     * space), so both unit words stay plain.
     */
    private fun getRemainTimeSpan(remainTime: Long): SpannableString {
        val hour = remainTime / 3600
        val min = (remainTime - 3600 * hour) / 60
        val hourLength = hour.toString().length
        val minLength = min.toString().length
        val remainTimeText = "剩余有效时间:${getRemainTimeString(remainTime)}"
        val spannableString = SpannableString(remainTimeText)
        spannableString.setSpan(createCommonColorSpan(), 7, 7 + hourLength + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createCommonSizeSpan(), 7, 7 + hourLength + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createTypefaceSpan(), 7, 7 + hourLength + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        spannableString.setSpan(createCommonColorSpan(), 7 + hourLength + 5, 7 + hourLength + 5 +minLength + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createCommonSizeSpan(), 7 + hourLength + 5, 7 + hourLength + 5 +minLength + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(createTypefaceSpan(), 7 + hourLength + 5, 7 + hourLength + 5 +minLength + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return spannableString
    }

    /**
     * Integer division truncates, so 3599 gives 0 hours 59 minutes and leftover seconds are not
     * shown.
     */
    private fun getRemainTimeString(remainTime: Long): String {
        val hour = remainTime / 3600
        val min = (remainTime - 3600 * hour) / 60
        return "  $hour 小时 $min 分钟"
    }

    /**
     * Uses the China locale. A null or empty format falls back to the spaced pattern that the
     * offsets in getExpireTimeSpan depend on.
     */
    private fun timeStamp2Date(timeStamp: Long, format: String?): String {
        val f = if (format == null || format.isEmpty()) "  yyyy 年 MM 月 dd 日 HH:mm" else format
        return SimpleDateFormat(f, Locale.CHINA).format(Date(timeStamp))
    }

    override fun getLayout(): Int {
        return R.layout.fig_buffer_dialog
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardImageView = view.findViewById(R.id.card_layout)
        descTextView = view.findViewById(R.id.fig_buff_desc_tv)
        detailTextView = view.findViewById(R.id.detail_text)
        // Missing arguments and missing keys both give 0.
        val remainTime = arguments?.getLong(BUFF_REMAIN_TIME) ?: 0L
        val expireTime = arguments?.getLong(BUFF_EXPIRE_TIME) ?: 0L
        // Types 1 to 6 are handled. Any other value, or missing arguments, leaves the layout's own
        // background and texts. Type 1 shows remaining time, types 2 and 3 show an expiry date,
        // and types 4 to 6 show the fixed active text.
        when (arguments?.getInt(BUFF_DIALOG_TYPE)) {
            1 -> {
                cardImageView.setBackgroundResource(R.drawable.fig_first_experience_card)
                descTextView.text = getRemainTimeSpan(remainTime)
                val signTaskModule = ServiceCenter.getService(ISignTaskComponent::class.java).module
                // The detail for type 1 comes from the sign-task module rather than from
                // VIPCardConfig.
                detailTextView.text = signTaskModule.getNewUserSendTimeDetail()
            }

            2 -> {
                cardImageView.setBackgroundResource(R.drawable.fig_night_play_card)
                descTextView.text = getExpireTimeSpan(expireTime)
                // Each VIPCardConfig getter re-reads the dynamic config, and a missing entry shows
                // as empty text.
                detailTextView.text = VIPCardConfig.getNightPlayDetail() ?: ""
            }

            3 -> {
                cardImageView.setBackgroundResource(R.drawable.fig_queuing_up_card)
                descTextView.text = getExpireTimeSpan(expireTime)
                detailTextView.text = VIPCardConfig.getQueuingUpDetail()?:""
            }

            4 -> {
                cardImageView.setBackgroundResource(R.drawable.fig_mobile_nolimit_card)
                descTextView.text = getAllTimeSpan()
                detailTextView.text = VIPCardConfig.getMobileLimitlessDetail()?:""
            }

            5 -> {
                cardImageView.setBackgroundResource(R.drawable.fig_mobile_game_reduced_time)
                descTextView.text = getAllTimeSpan()
                detailTextView.text = ""
            }

            6 -> {
                cardImageView.setBackgroundResource(R.drawable.fig_freetime_play_card)
                descTextView.text = getAllTimeSpan()
                detailTextView.text = VIPCardConfig.getFreeTimeDetail() ?: ""
            }
        }

        view.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
