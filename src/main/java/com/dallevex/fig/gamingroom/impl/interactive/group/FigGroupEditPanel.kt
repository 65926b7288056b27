/*
 * Builds and edits group controls, which merge several game controls, while in edit mode. The user
 * taps controls, and onAddReferenceControl toggles each one in or out of an ordered reference list
 * of at most MAX_REFERENCE_COUNT; the list position is shown on each control through
 * onReferenceAdded, and -1 clears it. show() either starts an empty selection or, for an existing
 * group, re-creates its sub controls as editable referenced controls and deletes the group's own
 * control. Create merges the references into a new group, back rebuilds an existing group from its
 * sub controls, and divide leaves those sub controls standalone. The panel registers with
 * FigConfigTransfer while attached.
 */
package com.dallevex.fig.gamingroom.impl.interactive.group

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.FigEditConfigReportManger
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGameControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGroupControl

import java.util.LinkedList

class FigGroupEditPanel : LinearLayout, FigConfigTransfer.FigGroupEditPanelTransfer,
    View.OnClickListener {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    companion object {
        /**
         * 最大参考摇杆个数
         */
        const val MAX_REFERENCE_COUNT = 8
    }

    /**
     * Group being re-edited, or null for a new group; the back button rebuilds it only when it is
     * set.
     */
    private var mGameControl: CGClientGameControl? = null
    /**
     * Tag of the re-edited group's own control, which show() deletes.
     */
    private var mControlTag = 0L
    /**
     * Selected controls in tap order; the control at index i is labelled i + 1.
     */
    private var mReferenceControls: LinkedList<FigGameControl>? = null
    /**
     * Editable copies of an existing group's sub controls; on back they are deleted and the group
     * is rebuilt.
     */
    private val mEditSubControls = LinkedList<FigGameControl>()

    private var mGroupCreateView: View? = null
    private var mDivideView: View? = null

    private fun initView() {
        // Starts hidden; being clickable, the panel takes touches that land on it.
        visibility = GONE
        isClickable = true

        LayoutInflater.from(context).inflate(R.layout.fig_group_edit_panel, this, true)

        findViewById<View>(R.id.iv_fig_back).setOnClickListener(this@FigGroupEditPanel)

        mGroupCreateView = findViewById(R.id.tv_fig_group_create)
        mGroupCreateView?.setOnClickListener(this@FigGroupEditPanel)
        mDivideView = findViewById(R.id.tv_fig_group_divide)
        mDivideView?.setOnClickListener(this@FigGroupEditPanel)

        mReferenceControls = LinkedList()
    }

    /**
     * 重新编辑分组摇杆，则不产生独立的摇杆数据
     */
    private fun onCreateGroupControl(gameControl: CGClientGameControl? = null) {
        // Restoring an existing group removes every sub control that show added, selected or not.
        val controls = if (gameControl == null) mReferenceControls else mEditSubControls
        // For a new group, fewer than two references creates nothing, yet the merge event is still reported.
        if (controls != null && (controls.size > 1 || gameControl != null)) {
            // Gathers each control's underlying data, then deletes each editable control by its
            // tag.
            val subControls = arrayListOf<CGClientGameControl>()
            controls.forEach {
                it.mControl?.let { control ->
                    subControls.add(control)
                }
                FigConfigTransfer.onControlDelete(it.tag as Long, true)
            }
            // A new group is built from the gathered sub controls, while a re-edited group is
            // restored from its original data; a resulting control starts edit mode.
            if (gameControl == null) {
                FigConfigTransfer.onAddGroupControl(subControls)
            } else {
                FigConfigTransfer.onAddByGameControl(gameControl)
            }?.apply {
                startEdit()
                if (this is FigGroupControl) enterEdit()
            }

            hide()
        }
        FigEditConfigReportManger.reportGameCustomOptionEvent(
            FigEditConfigReportManger.CustomOption.MERGE_ROULETTE,
            ""
        )
    }

    private fun onDivideGroupControl() {
        // Clears every reference label and forgets the group, so the sub controls re-created in
        // show() stay as separate controls.
        mReferenceControls?.let {
            it.forEach { control -> control.onReferenceAdded(-1) }
            it.clear()
        }
        mGameControl = null

        hide()
        FigEditConfigReportManger.reportGameCustomOptionEvent(
            FigEditConfigReportManger.CustomOption.SPLIT_ROULETTE,
            ""
        )
    }

    private fun onReferencesSizeChanged() {
        mGroupCreateView?.apply {
            // Create is enabled only with at least two references.
            isEnabled = (mReferenceControls?.size ?: 0) > 1
        }
    }

    override fun show(gameControl: CGClientGameControl?, controlTag: Long) {
        mGameControl = gameControl
        mControlTag = controlTag
        // Drops the sub controls left from an earlier session.
        mEditSubControls.clear()

        if (null == gameControl) {
            mDivideView?.visibility = GONE
        } else {
            mDivideView?.visibility = VISIBLE
            // Each sub control is re-added, made editable and referenced, and tapped in, so it
            // gets numbers 1, 2, ... in order, unless it cannot be grouped or the list is full.
            gameControl.vSubControls?.forEach { subControl ->
                FigConfigTransfer.onAddByGameControl(subControl)?.apply {
                    this.startEdit()
                    this.startReferenced()
                    mEditSubControls.add(this)
                    onAddReferenceControl(this)
                }
            }

            FigConfigTransfer.onControlDelete(mControlTag, true)
        }

        // Called in both cases, after the group's own control has been deleted.
        FigConfigTransfer.onGroupControl(true)
    }

    override fun hide() {
        // Resets every reference label and empties the list; mGameControl and mEditSubControls are
        // left untouched.
        mReferenceControls?.let {
            it.forEach { control -> control.onReferenceAdded(-1) }
            it.clear()
        }
        mGroupCreateView?.apply {
            isEnabled = false
        }

        FigConfigTransfer.onGroupControl(false)
    }

    /**
     * Toggles membership. With [A, B, C], tapping B removes it, gives B -1 and relabels C as 2; a
     * ninth control is silently ignored.
     */
    override fun onAddReferenceControl(control: FigGameControl) {
        if (!control.canBeGrouped()) {
            return
        }
        mReferenceControls?.let {
            val index = it.indexOf(control)
            if (index < 0) {
                if (it.size < MAX_REFERENCE_COUNT) {
                    it.addLast(control)
                    control.onReferenceAdded(it.size)
                }
            } else {
                if (it.remove(control)) {
                    control.onReferenceAdded(-1)
                    for (i in index until it.size) {
                        it[i].onReferenceAdded(i + 1)
                    }
                }
            }
        }

        onReferencesSizeChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers while attached and unregisters with null on detach.
        FigConfigTransfer.registerFigAddGroupControlTransfer(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_fig_back -> {
                // For a re-edited group, the back button rebuilds it before hiding; for a new
                // group, it only discards the selection.
                mGameControl?.let {
                    onCreateGroupControl(it)
                }
                hide()
            }
            R.id.tv_fig_group_create -> {
                onCreateGroupControl()
            }
            R.id.tv_fig_group_divide -> {
                onDivideGroupControl()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigAddGroupControlTransfer(null)
    }
}
