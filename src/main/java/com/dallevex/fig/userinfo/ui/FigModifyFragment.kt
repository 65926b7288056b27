/*
 * Shows an editor for either the user's nickname or signature, chosen by an int argument set in
 * showFragment. The stored value is read from IFigUserInfoComponent's module into an EditText with
 * a length limit and a live character counter. The action button calls modifyNickname or
 * modifySign only when the text differs from the stored value, then pops back. The soft keyboard
 * is shown on resume and hidden on stop.
 */
package com.dallevex.fig.userinfo.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.fig.userinfo.impl.R
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigModifyFragment : Fragment(), View.OnClickListener {
    /**
     * All view fields are bound in onViewCreated; touching them before that throws because they
     * are lateinit.
     */
    lateinit var mBack: View
    lateinit var mTitle: TextView
    lateinit var mAction: View
    lateinit var mContent: EditText
    lateinit var mContentCount: TextView
    lateinit var mClearImageView: ImageView

    companion object {

        /**
         * Bundle key holding ModifyType.type, read back in onViewCreated, onTextChanged and
         * onClick.
         */
        const val MODIFY_TYPE = "modify_type"
        /**
         * Used both as the fragment tag and the back stack name, so only one editor instance is
         * looked up and added at a time.
         */
        const val TAG = "FigModifyFragment"

        /**
         * Adds the editor into R.id.userinfo_content with slide animations and puts it on the back
         * stack, so back or onBackPressed pops it off.
         */
        fun showFragment(activity: FragmentActivity?, modifyType: ModifyType) {
            if (activity == null) {
                return
            }

            // Reuses a fragment already registered under TAG so a second call cannot stack a
            // duplicate.
            var fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (fragment == null) {
                fragment = FigModifyFragment()
            }

            // An editor that is already added is left as it is, so a second call does not change
            // its modify type.
            if (activity.isFinishing || fragment.isAdded) {
                return
            }

            // Arguments are replaced on every show, e.g. NICKNAME stores 1 and SIGN stores 3 under
            // modify_type.
            fragment.arguments = Bundle().apply { putInt(MODIFY_TYPE, modifyType.type) }
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, at the cost of it being lost on restore.
            activity.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                    R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_left_out)
                    ?.add(R.id.userinfo_content, fragment, TAG)
                    ?.addToBackStack(TAG)?.commitAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fig_activity_userinfo_modify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBack = view.findViewById<View>(R.id.fig_modify_back)
        mBack.setOnClickListener(this)
        mTitle = view.findViewById<TextView>(R.id.fig_modify_title)
        mAction = view.findViewById<View>(R.id.fig_modify_action)
        mAction.setOnClickListener(this)
        mContent = view.findViewById<EditText>(R.id.fig_modify_content)
        mContentCount = view.findViewById<TextView>(R.id.fig_modify_content_count)
        mClearImageView = view.findViewById<ImageView>(R.id.fig_clear_content)
        mClearImageView.setOnClickListener(this)
        // A missing bundle yields null and a missing key yields 0; neither matches a branch,
        // leaving title, hint and text unset.
        arguments?.getInt(MODIFY_TYPE).let {
            when (it) {
                ModifyType.NICKNAME.type -> {
                    mTitle.text = BaseApp.gContext.resources.getString(R.string.fig_modify_nickname)
                    mContent.hint = BaseApp.gContext.resources.getString(R.string.fig_modify_enter_nickname)
                    mContent.setText(ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.nickName)
                    // The length filter caps input at 12 characters, matching the "/12" in the
                    // counter.
                    mContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
                    mContentCount.text = "${ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.nickName.toString().length}/12"
                }
                ModifyType.SIGN.type -> {
                    mTitle.text = BaseApp.gContext.resources.getString(R.string.fig_modify_sign)
                    mContent.hint = BaseApp.gContext.resources.getString(R.string.fig_modify_enter_sign)
                    mContent.setText(ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.sign)
                    // The signature allows 30 characters, matching the "/30" counter.
                    mContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                    mContentCount.text = "${ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.sign.toString().length}/30"
                }
            }
        }

        // The watcher is attached after setText, so the initial text does not fire it; the action
        // button keeps its layout state until the first edit.
        mContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the text disables the action button; any non-empty text enables it.
                val empty = s?.toString() == null || s.toString().isEmpty()
                mAction.isEnabled = !empty
                // The counter is rebuilt from the current length, e.g. typing a fifth nickname
                // character shows "5/12".
                arguments?.getInt(MODIFY_TYPE).let {
                    when (it) {
                        ModifyType.NICKNAME.type -> mContentCount.text = "${s.toString().length}/12"
                        ModifyType.SIGN.type -> mContentCount.text = "${s.toString().length}/30"
                    }
                }
            }
        })

    }

    /**
     * Dispatches on the clicked view's id: back pops the fragment, action saves, and the clear
     * icon empties the field.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fig_modify_back -> {
                activity?.onBackPressed()
            }

            R.id.fig_modify_action -> {
                arguments?.getInt(MODIFY_TYPE).let {
                    when (it) {
                        ModifyType.NICKNAME.type -> {
                            val nickname = mContent.text.toString()
                            // An empty nickname is refused with the enter-nickname hint as a
                            // toast; an unchanged nickname gets a "same nickname" toast instead of
                            // a save.
                            if (nickname.isNotEmpty()) {
                                if (nickname != ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.nickName)
                                {
                                    ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifyNickname(nickname)
                                    activity?.onBackPressed()
                                }else{
                                    ToastUtil.showShortToast("昵称相同")
                                }
                            } else {
                                ToastUtil.showShortToast(BaseApp.gContext.resources.getString(R.string.fig_modify_enter_nickname))
                            }
                        }
                        ModifyType.SIGN.type -> {
                            val sign = mContent.text.toString()
                            // Only equality with the stored signature blocks saving here; there is
                            // no emptiness check, though onTextChanged disables the button for
                            // empty text.
                            if (sign != ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.sign){
                                ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifySign(sign)
                                activity?.onBackPressed()
                            }else{
                                ToastUtil.showShortToast(BaseApp.gContext.resources.getString(R.string.fig_modify_enter_sign_warn))
                            }

                        }
                    }
                }
            }

            R.id.fig_clear_content -> {
                // Clearing goes through setText, so onTextChanged runs and disables the action
                // button and resets the counter to 0.
                mContent.setText("")
            }
        }
    }

    /**
     * The type ints are what is stored in and compared against the bundle; changing a value
     * changes how a shown fragment is recognised.
     */
    enum class ModifyType(var type: Int) {
        NICKNAME(1),
        SIGN(3)
    }

    /**
     * Opens the soft keyboard on the content field each time the fragment resumes, when a context
     * is attached.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            KeyBoardUtil.showKeyboard(mContent, it)
        }
    }

    /**
     * Hides the soft keyboard from whatever view currently has focus in the activity, so it does
     * not stay open after the editor leaves.
     */
    override fun onStop() {
        super.onStop()
        var imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(activity?.getCurrentFocus()?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
