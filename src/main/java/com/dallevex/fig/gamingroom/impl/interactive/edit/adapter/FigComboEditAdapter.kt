/*
 * Shows a combo's game controls as a RecyclerView list, with one extra cell at the end for adding
 * a default key. Each control cell shows a name, a click mode and a delete button. Between a
 * control and the next one, the cell shows the next control's pre-event delay. Clicks go to the
 * OnFigComboItemAction listener, and the optional presenter supplies the temporarily moved index
 * and the selected index that decide each cell's look. setData must run before the RecyclerView
 * first asks for the item count, because mData is lateinit until then.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.edit.presenter.FigComboEditPresenter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigComboEditAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list passed to setData by reference, so the caller's later edits only appear after
     * a notify call.
     */
    lateinit var mData: java.util.ArrayList<CGClientGameControl>

    /**
     * While null, every click in every cell does nothing.
     */
    var mListener: OnFigComboItemAction? = null

    /**
     * While null, every control cell is drawn in the common state.
     */
    var mPresenter: FigComboEditPresenter? = null

    fun setPresenter(presenter: FigComboEditPresenter) {
        this.mPresenter = presenter
    }

    override fun getItemCount(): Int {
        // With 3 controls this returns 4: positions 0 to 2 are controls and position 3 is the add
        // cell. An empty list shows only the add cell.
        return mData.size + 1 // +1是用于添加新控件
    }

    /**
     * typeInt is what getItemViewType returns and what onCreateViewHolder compares against.
     */
    enum class ComboAdapterType(val typeInt: Int) {
        CONTROL(0), // 正常的Combo控件
        TAIL_ADD(1) // 最后一个添加默认控件的按钮
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to mData.size (the last one) is the add cell.
        return if (position < mData.size) {
            ComboAdapterType.CONTROL.typeInt
        } else {
            ComboAdapterType.TAIL_ADD.typeInt
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        FigLogManager.debug("FigComboEditAdapter","$parent $viewType ${parent.context}")
        if (viewType == ComboAdapterType.CONTROL.typeInt) {
            val contentView = LayoutInflater.from(parent.context)
                .inflate(R.layout.fig_combo_edit_item_view, parent, false)
            return FigComboEditHolder(contentView)
        } else if (viewType == ComboAdapterType.TAIL_ADD.typeInt) {
            // add default key
            val contentView = LayoutInflater.from(parent.context)
                .inflate(R.layout.fig_combo_tail_add, parent, false)
            return FigComboTailAddHolder(contentView)
        }
        // Any other view type falls back to a control cell.
        val contentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.fig_combo_edit_item_view, parent, false)
        return FigComboEditHolder(contentView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FigComboEditHolder) {
            // A position outside the list gets a fresh default control, so listeners always
            // receive a control object.
            val gameControl = if (position in mData.indices) mData[position] else CGClientGameControl()

            // Each listener call uses the control captured at this bind, not one looked up again
            // at click time.
            holder.comboItem.setOnClickListener {
                mListener?.onItemClick(holder,gameControl)
            }

            // Shows the icon first because a recycled holder may still have it hidden from an
            // earlier bind. setEmptyState, setPlaceHolderState or setDelay(false) below may hide
            // it again.
            holder.reShowDelayIcon()

            // A control whose type is UN_KNOWN_TYPE is drawn as an empty slot, with its name, mode
            // and delay hidden.
            if (gameControl != null && gameControl.iControlType == FigComboEditPresenter.UN_KNOWN_TYPE)
                holder.setEmptyState(true)
            else
                holder.setEmptyState(false)

            holder.comboItem.setOnLongClickListener {
                // Only a cell whose name is visible (not an empty slot) passes the long click to
                // the listener. Otherwise the event is not consumed.
                if (holder.comboItemName.visibility == View.VISIBLE) {
                    return@setOnLongClickListener mListener?.onItemLongClick(holder,gameControl,holder) ?: false
                }
                return@setOnLongClickListener false
            }
            // 处理placeHolder,selected,common状态
            if (mPresenter != null) {
                // The moved index is checked before the selected index, so a position matching
                // both is drawn as a placeholder.
                if (position == mPresenter!!.getTempMoveIndex()) {
                    holder.setPlaceHolderState()
                } else if (position == mPresenter!!.getSelectedSubComboIndex()) {
                    holder.setControlSelected()
                } else {
                    holder.setCommonState()
                }
            } else {
                holder.setCommonState()
            }
            holder.comboItemDelay.setOnClickListener {
                mListener?.apply {
                    // The delay belongs to the following control, so the listener gets this
                    // control and the one at adapterPosition+1, or a default control if there is
                    // none. adapterPosition is read at click time.
                    onDelayClick(holder,gameControl,if ((holder.adapterPosition+1) in mData.indices) mData[holder.adapterPosition+1] else CGClientGameControl())
                }
            }
            holder.comboItemMode.setOnClickListener {
                mListener?.onModeClick(holder,gameControl)
            }

            holder.comboItemDelete.setOnClickListener {
                mListener?.onDeleteClick(holder,gameControl)
            }

            holder.setClickMode(gameControl?.iComboClickMode?:-1)

            holder.setDisplayName(gameControl?.sDefaultText ?: "empty")

            // itemCount is mData.size + 1, so delays show only for positions below mData.size - 1.
            // With 3 controls, positions 0 and 1 show a delay and position 2, the last control,
            // shows none.
            if (position < itemCount - 2) {
                holder.setDelay(true)

                // With no next control the text is "未知". setDelay(String) cannot parse that, so it
                // is displayed as 10ms.
                val nextGameControl = if ((holder.adapterPosition+1) in mData.indices) mData[holder.adapterPosition+1] else null
                val time = nextGameControl?.iPreEventDelay ?: "未知"
                holder.setDelay(time.toString())
            } else {
                // 0和1都不显示delay时间（0是没有下个数据，1是下个数据是添加新控件）
                holder.setDelay(false)
            }
        } else if (holder is FigComboTailAddHolder) {
            // The add cell only tells the listener to add; the list itself is not changed here.
            holder.itemView.setOnClickListener { mListener?.onAddDefaultKeyClick() }
        }
    }

    fun setOnFigComboItemAction(listener: OnFigComboItemAction) {
        this.mListener = listener
    }

    /**
     * A null list throws through !!. Every row is rebound afterwards.
     */
    fun setData(list: java.util.ArrayList<CGClientGameControl>?) {
        this.mData = list!!
        notifyDataSetChanged()
    }

    /**
     * Each callback receives the control captured at bind time. The Boolean from onItemLongClick
     * becomes the long-click result.
     */
    interface OnFigComboItemAction {
        fun onItemClick(holder:FigComboEditHolder,gameControl:CGClientGameControl?)
        fun onDeleteClick(holder:FigComboEditHolder,gameControl:CGClientGameControl?)
        fun onModeClick(holder:FigComboEditHolder,gameControl:CGClientGameControl?)
        fun onDelayClick(holder:FigComboEditHolder,gameControl:CGClientGameControl?,nextControl:CGClientGameControl?)
        fun onItemLongClick(holder:FigComboEditHolder,gameControl:CGClientGameControl?,viewHolder:RecyclerView.ViewHolder):Boolean
        fun onAddDefaultKeyClick()
    }

    class FigComboEditHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val comboItem: View = itemView.findViewById(R.id.fig_combo_control_bg)
        val comboItemName: TextView = itemView.findViewById(R.id.fig_combo_control_name)
        val comboItemDelete: View = itemView.findViewById(R.id.fig_combo_delete_control)
        val comboItemMode: TextView = itemView.findViewById(R.id.fig_combo_click_mode)
        val comboItemDelay: TextView = itemView.findViewById(R.id.fig_combo_item_delay)
        val comboItemDelayIcon: ImageView = itemView.findViewById(R.id.fig_combo_item_delay_icon)

        /**
         * Modes 0, 1 and 2 map to string resources through FigLifecycleManager.mContext; any other
         * value, such as -1, shows "unknown".
         */
        fun setClickMode(mode: Int) {
            when (mode) {
                0 -> comboItemMode.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_combo_action_click)
                1 -> comboItemMode.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_combo_action_down)
                2 -> comboItemMode.text = FigLifecycleManager.mContext.resources.getString(R.string.fig_combo_action_up)
                else -> {
                    comboItemMode.text = "unknown"
                }
            }
        }

        fun setDisplayName(displayName: String) {
            comboItemName.text = displayName
        }

        /**
         * Showing only takes effect when the name is visible, so an empty slot keeps its delay
         * hidden. Hiding also hides the icon, which only reShowDelayIcon or setEmptyState(false)
         * bring back.
         */
        fun setDelay(isNeed: Boolean) {
            if (isNeed) {
                if (comboItemName.visibility == View.VISIBLE) {
                    comboItemDelay.visibility = View.VISIBLE
                }
            } else {
                comboItemDelay.visibility = View.INVISIBLE
                comboItemDelayIcon.visibility = View.INVISIBLE
            }
        }

        fun reShowDelayIcon() {
            comboItemDelayIcon.visibility = View.VISIBLE
        }

        /**
         * "250" is shown as "250ms". Any text that is not a number is shown as "10ms".
         */
        fun setDelay(delay: String) {
            val intDelay = try {
                delay.toInt()
            } catch (e: NumberFormatException) {
                10
            }
            comboItemDelay.text = "${intDelay}ms"
        }

        /**
         * The empty state hides or shows all four views together. Note that setDelay(false) can
         * hide the delay again afterwards.
         */
        fun setEmptyState(state: Boolean) {
            if (state) {
                comboItemName.visibility = View.INVISIBLE
                comboItemMode.visibility = View.INVISIBLE
                comboItemDelay.visibility = View.INVISIBLE
                comboItemDelayIcon.visibility = View.INVISIBLE
            } else {
                comboItemName.visibility = View.VISIBLE
                comboItemMode.visibility = View.VISIBLE
                comboItemDelay.visibility = View.VISIBLE
                comboItemDelayIcon.visibility = View.VISIBLE
            }
        }

        /**
         * The four state setters differ only in which of comboItem, comboItemDelay and
         * comboItemMode is selected. Each one re-enables all views, so a holder recycled from the
         * placeholder state becomes usable again.
         */
        fun setCommonState() {
            comboItem.isEnabled = true
            comboItemName.isEnabled = true
            comboItemMode.isEnabled = true
            comboItemDelay.isEnabled = true
            comboItem.isSelected = false
            comboItemDelay.isSelected = false
            comboItemMode.isSelected = false
        }

        fun setControlSelected() {
            comboItem.isEnabled = true
            comboItemName.isEnabled = true
            comboItemMode.isEnabled = true
            comboItemDelay.isEnabled = true
            comboItem.isSelected = true
            comboItemDelay.isSelected = false
            comboItemMode.isSelected = false
        }

        fun setDelaySelected() {
            comboItem.isEnabled = true
            comboItemName.isEnabled = true
            comboItemMode.isEnabled = true
            comboItemDelay.isEnabled = true
            comboItem.isSelected = false
            comboItemDelay.isSelected = true
            comboItemMode.isSelected = false
        }

        fun setModeState() {
            comboItem.isEnabled = true
            comboItemName.isEnabled = true
            comboItemMode.isEnabled = true
            comboItemDelay.isEnabled = true
            comboItem.isSelected = false
            comboItemDelay.isSelected = false
            comboItemMode.isSelected = true
        }

        /**
         * Disables the views and hides the delay icon but keeps whatever selection flags the
         * holder last had.
         */
        fun setPlaceHolderState() {
            comboItem.isEnabled = false
            comboItemName.isEnabled = false
            comboItemMode.isEnabled = false
            comboItemDelay.isEnabled = false
            comboItemDelayIcon.visibility = View.INVISIBLE
        }
    }

    // 尾部添加的itemView
    class FigComboTailAddHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
