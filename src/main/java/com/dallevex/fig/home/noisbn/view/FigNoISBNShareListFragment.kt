/*
 * Lists the games behind a share link inside its parent alert and lets the user add the checked
 * ones. When the view is created the presenter fetches the list from the alert's share URL, then
 * calls back onShareInfoArrived for the title and share code and onDataArrived for the rows, each
 * moving its UI work to the main thread. Checking rows enables the install button; a tap gathers
 * the checked packages and sends them with the share code to setupShareCloudGame, whose outcome
 * returns through onSetupGameFinished or onSetupGameFailed.
 */
package com.dallevex.fig.home.noisbn.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.game.FigGameListAdapter
import com.dallevex.fig.home.noisbn.NoISBNClipboardManager
import com.dallevex.fig.home.noisbn.presenter.FigNoISBNShareListPresenter
import com.dallevex.fig.home.noisbn.presenter.IFigNoISBNShareListPresenter
import com.dallevex.fig.ui.refresh.FigListEmptyView

/**
 * The games that a share text links to, shown inside FigNoISBNShareListAlert: each row adds its
 * game to the user's games, and the bottom button adds every checked row. A finished add shows
 * the install countdown and then closes the alert.
 */
class FigNoISBNShareListFragment : FigBaseListRecyclerFragment<FigNoISBNShareListPresenter, FigGameListAdapter>(), IFigNoISBNShareListPresenter {
    private val TAG = "FigNoISBNShareListFragment"

    /** The alert that holds this list, taken when the list attaches to it. */
    private lateinit var mAlert: FigNoISBNShareListAlert
    /**
     * Both read the alert on each access, so they work only after onAttach has set mAlert; earlier
     * access throws UninitializedPropertyAccessException.
     */
    private val mShareUrl: String get() = mAlert.shareUrl
    private val mContentText: String get() = mAlert.contentText

    /** The share code of the list, sent along with every add. */
    private var mShareCode: String? = null
    private var mTitle: TextView? = null
    private var mBtnInstall: Button? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireParentFragment throws when there is no parent fragment, and the cast throws
        // unless the parent is FigNoISBNShareListAlert, so this list can only run as that alert's
        // child.
        mAlert = requireParentFragment() as FigNoISBNShareListAlert
    }

    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        // An empty result shows FigListEmptyView instead of a blank list.
        val viewStatusFeature = buildDefaultStatusView()
            .setEmptyView(FigListEmptyView())
            .setShowEmptyView(true)
            .build()
        return FeatureConfig.Builder(this).apply {
            setViewStatusFeature(viewStatusFeature)
        }
    }

    override fun getContentViewId(): Int = R.layout.fig_no_isbn_share_list_fragment

    override fun createPresenter(): FigNoISBNShareListPresenter = FigNoISBNShareListPresenter(this)

    override fun initView(view: View?) {
        super.initView(view)
        mTitle = view?.findViewById(R.id.tv_share_list_title)
        mBtnInstall = view?.findViewById(R.id.btn_share_list_install)
        view?.findViewById<View>(R.id.tv_share_list_close)?.setOnClickListener {
            mAlert.dismissAllowingStateLoss()
        }
        // Stays disabled until onItemSelected finds at least one checked row.
        mBtnInstall?.isEnabled = false
        mBtnInstall?.setOnClickListener {
            val packages = getSelectedGamePackageList()
            // A tap with no checked row sends nothing to the presenter.
            if (packages.isNotEmpty()) {
                onClickInstallGame(packages)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KLog.info(TAG, "share list of %s", mContentText)
        // The first load; refresh repeats the same request, since the list has no paging.
        mPresenter.getShareCloudGameListFromUrl(mShareUrl)
    }

    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        mPresenter.getShareCloudGameListFromUrl(mShareUrl)
    }

    override fun onDataArrived(data: MutableList<LineItem<*, *>>?, iCode: Int) {
        BaseApp.runOnMainThread {
            KLog.info(TAG, "onDataArrived data=%s, iCode=%s", data, iCode)
            // Null and empty data both end in the empty view with the empty-list message;
            // otherwise the rows replace the whole list.
            if (data.isNullOrEmpty()) {
                endEmptyRefresh(R.string.no_isbn_share_list_empty)
            } else {
                endRefresh(data, RefreshListener.RefreshMode.REPLACE_ALL)
            }
            // Called in both branches because the whole list comes in one response.
            setHasMore(false)
        }
    }

    override fun onShareInfoArrived(nickName: String, sShareCode: String?) {
        // Stored at once on the calling thread while the title waits for the main thread; an
        // install sent before this callback carries a null share code.
        mShareCode = sShareCode
        BaseApp.runOnMainThread {
            mTitle?.text = BaseApp.gContext.getString(R.string.no_isbn_share_list_title, nickName)
        }
    }

    override fun onItemSelected(isSelect: Boolean, position: Int) {
        // Recounts the checked rows over the whole list on each change instead of using isSelect
        // and position.
        mBtnInstall?.isEnabled = getSelectedGamePackageList().isNotEmpty()
    }

    override fun onClickInstallGame(vGamePackage: ArrayList<String>) {
        mPresenter.setupShareCloudGame(vGamePackage, mShareCode)
    }

    override fun onSetupGameFinished(result: Boolean) {
        BaseApp.runOnMainThread {
            if (result) {
                // On success the install alert's listener dismisses the parent alert, which
                // removes this list with it; a false result only shows the failure toast.
                val installAlert = FigNoISBNInstallAlert(activity)
                installAlert.setInstallListener { mAlert.dismissAllowingStateLoss() }
                installAlert.show()
            } else {
                ToastUtil.showStringResToast(R.string.no_isbn_share_list_add_failed)
            }
        }
    }

    override fun onSetupGameFailed(e: Exception?) {
        KLog.error(TAG, "setupShareCloudGame failed: %s", e)
        BaseApp.runOnMainThread {
            ToastUtil.showStringResToast(R.string.no_isbn_share_list_add_failed)
        }
    }

    override fun onGameShared(result: Boolean, shareCode: String?, shareUrl: String?, shareContent: String?) {
        BaseApp.runOnMainThread {
            if (result) {
                // A successful share puts shareContent on the clipboard through
                // NoISBNClipboardManager before the toast; a failed one only shows the error
                // toast.
                NoISBNClipboardManager.setSelfClipboardText(shareContent)
                ToastUtil.showStringResToast(R.string.no_isbn_share_content_copied_toast)
            } else {
                ToastUtil.showStringResToast(R.string.no_isbn_get_share_code_failed)
            }
        }
    }

    /**
     * Walks every row in list order and keeps only FigLibraryGameComponent rows whose check box is
     * on; a checked row with no package string in its extra bundle is skipped, and duplicate
     * packages are kept.
     */
    private fun getSelectedGamePackageList(): ArrayList<String> {
        val packages = ArrayList<String>()
        for (item in dataSource) {
            val viewObject = item.viewObjectValue
            if (viewObject is FigLibraryGameComponent.ViewObject && viewObject.checkGameParams.checked) {
                viewObject.extraBundle.getString(FigNoISBNShareListPresenter.GAME_PACKAGE_KEY)?.let { packages.add(it) }
            }
        }
        return packages
    }
}
