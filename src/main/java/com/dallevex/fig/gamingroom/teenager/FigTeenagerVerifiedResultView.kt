/*
 * Displays the stored verification result. The layout and button wiring are set up once at
 * construction. After that, each onStart from the host installs the listener and fills the name
 * and ID labels from FigTeenagerVerifiedManager. Clicks that come before the first onStart reach
 * no listener, because mListener is still null until then.
 */
package com.dallevex.fig.gamingroom.teenager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.fig.gamingroom.impl.R

class FigTeenagerVerifiedResultView : ConstraintLayout {

    private var mName: TextView? = null
    private var mIdNum: TextView? = null

    private var mListener: FigTeenagerVerifiedResultViewListener? = null

    interface FigTeenagerVerifiedResultViewListener {
        fun onModifyVerifyInfo()
        fun onBackPress()
    }

    constructor(context: Context) : super(context){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView()
    }

    private fun initView(){
        val mRootView = LayoutInflater.from(context).inflate(R.layout.fig_teenager_verified_result_view, this) as ViewGroup
        mName = findViewById(R.id.verify_name)
        mIdNum = findViewById(R.id.verify_id_num)
        findViewById<View>(R.id.back_btn).setOnClickListener {
            mListener?.onBackPress()
        }
        val btnModify = findViewById<Button>(R.id.modify_verify_info)
        // When the manager reports that modifying is unsupported, the modify button is hidden
        // entirely. Only in the visible case does it get a click handler.
        if (!FigTeenagerVerifiedManager.supportModify()){
            btnModify.visibility = View.GONE
        }else{
            btnModify.visibility = View.VISIBLE
            btnModify.setOnClickListener {
                mListener?.onModifyVerifyInfo()
            }
        }
    }

    fun onStart(listener: FigTeenagerVerifiedResultViewListener?){
        mListener = listener
        // Without a completed verification, the labels keep whatever text the layout gives them.
        // Otherwise each label is formatted from a string resource with the manager's stored
        // value.
        if (FigTeenagerVerifiedManager.hasVerified()){
            mName?.text = resources.getString(R.string.fig_teenager_verify_name, FigTeenagerVerifiedManager.mName)
            mIdNum?.text = resources.getString(R.string.fig_teenager_verify_id_num, FigTeenagerVerifiedManager.mIdNum)
        }
    }
}
