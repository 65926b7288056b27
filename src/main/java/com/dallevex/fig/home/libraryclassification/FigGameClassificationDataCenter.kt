/*
 * Holds the game-library category list and the selected tag index, shared across the app. It also
 * fetches category lists and per-category game pages from the CloudGameUI service. getCategoryList
 * runs getCloudGameCategories inside a coroutine on the top activity and stores the returned
 * vInfo. It then makes sure a ClassificationTagEvent carrying the index and list goes out through
 * ArkUtils, either sent directly or through the selectedIndex setter. getCloudGameCategoryGames
 * uses a callback instead of suspending and reports through IGetCategoryGamesCallBack, with null
 * standing for cancel or error.
 */
package com.dallevex.fig.home.libraryclassification

import com.duowan.HUYA.CloudGameCategoriesInfo
import com.duowan.HUYA.GetCloudGameCategoriesGamesReq
import com.duowan.HUYA.GetCloudGameCategoriesGamesRsp
import com.duowan.HUYA.GetCloudGameCategoriesReq
import com.duowan.HUYA.GetCloudGameCategoriesRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.ex.lifecycleScopeLaunch
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.home.CloudGameUI
import com.dallevex.fig.home.libraryclassification.Bean.ClassificationTagEvent
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.NSSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object FigGameClassificationDataCenter {
    const val TAG = "FigGameClassificationDataCenter"


    /**
     * Last category list received from the server, null until the first successful fetch. The same
     * ArrayList instance is handed to listeners inside each ClassificationTagEvent.
     */
    var categoryList: ArrayList<CloudGameCategoriesInfo>? = null

    /**
     * Index of the chosen category tag, where -1 means none chosen yet. Writes are synchronized on
     * the object, and every write that passes the check below broadcasts a ClassificationTagEvent.
     */
    var selectedIndex: Int = -1
        @Synchronized
        set(value) {
            // Skips the broadcast only when the index is unchanged and a non-empty list exists.
            // With no list yet, even a repeated value is sent again.
            if(value == field && !categoryList.isNullOrEmpty()) {
                return
            }
            field = value
            ArkUtils.send(
                ClassificationTagEvent(
                    selectedIndex = value,
                    categoryList = categoryList
                )
            )
        }

    /**
     * Turns the callback request into a suspend call. It resumes with the response data, or with
     * null on cancellation or error, so callers only need a null check.
     */
    private suspend fun getCloudGameCategories() = suspendCancellableCoroutine<GetCloudGameCategoriesRsp?> { con ->
        FigLogManager.info(TAG, "获取游戏库分类名称列表")
        val req = GetCloudGameCategoriesReq().apply {
            tId = WupHelper.getUserId()
        }

        NS.get(CloudGameUI::class.java).getCloudGameCategories(req)
            .enqueue(object : NSCallback<GetCloudGameCategoriesRsp> {
                override fun onCancelled() {
                    FigLogManager.info(TAG, "getCloudGameCategories Cancel")
                    con.resume(null)
                }

                override fun onError(e: NSException?) {
                    FigLogManager.error(TAG, "getCloudGameCategories Error!")
                    con.resume(null)
                }

                override fun onResponse(response: NSResponse<GetCloudGameCategoriesRsp>?) {
                    FigLogManager.info(TAG, "getCloudGameCategories Success response:${response?.data}")
                    con.resume(response?.data)
                }
            })
    }

    /**
     * Does nothing if BaseApp.gStack.topActivity() returns null. A null response or null vInfo leaves the
     * current list and index unchanged.
     */
    fun getCategoryList() {
        BaseApp.gStack.topActivity()?.apply {
            lifecycleScopeLaunch(Dispatchers.Default) {
                // Suspends this coroutine until the category request finishes.
                val rsp = async { getCloudGameCategories() }.await()
                rsp?.vInfo?.apply {
                    // Captured before categoryList is overwritten, because the setter's early
                    // return depends on whether the list is empty.
                    val wasEmpty = categoryList.isNullOrEmpty()
                    categoryList = this
                    // If the index is already 0 and the list was empty, assigning 0 would now hit
                    // the setter's early return (same value, non-empty list) and send nothing, so
                    // the event is sent by hand. Example: index 0 with no list sends here; index
                    // -1 or 3 goes to the setter, which broadcasts; index 0 with an older
                    // non-empty list assigns 0 and sends nothing.
                    if (wasEmpty && selectedIndex == 0) {
                        ArkUtils.send(
                            ClassificationTagEvent(
                                selectedIndex = 0,
                                categoryList = this
                            )
                        )
                    } else {
                        selectedIndex = 0
                    }
                }
            }
        }
    }

    /**
     * Requests one page of games for the named category, with page defaulting to 0. The response
     * data, or null on cancel or error, is delivered to callBack.
     */
    fun getCloudGameCategoryGames(categoryName: String, page: Int = 0,callBack: IGetCategoryGamesCallBack) {
        FigLogManager.info(TAG, "根据游戏库分类获取游戏列表")
        val req = GetCloudGameCategoriesGamesReq().apply {
            tId = WupHelper.getUserId()
            sCategoryName = categoryName
            iPage = page
        }

        NS.get(CloudGameUI::class.java).getCloudGameCategoryGames(req)
            .enqueue(object : NSCallback<GetCloudGameCategoriesGamesRsp> {
                override fun onCancelled() {
                    FigLogManager.info(TAG, "getCloudGameCategoryGames Cancel")
                    callBack.getCategoryGamesCallBack(null)
                }

                override fun onError(e: NSException?) {
                    FigLogManager.error(TAG, "getCloudGameCategoryGames Error!")
                    callBack.getCategoryGamesCallBack(null)
                }

                override fun onResponse(response: NSResponse<GetCloudGameCategoriesGamesRsp>?) {
                    FigLogManager.info(TAG, "getCloudGameCategoryGames Success response:${response?.data}")
                    callBack.getCategoryGamesCallBack(response?.data)
                }
            },NSSettings.newBuilder().apply {
                setUseCustomCache(true)
                setCacheType(0)
                setCacheKey("$categoryName-$page")
                retryOnConnectionFailure(true)
            }.build())
    }


    /**
     * Receives the per-category games response, or null when the request was cancelled or failed.
     */
    interface IGetCategoryGamesCallBack{
        fun getCategoryGamesCallBack(rsp: GetCloudGameCategoriesGamesRsp?)
    }

}
