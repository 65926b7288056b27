/*
 * Keeps the current user's cloud-game privilege figures in observable properties that views follow
 * through matching bind and unbind methods. getCloudGameUserGamePrivilege requests the privilege
 * data for the current user id. It then splits the returned time details into per-type totals and
 * publishes the base time, VIP status, buff list, chosen time privilege and derived experience
 * time. On every outcome it also hands the sign-task module either the buff list or null. The init
 * block registers that request with the sign-task module, so the two are linked on the object's
 * first access.
 */
package com.dallevex.fig.home.gametime

import com.duowan.HUYA.CloudGameBuffPrivilegeDetail
import com.duowan.HUYA.CloudGameTimePrivilegeDetail
import com.duowan.HUYA.GetCloudGameUserGamePrivilegeReq
import com.duowan.HUYA.GetCloudGameUserGamePrivilegeRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.BindUtil
import com.dallevex.fig.home.CloudGameUI
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * As a Kotlin object, every property here is shared by all binders in the process and keeps the
 * values from the last successful response until the next one arrives.
 */
object FigGameTimeModule {

    // 基础游戏时长，包括免费游戏时长，体验卡时长，共创卡时长
    private val mGameTime: DependencyProperty<Long> = DependencyProperty(0L)
    // 体验卡游戏时长
    private val mExperienceGameTime: DependencyProperty<Long> = DependencyProperty(0L)
    // 共创卡游戏时长
    private val mPermanentGameTime: DependencyProperty<Long> = DependencyProperty(0L)
    // 新用户游戏时长
    private val mNewUserGameTime: DependencyProperty<Long> = DependencyProperty(0L)
    // 游戏时长特权
    private val mGameTimePrivilege: DependencyProperty<CloudGameTimePrivilegeDetail> = DependencyProperty(null)
    // Buff特权
    private val mGameBuffPrivilege: DependencyProperty<ArrayList<CloudGameBuffPrivilegeDetail>> = DependencyProperty(null)
    // vip用户状态
    private val mVipUserStatus: DependencyProperty<Int> = DependencyProperty(0)

    // 体验卡游戏时长
    fun <V> bindExperienceGameTime(v: V, viewBinder: ViewBinder<V, Long>) {
        BindUtil.bind(v, mExperienceGameTime, viewBinder)
    }

    // Buff特权
    fun <V> bindGameBuffPrivilege(v: V, viewBinder: ViewBinder<V, ArrayList<CloudGameBuffPrivilegeDetail>>) {
        BindUtil.bind(v, mGameBuffPrivilege, viewBinder)
    }

    // 基础游戏时长，包括免费游戏时长，体验卡时长，共创卡时长
    fun <V> bindGameTime(v: V, viewBinder: ViewBinder<V, Long>) {
        BindUtil.bind(v, mGameTime, viewBinder)
    }

    // 游戏时长特权
    fun <V> bindGameTimePrivilege(v: V, viewBinder: ViewBinder<V, CloudGameTimePrivilegeDetail?>) {
        // The binder takes a nullable value because the privilege is set to null when the response
        // has no type-1 or type-2 detail.
        BindUtil.bind(v, mGameTimePrivilege, viewBinder)
    }

    // 新人游戏时长
    fun <V> bindNewUserGameTime(v: V, viewBinder: ViewBinder<V, Long>) {
        BindUtil.bind(v, mNewUserGameTime, viewBinder)
    }

    // 共创卡时长
    fun <V> bindPermanentGameTime(v: V, viewBinder: ViewBinder<V, Long>) {
        BindUtil.bind(v, mPermanentGameTime, viewBinder)
    }

    //用户是否是会员
    fun <V> bindVipStatus(v: V, viewBinder: ViewBinder<V, Int>) {
        BindUtil.bind(v, mVipUserStatus, viewBinder)
    }

    /**
     * Runs asynchronously and returns nothing; results arrive only through the callback, and every
     * response overwrites all published properties. The sign-task module can also trigger it
     * through the lambda registered in init.
     */
    fun getCloudGameUserGamePrivilege() {
        val req = GetCloudGameUserGamePrivilegeReq(WupHelper.getUserId())
        NS.get(CloudGameUI::class.java).getCloudGameUserGamePrivilege(req)
            .enqueue(object : NSCallback<GetCloudGameUserGamePrivilegeRsp> {
                override fun onCancelled() {
                    // On cancellation the sign-task buffer is cleared, while the properties here
                    // keep their previous values.
                    ServiceCenter.getService(ISignTaskComponent::class.java).module.setUerBuffer(null)
                }

                override fun onError(error: NSException?) {
                    KLog.error("FigGameTimeModule", "getCloudGameUserGamePrivilege error=$error")
                    // Errors are logged and handled like cancellation: the buffer is cleared and
                    // the properties are left unchanged.
                    ServiceCenter.getService(ISignTaskComponent::class.java).module.setUerBuffer(null)
                }

                override fun onResponse(resp: NSResponse<GetCloudGameUserGamePrivilegeRsp>?) {
                    val userGamePrivilege = resp?.getData()

                    if (userGamePrivilege != null) {
                        // VIP status falls back to 0 when the VIP info is missing, and isVipUser
                        // counts only the value 1 as VIP.
                        mVipUserStatus.set(userGamePrivilege?.tVipUserInfo?.iStatus ?: 0)
                        //免费游戏时长，体验卡时长，共创卡时长总和
                        mGameTime.set(userGamePrivilege.lAvailableTime)
                        //优先级，如果有type1则显示type1的失效时间，没有取type2
                        val timeDetail = userGamePrivilege.vTimeDetail?.let {
                            it.firstOrNull { model ->
                                model.iType == 1
                            }
                        } ?: userGamePrivilege.vTimeDetail?.let {
                            it.firstOrNull { model ->
                                model.iType == 2
                            }
                        }
                        //增益时长
                        mGameBuffPrivilege.set(userGamePrivilege.vBuffDetail)
                        //体验卡时长(type=1+type=2)，共创卡时长(type=3)，新用户时长(type=4)
                        var totalType1Time = 0L
                        var totalType2Time = 0L
                        var totalType3Time = 0L
                        var totalType4Time = 0L
                        // Sums lAvailableTime per type, so repeated types add up and types outside
                        // 1 to 4 are ignored. Example: [1:30, 1:20, 3:60] gives type 1 = 50 and
                        // type 3 = 60.
                        userGamePrivilege.vTimeDetail?.let {
                            it.forEach { detail ->
                                when(detail.iType) {
                                    1 -> {
                                        totalType1Time += detail.lAvailableTime
                                    }
                                    2 -> {
                                        totalType2Time += detail.lAvailableTime
                                    }
                                    3 -> {
                                        totalType3Time += detail.lAvailableTime
                                    }
                                    4 -> {
                                        totalType4Time += detail.lAvailableTime
                                    }
                                    else -> {}
                                }
                            }
                        }
                        // Takes the expire time and type from the chosen detail, but sets the
                        // available time to the type-1 total, or to the type-2 total when the
                        // type-1 total is zero. Example: type-1 total 50 gives 50, while type-1
                        // total 0 with type-2 total 40 gives 40.
                        mGameTimePrivilege.set(
                            timeDetail?.let { source ->
                                CloudGameTimePrivilegeDetail().apply {
                                    lExpireTime = source.lExpireTime
                                    iType = source.iType
                                    lAvailableTime =
                                        if (totalType1Time != 0L) {
                                            totalType1Time
                                        } else {
                                            totalType2Time
                                        }
                                }
                            })
                        // These two must be set before the experience time, because that line
                        // reads them back with get().
                        mPermanentGameTime.set(totalType3Time)
                        mNewUserGameTime.set(totalType4Time)
                        //基础游戏时长 - 共创卡 - 新用户时长 后面都是体验卡
                        val experienceTime = (userGamePrivilege.lAvailableTime - mPermanentGameTime.get()) - mNewUserGameTime.get()
                        mExperienceGameTime.set(experienceTime)

                        //请求成功后，把buff同步给签到任务
                        ServiceCenter.getService(ISignTaskComponent::class.java).module.setUerBuffer(userGamePrivilege.vBuffDetail)
                    } else {
                        // A response without data leaves all properties unchanged and clears the
                        // sign-task buffer.
                        ServiceCenter.getService(ISignTaskComponent::class.java).module.setUerBuffer(null)
                    }
                }

            })
    }

    init {
        // Lets the sign-task module refresh the privilege data on demand.
        ServiceCenter.getService(ISignTaskComponent::class.java).module.setBufferRequest{ getCloudGameUserGamePrivilege() }
    }

    //是否是vip用户
    fun isVipUser(): Boolean = mVipUserStatus.get() == 1

    /**
     * Each unbind pairs with the bind method for the same property and takes the same view object
     * that was passed to bind.
     */
    fun <V> unbindExperienceGameTime(v: V) {
        BindUtil.unbind(v, mExperienceGameTime)
    }

    fun <V> unbindGameBuffPrivilege(v: V) {
        BindUtil.unbind(v, mGameBuffPrivilege)
    }

    fun <V> unbindGameTime(v: V) {
        BindUtil.unbind(v, mGameTime)
    }

    fun <V> unbindGameTimePrivilege(v: V) {
        BindUtil.unbind(v, mGameTimePrivilege)
    }

    fun <V> unbindNewUserGameTime(v: V) {
        BindUtil.unbind(v, mNewUserGameTime)
    }

    fun <V> unbindPermanentGameTime(v: V) {
        BindUtil.unbind(v, mPermanentGameTime)
    }

    fun <V> unbindVipStatus(v: V) {
        BindUtil.unbind(v, mVipUserStatus)
    }

}
