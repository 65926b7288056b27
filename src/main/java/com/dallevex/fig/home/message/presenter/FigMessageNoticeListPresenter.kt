/*
 * Turns stored cloud-game messages into list rows for the message notice screen, and separately
 * builds two kinds of styled text. fetchMessageNoticeList asks FigMessageNoticeModule for
 * messages. Its callback passes them through getShowMsgListItem, which decodes each message's
 * binary payload by data type into a notice row or a game-comment row, then hands the rows to the
 * view through onDataArrived. Each row pairs a view object, describing texts, visibility and
 * clickability, with an event object whose click callbacks send reports and navigate by route. The
 * two span builders are not part of this flow and only read the current activity or the app
 * context for colors.
 */
package com.dallevex.fig.home.message.presenter

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.IdRes
import com.duowan.HUYA.CloudGameMomentMsgNotifyInfo
import com.duowan.HUYA.MsgCommType
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.taf.jce.JceInputStream
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigMessageNoticeComponent
import com.dallevex.fig.home.component.FigMessageNoticeGameCommentComponent
import com.dallevex.fig.home.component.FigMessageNoticeNoDataComponent
import com.dallevex.fig.home.game.module.FigMessageNoticeModule
import com.dallevex.fig.home.message.IFigMessageNoticeListFragment
import com.dallevex.fig.home.message.IFigMessageNoticeListPresenter
import com.dallevex.fig.home.message.db.CloudGameMsg
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.home.widget.CustomClickableSpan
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.utils.FeedCalendarUtils
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import com.draviria.krouter.KRouter

/**
 * Keeps no fields of its own beyond the view given to the base presenter, so every row is rebuilt
 * from the fetched messages each time.
 */
class FigMessageNoticeListPresenter(view: IFigMessageNoticeListFragment) : BaseListPresenter<IFigMessageNoticeListFragment>(view), IFigMessageNoticeListPresenter {

    /**
     * Style codes are written into each notice row's extra bundle under "style" and read back when
     * that row's item click is reported.
     */
    companion object {
        const val TAG = "FigMessageNoticeListPresenter"
        const val MESSAGE_ITEM_STYLE_TEXT = "1"
        const val MESSAGE_ITEM_STYLE_TEXT_LINK = "2"
        const val MESSAGE_ITEM_STYLE_BANNER_LINK = "3"
    }

    //数据转化等逻辑添加在此处
    private fun getShowMsgListItem(msgList: List<CloudGameMsg>?): MutableList<LineItem<*, *>> {
        // A null list yields exactly one no-data row, while an empty list yields no rows at all;
        // data types other than 0 and 200 produce no row.
        val lineList = ArrayList<LineItem<*, *>>()
        if (msgList == null) {
            ListEx.add(lineList, initMessageNoDataComponent())
        } else {
            for (message in msgList) {
                when (message.iDataType.toInt()) {
                    // Type 0 is decoded as a general notice; type 200 is decoded as a game comment
                    // notice, which may be dropped, so it is added only when non-null.
                    0 -> {
                        ListEx.add(lineList, initMessageNoticeComponent(message))
                    }
                    200 -> {
                        initMessageNoticeCommentComponent(message)?.let { ListEx.add(lineList, it) }
                    }
                }
            }
        }
        return lineList
    }

    /**
     * Replaces every "_XX_" in title with the first 20 characters of content at most; for example,
     * 30 characters of content contribute indices 0 to 19, a 5-character content is used whole,
     * and a title without the marker comes back unchanged.
     */
    private fun handleContent(title: String, content: String): String {
        val spuString = content.substring(0, 20.coerceAtMost(content.length))
        return title.replace("_XX_", spuString)
    }

    /**
     * The no-data row has an empty view object and no line event attached.
     */
    private fun initMessageNoDataComponent(): LineItem<*, *> {
        val viewObject = FigMessageNoticeNoDataComponent.ViewObject()
        val builder = LineItemBuilder<FigMessageNoticeNoDataComponent.ViewObject, BaseLineEvent>()
        builder.setViewType(FigMessageNoticeNoDataComponent::class.java)
        builder.setViewObject(viewObject)
        return builder.build()
    }

    /**
     * Returns null, so no row is added, when the decoded title is null or empty or when the action
     * targets a comment detail page.
     */
    private fun initMessageNoticeCommentComponent(msgItem: CloudGameMsg): LineItem<*, *>? {
        val viewObject = FigMessageNoticeGameCommentComponent.ViewObject()
        val inputStream = JceInputStream()
        // The payload is wrapped into the stream before readFrom; the decoded struct then supplies
        // every text, id and uid used below, and the click callbacks capture it.
        inputStream.warp(msgItem.vData)
        val msg = CloudGameMomentMsgNotifyInfo()
        msg.readFrom(inputStream)
        if (msg.sTitle.isNullOrEmpty()) {
            return null
        } else {
            //根据sAction过滤评论详情消息
            if (msg.sAction.contains("hyaction=fig_comment_detail")) {
                return null
            }
            viewObject.gameCommentItemContainParams.setClickable(true)
            viewObject.gameCommentContainerParams.setClickable(true)
            viewObject.gameCommentDetailParams.setClickable(true)
            // Types 0 and 1 show the server title and the comment text with the quoted container
            // visible. Types 2 and 3 show a fixed heading and the title with the moment content
            // substituted, hiding the container. Any other type leaves these texts unset and the
            // container visibility at its default.
            when (msg.iMsgType) {
                0,1 -> {
                    viewObject.gameReplyTextParams.setText(msg.sTitle)
                    viewObject.commentContentTextParams.setText(msg.sCommentContent)
                    viewObject.gameCommentContainerParams.setVisibility(View.VISIBLE)
                }
                2 -> {
                    viewObject.gameReplyTextParams.setText("游戏圈发布失败")
                    val content = handleContent(msg.sTitle, msg.sMomentContent)
                    viewObject.commentContentTextParams.setText(content)
                    viewObject.gameCommentContainerParams.setVisibility(View.GONE)
                }
                3 -> {
                    viewObject.gameReplyTextParams.setText("您的帖子上热门啦！")
                    val content = handleContent(msg.sTitle, msg.sMomentContent)
                    viewObject.commentContentTextParams.setText(content)
                    viewObject.gameCommentContainerParams.setVisibility(View.GONE)
                }
            }

            // The time comes from the stored message's lTime, not from the decoded payload.
            viewObject.gameCommentTimeParams.setText(
                FeedCalendarUtils.formatChineseDateTime(
                    BaseApp.gContext,
                    msgItem.lTime
                )
            )

            //上报用的内容类型：1表示本人发布的动态
            val contentType = when {
                // Checked in order, so a moment posted by the current user counts as 1 even if it
                // is also a reply; 2 needs both a positive reply uid and a non-empty reply
                // nickname, so uid 0 with nickname "a" falls through to 3.
                msg.lMomentPostUid == WupHelper.getUserId().lUid -> {
                    1
                }
                msg.lCommentReplyUid > 0 && !TextUtils.isEmpty(msg.sCommentReplyNickName) -> {
                    2
                }
                else -> {
                    3
                }
            }

            // The show report is sent while the row is built, so it fires once per fetch for each
            // comment row that is kept.
            FigReportEvent.newEvent(ReportHomeEventEnum.MESSAGE_NOTICE_COMMENT_ITEM_SHOW.figReportEntity)
                .addProperty("reply_id", msg.lCommentPostUid.toString())
                .addProperty("game_id", msg.sGameId)
                .addProperty("content_type", contentType.toString())
                .addProperty("comment_id", msg.sCommentId)
                .reportEvent()

            val commentSentEvent: FigMessageNoticeGameCommentComponent.Event =
                object : FigMessageNoticeGameCommentComponent.Event() {
                    override fun clickCallback(
                        activity: Activity?,
                        view: View?,
                        viewKey: String?,
                        bundle: Bundle,
                        componentPosition: Int
                    ): Boolean {
                        // The avatar and the name open the comment poster's profile popup. The
                        // item, the detail text and the container open the moment detail with
                        // show_comment false. Unmatched keys do nothing, yet true is still
                        // returned.
                        when (viewKey) {
                            "FigMessageNoticeGameCommentComponent-TV_FIG_MESSAGE_COMMENT_PUBLISH_USER_NAME", "FigMessageNoticeGameCommentComponent-DRAW_VIEW_FIG_MESSAGE_COMMENT_PUBLISH_USER_AVATAR" -> {
                                ServiceCenter.getService(IFigUserInfoComponent::class.java).ui.showUserInfoPopUp(
                                    msg.lCommentPostUid,
                                    msg.sCommentPostNickName,
                                    msg.sCommentPostAvatar
                                )
                                FigReportEvent.newEvent(ReportHomeEventEnum.MESSAGE_NOTICE_COMMENT_HEADER_CLICK.figReportEntity)
                                    .addProperty("comment_id", msg.sCommentId)
                                    .addProperty("game_id", msg.sGameId)
                                    .addProperty("content_type", contentType.toString())
                                    .addProperty("poster_uid", WupHelper.getUserId().lUid.toString())
                                    .reportEvent()
                            }
                            "FigMessageNoticeGameCommentComponent-LAYOUT_FIG_HOMEPAGE_MESSAGE_GAME_COMMENT_ITEM_CONTAIN", "FigMessageNoticeGameCommentComponent-TV_MESSAGE_NOTICE_GAME_COMMENT_DETAIL", "FigMessageNoticeGameCommentComponent-LAYOUT_MESSAGE_NOTICE_GAME_COMMENT_CONTAINER" -> {
                                val builder = KRouter.build("feed/feed_detail_url")
                                builder.putString("moment_id", msg.sMomentId)
                                builder.putBoolean("show_comment", false)
                                builder.navigate(activity)
                                FigReportEvent.newEvent(ReportHomeEventEnum.MESSAGE_NOTICE_COMMENT_ITEM_CLICK.figReportEntity)
                                    .addProperty("reply_id", msg.lCommentReplyUid.toString())
                                    .addProperty("comment_id", msg.sCommentId)
                                    .addProperty("game_id", msg.sGameId)
                                    .addProperty("content_type", contentType.toString())
                                    .reportEvent()
                            }
                        }
                        return true
                    }

                    override fun longClickCallback(
                        viewKey: String?,
                        bundle: Bundle,
                        componentPosition: Int
                    ): Boolean {
                        return true
                    }

                    override fun onBindViewHolder(componentPosition: Int) {}
                }
            // The row ties the comment component type to this view object and the event above.
            val builder = LineItemBuilder<FigMessageNoticeGameCommentComponent.ViewObject, FigMessageNoticeGameCommentComponent.Event>()
            builder.setViewType(FigMessageNoticeGameCommentComponent::class.java)
            builder.setViewObject(viewObject)
            builder.setLineEvent(commentSentEvent)
            return builder.build()
        }
    }

    private fun initMessageNoticeComponent(msgItem: CloudGameMsg): LineItem<*, *> {
        val viewObject = FigMessageNoticeComponent.ViewObject()
        val inputStream = JceInputStream()
        inputStream.warp(msgItem.vData)
        val msg = MsgCommType()
        msg.readFrom(inputStream)

        // The whole item is clickable, but its click only reports; navigation happens from the
        // action container click.
        viewObject.itemContainParams.setClickable(true)//设置默认消息全部可以点击
        viewObject.noticeTitleParams.setText(msg.sTitle)
        viewObject.contentTextParams.singleLine = false
        viewObject.contentTextParams.setText(msg.sBody)
        viewObject.contentTextParams.maxLines = 2

        val actionList = msg.vAction

        // An action counts only when the list is non-empty and its first entry has a non-empty
        // sAction; only that first entry is ever read, here and in the container click.
        if (actionList!=null && actionList.size > 0 && !TextUtils.isEmpty(actionList.get(0).sAction)) {
            viewObject.containerParams.setClickable(true)
            if (!TextUtils.isEmpty(actionList.get(0).sActionTitle)) {
                viewObject.detailParams.setText(actionList.get(0).sActionTitle.toString())
            } else {
                viewObject.detailParams.setText("查看详情")
            }
            viewObject.containerParams.setVisibility(View.VISIBLE)
            viewObject.itemLineParams.setVisibility(View.VISIBLE)
            viewObject.extraBundle.putString(
                "style",
                if (null != msg.sPic && msg.sPic.length > 0) MESSAGE_ITEM_STYLE_BANNER_LINK else MESSAGE_ITEM_STYLE_TEXT_LINK
            )
        } else {
            viewObject.containerParams.setClickable(false)
            viewObject.containerParams.setVisibility(View.GONE)
            viewObject.itemLineParams.setVisibility(View.GONE)
        }
        // The picture area shows only for a non-empty sPic URL.
        if (null != msg.sPic && msg.sPic.length > 0) {
            viewObject.contentImageParams.setImageUrl(msg.sPic)
            viewObject.contentLayoutParams.setVisibility(View.VISIBLE)
        } else {
            //如果没有图片，需要把图片container隐藏掉
            viewObject.contentLayoutParams.setVisibility(View.GONE)
            // This may overwrite the style set above. With an action and no picture, the style
            // becomes "2" if sJumpUrl is non-empty and "1" otherwise; with an action and a picture
            // it stays "3". With no action but a picture, no style is written, so the click report
            // reads null.
            viewObject.extraBundle.putString(
                "style",
                if (null != msg.sJumpUrl && msg.sJumpUrl.length > 0) MESSAGE_ITEM_STYLE_TEXT_LINK else MESSAGE_ITEM_STYLE_TEXT
            )
        }
        // The timestamp is formatted from the stored message's lTime.
        viewObject.timeParams.setText(FeedCalendarUtils.formatChineseDateTime(BaseApp.gContext, msgItem.lTime))
        val noticeEvent: FigMessageNoticeComponent.Event = object : FigMessageNoticeComponent.Event() {
                override fun clickCallback(
                    activity: Activity?,
                    view: View?,
                    viewKey: String?,
                    bundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    if (viewKey == "FigMessageNoticeComponent-LAYOUT_FIG_HOMEPAGE_MESSAGE_ITEM_CONTAIN") {
                        // queryLocalUnReadMsgCount returns a count despite the variable name; any
                        // value above zero reports is_reddot as "1".
                        val isRead = FigMessageNoticeModule.queryLocalUnReadMsgCount()
                        FigReportEvent.newEvent(ReportHomeEventEnum.MESSAGE_NOTICE_ITEM_CLICK.figReportEntity)
                            .addProperty("is_reddot",if (isRead>0) "1" else "0")
                            .addProperty("content_id", msgItem.lMsgId.toString())
                            .addProperty("style", viewObject.extraBundle.getString("style"))
                            .addProperty("button_name", msg.sTitle)
                            .reportEvent()
                    } else if (viewKey == "FigMessageNoticeComponent-LAYOUT_MESSAGE_NOTICE_CONTAINER") {
                        when {
                            // Navigates by treating the first action's sAction as the route;
                            // without a usable action, the container click does nothing.
                            null != msg.vAction && msg.vAction.size > 0 && !TextUtils.isEmpty(msg.vAction.get(0).sAction) -> {
                                KRouter.build(msg.vAction.get(0).sAction).navigate(activity)
                            }
                            else -> {
                            }
                        }
                    }
                    return true
                }

                override fun longClickCallback(
                    viewKey: String?,
                    bundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    return true
                }

                override fun onBindViewHolder(componentPosition: Int) {}
            }
        val builder = LineItemBuilder<FigMessageNoticeComponent.ViewObject, FigMessageNoticeComponent.Event>()
        builder.setViewType(FigMessageNoticeComponent::class.java)
        builder.setViewObject(viewObject)
        builder.setLineEvent(noticeEvent)
        return builder.build()
    }

    /**
     * Each fetch rebuilds the full row list and passes it to the view in one onDataArrived call.
     */
    override fun fetchMessageNoticeList() {
        FigMessageNoticeModule.fetchMessageNoticeList(object : FigMessageNoticeModule.IFetchMsgCallback {
            override fun fetchMessage(msgList: List<CloudGameMsg>?) {
                val lineList: MutableList<LineItem<*, *>> = getShowMsgListItem(msgList)
                // True for both a null and an empty list; a list whose messages were all filtered
                // out reports false with zero rows.
                val isEmpty: Boolean = (msgList?.size?:0) == 0
                (mIBaseListView as IFigMessageNoticeListFragment).onDataArrived(
                    lineList,
                    true,
                    isEmpty
                )
            }
        }, true)
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?, key: String?) {
        super.onViewCreated(view, savedInstanceState, key)
    }

    /**
     * Builds "nickname：content", with the nickname part drawn in black2 without underline and the
     * content colored black3. For example, "Tom" and "hi" give "Tom：hi", with the clickable span
     * at 0 to 4 and the content color at 4 to 6, since end holds the content length and is added
     * to start. A null or empty nickname leaves the clickable span at 0 to 0.
     */
    fun generateMomentContentSpannable(sNickName: String?,content: String?) : SpannableString? {
        // Colors are resolved from the top activity when one exists, otherwise from the
        // application context.
        val context = BaseApp.gStack.currentActivity() ?: BaseApp.gContext
        var clickAbleSpan: CustomClickableSpan
        val builder = StringBuilder()
        var nickName = ""
        if (!sNickName.isNullOrEmpty()) {
            nickName = "$sNickName："
        }
        // The span only restyles the text; its onClick does nothing.
        clickAbleSpan = object : CustomClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.text_black2_color)
                ds.isUnderlineText = false //去除下划线
            }

            override fun onClick(widget: View) {}
        }
        // The start offset is taken before the nickname is appended and the end offset after, so
        // the span covers exactly the nickname and its colon.
        clickAbleSpan.start = builder.toString().length
        builder.append(nickName)
        clickAbleSpan.end = builder.toString().length
        var end = 0
        var start = 0
        // With null or empty content, start and end stay 0 and the content color span is empty.
        if (!content.isNullOrEmpty()) {
            end = content.length
            start = builder.toString().length
            builder.append(content)
        }
        val initSpannable = SpannableString(builder.toString())
        initSpannable.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.text_black2_color)),
            0,
            0,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        initSpannable.setSpan(
            clickAbleSpan,
            clickAbleSpan.start,
            clickAbleSpan.end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        initSpannable.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.text_black3_color)),
            start,
            start + end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return initSpannable
    }

    fun generateReplyContentSpannable(sReplyNickName: String?, preStr: String?, endStr: String?, @IdRes colorId: Int) : SpannableString? {
        val context = BaseApp.gStack.currentActivity() ?: BaseApp.gContext
        var clickAbleSpan: CustomClickableSpan
        val builder = StringBuilder()
        var replyNickname = ""
        if (!sReplyNickName.isNullOrEmpty()) {
            if (!preStr.isNullOrEmpty()) {
                val preStrLen = preStr.length
                builder.append(preStr)
            }
            replyNickname = "@$sReplyNickName："
        }

        clickAbleSpan = object : CustomClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // A non-positive colorId falls back to the black3 resource; any other value is
                // assigned directly to the paint as a color.
                ds.color =
                    if (colorId <= 0) context.resources.getColor(R.color.text_black3_color) else colorId
                ds.isUnderlineText = false //去除下划线
            }

            override fun onClick(widget: View) {}
        }
        // Taken after preStr is appended, so the span starts past the prefix; with no nickname the
        // builder is still empty here and the span is 0 to 0.
        clickAbleSpan.start = builder.toString().length
        builder.append(replyNickname)
        clickAbleSpan.end = builder.toString().length
        var start = 0
        var end = 0
        if (!endStr.isNullOrEmpty()) {
            end = endStr.length
            start = builder.toString().length
            builder.append(endStr)
        }
        // Only the nickname span is applied, so endStr renders with the view's default style.
        val initSpannable = SpannableString(builder.toString())
        initSpannable.setSpan(
            clickAbleSpan,
            clickAbleSpan.start,
            clickAbleSpan.end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return initSpannable
    }
}
