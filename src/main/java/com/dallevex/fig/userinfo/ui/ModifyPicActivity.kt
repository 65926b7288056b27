/*
 * Shows the current avatar or background picture and lets the user replace it. onCreate reads the
 * picture type, image URL and edit flag from the launching intent and creates the
 * PicturePickProxy. It then calls initView, which sets the crop size and aspect ratio for that
 * type and wires the buttons. Picker results reach the proxy through onActivityResult, and the
 * cropped file path is sent to the user-info module's modify call for that type. When editing is
 * allowed, onResume binds to user-info updates so the shown picture refreshes, and onStop unbinds.
 */
package com.dallevex.fig.userinfo.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.fig.userinfo.impl.R
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.userinfo.base.PicturePickProxy
import com.dallevex.fig.userinfo.component.UserInfoBaseViewComponentStore
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.annotation.RouterPath

/**
 *@Description: 修改头像或背景图
 */
@RouterPath(value = "figuserinfo/modifypic")
class ModifyPicActivity : FigBaseActivity() {

    /**
     * Read from the intent with a default of true; it hides the change button and skips the
     * user-info binding when false.
     */
    var modifyEnable = true
    private var mPicturePickProxy: PicturePickProxy? = null
    /**
     * Defaults to 0 when the extra is absent, which matches neither constant: initView then takes
     * the background layout, and the crop listener runs neither branch.
     */
    var modifyType: Int = 0
    private lateinit var mTitleTv : TextView
    private lateinit var mModifyTv : TextView
    private lateinit var  mDraweeView: SimpleDraweeView
    private lateinit var mBackView : View
    var picUrl = ""


    private fun initView(){
        mTitleTv = findViewById(R.id.fig_modify_pic_title)
        mModifyTv= findViewById(R.id.fig_modify_pic_textview)
        mDraweeView = findViewById(R.id.fig_modify_pic_draweeview)
        mBackView = findViewById(R.id.fig_modify_back)
        // The avatar crop is sized 0 by 0. The background crop is screen width by half that width,
        // e.g. a 1080 px screen gives 1080x540, matching the 2.0 aspect ratio.
        if (modifyType == MODIFY_AVATAR){
            mPicturePickProxy?.setCropSize(0,0)
            mDraweeView.aspectRatio = 1.0f
        } else {
            val width = (resources.displayMetrics.widthPixels)
            mPicturePickProxy?.setCropSize(width, width / 2)
            mDraweeView.aspectRatio = 2.0f
        }
        mTitleTv.text = if (modifyType == MODIFY_AVATAR) "头像" else "背景图"
        mModifyTv.text = if (modifyType == MODIFY_AVATAR) "更换头像" else "更换背景图"

        //加载图片
        val config = if (modifyType == MODIFY_AVATAR) UserInfoBaseViewComponentStore.USER_AVATAR_IMAGE_CONFIG
        else UserInfoBaseViewComponentStore.USER_BACKGROUND_IMAGE_CONFIG
        // Uses the type-specific image config, unlike the reload in refreshUi.
        ImageLoader.getInstance().displayImage(picUrl, mDraweeView, config)

        mBackView.setOnClickListener { onBackPressed() }
        mModifyTv.visibility = if (modifyEnable) View.VISIBLE else View.GONE
        // The clicked view is passed so the popup can be shown relative to it.
        mModifyTv.setOnClickListener {  mPicturePickProxy?.showPickPopup(this,it) }


        //接收图片回调
        mPicturePickProxy?.setCropListener { path,_ ->
            if (modifyType == MODIFY_AVATAR){
                // The listener's second argument is ignored; only the cropped file path is
                // forwarded.
                ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifyAvatar(path)
            } else if (modifyType == MODIFY_BACKGROUND){
                ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifyBackgroundImg(path)
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so the proxy receives picker and camera results.
        mPicturePickProxy?.handleActivityResult(requestCode,resultCode,data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, whose proxy calls use ?. and would be silently skipped on
        // null.
        mPicturePickProxy = PicturePickProxy(this, "modify.jpg")
        modifyType = intent.getIntExtra("modifyType",0)
        picUrl = intent.getStringExtra("picUrl") ?: ""
        modifyEnable = intent.getBooleanExtra("modifyEnable",true)
        setContentView(R.layout.activity_modify_pic)
        initView()
    }

    override fun onDestroy() {
        ArkUtils.unregister(mPicturePickProxy)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first permission is checked. The toast shows when it was denied and the system
        // no longer allows a rationale for it.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            ToastUtil.showShortToast("此功能需开启相机权限，请到系统的应用设置中进行开启")
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onResume() {
        super.onResume()
        if (modifyEnable){
            // This bind runs on every resume, and the unbind in onStop pairs with it.
            ServiceCenter.getService(IFigUserInfoComponent::class.java).module.bindUserInfo(this, object : ViewBinder<ModifyPicActivity, FigUserInfo>() {
                override fun bindView(view: ModifyPicActivity, vo: FigUserInfo): Boolean {
                    refreshUi(vo)
                    return true
                }

            })
        }

    }

    override fun onStop() {
        super.onStop()
        // Runs even when modifyEnable is false and nothing was bound.
        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.unbindUserInfo(this)
    }


    /**
     * A null field from the module keeps the previous picUrl, so the image is reloaded unchanged.
     */
    private fun refreshUi(userInfo: FigUserInfo){
        if (modifyType == MODIFY_AVATAR){
            userInfo.avatar?.let { picUrl = it }
        } else {
            userInfo.backgroundPictureUrl?.let { picUrl = it }
        }
        ImageLoader.getInstance().displayImage(picUrl, mDraweeView)

    }

    companion object{
        /**
         * Holds the same text as the file name passed to the PicturePickProxy constructor, which
         * uses its own literal.
         */
        const  val MODIFY_TAG = "modify.jpg"
        const val MODIFY_AVATAR = 1
        const val MODIFY_BACKGROUND = 2

    }
}
