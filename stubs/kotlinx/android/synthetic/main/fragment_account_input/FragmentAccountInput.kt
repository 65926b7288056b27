/*
 * Stand-in for the Kotlin Android Extensions accessors of layout fragment_account_input.
 */
package kotlinx.android.synthetic.main.fragment_account_input

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.loginui.impl.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each access searches the fragment's view again; the plugin's accessors cached found views per
 * fragment and cleared them when the view was destroyed.
 */
val Fragment.mPageBaseContainer get() = SyntheticViews.find<View>(this, R.id.mPageBaseContainer)
val Fragment.mEtUserName get() = SyntheticViews.find<EditText>(this, R.id.mEtUserName)
val Fragment.mBtnUserNameDelete get() = SyntheticViews.find<ImageView>(this, R.id.mBtnUserNameDelete)
val Fragment.mBtnUserNamePick get() = SyntheticViews.find<ImageView>(this, R.id.mBtnUserNamePick)
val Fragment.mEtPassword get() = SyntheticViews.find<EditText>(this, R.id.mEtPassword)
val Fragment.mBtnPasswordDelete get() = SyntheticViews.find<ImageView>(this, R.id.mBtnPasswordDelete)
val Fragment.mBtnPassword get() = SyntheticViews.find<ImageView>(this, R.id.mBtnPassword)
val Fragment.mEtPicVerify get() = SyntheticViews.find<EditText>(this, R.id.mEtPicVerify)
val Fragment.mIvVerifyCode get() = SyntheticViews.find<ImageView>(this, R.id.mIvVerifyCode)
val Fragment.mEtMobileToken get() = SyntheticViews.find<EditText>(this, R.id.mEtMobileToken)
val Fragment.mTvErrorInfo get() = SyntheticViews.find<TextView>(this, R.id.mTvErrorInfo)
val Fragment.mBtnLogin get() = SyntheticViews.find<TextView>(this, R.id.mBtnLogin)
val Fragment.mTvFogetPassword get() = SyntheticViews.find<TextView>(this, R.id.mTvFogetPassword)
val Fragment.mTvVerifyLoginEntry get() = SyntheticViews.find<TextView>(this, R.id.mTvVerifyLoginEntry)
val Fragment.mRvAccountList get() = SyntheticViews.find<RecyclerView>(this, R.id.mRvAccountList)
