/*
 * Shows a lottery prize dialog as a card flip and lets the user dismiss it or jump to the sign
 * task page. When the view is created, the prize data is read from the sign task component's
 * lottery info, and the labels, icon and optional added-time text are filled in. The two flip
 * animators are then loaded and camera distances set, and the flip starts half a second later.
 * Fading in the name and action row is chained to the end of the incoming animation. The companion
 * functions show or dismiss a single instance, located by TAG, in the current activity.
 */
package com.dallevex.fig.signtask.ui

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.ui.SimpleAnimationListener
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.signtask.R
import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.abstask.impl.FigLotteryTask
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.signtask.report.FigTaskReport
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.number.NumberEx
import com.draviria.krouter.KRouter

class FigLotteryFragment : FigGamingRoomDialogFragment() {
    lateinit var mRightLayout: View
    lateinit var mLeftLayout: View
    lateinit var mRightOutSet: AnimatorSet
    lateinit var mLeftInSet: AnimatorSet
    lateinit var mNameView: TextView
    lateinit var mActionLayout: View

    lateinit var mGotoTaskWebView: View

    lateinit var mAddTimeTv: TextView
    lateinit var mUserNameTv:TextView

    /**
     * Used by the base dialog class as the content layout id.
     */
    override fun getLayout(): Int {
        return R.layout.fig_lottery_layout
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window animation is set before super inflates the content.
        dialog?.window?.setWindowAnimations(R.style.AnimAlpha)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view:View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        // Award type and argument map come from the same lottery info; when it or its item is
        // missing both are null, so the name falls back to "Unknown", the icon receives null and
        // the added-time line is hidden.
        val awardType = ServiceCenter.getService(ISignTaskComponent::class.java).module.getLotteryInfo()?.tItem?.iItemType
        var arg = ServiceCenter.getService(ISignTaskComponent::class.java).module.getLotteryInfo()?.tItem?.mArgs

        mRightLayout = view.findViewById(R.id.fig_lottery_mask)
        mLeftLayout = view.findViewById(R.id.fig_lottery_real)

        // The real card and the texts start fully transparent and become visible only through the
        // flip and the fade-ins queued in setAnimators.
        mLeftLayout.alpha = 0f
        mNameView = view.findViewById(R.id.fig_lottery_name)
        mNameView.alpha = 0f
        var name = BaseApp.gContext.getString(R.string.fig_lottery_congratulation_name)
        mNameView.text = String.format(name, arg?.get("name") ?: "Unknown")


        mActionLayout = view.findViewById(R.id.fig_lottery_action_layout)
        mActionLayout.alpha = 0f

        mGotoTaskWebView = view.findViewById(R.id.fig_lottery_go_to_task_web)
        // The press feedback shrinks to 0.85 over 150 ms and grows back over 150 ms, so navigation
        // and reporting run only after about 300 ms, once both steps have ended.
        mGotoTaskWebView.setOnClickListener {
            val view = it
            it.animate().scaleX(0.85f).scaleY(0.85f).setDuration(150).withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(150).withEndAction {
                    KRouter.build("figsign/signtask").navigate(context)
                    FigTaskReport.reportEnterTaskWebFromDailyFragment()
                }
            }.start()
        }

        // A tap anywhere on the root view reports SHOW_UI_DONE for the lottery task once; turning
        // off clickability keeps further taps from reporting it again.
        view.setOnClickListener {
            it.isClickable = false
            TaskChain.done(FigLotteryTask::class.java, IAbsTask.AbsTaskState.SHOW_UI_DONE)
        }

        //增加时长
        mAddTimeTv = view.findViewById(R.id.fig_lottery_addtime)
        val addtime = arg?.get("addtime")
        if (addtime != null) {
            mAddTimeTv.visibility = View.VISIBLE
            // Only the text template depends on the award type; types other than 102, 106 and 107
            // use the generic template, and all four receive the same parsed duration.
            val template = when (awardType) {
                102 -> {
                    BaseApp.gContext.getString(R.string.fig_lottery_free_time_addtime)
                }
                106 -> {
                    BaseApp.gContext.getString(R.string.fig_lottery_speed_card_addtime)
                }
                107 -> {
                    BaseApp.gContext.getString(R.string.fig_lottery_play_time_addtime)
                }
                else -> {
                    BaseApp.gContext.getString(R.string.fig_lottery_addtime)
                }
            }
            mAddTimeTv.text = String.format(template, parseTime(addtime))
        } else {
            mAddTimeTv.visibility = View.GONE
        }

        //用户名称
        mUserNameTv = view.findViewById(R.id.fig_lottery_username)

        //奖品的icon
        val iconView: SimpleDraweeView = view.findViewById(R.id.fig_lottery_icon)

        ImageLoader.getInstance().displayImage(arg?.get("icon"), iconView)


        // The animators must be loaded before startAnim runs, because startAnim uses the lateinit
        // sets.
        setAnimators()
        setCameraDistance()

        // The flip is delayed 500 ms after view creation.
        view.postDelayed({
            startAnim()
        }, 500)
    }

    private fun setCameraDistance() {
        // The distance is scaled by screen density; with density 3.0 the camera distance becomes
        // 48000. It affects the perspective of rotated views.
        val distance = 16000
        val scale = resources.displayMetrics.density * distance
        mLeftLayout.cameraDistance = scale
        mRightLayout.cameraDistance = scale
    }

    private fun setAnimators() {
        // Both sets are inflated from animator resources and cast to AnimatorSet, so those
        // resources must define animator sets.
        mRightOutSet = AnimatorInflater.loadAnimator(activity, R.anim.fig_right_out) as AnimatorSet
        mLeftInSet = AnimatorInflater.loadAnimator(activity, R.anim.fig_left_in) as AnimatorSet
        mRightOutSet.addListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator?) {

            }
        })

        mLeftInSet.addListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

            // Once the real card has finished animating in, the name and the action row fade to
            // full opacity.
            override fun onAnimationEnd(animation: Animator?) {
                mNameView.animate().alpha(1f)
                mActionLayout.animate().alpha(1f)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }
        })
    }

    fun startAnim() {
        // Targets are bound here instead of in the resources. Both sets start in the same frame so
        // the hidden and real sides move together.
        mRightOutSet.setTarget(mRightLayout)
        mLeftInSet.setTarget(mLeftLayout)
        mRightOutSet.start()
        mLeftInSet.start()
    }

    private fun parseTime(time: String): String {
        // The input is seconds, with 0 as the parse fallback. "5400" gives 1 hour and 30 minutes,
        // so the result is " 1 小时 30 分钟". Leftover seconds are dropped, and a value under 60
        // yields an empty string.
        val seconds = NumberEx.parseInt(time, 0)
        val hour = seconds / 3600
        val minute = (seconds % 3600)/60
        var result = ""
        if(hour > 0) {
            result += " $hour 小时"
        }

        if(minute > 0) {
            result += " $minute 分钟"
        }
        return result
    }


    companion object {
        const val TAG = "FigLotteryFragment"

        /**
         * 新建最终显示的抽奖Fragment
         */
        private fun newInstance(): DialogFragment {
            val fragment = FigLotteryFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * 显示抽奖Fragment
         */
        fun showFigLotteryFragment(context: Context?) {
            // Needs a live FragmentActivity; otherwise debug builds crash through crashIfDebug and
            // the call returns.
            if (context !is FragmentActivity || context.isFinishing) {
                ArkUtils.crashIfDebug("showFigLotteryFragment activity not match")
                return
            }
            val fragmentManager = context.supportFragmentManager
            // An existing fragment under TAG is reused, so at most one lottery dialog is added per
            // fragment manager.
            var dailyGiftFragment = fragmentManager.findFragmentByTag(TAG)
            if (dailyGiftFragment == null) {
                dailyGiftFragment = newInstance()
            }
            if (dailyGiftFragment is FigLotteryFragment) {
                //当前已显示Fragment
                if (dailyGiftFragment.isAdded) {
                    return
                }
                // showNow commits synchronously, so a call made right afterwards finds the
                // fragment already added and returns.
                dailyGiftFragment.showNow(fragmentManager, TAG)
            }
        }

        /**
         * 手动隐藏抽奖Fragment
         */
        fun hideFigLotteryFragment() {
            // Works on whichever activity is currently on top of the app stack, not the one that
            // showed the dialog.
            val activity = BaseApp.gStack.currentActivity()
            if (activity is FragmentActivity && activity.isFinishing.not()) {
                val fragmentManager = activity.supportFragmentManager
                val dialogFragment = fragmentManager.findFragmentByTag(TAG)
                if (dialogFragment is FigLotteryFragment) {
                    // Allowing state loss lets the dismiss go through even after the activity has
                    // saved its state.
                    dialogFragment.dismissAllowingStateLoss()
                }
            }
        }
    }

}
