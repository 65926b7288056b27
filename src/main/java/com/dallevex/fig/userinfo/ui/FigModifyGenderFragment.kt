/*
 * Shows a full-page gender picker over the user-info screen, marks the current gender and sends a
 * change when a different one is picked. showFragment adds it to the activity's back stack, and
 * every tap that closes it goes through onBackPressed, which pops that entry. Gender values come
 * from the user-info component's module: 1 is boy, 2 is girl, and 0 is marked as boy. Choosing the
 * gender already stored closes the page without calling modifyGender.
 */
package com.dallevex.fig.userinfo.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fig.userinfo.impl.R
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigModifyGenderFragment : Fragment() , View.OnClickListener {
    companion object {
        const val TAG = "FigModifyGenderFragment"
        fun showFragment(activity: FragmentActivity?) {
            if (activity == null) {
                return
            }
            // Reuses a fragment already registered under TAG, so the isAdded check below stops a
            // second tap from stacking a duplicate page.
            var fragment = activity.supportFragmentManager.findFragmentByTag(FigModifyGenderFragment.TAG)
            if (fragment == null) {
                fragment = FigModifyGenderFragment()
            }
            if (activity.isFinishing || fragment.isAdded) {
                return
            }
            // The same slide animations are passed for enter/exit and pop enter/pop exit, and the
            // back-stack entry lets back press remove the page.
            activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out
                            , R.anim.slide_right_in, R.anim.slide_left_out)
                    .add(R.id.userinfo_content, fragment, FigModifyGenderFragment.TAG)
                    .addToBackStack(FigModifyGenderFragment.TAG)
                    .commit();
        }

    }


    lateinit var mBack : View
    lateinit var mBoyLayout:View
    lateinit var mBoyCheck:View
    lateinit var mGirlLayout:View
    lateinit var mGirlCheck:View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    = inflater.inflate(R.layout.fig_activity_userinfo_modify_gender, container, false)

    /**
     * Hides any soft keyboard still open for the activity's focused view when the page stops being
     * visible.
     */
    override fun onStop() {
    super.onStop()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBack = view.findViewById(R.id.fig_modify_gender_back)
        mBack.setOnClickListener(this)

        mBoyLayout = view.findViewById(R.id.fig_modify_gender_boy)
        mBoyLayout.setOnClickListener(this)
        mBoyCheck = view.findViewById(R.id.fig_modify_gender_boy_selected)

        mGirlLayout = view.findViewById(R.id.fig_modify_gender_girl)
        mGirlLayout.setOnClickListener(this)

        mGirlCheck = view.findViewById(R.id.fig_modify_gender_girl_selected)

        // The when has no else, so any other gender value leaves both check marks at their layout
        // defaults.
        when(ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.gender){
            0, 1 ->{
                mBoyCheck.visibility = View.VISIBLE
                mGirlCheck.visibility = View.GONE
            }
            2 ->{
                mBoyCheck.visibility = View.GONE
                mGirlCheck.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.fig_modify_gender_back ->activity?.onBackPressed()
            R.id.fig_modify_gender_boy ->{
                // The page closes before the check below, so it is dismissed even when the choice
                // equals the stored gender and no request is sent.
                activity?.onBackPressed()
                if(ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.gender == 1){
                    return
                }
                ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifyGender(1)
            }
            R.id.fig_modify_gender_girl ->{
                activity?.onBackPressed()
                if(ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.gender == 2){
                    return
                }
                ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifyGender(2)
            }
        }
    }
}
