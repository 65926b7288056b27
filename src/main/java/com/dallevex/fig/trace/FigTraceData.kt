/*
 * Builds page-trace labels from a screen's activity class name and its visible fragment class
 * names. At construction, and on each later generate() call, the activity is mapped to a ref label
 * and the visible fragments to a slash-joined location path, both through fixed alias tables.
 * getLocation() then adds any suffix set through updateCustomLocation(). mPreTrace only links to
 * an earlier trace and feeds no label.
 */
package com.dallevex.fig.trace

import com.duowan.ark.util.KLog

data class FigTraceData(
    var mActivity: String? = null,
    var mFragments: MutableList<String>? = null,
    var mVisibleFragments: MutableList<String>? = null,
    var mPreTrace: FigTraceData? = null)
{
    /**
     * Body properties like this one are not part of the data class equals, hashCode or copy
     * arguments, so copy() rebuilds them in init and resets mCustomLocation to "".
     */
    private var mRef: String? = null

    /**
     * Declared above init so the table is already filled when init calls generate(), since
     * initializers and init blocks run in file order.
     */
    private val mActivityAlias = mapOf(
        "FigHomePageActivity" to "首页",
        "FigSearchActivity" to "搜索页",
        "FigGameDetailActivity" to "游戏详情页",
        "FigCommonGameListActivity" to "排行榜页",
        "FigSpecialSubjectActivity" to "专题页"
    )

    private val mFragmentAlias = mapOf(
        // tab fragment
        "FigRecommendFragment" to "推荐",
        "FigRecommendGameListFragment" to "推荐",
        "FigMobileGameListFragment" to "游手",
        "FigPCGameListFragment" to "端游",
        "FigGameLibraryFragmentEpx" to "游戏库",
        "HostFragment" to "我的",
        // top list
        "FigTopAllGameListFragment" to "总榜",
        "FigTopMobileGameListFragment" to "手游榜",
        "FigTopPCGameListFragment" to "端游榜",
        "FigPreReleaseGameListFragment" to "期待榜"
    )

    /**
     * Also kept above init: declared below it, the "" initializer would run after generate() and
     * wipe the computed path.
     */
    private var mLocation = ""
    private var mCustomLocation = ""

    init {
        // make sure not null
        mFragments?:let {
            mFragments = mutableListOf()
        }

        // make sure not null
        mVisibleFragments?:let {
            mVisibleFragments = mutableListOf()
        }

        // init
        generate()
    }

    private fun generateLocation() : String {
        var ret = ""
        mActivity?.let { activity ->
            mVisibleFragments?.let { fragments->
                for (idx in fragments.size downTo 1) {
                    mFragmentAlias[fragments[idx - 1]]?.let { alias->
                        if (ret.isNotEmpty()) {
                            ret += "/"
                        }
                        ret += alias
                    }
                }
            }
        }
        mLocation = ret
        return mLocation
    }

    private fun generateRef() : String? {
        mRef = mActivity?.let {
            // An activity with no alias keeps its raw class name, and a null activity leaves mRef
            // null.
            mActivityAlias[it]?:it
        }
        return mRef
    }

    /**
     * The constructor values are public vars, and mRef and mLocation are only recomputed here, so
     * call this again after changing them.
     */
    fun generate() {
        generateRef()
        generateLocation()
        KLog.debug("FigTraceData", "generate, $mRef, $mLocation")
    }

    fun updateCustomLocation(location: String) {
        mCustomLocation = location
    }

    fun getRef(): String? {
        return mRef
    }

    fun getCustomLocation(): String {
        return mCustomLocation
    }

    /**
     * For example, location "A/B" with custom "C" gives "A/B/C", and when either part is empty the
     * other is returned alone.
     */
    fun getLocation():String {
        return when {
            mCustomLocation.isEmpty() -> {// 如果当前的自定义Location为“”，直接返回Location
                mLocation
            }
            mLocation.isEmpty() -> {// 如果当前的Location为“”，返回自定义的CustomLocation
                mCustomLocation
            }
            else -> {// 如果Location不为“”，同时自定义Location也不为“”
                "$mLocation/$mCustomLocation"
            }
        }
    }
}
