/*
 * Builds and refreshes the filter panel of the game library as rows of four tappable cells inside
 * the inflated tabs_linear container. onUpdateData clears everything and rebuilds it from the
 * presenter: an optional game-type section first, then one titled grid per entry of getHandleData,
 * each starting with an extra "不限" cell. onUpdateState rebuilds nothing; it only sets isSelected
 * on existing cells by index. It therefore relies on mListView and mGameTypeView being filled by
 * onUpdateData from the same handle data, in the same order. Cell clicks go back to the presenter
 * through onToggleLabel or setMode.
 */
package com.dallevex.fig.home.librarypro.epx

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.duowan.HUYA.CloudGameClassifiedGameLibLabel
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.home.R
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.librarypro.presenter.IGameStorePresenterEpx
import com.dallevex.mtp.utils.DensityUtil
import com.raldavex.collections.ListEx

class FigLibraryEpxTabs @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Root container for all sections; it is assigned in init before any update call can use it.
     */
    var mLinear: LinearLayout
    /**
     * Cells per row; the inflated row layout must have at least this many children, since each is
     * read by index.
     */
    private val ROW_COUNT: Int = 4

    /**
     * One vertical container per category, in getHandleData order; onUpdateState finds a
     * category's cells by this same index.
     */
    private var mListView = ArrayList<LinearLayout>()
    /**
     * Holds at most one game-type container; onUpdateState reads only its last entry.
     */
    private var mGameTypeView = ArrayList<LinearLayout>()


    init {
        LayoutInflater.from(context).inflate(R.layout.fig_game_list_tabs_layout, this, true)

        mLinear = findViewById(R.id.tabs_linear)
    }

    // 重建游戏类型行与各分类标签行
    fun onUpdateData(gameStorePresenterEpx: IGameStorePresenterEpx) {
        // Both lists are cleared with the views so their indices match the new data in
        // onUpdateState.
        mLinear.removeAllViews()
        ListEx.clear(mListView)
        ListEx.clear(mGameTypeView)

        // Called first, so the game-type section sits above the category sections.
        onAddGameType(gameStorePresenterEpx)

        addGameFilter(gameStorePresenterEpx)
    }

    private fun addGameFilter(gameStorePresenterEpx: IGameStorePresenterEpx) {
        for (item in gameStorePresenterEpx.getHandleData()) {
            var mL = LinearLayout(context)
            ListEx.add(mListView, mL)
            mL.orientation = LinearLayout.VERTICAL

            var textView = TextView(context)
            // 分类名
            textView.gravity = Gravity.CENTER
            // The sp size is converted to pixels and applied in pixel units, so no second scaling
            // happens.
            textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DensityUtil.sp2px(context, 14f).toFloat()
            )
            textView.text = item.wrap.sLabelTypeName
            textView.setTextColor(context.getResources().getColor(R.color.text_black1_color))

            textView.setPadding(
                    DensityUtil.dip2px(context, 12f),
                    BaseApp.gContext.resources.getDimension(R.dimen.dp18).toInt(),
                    0,
                    BaseApp.gContext.resources.getDimension(R.dimen.dp6).toInt()
            )

            mLinear.addView(textView, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ))


            // Row count is the ceiling of (labels + 1) / 4; e.g. 6 labels give 7 cells, 7 / 4 = 1
            // plus 1 for the remainder, so 2 rows, and the eighth cell becomes a hidden filler.
            var count = (item.wrap.vLabel.size + 1).let {
                it / ROW_COUNT + (if (it % ROW_COUNT > 0) 1 else 0)
            }
            var totalLabelCount = item.wrap.vLabel.size + 1

            for (i in 0 until count) {
                var linear =
                        LayoutInflater.from(context).inflate(R.layout.fig_game_store_six_item_epx, null) as ViewGroup
                for (j in 0 until ROW_COUNT) {
                    var childAt = linear.getChildAt(j)
                    val textView: TextView = childAt.findViewById(R.id.fig_game_store_item_tv)
                    // Flat cell index across rows; e.g. row 1, column 2 gives 6, which shows label
                    // 5 because cell 0 is the "不限" cell.
                    val index = ROW_COUNT * i + j
                    when (index) {
                        in (1 until totalLabelCount) -> { // 顺延1
                            childAt.visibility = VISIBLE
                            var label = ListEx.get(item.wrap.vLabel, index - 1, CloudGameClassifiedGameLibLabel())
                            textView.text = label.sLabelName
                            childAt.setOnClickListener {
                                // A label click passes both the category and the label, so the
                                // presenter knows which group is being toggled.
                                gameStorePresenterEpx.onToggleLabel(item, label)
                            }
                        }
                        0 -> { // 默认请求不限
                            childAt.visibility = VISIBLE
                            textView.text = "不限"
                            // The "不限" cell starts selected and label cells are left in their
                            // inflated state until onUpdateState runs.
                            childAt.isSelected = true
                            childAt.setOnClickListener {
                                // Null as the label marks the choice of no restriction for this
                                // category.
                                gameStorePresenterEpx.onToggleLabel(item, null)
                            }
                        }
                        else -> {
                            // 占位
                            childAt.visibility = INVISIBLE
                        }
                    }
                }
                mL.addView(linear)
            }
            // The grid is added after its title text, so each title sits directly above its cells.
            mLinear.addView(mL, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Normalises the presenter's types: any array containing 2 becomes [0, 1, 2], and any other
     * array becomes [0, 1]; e.g. [2] gives [0, 1, 2] and [1] gives [0, 1].
     */
    private fun checkAndUpdateGameTypeArray(gameTypeArray: ArrayList<Int>): ArrayList<Int> {
        return arrayListOf<Int>().apply {
            if (gameTypeArray.contains(2)) {
                this.add(0)
                this.add(1)
                this.add(2)
            } else {
                this.add(0)
                this.add(1)
            }
        }
    }

    private fun onAddGameType(gameStorePresenterEpx: IGameStorePresenterEpx) {

        // When filtering is needed, no game-type entry is added at all, so mGameTypeView stays
        // empty.
        if (!FigMobileFilter.isNeedFilter()) {
            var mGameTypeArray = gameStorePresenterEpx.getGameTypeArray()
            mGameTypeArray = checkAndUpdateGameTypeArray(mGameTypeArray)
            // Without type 2, a hidden placeholder goes into mGameTypeView but never into mLinear.
            // onUpdateState then finds no child row in it and skips the game-type update.
            if (!mGameTypeArray.contains(2)) {
                var mlp = LinearLayout(context)
                ListEx.add(mGameTypeView, mlp)
                mlp.visibility = GONE
                return
            }
            var mL = LinearLayout(context)
            ListEx.add(mGameTypeView, mL)

            mL.orientation = LinearLayout.VERTICAL

            var linear =
                    LayoutInflater.from(context).inflate(R.layout.fig_game_store_six_item_epx, null) as ViewGroup
            for (j in 0 until ROW_COUNT) {
                var childAt = linear.getChildAt(j)
                val textView: TextView = childAt.findViewById(R.id.fig_game_store_item_tv)
                // In this branch the array is [0, 1, 2], so only cell 3 is hidden here.
                if (!mGameTypeArray.contains(j)) {
                    childAt.visibility = INVISIBLE
                    continue
                }
                val index = j
                when (index) {
                    1, 2 -> {
                        childAt.visibility = VISIBLE
                        when (index) {
                            1 -> {
                                textView.text = "端游"
                            }
                            2 -> {
                                textView.text = "手游"
                            }
                        }
                        // The tapped cell index is sent to the presenter as the mode, so cell and
                        // mode numbers match.
                        childAt.setOnClickListener {
                            when (index) {
                                1 -> {
                                    gameStorePresenterEpx.setMode(1)
                                }
                                2 -> {
                                    gameStorePresenterEpx.setMode(2)
                                }
                            }
                        }
                        // Type cells start unselected while cell 0 starts selected, giving "不限" as
                        // the initial look.
                        childAt.isSelected = false
                    }
                    0 -> { // 默认请求不限
                        childAt.visibility = VISIBLE
                        textView.text = "不限"
                        childAt.isSelected = true
                        childAt.setOnClickListener {
                            gameStorePresenterEpx.setMode(0)
                        }
                    }
                    else -> {
                        // 占位
                        childAt.visibility = INVISIBLE
                    }
                }
            }
            mL.addView(linear)


            var textView = TextView(context)
            // 分类名
            textView.gravity = Gravity.CENTER
            textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DensityUtil.sp2px(context, 14f).toFloat()
            )
            textView.text = "游戏类型"
            textView.setTextColor(context.getResources().getColor(R.color.text_black1_color))

            // This title uses dp12/dp6 padding, unlike the category titles built with
            // dip2px(12)/dp18.
            textView.setPadding(
                    BaseApp.gContext.resources.getDimension(R.dimen.dp12).toInt(),
                    BaseApp.gContext.resources.getDimension(R.dimen.dp6).toInt(),
                    0,
                    BaseApp.gContext.resources.getDimension(R.dimen.dp6).toInt()
            )
            mLinear.addView(textView, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            // The title is added before its container, as in the category sections.
            mLinear.addView(mL, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }

    }

    /**
     * Syncs cell selection with the presenter's current mode and selected labels without
     * rebuilding views. onUpdateData must have run first with the same handle data.
     */
    fun onUpdateState(gameStorePresenterEpx: IGameStorePresenterEpx) {

        var handleData = gameStorePresenterEpx.getHandleData()
        var selectedData = gameStorePresenterEpx.getSelectedData()

        if (!FigMobileFilter.isNeedFilter()) {
            // The first child of the stored container is the inflated row; it is null when the
            // list is empty or only holds the placeholder.
            var view = ListEx.get(mGameTypeView, mGameTypeView.lastIndex, null)?.getChildAt(0) as? ViewGroup
            if (view != null) {
                var type = gameStorePresenterEpx.getMode()

                // Modes 0 to 2 map to the cell of the same index, and any other mode falls back to
                // cell 0; e.g. mode 2 selects cell 2 and clears cells 0, 1 and 3.
                view.children.withIndex().forEach { (index, next) ->
                    var focusIndex = 0;
                    when (type) {
                        0 -> focusIndex = 0
                        1 -> focusIndex = 1
                        2 -> focusIndex = 2
                    }
                    next.isSelected = index == focusIndex
                }
            }
        }

        for ((index, item) in handleData.withIndex()) {
            // If mListView has fewer entries than handleData, mL is null and the null-safe calls
            // below skip this category.
            var mL = ListEx.get(mListView, index, null)
            var totalLabelCount = item.wrap.vLabel.size + 1

            // True if any label of this category is selected; the "不限" cell is then deselected.
            var hasSelect = item.wrap.vLabel.any {
                ListEx.contains(selectedData, it)
            }

            var count = (item.wrap.vLabel.size + 1).let {
                it / ROW_COUNT + (if (it % ROW_COUNT > 0) 1 else 0)
            }
            for (i in 0 until count) {
                var linear = mL?.getChildAt(i) as LinearLayout?

                for (j in 0 until ROW_COUNT) {
                    var childAt = linear?.getChildAt(j)
                    val index = ROW_COUNT * i + j
                    when (index) {
                        in (1 until totalLabelCount) -> { // 顺延1
                            var label = ListEx.get(item.wrap.vLabel, index - 1, CloudGameClassifiedGameLibLabel())
                            // Each label cell mirrors whether its label is in the presenter's
                            // selected list.
                            childAt?.isSelected = ListEx.contains(selectedData, label)
                        }
                        0 -> { // 默认请求不限
                            if (childAt != null) {
                                childAt.isSelected = !hasSelect
                            }
                        }
                    }
                }
            }
        }

    }
}
