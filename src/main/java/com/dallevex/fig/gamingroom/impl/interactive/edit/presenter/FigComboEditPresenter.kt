/*
 * Keeps an editable working copy of a combo control's sub-keys and keeps a RecyclerView adapter
 * and its bound holders in step with it. setComboData clones the original control's sub-controls
 * into an observable list and pads it with UN_KNOWN_TYPE placeholder slots. Adding keyboard,
 * gamepad or mouse keys, deleting, changing delay or click mode, and long-press dragging all
 * mutate that list in place, then either patch the affected holders directly or fall back to
 * notifyDataSetChanged. Three observable indexes are shared by these paths and exposed to views
 * through the bind methods: the selected slot, the drag start slot and the drag's current slot.
 * save drops placeholders, checks that every held key is released later, and writes the result
 * back into the original control; close asks first when the working list differs from the
 * original.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CGClientGameControl
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.edit.FigComboEditPanel.Companion.GENERATE_LONG_CLICK_VIEW_WIDTH
import com.dallevex.fig.gamingroom.impl.interactive.edit.adapter.FigComboEditAdapter
import com.dallevex.fig.gamingroom.impl.interactive.edit.adapter.FigComboEditAdapter.FigComboEditHolder
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.FP
import java.util.Collections

/**
 * The delay shown on the holder at position i is read from the iPreEventDelay of the entry at i +
 * 1, so an entry's own delay is the pause before it. modifyItemViewDelay, the add methods and the
 * drag swap all rely on this pairing.
 */
class FigComboEditPresenter {

    private val TAG = "FigComboEditPresenter"
    /**
     * Null until setAdapter runs; while it is null every adapter notification here is skipped and
     * only the data list changes.
     */
    private var mAdapter:FigComboEditAdapter?=null
    /**
     * Last horizontal touch position during a drag, read by recyclerMove to decide edge scrolling.
     * It starts at 0 and endLongClick sets it to GENERATE_LONG_CLICK_VIEW_WIDTH, which gives a
     * left difference of half that width, so no left-edge scroll.
     */
    private var mLastTouchX = 0
    /**
     * Left x of the floating dragged view, compared with each child's bounds offset by the
     * RecyclerView's left in moveIfNecessary.
     */
    private var mLongClickViewX = 0f
    /**
     * The control handed to setComboData, or a new one when null. Its vSubControls list is left
     * untouched until save replaces its contents, so close and save compare it with the working
     * list to detect edits.
     */
    private var mOriginalData: CGClientGameControl? = null

    /**
     * 组合按键显示的数据
     */
    private val mComboData = DependencyProperty<ArrayList<CGClientGameControl>>(null)

    /**
     * 这个只是临时给移动赋值用
     */
    private var mTempMoveIndex: DependencyProperty<Int> = DependencyProperty(-1)

    /**
     * 需要移动的位置
     */
    private var mStartLongClickSubComboIndex: DependencyProperty<Int> = DependencyProperty(-1)

    /**
     * 当前选中的子按键
     */
    private val mSelectedSubComboDataIndex = DependencyProperty(0)

    /**
     * Holders are looked up through this view by adapter position; a lookup returns null for items
     * that are not laid out, and every holder update here is then skipped.
     */
    private var mRecyclerView: RecyclerView? = null

    companion object {
        /**
         * Marks a placeholder slot. save filters these out, and deleting a real key from a list of
         * two or fewer entries turns it back into this type instead of removing it.
         */
        val UN_KNOWN_TYPE = Int.MIN_VALUE

    }

    /**
     * Must run before edits for any holder to be updated; both arguments may be null.
     */
    fun setAdapter(adapter: FigComboEditAdapter?, recyclerView: RecyclerView?) {
        mAdapter = adapter
        mRecyclerView = recyclerView
    }

    fun setComboData(control: CGClientGameControl?) {
        // A null argument yields a new control whose vSubControls is empty, which save later
        // reports as a newly added combo.
        mOriginalData = control ?: CGClientGameControl()
        // 组合按键
        mOriginalData!!.iControlType = 5
        if (mOriginalData!!.vSubControls == null) {
            mOriginalData?.vSubControls = ArrayList()
        }
        val data = ArrayList<CGClientGameControl>()
        // Each sub-control is cloned so that edits in the panel leave the original entries
        // unchanged until save.
        for (tempControl in mOriginalData!!.vSubControls) {
            data.add(tempControl.clone() as CGClientGameControl)
        }
        // An empty list is filled with three placeholders, each with a delay of 20, height percent
        // 0.2 and aspect ratio 1.0.
        if (data.size == 0) {
                data.add(CGClientGameControl().apply {
                    iControlType = UN_KNOWN_TYPE
                    iPreEventDelay = 20
                    fHeightPercent = 0.2f
                    fAspectRatio = 1.0f
                })

                data.add(CGClientGameControl().apply {
                    iControlType = UN_KNOWN_TYPE
                    iPreEventDelay = 20
                    fHeightPercent = 0.2f
                    fAspectRatio = 1.0f
                })

                data.add(CGClientGameControl().apply {
                    iControlType = UN_KNOWN_TYPE
                    iPreEventDelay = 20
                    fHeightPercent = 0.2f
                    fAspectRatio = 1.0f
                })

        }
        //给一个初始化的数据
        if (data.size == 2) {
            // A two-entry list gains a third placeholder; a list with one entry or with three or
            // more is kept as it is.
            data.add(CGClientGameControl().apply {
                iControlType = UN_KNOWN_TYPE
                iPreEventDelay = 20
                fHeightPercent = 0.2f
                fAspectRatio = 1.0f
            })
        }
        // The drag start and selection are reset and slot 0 is selected without notifying, because
        // adapter.setData right after rebinds every item.
        mComboData.set(data)
        mStartLongClickSubComboIndex.reset()
        mSelectedSubComboDataIndex.reset()
        setSelectedSubComboIndex(0, false)
        mAdapter?.setData(data)
    }

    fun deleteControl(holder: FigComboEditHolder) {
        // Deleting may move the selection (see deleteControl(position)), so the holder at the new
        // selected index is marked afterwards.
        deleteControl(holder.adapterPosition)
        mRecyclerView?.let {
            (it.findViewHolderForAdapterPosition(mSelectedSubComboDataIndex.get()) as? FigComboEditHolder)
                    ?.setControlSelected()
        }
    }

    fun startLongClick(holder: FigComboEditHolder) {
        val oldIndex = mSelectedSubComboDataIndex.get()
        // The pressed item becomes both the selection and the drag start; notify is false because
        // the holder is restyled directly.
        val newIndex = holder.adapterPosition
        mSelectedSubComboDataIndex.set(newIndex)
        startLongClick(newIndex, false)
        holder.setPlaceHolderState()
        if(oldIndex==newIndex){
            // When the press is on a different item, the previously selected holder is returned to
            // its plain look.
            return
        }
        (mRecyclerView?.findViewHolderForAdapterPosition(oldIndex) as? FigComboEditHolder)?.setCommonState()
    }

    fun startLongClick(index: Int, notify: Boolean = true) {
        // Start and current drag slot begin equal and diverge only as setTempSubComboData swaps
        // items.
        mStartLongClickSubComboIndex.set(index)
        mTempMoveIndex.set(index)
        if (notify) {
            mAdapter?.notifyItemChanged(index)
        }
    }

    fun endLongClick() {
        // The per-frame scroll runnable posted by recyclerActionMove keeps reposting itself until
        // removed here.
        mRecyclerView?.removeCallbacks(mScrollRunnable)
        // The final slot is read before the reset so that the dragged item's holder at its landing
        // position can be re-marked as selected.
        val index = mTempMoveIndex.get()
        mStartLongClickSubComboIndex.reset()
        mTempMoveIndex.reset()
        mRecyclerView?.let {
            (it.findViewHolderForAdapterPosition(index) as? FigComboEditHolder)?.apply {
                setControlSelected()
                reShowDelayIcon()
            }
        }
        mLastTouchX = GENERATE_LONG_CLICK_VIEW_WIDTH
    }

    /**
     * 获取在拖动的那个按键
     */
    fun getLongClickSubCombo(): CGClientGameControl? {
        // Returns null when no drag is active (index -1) or the index is past the list.
        val index = mStartLongClickSubComboIndex.get()
        val datas = mComboData.get() ?: return null
        if (!(index < datas.size && index >= 0)) {
            return null
        }
        return datas[index]
    }

    /**
     * 改变延迟
     */
    fun modifyItemViewDelay(delay: String) {
        // The typed value is stored on the next entry, because the delay shown after slot i is
        // entry i + 1's iPreEventDelay. Example: three entries, slot 1 selected, "50" sets
        // datas[2].iPreEventDelay to 50 and shows "50" on holder 1. The last slot has no following
        // entry and is ignored; text that fails to parse stores 0.
        val index = mSelectedSubComboDataIndex.get()
        val datas = mComboData.get() ?: return
        if (!(index >= 0 && index < datas.size - 1)) {
            return
        }
        val recyclerView = mRecyclerView ?: return
        val delayValue = try {
            delay.toInt()
        } catch (e: NumberFormatException) {
            0
        }
        datas[index + 1].iPreEventDelay = delayValue
        (recyclerView.findViewHolderForAdapterPosition(index) as? FigComboEditHolder)?.setDelay(delayValue.toString())
    }

    fun getSelectedSubComboIndex(): Int {
        // Throws if the property holds null.
        return mSelectedSubComboDataIndex.get()!!
    }

    /**
     * 获取选中的按键
     */
    fun getSelectedSubCombo(): CGClientGameControl? {
        // Returns null when the selection is -1 or past the list end, for example after a deletion
        // shrank the list.
        val oldSelectedIndex = mSelectedSubComboDataIndex.get()
        val datas = mComboData.get() ?: return null
        if (!(oldSelectedIndex < datas.size && oldSelectedIndex >= 0)) {
            return null
        }
        return datas[oldSelectedIndex]
    }

    private fun getGameControl(position: Int): CGClientGameControl? {
        // Returns null only when the list is unset; an out-of-range position throws from
        // ArrayList.get.
        return mComboData.get()?.get(position)
    }

    fun setSelectedState() {
        val index = getSelectedSubComboIndex()
        // The holder is restyled only if it is laid out, but the smooth scroll runs either way so
        // an offscreen selection comes into view.
        mRecyclerView?.let {
            (it.findViewHolderForAdapterPosition(index) as? FigComboEditHolder)?.setControlSelected()
            mRecyclerView?.smoothScrollToPosition(index)
        }
    }

    /**
     * 设置选中的itemview position
     */
    fun setSelectedSubComboIndex(holder: FigComboEditHolder) {
        // The new holder is styled directly instead of through adapter notifications, which is why
        // the index is set with notify false.
        val oldSelectedIndex = mSelectedSubComboDataIndex.get()
        val newSelectedIndex = holder.adapterPosition
        setSelectedSubComboIndex(newSelectedIndex, false)
        holder.setControlSelected()
        if (oldSelectedIndex == newSelectedIndex) {
            return
        }
        (mRecyclerView?.findViewHolderForAdapterPosition(oldSelectedIndex) as? FigComboEditHolder)
                ?.setCommonState()
    }

    /**
     * 设置选中的itemview position
     */
    fun setSelectedSubComboIndex(position: Int, notify: Boolean = true) {
        val oldIndex = mSelectedSubComboDataIndex.get()
        // With notify true both the new and the old item are rebound; a negative old index (no
        // previous selection) is skipped.
        mSelectedSubComboDataIndex.set(position)
        if (notify) {
            mAdapter?.notifyItemChanged(position)
            if (oldIndex!! >= 0)
                mAdapter?.notifyItemChanged(oldIndex)
        }
        FigLogManager.debug(TAG, "setSelectedSubComboData 位置为$position")
    }

    /**
     * 更改选中按键的点击模式，并同步到对应的itemview上
     */
    fun modifyItemViewClickMode(mode: Int) {
        // Mode values follow save's rule: 1 holds the key and 2 releases it.
        val selectedIndex = mSelectedSubComboDataIndex.get()
        if (!(selectedIndex >= 0 && selectedIndex < (mComboData.get()?.size ?: 0))) {
            return
        }
        //这里是不会刷新的 所以要手动去同步
        mRecyclerView?.let { recyclerView ->
            mComboData.get()?.get(selectedIndex)?.iComboClickMode = mode
            (recyclerView.findViewHolderForAdapterPosition(selectedIndex) as? FigComboEditHolder)
                    ?.setClickMode(mode)
        }
        // Re-marks the selected holder and scrolls it into view after the mode change.
        setSelectedState()
    }

    fun modifyItemViewIndex(preChangeIndex: Int) {
        // Only logs the move; the swap itself happens in setTempSubComboData.
        val startLongClickIndex = mStartLongClickSubComboIndex.get()
        FigLogManager.debug(TAG, "$startLongClickIndex 换至 $preChangeIndex")
    }

    /**
     * 在recyclerview 上添加手柄按键
     */
    fun onAddGamepadKey(code: Int, text: String, gamepadType: Int, editSelected: Boolean = true) {
        //当前要设置这个,并且当前有项
        if (editSelected) {
            // With editSelected the selected slot is overwritten and the selection advances;
            // otherwise, or when no slot can be selected, a new entry is appended at the end.
            var currentControl = getSelectedSubCombo()
            //当前没有选中的项 强制更改为第一个
            if (currentControl == null) {
                // Falls back to slot 0; if the list is empty this still yields null and the append
                // path below runs.
                setSelectedSubComboIndex(0, false)
                currentControl = getSelectedSubCombo()
            }

            if (currentControl != null) {
                //设置control
                currentControl.iKeyCode = code
                currentControl.sDefaultText = text
                currentControl.iGamepadType = gamepadType
                // 手柄按键
                currentControl.iControlType = 3

                // The selection moves one slot forward so repeated presses fill slots in order.
                // Example: three slots with slot 0 selected moves to 1; with slot 2 selected it
                // stays and notifyChanged tells observers the same index was filled again.
                mRecyclerView?.let { recyclerView ->
                    val index = mSelectedSubComboDataIndex.get()
                    if (index < (mComboData.get()?.size ?: 0) - 1) {
                        setSelectedSubComboIndex(index + 1, false)
                        recyclerView.smoothScrollToPosition(index + 1)
                    } else {
                        mSelectedSubComboDataIndex.notifyChanged()
                    }

                    (recyclerView.findViewHolderForAdapterPosition(index) as? FigComboEditHolder)?.let {
                        it.setEmptyState(false)
                        it.setDisplayName(text)
                        // Shows the delay field only when index is below the adapter's itemCount
                        // minus 2.
                        it.setDelay(index < (mAdapter?.itemCount ?: 0) - 2)
                        val nextPosition = index + 1
                        //这里决定了不仅要更新自己的延迟，还要更新下一项的 以及上一项的
                        if (nextPosition < (mAdapter?.itemCount ?: 0) - 1) {
                            val control = mComboData.get()?.get(index + 1)
                            val delay = control?.iPreEventDelay
                            it.setDelay(delay.toString())
                        }
                        // Unless the filled slot is the last, the selection has moved on, so this
                        // holder drops its selected look.
                        if (index < (mComboData.get()?.size ?: 0) - 1) {
                            it.setCommonState()
                        }
                    }

                    // The previous holder's delay text is refreshed from this entry's delay,
                    // except when the previous entry is a placeholder.
                    var preItemHadDelay = false
                    //如果当前项大于0 尝试更改上一项
                    if (index > 0) {
                        //有上一项并且上一项是加号
                        val preControl = mComboData.get()?.get(index - 1)
                        if (preControl != null && preControl.iControlType == UN_KNOWN_TYPE) {
                            preItemHadDelay = true
                        }
                        if (!preItemHadDelay) {
                            (recyclerView.findViewHolderForAdapterPosition(index - 1) as? FigComboEditHolder)?.let {
                                val preControl1 = mComboData.get()?.get(index)
                                val delay = preControl1?.iPreEventDelay
                                it.setDelay(delay.toString())
                            }
                        }
                    }
                    (recyclerView.findViewHolderForAdapterPosition(index + 1) as? FigComboEditHolder)?.let {
                        // Marks the slot that now holds the selection.
                        it.setControlSelected()
                    }
                }
                //选中项不在可见范围内时滚动过去
                val selectedHolder = mRecyclerView?.findViewHolderForAdapterPosition(mSelectedSubComboDataIndex.get())
                // A selected holder that is attached and overlaps the range 0..width is left where
                // it is; otherwise the list scrolls to it.
                if (selectedHolder != null && selectedHolder.itemView.right >= 0
                        && selectedHolder.itemView.left <= mRecyclerView!!.width) {
                    return
                }
                mRecyclerView?.smoothScrollToPosition(mSelectedSubComboDataIndex.get())
                return
            }
        }
        // The appended entry keeps UN_KNOWN_TYPE even though it carries the key code and text, so
        // save filters it out unless a later edit gives it a real type.
        mComboData.get()?.let {
            val control = CGClientGameControl().apply {
                iKeyCode = code
                sDefaultText = text
                iControlType = UN_KNOWN_TYPE
                iGamepadType = gamepadType
                iPreEventDelay = 20
                fHeightPercent = 0.2f
                fAspectRatio = 1.0f
            }
            it.add(control)
            val preSelectedIndex = mSelectedSubComboDataIndex.get()
            // The new last entry becomes the selection without notify; holders are refreshed by
            // the branch below.
            setSelectedSubComboIndex(it.size - 1, false)

            var simpleNotify = false
            mRecyclerView?.let { tryRecyclerView ->
                tryRecyclerView.parent?.let { parent ->
                    if (parent is ViewGroup
                    ) {
                        // Chooses an animated insert when the list is wider than the parent width
                        // minus the long-press view width minus the first child's width. Example:
                        // parent 1000, long-press view 200, first child 150 gives a threshold of
                        // 650, so a list 700 wide takes the insert path, while a narrower one is
                        // redrawn fully.
                        if (tryRecyclerView.width > (parent.width - GENERATE_LONG_CLICK_VIEW_WIDTH) - tryRecyclerView.getChildAt(0).width) {
                            mAdapter?.let { adapter ->
                                FigLogManager.debug(TAG, "onAddKey notifyItemInserted")
                                adapter.notifyItemInserted(it.size - 1)
                                // The entry that was last now has a successor, so its holder shows
                                // a delay using the new entry's default of 20.
                                if (it.size - 2 >= 0) {
                                    (mRecyclerView?.findViewHolderForAdapterPosition(it.size - 2) as? FigComboEditHolder)?.let { holder ->
                                        holder.setDelay(true)
                                        val tempControl = mComboData.get()?.get(it.size - 1)
                                        val delay = tempControl?.iPreEventDelay
                                        holder.setDelay(delay.toString())
                                    }
                                }
                                (tryRecyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                                    FigLogManager.debug(TAG, "onAddKey scrollToPositionWithOffset")
                                    // Scrolls so that the last adapter item is at the start edge.
                                    manager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
                                }
                            }
                        } else {
                            FigLogManager.debug(TAG, "onAddKey notifyDataSetChanged")
                            mAdapter?.notifyDataSetChanged()
                        }
                        // Set whenever the parent is a ViewGroup, so the fallback full refresh
                        // below runs only when there is no such parent or no RecyclerView.
                        simpleNotify = true
                    }
                }
            }

            if (!simpleNotify) {
                (mAdapter?.notifyDataSetChanged())
            }

            // preSelectedIndex is read after the add, so it equals size - 1 only when it already
            // pointed at the new slot; otherwise the old holder is returned to its plain look.
            if (preSelectedIndex == it.size - 1) {
                return
            }
            if (preSelectedIndex >= 0) {
                (mRecyclerView?.findViewHolderForAdapterPosition(preSelectedIndex) as? FigComboEditHolder)
                        ?.setCommonState()
            }
        } ?: kotlin.run {
            // Reached only when the combo list was never set.
            FigLogManager.error(TAG, "onAddKey失败 $code $text ${mSelectedSubComboDataIndex.get()}")
        }
    }

    /**
     * 在recyclerview上 添加键盘按键
     *
     */
    @SuppressLint("RestrictedApi")
    fun onAddKey(code: Int, text: String, editSelected: Boolean = true) {
        //当前要设置这个,并且当前有项
        if (editSelected) {
            // Follows the same steps as onAddGamepadKey, except that the filled slot gets control
            // type 0 and no gamepad type is written.
            var currentControl = getSelectedSubCombo()
            if (currentControl == null) {
                setSelectedSubComboIndex(0, false)
                currentControl = getSelectedSubCombo()
            }

            if (currentControl != null) {
                //设置control
                currentControl.iKeyCode = code
                currentControl.sDefaultText = text
                // 键盘按键
                currentControl.iControlType = 0

                // Advancing the selection happens before the old holder is restyled, so the index
                // captured here is the slot that was just filled.
                mRecyclerView?.let { recyclerView ->
                    val index = mSelectedSubComboDataIndex.get()
                    if (index < (mComboData.get()?.size ?: 0) - 1) {
                        setSelectedSubComboIndex(index + 1, false)
                        recyclerView.smoothScrollToPosition(index + 1)
                    } else {
                        mSelectedSubComboDataIndex.notifyChanged()
                    }

                    (recyclerView.findViewHolderForAdapterPosition(index) as? FigComboEditHolder)?.let {
                        it.setEmptyState(false)
                        it.setDisplayName(text)
                        // Delay visibility and text follow the same next-entry rule as in
                        // onAddGamepadKey.
                        it.setDelay(index < (mAdapter?.itemCount ?: 0) - 2)
                        val nextPosition = index + 1
                        //这里决定了不仅要更新自己的延迟，还要更新下一项的 以及上一项的
                        if (nextPosition < (mAdapter?.itemCount ?: 0) - 1) {
                            val control = mComboData.get()?.get(index + 1)
                            val delay = control?.iPreEventDelay
                            it.setDelay(delay.toString())
                        }
                        if (index < (mComboData.get()?.size ?: 0) - 1) {
                            it.setCommonState()
                        }
                    }

                    // A placeholder before this slot keeps its delay untouched; any other previous
                    // holder shows this entry's delay.
                    var preItemHadDelay = false
                    if (index > 0) {
                        //有上一项并且上一项是加号
                        val preControl = mComboData.get()?.get(index - 1)
                        if (preControl != null && preControl.iControlType == UN_KNOWN_TYPE) {
                            preItemHadDelay = true
                        }

                        if (!preItemHadDelay) {
                            (recyclerView.findViewHolderForAdapterPosition(index - 1) as? FigComboEditHolder)?.let {
                                val preControl1 = mComboData.get()?.get(index)
                                val delay = preControl1?.iPreEventDelay
                                it.setDelay(delay.toString())
                            }
                        }
                    }
                    (recyclerView.findViewHolderForAdapterPosition(index + 1) as? FigComboEditHolder)?.let {
                        it.setControlSelected()
                    }
                }
                //选中项不在可见范围内时滚动过去
                val selectedHolder = mRecyclerView?.findViewHolderForAdapterPosition(mSelectedSubComboDataIndex.get())
                if (selectedHolder != null && selectedHolder.itemView.right >= 0
                        && selectedHolder.itemView.left <= mRecyclerView!!.width) {
                    return
                }
                mRecyclerView?.smoothScrollToPosition(mSelectedSubComboDataIndex.get())
                return
            }
        }
        // As in onAddGamepadKey, the appended entry keeps UN_KNOWN_TYPE while storing the key code
        // and text.
        mComboData.get()?.let {
            val control = CGClientGameControl().apply {
                iKeyCode = code
                sDefaultText = text
                iControlType =  UN_KNOWN_TYPE
                iPreEventDelay = 20
                fHeightPercent = 0.2f
                fAspectRatio = 1.0f
            }
            it.add(control)
            val preSelectedIndex = mSelectedSubComboDataIndex.get()
            setSelectedSubComboIndex(it.size - 1, false)

            var simpleNotify = false
            mRecyclerView?.let { tryRecyclerView ->
                tryRecyclerView.parent?.let { parent ->
                    if (parent is ViewGroup
                    ) {
                        // Same width test as onAddGamepadKey: insert with a scroll to the end when
                        // the list is wider than the threshold, full refresh otherwise.
                        if (tryRecyclerView.width > (parent.width - GENERATE_LONG_CLICK_VIEW_WIDTH) - tryRecyclerView.getChildAt(0).width) {
                            mAdapter?.let { adapter ->
                                FigLogManager.debug(TAG, "onAddKey notifyItemInserted")
                                adapter.notifyItemInserted(it.size - 1)
                                if (it.size - 2 >= 0) {
                                    (mRecyclerView?.findViewHolderForAdapterPosition(it.size - 2) as? FigComboEditHolder)?.let { holder ->
                                        holder.setDelay(true)
                                        val tempControl = mComboData.get()?.get(it.size - 1)
                                        val delay = tempControl?.iPreEventDelay
                                        holder.setDelay(delay.toString())
                                    }
                                }
                                (tryRecyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                                    FigLogManager.debug(TAG, "onAddKey scrollToPositionWithOffset")
                                    manager.scrollToPositionWithOffset(adapter.itemCount - 1,0)
                                }
                            }
                        } else {
                            FigLogManager.debug(TAG, "onAddKey notifyDataSetChanged")
                            mAdapter?.notifyDataSetChanged()
                        }
                        // Any ViewGroup parent counts as handled, so the plain refresh below is
                        // skipped.
                        simpleNotify = true
                    }
                }
            }

            if (!simpleNotify) {
                mAdapter?.notifyDataSetChanged()
            }

            if (preSelectedIndex == it.size - 1) {
                return
            }
            if (preSelectedIndex >= 0) {
                (mRecyclerView?.findViewHolderForAdapterPosition(preSelectedIndex) as? FigComboEditHolder)
                        ?.setCommonState()
            }
        } ?: kotlin.run {
            FigLogManager.error(TAG, "onAddKey失败 $code $text ${mSelectedSubComboDataIndex.get()}")
        }
    }

    /**
     * 在recyclerview 上添加鼠标按键
     */
    fun onAddMouse(mouseType: Int, pressedAction: Int, defaultText: String) {
        //当前没有选中项时添加到最后
        val currentControl = getSelectedSubCombo()
        // With nothing selected, a real mouse entry of type 1 is appended and inserted, and the
        // selection is left unchanged. The keyboard and gamepad append paths instead use a
        // placeholder type and select the new slot.
        if (currentControl == null) {
            mComboData.get()?.let { datas ->
                val control = CGClientGameControl().apply {
                    iMouseType = mouseType
                    iPressedAction = pressedAction
                    sDefaultText = defaultText
                    // 鼠标按键
                    iControlType = 1
                    iPreEventDelay = 20
                    fHeightPercent = 0.2f
                    fAspectRatio = 1.0f
                }
                datas.add(control)
                mAdapter?.notifyItemInserted(datas.size - 1)
                // The former last holder gains a visible delay showing the new entry's default of
                // 20.
                if (datas.size - 2 >= 0) {
                    (mRecyclerView?.findViewHolderForAdapterPosition(datas.size - 2) as? FigComboEditHolder)?.let {
                        it.setDelay(true)
                        val preControl1 = mComboData.get()?.get(datas.size - 1)
                        val delay = preControl1?.iPreEventDelay
                        it.setDelay(delay.toString())
                    }
                }
            } ?: kotlin.run {
                FigLogManager.error(TAG, "onAddMouse失败 $mouseType $pressedAction $defaultText ${mSelectedSubComboDataIndex.get()}")
            }
            return
        }
        // Otherwise the selected slot is overwritten in place; unlike the keyboard and gamepad
        // paths there is no final scroll to bring the new selection into view.
        currentControl.iMouseType = mouseType
        currentControl.iPressedAction = pressedAction
        currentControl.sDefaultText = defaultText
        currentControl.iControlType = 1

        mRecyclerView?.let { recyclerView ->
            val index = mSelectedSubComboDataIndex.get()
            // Advances the selection as in onAddGamepadKey: to the next slot, or a re-notify when
            // the last slot was filled.
            if (index < (mComboData.get()?.size ?: 0) - 1) {
                setSelectedSubComboIndex(index + 1, false)
                recyclerView.smoothScrollToPosition(index + 1)
            } else {
                mSelectedSubComboDataIndex.notifyChanged()
            }

            (recyclerView.findViewHolderForAdapterPosition(index) as? FigComboEditHolder)?.let {
                it.setEmptyState(false)
                it.setDisplayName(defaultText)
                it.setDelay(index < (mAdapter?.itemCount ?: 0) - 2)
                val nextPosition = index + 1
                //这里决定了不仅要更新自己的延迟，还要更新下一项的 以及上一项的
                if (nextPosition < (mAdapter?.itemCount ?: 0) - 1) {
                    val preControl = mComboData.get()?.get(index + 1)
                    val preDelay = preControl?.iPreEventDelay
                    it.setDelay(preDelay.toString())
                }
                if (index < (mComboData.get()?.size ?: 0) - 1) {
                    it.setCommonState()
                }
            }

            // A placeholder before this slot keeps its own delay; any other previous holder is
            // refreshed with this entry's delay.
            var preItemHadDelay = false
            if (index > 0) {
                //有上一项并且上一项是加号
                val preControl = mComboData.get()?.get(index - 1)
                if (preControl != null && preControl.iControlType == UN_KNOWN_TYPE) {
                    preItemHadDelay = true
                }

                if (!preItemHadDelay) {
                    (recyclerView.findViewHolderForAdapterPosition(index - 1) as? FigComboEditHolder)?.let {
                        val preControl1 = mComboData.get()?.get(index)
                        val delay = preControl1?.iPreEventDelay
                        it.setDelay(delay.toString())
                    }
                }
            }
            (recyclerView.findViewHolderForAdapterPosition(index + 1) as? FigComboEditHolder)?.let {
                it.setControlSelected()
            }
        }

    }

    fun recyclerActionMove(touchX: Int, x: Float) {
        // Order matters: the view x is stored first so moveIfNecessary can swap at the current
        // spot, then the touch x is stored for edge scrolling.
        mLongClickViewX = x
        moveIfNecessary()
        mLastTouchX = touchX
        // Removing before running makes sure only one copy of the self-reposting runnable is
        // queued; run() starts it synchronously on this call.
        mRecyclerView?.removeCallbacks(mScrollRunnable)
        mScrollRunnable.run()
    }

    /**
     * Long.MIN_VALUE means no edge scroll is in progress; otherwise it is the time the current
     * edge scroll began, used to ramp up speed.
     */
    private var mDragScrollStartTimeInMs = Long.MIN_VALUE

    /**
     * recyclerView 移动
     */
    fun recyclerMove(): Boolean {
        // Needs the holder at the current drag slot; if that item is not laid out there is no
        // scrolling this frame.
        val dragScroller: RecyclerView.ViewHolder = mRecyclerView?.findViewHolderForAdapterPosition(getTempMoveIndex())
                ?: return false
        val ms: Long = System.currentTimeMillis()
        val outOfBoundsDist: Long = if (mDragScrollStartTimeInMs == Long.MIN_VALUE) 0L else ms - mDragScrollStartTimeInMs
        var scrollX = 0
        if (mRecyclerView!!.layoutManager!!.canScrollHorizontally()) {
            //左边走出去了
            val leftDiff = mLastTouchX - GENERATE_LONG_CLICK_VIEW_WIDTH / 2
            if (leftDiff < 0) {
                FigLogManager.debug(TAG, "leftDiff $leftDiff")
                scrollX = leftDiff
            } else {
                val rightDiff = mLastTouchX + GENERATE_LONG_CLICK_VIEW_WIDTH / 2 - mRecyclerView!!.width
                if (rightDiff > 0) {
                    FigLogManager.debug(TAG, "rightDiff $rightDiff")
                    scrollX = rightDiff
                }
            }
        }
        if (scrollX != 0) {
            // The raw overshoot is converted to a per-frame step that grows with overshoot and
            // elapsed time.
            scrollX = interpolateOutOfBoundsScroll(dragScroller.itemView.width, scrollX, mRecyclerView!!.width, outOfBoundsDist)
            FigLogManager.debug(TAG, "result scrollX $scrollX")
        }
        if (scrollX != 0) {
            // The start time is recorded on the first nonzero step, so that frame's elapsed time
            // is 0 and interpolateOutOfBoundsScroll returns its minimum step of 1 or -1.
            if (mDragScrollStartTimeInMs == Long.MIN_VALUE) {
                mDragScrollStartTimeInMs = ms
            }
            mRecyclerView!!.scrollBy(scrollX, 0)
            FigLogManager.debug(TAG, "recyclerMove $scrollX 0")
            return true
        }
        FigLogManager.debug(TAG, "end recyclerMove $scrollX 0")
        // Clearing the start time makes the next edge scroll ramp up from zero again.
        mDragScrollStartTimeInMs = Long.MIN_VALUE
        return false
    }


    /**
     * 取得临时移动的坐标
     */
    fun getTempMoveIndex(): Int {
        // Throws if the property holds null.
        return mTempMoveIndex.get()!!
    }

    /**
     * After this many milliseconds the time factor in interpolateOutOfBoundsScroll stays at 1.
     */
    private val DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS: Long = 800

    /**
     * 根据越界比例和拖动时长决定滚动的速度和方向，结果最小为1或-1
     */
    private fun interpolateOutOfBoundsScroll(viewSize: Int,
                                             viewSizeOutOfBounds: Int,
                                             totalSize: Int,
                                             msSinceStartScroll: Long): Int {
        // Example: viewSize 200 and overshoot 100 give ratio 0.5, (0.5 - 1)^5 + 1 = 0.96875, times
        // 50 is 48. At 400 ms the time factor is 0.5^5 = 0.03125, so the step is 1; from 800 ms on
        // it is 48. The ratio is capped at 1, so the step never exceeds 50 pixels per frame.
        val absOutOfBounds = Math.abs(viewSizeOutOfBounds)
        val direction = Math.signum(viewSizeOutOfBounds.toFloat()).toInt()
        val outOfBoundsRatio = Math.min(1.0f, absOutOfBounds * 1.0f / viewSize)
        val ratioMinusOne = outOfBoundsRatio - 1
        val cappedScroll = (direction * 50 * (ratioMinusOne * ratioMinusOne * ratioMinusOne * ratioMinusOne * ratioMinusOne + 1)).toInt()
        val timeRatio = if (msSinceStartScroll <= DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS) {
            msSinceStartScroll.toFloat() / DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS
        } else {
            1.0f
        }
        val value = (cappedScroll * timeRatio * timeRatio * timeRatio * timeRatio * timeRatio).toInt()
        if (value == 0) {
            // A result truncated to 0 is replaced by 1 or -1 in the overshoot's direction, so
            // scrolling always makes progress while the touch is past an edge.
            return if (viewSizeOutOfBounds > 0) 1 else -1
        }
        return value
    }

    /**
     * 移动
     *
     */
    private fun moveIfNecessary() {
        // Picks the first laid-out child whose span, shifted by the RecyclerView's left, holds the
        // dragged view's left edge strictly inside and its right edge within. Example: list left
        // 50, child left 100 and width 300 give a span of 150..450; x 200 with a 200-wide view
        // ends at 400, so that child matches. A dragged view wider than the child never matches
        // it.
        val recyclerView = mRecyclerView ?: return
        //可见项
        for (childIndex in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(childIndex)
            FigLogManager.debug(TAG, "index:$childIndex preX:$mLongClickViewX child.left:${child.left} child.right:${child.left + child.width}")
            if ((recyclerView.left + child.left).toFloat() < mLongClickViewX
                    && mLongClickViewX + GENERATE_LONG_CLICK_VIEW_WIDTH <= recyclerView.left + child.left + child.width) {
                setTempSubComboData(recyclerView.getChildAdapterPosition(child))
                return
            }
        }
    }

    /**
     * Runs once per animation frame while a drag lasts: scroll at the edge, re-check for a swap
     * when it scrolled, then repost itself. Only endLongClick removes it.
     */
    private val mScrollRunnable = object : Runnable {
        override fun run() {
            if (recyclerMove()) {
                moveIfNecessary()
            }
            mRecyclerView!!.removeCallbacks(this)
            ViewCompat.postOnAnimation(mRecyclerView!!, this)
        }
    }


    /**
     * 拖动过程中交换两项的位置并调整延迟
     */
    @SuppressLint("RestrictedApi")
    private fun setTempSubComboData(newIndex: Int) {
        // Swaps are skipped while a layout is pending, since holder positions may not yet match
        // the data.
        if (mRecyclerView!!.isLayoutRequested) {
            return
        }
        // A target past the end of the list, or an unset list, is ignored.
        if (newIndex >= (mComboData.get()?.size ?: newIndex)) {
            return
        }
        val oldIndex = mTempMoveIndex.get()
        if (oldIndex == null || oldIndex != newIndex) {
            FigLogManager.debug(TAG, "oldIndex:$oldIndex newIndex:$newIndex")
            mComboData.get()?.let { datas ->

                val biggerIndex = Math.max(oldIndex!!, newIndex)
                val smallerIndex = Math.min(oldIndex, newIndex)

                val smallerDelay = datas[smallerIndex].iPreEventDelay
                val biggerDelay = datas[biggerIndex].iPreEventDelay
                val nextBiggerDelay = if (biggerIndex == datas.size - 1) -1 else datas[biggerIndex + 1].iPreEventDelay
                Collections.swap(datas, oldIndex, newIndex)
                datas[smallerIndex].iPreEventDelay = smallerDelay
                datas[biggerIndex].iPreEventDelay = if (biggerIndex == datas.size - 1) biggerDelay else nextBiggerDelay
                if (biggerIndex != datas.size - 1) {
                    datas[biggerIndex + 1].iPreEventDelay = biggerDelay
                }
                FigLogManager.debug(TAG + "Move", mComboData.get().toString())
            }
            // The drag slot and the selection both follow the dragged item to its new position.
            mTempMoveIndex.set(newIndex)
            mSelectedSubComboDataIndex.set(newIndex)
            mRecyclerView?.let { recyclerView ->
                (recyclerView.findViewHolderForAdapterPosition(oldIndex!!) as? FigComboEditHolder)?.let {
                    val adaptionDelay = newIndex < (mAdapter?.itemCount ?: 0) - 2
                    it.setDelay(adaptionDelay)
                    val control = mComboData.get()?.get(oldIndex)
                    val delay = control?.iPreEventDelay
                    it.setDelay(delay.toString())
                }

                (recyclerView.findViewHolderForAdapterPosition(newIndex) as? FigComboEditHolder)?.let {
                    val adaptionDelay = oldIndex < (mAdapter?.itemCount ?: 0) - 2
                    it.setDelay(adaptionDelay)
                    val control = mComboData.get()?.get(newIndex)
                    val delay = control?.iPreEventDelay
                    it.setDelay(delay.toString())
                }
            }

            // The data was already swapped above, so this only animates the views into place.
            mAdapter?.notifyItemMoved(oldIndex!!, newIndex)

            mRecyclerView?.let {
                val oldViewHolder: RecyclerView.ViewHolder? = it.findViewHolderForAdapterPosition(oldIndex!!)
                val newViewHolder: RecyclerView.ViewHolder? = it.findViewHolderForAdapterPosition(newIndex)
                it.layoutManager?.let { manager ->

                    if (manager is LinearLayoutManager) {
                        // Keeps the old holder's left offset so the list does not jump while the
                        // swapped item lands at newIndex.
                        manager.scrollToPositionWithOffset(newIndex, oldViewHolder!!.itemView.left - it.paddingLeft)
                    }
                }
            }

        }

    }

    /**
     * Each bind is paired with the unbind below it on the same property; binding the combo list
     * lets a view react when the property is set.
     */
    fun <T> bindComboData(view: T, viewBinder: ViewBinder<T, ArrayList<CGClientGameControl>>) {
        DependencyUtil.bind<T, ArrayList<CGClientGameControl>>(view, mComboData, viewBinder)
    }


    fun <T> unBindComboData(view: T) {
        DependencyUtil.unbind(view, mComboData)
    }

    /**
     * Binds a view to the drag start slot, which is -1 when no drag is active.
     */
    fun <T> bindLongClickSubComboData(view: T, viewBinder: ViewBinder<T, Int>) {
        DependencyUtil.bind<T, Int>(view, mStartLongClickSubComboIndex, viewBinder)
    }

    fun <T> unLongClickSubComboData(view: T) {
        DependencyUtil.unbind(view, mStartLongClickSubComboIndex)
    }

    /**
     * Binds a view to the selected slot; setSelectedSubComboIndex and deleteControl update it.
     */
    fun <T> bindSelectedComboData(view: T, viewBinder: ViewBinder<T, Int>) {
        DependencyUtil.bind<T, Int>(view, mSelectedSubComboDataIndex, viewBinder)
    }

    fun <T> unBindSelectedBindComboData(view: T) {
        DependencyUtil.unbind(view, mSelectedSubComboDataIndex)
    }

    /**
     * 删除指定位置的按键
     *
     */
    private fun deleteControl(position: Int) {
        // Both guards only log and return, so an invalid holder position leaves everything
        // unchanged.
        val datas = mComboData.get()
        if (datas == null) {
            FigLogManager.error(TAG, "不应该呀")
            return
        }
        if (position < 0 || position >= datas.size) {
            FigLogManager.error(TAG, "不应该呀")
            return
        }
        val oldSelected = mSelectedSubComboDataIndex.get()
        var canRemove = false
        // Entries are removed only from lists of more than two. Otherwise a placeholder cannot be
        // deleted (a toast explains) and a real key is turned back into a placeholder, so this
        // method never leaves fewer than two entries.
        if (datas.size > 2) {
            datas.removeAt(position)
            canRemove = true
        } else {
            if (datas[position].iControlType == UN_KNOWN_TYPE) {
                ToastUtil.showShortToast(FigLifecycleManager.mContext.getString(R.string.fig_delete_if_least_two_btn))
                canRemove = false
            } else {
                datas[position].iControlType = UN_KNOWN_TYPE
                canRemove = false
            }
        }
        // Example with five entries: selection 3 and delete 1 gives selection 2. Deleting selected
        // slot 4 leaves four entries, so it becomes min(3, 4) = 3. Deleting selected slot 1 keeps
        // 1 and calls notifyChanged so observers still refresh.
        if (oldSelected!! != position) {
            if (canRemove && oldSelected > position) {
                mSelectedSubComboDataIndex.set(oldSelected - 1)
                FigLogManager.debug(TAG, "mSelectedSubComboData改为$oldSelected")
            }
        } else {
            val newIndex = Math.min(datas.size - 1, position)
            if (newIndex != oldSelected) {
                mSelectedSubComboDataIndex.set(newIndex)
            } else {
                mSelectedSubComboDataIndex.notifyChanged()
            }
        }
        val recyclerView = mRecyclerView ?: return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Special handling applies only when the list is scrolled to the start and every item is
        // visible; the +1 when nothing was removed accounts for the unchanged item count.
        if (manager.findFirstVisibleItemPosition() == 0) {
            val visibleSize = manager.findLastVisibleItemPosition() + (if (canRemove) 0 else 1)
            mAdapter?.let { tempAdapter ->
                if (visibleSize == tempAdapter.itemCount) {
                    recyclerView.let { tryRecyclerView ->
                        tryRecyclerView.parent?.let { parent ->
                            if (parent is ViewGroup
                            ) {
                                var itemsWidth = 0
                                val childCount = tryRecyclerView.childCount
                                for (childIndex in 0 until childCount) {
                                    val child = tryRecyclerView.getChildAt(childIndex)
                                    itemsWidth += child.width
                                }
                                // If the summed child widths exceed the parent plus the long-press
                                // view width and more than two entries remain, the removal is
                                // animated; otherwise the whole list is redrawn.
                                if (itemsWidth > parent.width + GENERATE_LONG_CLICK_VIEW_WIDTH && datas.size > 2) {
                                    mAdapter?.let { adapter ->
                                        FigLogManager.debug(TAG, "deleteControl notifyItemRemoved")
                                        adapter.notifyItemRemoved(position)
                                        if (adapter.itemCount - 2 >= 0) {
                                            (mRecyclerView?.findViewHolderForAdapterPosition(adapter.itemCount - 2) as? FigComboEditHolder)
                                                    ?.setDelay(false)
                                        }
                                    }
                                } else {
                                    FigLogManager.debug(TAG, "deleteControl notifyDataSetChanged")
                                    mAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    return
                }
            }
        }
        // Default path: animate removal at the position and hide the delay on the holder two from
        // the end of the adapter.
        FigLogManager.debug(TAG, "deleteControl notifyItemRemoved")
        mAdapter?.notifyItemRemoved(position)
        mAdapter?.let { adapter ->
            if (adapter.itemCount - 2 >= 0) {
                (mRecyclerView?.findViewHolderForAdapterPosition(adapter.itemCount - 2) as? FigComboEditHolder)
                        ?.setDelay(false)
            }
        }
    }

    /**
     * 清除选中状态
     */
    fun clearAllSubCombo() {
        // Clears only the selection; the entries and the drag indexes stay as they are.
        mSelectedSubComboDataIndex.reset()
    }

    fun clear() {
        //弹框提醒
        FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
                .setMessage("确定要清空所有按键吗?")
                .setPositive("确定")
                .setNegative("取消")
                .setClickListener(DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // On confirm, the working list is emptied in place and refilled with three
                    // fresh placeholders, all three indexes are reset and the list is redrawn.
                    // mOriginalData is untouched until save.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        //清除所有
                        mComboData.get()?.clear()
                        //给一个初始化的数据
                        val data1 = CGClientGameControl().apply {
                            iControlType = UN_KNOWN_TYPE
                            iPreEventDelay = 20
                            fHeightPercent = 0.2f
                            fAspectRatio = 1.0f
                        }
                        val data2 = CGClientGameControl().apply {
                            iControlType = UN_KNOWN_TYPE
                            iPreEventDelay = 20
                            fHeightPercent = 0.2f
                            fAspectRatio = 1.0f
                        }
                        val data3 = CGClientGameControl().apply {
                            iControlType = UN_KNOWN_TYPE
                            iPreEventDelay = 20
                            fHeightPercent = 0.2f
                            fAspectRatio = 1.0f
                        }
                        mComboData.get()?.add(data1)
                        mComboData.get()?.add(data2)
                        mComboData.get()?.add(data3)
                        mTempMoveIndex.reset()
                        mSelectedSubComboDataIndex.reset()
                        mStartLongClickSubComboIndex.reset()
                        mAdapter?.notifyDataSetChanged()

                        FigLogManager.info(TAG, "清空combo按键")

                    }
                })
                .show()

    }

    fun save() {
        // ArrayList equality compares the entries one by one; an unchanged, non-empty original
        // means there is nothing to save and the panel just closes.
        if (!FP.empty(mOriginalData?.vSubControls) && mOriginalData?.vSubControls == mComboData.get()) {
            closeUI()
            FigLogManager.info(TAG, "save 没有出现改动")
            return
        }
        //验证数据
        mComboData.get()?.let { datas ->
            val dataTemp = ArrayList<CGClientGameControl>()
            for (data in datas) {
                // Placeholders are never saved.
                if (data.iControlType == UN_KNOWN_TYPE) {
                    continue
                }
                dataTemp.add(data)
            }
            //如果只剩了一个按键
            if (dataTemp.size <= 1) {
                FigLogManager.info(TAG, "save 没有按键")
                FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
                        .setMessage("未完成编辑，将退出并不保存组合按键")
                        .setPositive("继续编辑")
                        .setNegative("退出")
                        .setClickListener(DialogInterface.OnClickListener { dialog, witch ->
                            dialog.dismiss()
                            if (witch == DialogInterface.BUTTON_POSITIVE) {
                                FigLogManager.info(TAG, "save 继续编辑")
                            } else {
                                FigLogManager.info(TAG, "save 退出编辑")
                                closeUI()
                            }
                        })
                        .show()
                return
            }
            // Each map is keyed by signed code: hold (mode 1) is stored under +code and release
            // (mode 2) under -code. Mouse and gamepad types are offset by 1 so that type 0 still
            // gets a distinct sign. A later entry with the same key overwrites the stored index,
            // so each map holds the last position.
            val keysDataToIndex = HashMap<Int, Int>()
            val mouseDataToIndex = HashMap<Int, Int>()
            val gamePadDatatoIndex = HashMap<Int, Int>()
            val descs = ArrayList<String>()
            //判断按住的按键后面是否都有弹起 点击模式1为按住 2为弹起
            var index = 0
            // index counts positions in the filtered list, so the stored values index dataTemp,
            // not the working list.
            for (data in dataTemp) {
                when (data.iControlType) {
                    //键盘
                    0 -> {
                        when (data.iComboClickMode) {
                            1 -> {
                                keysDataToIndex[data.iKeyCode] = index
                            }
                            2 -> {
                                keysDataToIndex[-data.iKeyCode] = index
                            }
                        }

                    }
                    //鼠标
                    1 -> {
                        when (data.iComboClickMode) {
                            1 -> {
                                mouseDataToIndex[data.iMouseType + 1] = index
                            }
                            2 -> {
                                mouseDataToIndex[-data.iMouseType - 1] = index
                            }
                        }
                    }
                    //手柄
                    3 -> {
                        when (data.iComboClickMode) {
                            1 -> {
                                gamePadDatatoIndex[data.iGamepadType + 1] = index
                            }
                            2 -> {
                                gamePadDatatoIndex[-data.iGamepadType - 1] = index
                            }
                        }
                    }
                }
                index++
            }
            // A held key is reported when it has no release, or when its last release comes before
            // its last hold. Example: code 30 held at 0 and released at 2 gives {30: 0, -30: 2}
            // and passes; held at 2 and released at 0 is reported.
            keysDataToIndex.forEach { (key, value) ->
                if (key > 0) {
                    val nextClickIndex = keysDataToIndex[-key]
                    if (nextClickIndex == null) {
                        descs.add(dataTemp[value].sDefaultText)
                    } else if (nextClickIndex != null && nextClickIndex < value) {
                        descs.add(dataTemp[value].sDefaultText)
                    }
                }
            }

            mouseDataToIndex.forEach { (key, value) ->
                if (key > 0) {
                    val nextClickIndex = mouseDataToIndex[-key]
                    if (nextClickIndex == null) {
                        descs.add(dataTemp[value].sDefaultText)
                    } else if (nextClickIndex != null && nextClickIndex < value) {
                        descs.add(dataTemp[value].sDefaultText)
                    }
                }
            }

            gamePadDatatoIndex.forEach { (key, value) ->
                if (key > 0) {
                    val nextClickIndex = gamePadDatatoIndex[-key]
                    if (nextClickIndex == null) {
                        descs.add(dataTemp[value].sDefaultText)
                    } else if (nextClickIndex != null && nextClickIndex < value) {
                        descs.add(dataTemp[value].sDefaultText)
                    }
                }
            }

            if (!FP.empty(descs)) {
                FigLogManager.info(TAG, "数据不合法 mComboData:${mComboData.get()} \nillegalList:$descs")
                val sb = StringBuilder()
                descs.forEach({
                    sb.append("${it}、")
                })
                // Names are joined with a separator after each one, and the trailing separator is
                // dropped before the message is built.
                sb.deleteCharAt(sb.length - 1)
                sb.append(" ")
                FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
                        .setPositive("确认")
                        .setDimAmount(0.0f)
                        .setMessage("${sb}设置按住后未设置弹起，请添加弹起操作")
                        .show()
                return
            }
            // An original with no sub-keys is treated as a new combo: its list is filled, the
            // panel closes and the control is reported through onAddComboControl. Otherwise the
            // original object's list is replaced in place and the panel closes.
            if (FP.empty(mOriginalData?.vSubControls)) {
                FigLogManager.info(TAG, "save 需要添加组合键 $dataTemp")
                mOriginalData!!.vSubControls.clear()
                mOriginalData!!.vSubControls.addAll(dataTemp)
                closeUI()
                FigConfigTransfer.onAddComboControl(mOriginalData!!)
            } else {
                FigLogManager.info(TAG, "save 只是改动按键宏 $dataTemp")
                mOriginalData!!.vSubControls.clear()
                mOriginalData!!.vSubControls.addAll(dataTemp)
                closeUI()
            }


        }
        // Runs whenever save did not return earlier; after a save the first count equals the
        // filtered size while the second still includes placeholders.
        FigLogManager.info(TAG, "save 改动前个数${mOriginalData?.vSubControls?.size} 改动后个数${mComboData.get()?.size}")
    }

    fun close() {
        // Same ArrayList equality test as save, but without the non-empty check.
        if (mOriginalData?.vSubControls == mComboData.get()) {
            closeUI()
            FigLogManager.info(TAG, "close 没有出现改动")
        } else if (mOriginalData?.vSubControls != mComboData.get()) {
            FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
                    .setMessage(R.string.save_control_config_prompt)
                    .setPositive(R.string.control_config_save)
                    .setNegative(R.string.control_config_not_save)
                    .setClickListener(DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // The positive button runs save, which may show its own validation dialog
                        // and keep the panel open; the negative button closes without saving.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            save()
                            FigLogManager.info(TAG, "close 用户确认保存")
                        } else {
                            closeUI()
                            FigLogManager.info(TAG, "close 用户确认保存")
                        }
                    })
                    .show()
        } else {
            closeUI()
        }
    }

    /**
     * Hides the soft keyboard only when the top of the stack is an Activity, then passes 5, the
     * same value setComboData assigns as the combo control type.
     */
    private fun closeUI() {
        (FigLifecycleManager.gStack.topActivity()).let {
            if (it is Activity) {
                KeyBoardUtil.hideKeyboard(it)
            }
        }
        FigConfigTransfer.onHideBoard(5)
    }


}
