/*
 * Shows the signed-in user's profile (avatar, background image, nickname, gender, signature,
 * birthday, location and phone binding) and lets each row start an edit. onViewCreated builds a
 * PicturePickProxy whose crop result is routed by the shared modifyType to an avatar or background
 * upload, then initView binds the views and builds the gender, birthday and location pickers.
 * onResume binds FigUserInfo from the user-info module; its callback runs setUI, which fills the
 * views and preselects picker rows, and onStop unbinds. Picker callbacks update the row text at
 * once and send the new value to the module.
 */
package com.dallevex.fig.userinfo.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.location.api.ILocationModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.ui.widget.pickerview.builder.OptionsPickerBuilder
import com.duowan.kiwi.ui.widget.pickerview.builder.TimePickerBuilder
import com.duowan.kiwi.ui.widget.pickerview.view.OptionsPickerView
import com.duowan.kiwi.ui.widget.pickerview.view.TimePickerView
import com.facebook.drawee.view.SimpleDraweeView
import com.fig.userinfo.impl.R
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.userinfo.base.PicturePickProxy
import com.dallevex.fig.userinfo.report.ReportUserInfoEnum
import com.dallevex.fig.utils.Constellations
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.sydarel.util.HuyaAccountSaveUtils
import com.draviria.krouter.KRouter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FigUserInfoFragment : Fragment(), View.OnClickListener {

    private val TAG = "FigUserInfoFragment"

    companion object {
        /**
         * Passed to PicturePickProxy together with the activity when the proxy is built in
         * onViewCreated.
         */
        private const val CAMERA_JPG = "yy_camera.jpg"
        private const val MODIFY_AVATAR = 1 //修改头像
        private const val MODIFY_BACKGROUND = 2
        /**
         * Kept in the companion object, so it outlives a fragment instance and is shared by all of
         * them; -1 means no picture edit has been chosen. onClick sets it before showing the pick
         * popup, and the crop listener and onViewCreated read it.
         */
        private var modifyType = -1
    }

    private lateinit var mAvatarLayout: View
    private lateinit var mAvatarView: CircleImageView
    private lateinit var mNicknameLayout: View
    private lateinit var mNicknameView: TextView
    private lateinit var mGenderLayout: View
    private lateinit var mGenderView: TextView
    private lateinit var mSignLayout: View
    private lateinit var mSignView: TextView
    private lateinit var mBackground: SimpleDraweeView
    private lateinit var mBindPhone: TextView
    private lateinit var mBack: View
    private lateinit var mBirthdayLayout: View
    private lateinit var mBirthdayView: TextView
    private lateinit var mLocationLayout: View
    private lateinit var mLocationView: TextView
    private lateinit var mBackgroundView: View
    /**
     * provinceList and cityList are parallel: cityList[i] holds the city names of provinceList[i],
     * so a (province, city) index pair from the location picker indexes both lists.
     */
    private val provinceList = ArrayList<String>() //省级集合
    private val cityList = ArrayList<ArrayList<String>>()  //市级集合

    /**
     * Null until onViewCreated; onClick dereferences it with !!, which holds because the click
     * listeners are only attached in initView, after the proxy is assigned.
     */
    private var mPicturePickProxy: PicturePickProxy? = null

    private lateinit var locationPicker: OptionsPickerView<String>  //地区选择器
    private lateinit var timePickerView: TimePickerView  //年月日选择器
    /**
     * Order matters: position 0 is sent and read back as gender 1, position 1 as gender 2.
     */
    private val genderList = ArrayList<String>()  //性别集合
    private lateinit var genderPicker: OptionsPickerView<String> //性别选择器
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fig_activity_userinfo_base, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Releases the proxy from ArkUtils when the fragment itself is destroyed, not when its
        // view is.
        ArkUtils.unregister(mPicturePickProxy)
    }

    override fun onResume() {
        super.onResume()
        // Bound on every resume, so the profile is redrawn each time the fragment returns to the
        // foreground; every FigUserInfo delivered to the binder goes through setUI.
        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.bindUserInfo(this,
            object : ViewBinder<FigUserInfoFragment, FigUserInfo>() {
                override fun bindView(view: FigUserInfoFragment, vo: FigUserInfo): Boolean {
                    setUI(vo)
                    return true
                }
            })
    }

    override fun onStop() {
        super.onStop()
        // Undoes the onResume binding, then also clears and unbinds the recently-played game data
        // for this fragment.
        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.unbindUserInfo(this)

        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.clearAndUnbindRecentlyGame(
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPicturePickProxy =
            PicturePickProxy(
                activity,
                CAMERA_JPG
            )
        // Restores the crop size from the static modifyType so a recreated view keeps the shape of
        // an edit already in progress; with -1 no size is set. Example: a 1080 px wide screen
        // gives a 1080 x 540 background crop.
        if (modifyType == MODIFY_BACKGROUND) {
            val screenWidth: Int = context?.resources?.displayMetrics?.widthPixels ?: 0
            val screenHeight: Int = screenWidth / 2 //固定比例
            //设置裁剪尺寸
            mPicturePickProxy?.setCropSize(screenWidth, screenHeight)
        } else if (modifyType == MODIFY_AVATAR) {
            // Same crop size onClick uses when the avatar row is tapped.
            mPicturePickProxy?.setCropSize(0, 0)
        }
        // The cropped file goes to modifyAvatar or modifyBackgroundImg according to modifyType;
        // with -1 the file is ignored.
        mPicturePickProxy?.setCropListener { filePath, _ ->
            // crop callback
            if (modifyType == MODIFY_AVATAR) {
                ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifyAvatar(filePath)
            } else if (modifyType == MODIFY_BACKGROUND) {
                ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifyBackgroundImg(filePath)
            }
        }
        // Builds the pickers here, before onResume can call setUI, which calls setSelectOptions
        // and setDate on them; a lateinit picker not yet assigned would throw.
        initView(view)
    }

    private fun initView(view: View) {
        mAvatarLayout = view.findViewById(R.id.fig_userinfo_avatar_layout)
        mAvatarView = view.findViewById(R.id.fig_userinfo_avatar)
        mBirthdayLayout = view.findViewById(R.id.fig_userinfo_birthday_layout)
        mBirthdayView = view.findViewById(R.id.fig_userinfo_birthday)
        mLocationLayout = view.findViewById(R.id.fig_userinfo_location_layout)
        mLocationView = view.findViewById(R.id.fig_userinfo_location)
        mBackgroundView = view.findViewById(R.id.fig_userInfo_background_layout)
        mBackground = view.findViewById(R.id.fig_userInfo_background)
        mNicknameLayout = view.findViewById(R.id.fig_userinfo_nickname_layout)
        mNicknameView = view.findViewById(R.id.fig_userinfo_nickname)
        mGenderLayout = view.findViewById(R.id.fig_userinfo_gender_layout)
        mGenderView = view.findViewById(R.id.fig_userinfo_gender)
        mSignLayout = view.findViewById(R.id.fig_userinfo_sign_layout)
        mSignView = view.findViewById(R.id.fig_userinfo_sign)
        mBindPhone = view.findViewById(R.id.fig_userinfo_bind_phone)
        mBack = view.findViewById(R.id.fig_userinfo_back)

        // Every row shares the one onClick handler, which dispatches on the view id.
        mAvatarLayout.setOnClickListener(this)
        mNicknameLayout.setOnClickListener(this)
        mGenderLayout.setOnClickListener(this)
        mSignLayout.setOnClickListener(this)
        mBack.setOnClickListener(this)
        mBindPhone.setOnClickListener(this)
        mLocationLayout.setOnClickListener(this)
        mBirthdayLayout.setOnClickListener(this)
        mBackgroundView.setOnClickListener(this)

        initTimePickerView()
        initLocationPicker()
        initGenderPicker()
    }

    private fun setUI(userInfo: FigUserInfo) {
        // The avatar is always loaded, but the background only when its URL is non-empty, so an
        // empty value leaves the current image in place.
        ImageLoader.getInstance().displayImage(userInfo.avatar, mAvatarView)
        if (!TextUtils.isEmpty(userInfo.backgroundPictureUrl)) {
            ImageLoader.getInstance().displayImage(userInfo.backgroundPictureUrl, mBackground)
        }
        mNicknameView.text = userInfo.nickName
        // Maps the stored code to a label and picker row: 1 selects row 0, 2 selects row 1, and
        // any other value selects row 0 and shows a placeholder asking the user to fill it in.
        val genderStr = when (userInfo.gender) {
            1 -> {
                genderPicker.setSelectOptions(0)
                "男"
            }
            2 -> {
                genderPicker.setSelectOptions(1)
                "女"
            }
            else -> {
                genderPicker.setSelectOptions(0)
                "请完善"
            }
        }
        mGenderView.text = genderStr
        mSignView.text = userInfo.sign
        // A bound phone shows white text with the stored mobile mask, or a fallback label when the
        // mask is null or empty; an unbound phone shows a bind prompt in color_00e599.
        val isBind = ServiceCenter.getService(ILoginComponent::class.java).loginModule.isBindPhone
        mBindPhone.setTextColor(
            if (isBind) BaseApp.gContext.resources.getColor(R.color.white) else BaseApp.gContext.resources.getColor(
                R.color.color_00e599
            )
        )
        var bindPhoneMakeStr = if (isBind) {
            var phoneMarkStr = HuyaAccountSaveUtils.getInstance().mobileMask
            if (phoneMarkStr == null || phoneMarkStr.isEmpty()) "已绑定" else phoneMarkStr
        } else "去绑定"
        mBindPhone.text = bindPhoneMakeStr
        //服务器返回的是yyyyMMdd 要求转为 yyyy-MM-dd
        if (userInfo.birthday > 0 && userInfo.birthday.toString().length > 7) {
            val birStr = StringBuilder(userInfo.birthday.toString())
                .insert(4, "-").insert(7, "-").toString()
            val data = SimpleDateFormat("yyyy-MM-dd").parse(birStr)
            // If parsing yields null, the birthday row keeps its previous text and the picker
            // keeps its date.
            data?.run {
                val builder = StringBuilder(birStr)
                builder.append(" ").append(Constellations.get(data))
                mBirthdayView.text = builder.toString()
                // Moves the time picker to the stored date, so opening it starts from the saved
                // birthday.
                Calendar.getInstance().run {
                    time = data
                    timePickerView.setDate(this)
                }
            }
        } else {
            mBirthdayView.text = "请完善"
        }
        // area is looked up as the province and location as the city; if either is empty, the
        // picker falls back to its first row.
        if (TextUtils.isEmpty(userInfo.location) || TextUtils.isEmpty(userInfo.area)) {
            locationPicker.setSelectOptions(0, 0)
            mLocationView.text = "请完善"
        } else {
            userInfo.run {
                // Both lookups return 0 when the name is not found, so an unknown province or city
                // preselects the first entry rather than failing.
                val provinceIndex = getAreaIndex(area)
                val cityIndex = getCityIndex(provinceIndex, location)
                locationPicker.setSelectOptions(
                    provinceIndex,
                    cityIndex
                )
            }
            // When province and city carry the same name it is shown once, the same rule the
            // location picker callback applies.
            if (userInfo.location == userInfo.area) {
                mLocationView.text = "${userInfo.location}"
            } else {
                mLocationView.text = "${userInfo.area} ${userInfo.location}"
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to the proxy, which decides whether it belongs to its
        // pick and crop flow.
        mPicturePickProxy?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fig_userinfo_avatar_layout -> {
                // Set before the popup opens so the later crop result is sent to modifyAvatar; the
                // crop size is reset because a background tap may have left the width x half-width
                // size in place.
                modifyType = MODIFY_AVATAR
                mPicturePickProxy?.setCropSize(0, 0)
                mPicturePickProxy!!.showPickPopup(v.context, v)
                FigReportEvent.newEvent(ReportUserInfoEnum.CLICK_AVATAR.figReportEntity).reportEvent()
            }
            R.id.fig_userinfo_nickname_layout -> {
                // Nickname and signature are edited in FigModifyFragment rather than in a picker
                // here.
                FigModifyFragment.showFragment(
                    activity,
                    FigModifyFragment.ModifyType.NICKNAME
                )
                FigReportEvent.newEvent(ReportUserInfoEnum.CLICK_NICKNAME.figReportEntity).reportEvent()
            }
            R.id.fig_userinfo_gender_layout -> {
                genderPicker.show()
                FigReportEvent.newEvent(ReportUserInfoEnum.CLICK_GENDER.figReportEntity).reportEvent()
            }
            R.id.fig_userinfo_sign_layout -> {
                FigModifyFragment.showFragment(
                    activity,
                    FigModifyFragment.ModifyType.SIGN
                )
            }
            R.id.fig_userinfo_back -> {
                activity?.onBackPressed()
            }
            R.id.fig_userinfo_bind_phone -> {
                // Navigates only when the top activity of BaseApp.gStack is an Activity, yet it
                // navigates with the application context; the bind-mobile URL comes from the login
                // module and opens with share and refresh buttons hidden.
                val currentContext = BaseApp.gStack.topActivity()
                if (currentContext is Activity) {
                    var loginComponent = ServiceCenter.getService(ILoginComponent::class.java)
                    KRouter.build(loginComponent.loginModule.getBindMobileUrl())
                        .addExtras(
                            HYWebRouterParamBuilder()
                                .showShareButton(false)
                                .showRefreshButton(false)
                                .build()
                        )
                        .navigate((BaseApp.gContext))
                }
            }
            R.id.fig_userinfo_birthday_layout -> {
                timePickerView.show()
                FigReportEvent.newEvent(ReportUserInfoEnum.CLICK_BIRTHDAY.figReportEntity).reportEvent()
            }
            R.id.fig_userinfo_location_layout -> {
                locationPicker.show()
                FigReportEvent.newEvent(ReportUserInfoEnum.CLICK_AREA.figReportEntity).reportEvent()
            }
            R.id.fig_userInfo_background_layout -> {
                // Crop is full screen width by half that width, e.g. 1080 x 540; if the context is
                // null both values are 0.
                val screenWidth: Int = context?.resources?.displayMetrics?.widthPixels ?: 0
                val screenHeight: Int = screenWidth / 2 //固定比例
                mPicturePickProxy?.setCropSize(screenWidth, screenHeight)
                // modifyType is switched to background so the crop listener calls
                // modifyBackgroundImg.
                modifyType = MODIFY_BACKGROUND
                mPicturePickProxy!!.showPickPopup(v.context, v)
                FigReportEvent.newEvent(ReportUserInfoEnum.CLICK_BACKGROUND.figReportEntity).reportEvent()
            }
        }
    }

    /**
     * 初始化地区选择控件
     */
    fun initLocationPicker() {
        // The lists must be filled before setPicker; the callback indexes cityList with the
        // province index and ignores the third picker level.
        setLocationData()
        val pvOptions = OptionsPickerBuilder(context)
        { provinceIndex: Int, cityIndex: Int, _: Int, _: View? ->  //返回的分别是三个级别的选中位置
            val province: String = provinceList[provinceIndex]
            val city: String = cityList[provinceIndex][cityIndex]
            if (province == city) {
                mLocationView.text = "$city"
            } else {
                mLocationView.text = "$province $city"
            }

            // Sent as province first, then city, the same pair setUI later reads back as area and
            // location.
            ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifyLocation(
                province,
                city
            )
        }
            .setItemVisibleCount(5)
            .setOutSideCancelable(true)
            .setLineSpacingMultiplier(2.0f)
            .isDialog(false)
            .setTitleText("选择城市")
            .setBgRes(R.drawable.top_radius_shape)
            .build<String>()
        // The picker receives the same list objects that setLocationData fills, so their contents
        // are shared with this fragment.
        pvOptions.setPicker(
            provinceList,
            cityList
        )
        locationPicker = pvOptions
    }

    /**
     * Linear search returning the first matching province; a null or unknown name gives 0.
     */
    private fun getAreaIndex(provinceName: String?): Int {
        provinceList.forEachIndexed { index, s ->
            if (s == provinceName) {
                return index
            }
        }
        return 0
    }

    private fun getCityIndex(provinceIndex: Int, cityName: String?): Int {
        // Guards an index beyond the province list, e.g. an empty location list with index 0
        // returns 0; an empty city list for a valid province also ends at 0.
        if (provinceIndex >= cityList.size) {
            return 0
        }
        cityList[provinceIndex].forEachIndexed { index, s ->
            if (s == cityName) {
                return index
            }
        }
        return 0
    }

    /**
     * 初始化年月日选择
     */
    fun initTimePickerView() {
        // Only year, month and day columns are shown; each confirmed date goes through
        // modifyBirthday.
        val pvTime = TimePickerBuilder(context) { date: Date, _: View? ->
            modifyBirthday(date)
        }
            .setTimeSelectChangeListener { }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCyclic(false)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.0f)
            .isDialog(false)
            .setOutSideCancelable(true)
            .isCenterLabel(true)
            .setTitleText("出生日期")
            .setBgRes(R.drawable.top_radius_shape)
            .build()
        timePickerView = pvTime
    }

    private fun modifyBirthday(date: Date) {
        // Formats the date as yyyy-MM-dd for display with its constellation, then strips dashes to
        // the yyyyMMdd Int setUI expects. Example: 2001-07-15 is sent as 20010715.
        val like: String = Constellations.get(date)
        var builder = SimpleDateFormat("yyyy-MM-dd").format(date)
        mBirthdayView.text = "${builder} $like"
        val result: String? = builder?.replace("-", "")
        result?.run {
            // toIntOrNull guards the conversion, so a string that is not a valid Int sends
            // nothing.
            result.toIntOrNull()?.run {
                ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifyBirthday(
                    result.toInt()
                )
            }
        }

    }

    private fun initGenderPicker() {
        // Clearing first keeps the list at exactly two entries if the view is created again.
        genderList.clear()
        genderList.add("男")
        genderList.add("女")
        val gender = OptionsPickerBuilder(context)
        { options1: Int, _: Int, _: Int, _: View? ->
            mGenderView.text = genderList[options1]
            // Inverse of the setUI mapping: the second entry sends 2 and any other choice sends 1.
            if (genderList[options1] == "女")
                ServiceCenter.getService(IFigUserInfoComponent::class.java).module.modifyGender(2)
            else ServiceCenter.getService(
                IFigUserInfoComponent::class.java
            ).module.modifyGender(1)
        }
            .setOutSideCancelable(true)
            .setTitleText("性别")
            .setBgRes(R.drawable.top_radius_shape)
            .build<String>()
        genderPicker = gender
        genderPicker.setPicker(genderList)
    }

    /**
     * 设置地区数据源
     */
    private fun setLocationData() {
        // Both lists are cleared together so they stay parallel and a new view does not append
        // duplicates.
        provinceList.clear()
        cityList.clear()
        // Each province from ILocationModule adds its name and a list of its city names, in the
        // module's order, keeping index i of both lists aligned.
        ServiceCenter.getService(ILocationModule::class.java).provinces.forEachIndexed { _, province ->
            provinceList.add(province.mName)
            cityList.add(ArrayList<String>().run {
                province.mCities.forEachIndexed { _, city ->
                    add(city.mName)
                }
                this
            })
        }
    }
}
