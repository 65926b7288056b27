/*
 * Catalogue of the analytics events on the comment-detail page, each constant carrying six fixed
 * strings. getFigReportEntity, the ReportInterface hook, delegates to toReportEntity, which copies
 * those strings into a new FigReportEntity on every call. A caller can therefore change the
 * returned entity without affecting the constant or later reports.
 */
package com.dallevex.fig.report;

public enum ReportCommentDetailEventEnum implements ReportInterface {
    /**
     * Constructor order is module, page, position, description, eventKey, eventName. Page visits
     * leave position and description empty.
     */
    PAGE_DETAIL_VISIT("评论详情","评论详情页","",
            "","pageview/page","页面访问"),
    PAGE_DETAIL_CLICK_HEAD("评论详情","评论详情页","内容卡片/头像",
            "评论详情页内容卡片中头像按钮","click/head","点击头像"),
    PAGE_DETAIL_CLICK_MORE("评论详情","评论详情页","内容卡片/更多入口",
            "评论详情页内容卡片中更多入口","click/more","点击更多"),
    PAGE_DETAIL_CLICK_MORE_OPTION("评论详情","评论详情页","内容卡片/更多入口",
            "评论详情页内容卡片中更多入口","click/more_option","点击更多选项"),
    PAGE_DETAIL_CLICK_REPLY("评论详情","评论详情页","内容卡片/回复入口",
            "评论详情页内容卡片中回复入口区域","click/reply","点击回复入口"),
    PAGE_DETAIL_CLICK_LIKE("评论详情","评论详情页","内容卡片/点赞",
            "评论详情页内容卡片中点赞按钮","click/like","点击点赞按钮"),
    PAGE_DETAIL_CLICK_PHOTO("评论详情","评论详情页","内容卡片/图片入口",
            "评论详情页内容卡片中图片入口","click/photo","点击图片"),
    PAGE_DETAIL_SHOW_PHOTO("评论详情","评论详情页","图片预览",
            "评论详情页图片预览","show/photo","图片预览"),
    /**
     * eventKey is not unique: this constant and PAGE_DETAIL_CLICK_HEAD both send "click/head" and
     * differ only in position (reply card versus content card).
     */
    PAGE_DETAIL_ITEM_CLICK_HEAD("评论详情","评论详情页","回复卡片/头像",
            "评论详情页回复卡片中头像按钮","click/head","点击头像"),
    PAGE_DETAIL_ITEM_CLICK_MORE("评论详情","评论详情页","回复卡片/更多入口",
            "评论详情页回复卡片中更多入口","click/more","点击更多"),
    PAGE_DETAIL_ITEM_CLICK_MORE_OPTION("评论详情","评论详情页","回复卡片/更多入口",
            "评论详情页回复卡片中更多入口","click/more_option","点击更多选项"),
    PAGE_DETAIL_ITEM_CLICK_REPLY("评论详情","评论详情页","回复卡片/内容卡片/回复入口",
            "评论详情页回复卡片中回复入口区域","click/reply","点击回复中回复入口"),
    PAGE_DETAIL_ITEM_CLICK_LIKE("评论详情","评论详情页","回复卡片/内容卡片/点赞",
            "评论详情页回复卡片中点赞按钮","click/like","点击点赞按钮"),
    PERSON_INFO_SHOW_PERSON_PAGE("评论详情","评论详情页","用户资料卡","用户资料卡","show/usercard","用户资料卡曝光")
    ;

    public final String module;
    public final String page;
    public final String position;
    public final String description;
    public final String eventKey;
    public final String eventName;

    ReportCommentDetailEventEnum(String module,String page,String position,String description,String eventKey,String eventName){
        this.module = module;
        this.page = page;
        this.position = position;
        this.description = description;
        this.eventKey = eventKey;
        this.eventName = eventName;
    }

    public String getEventKey(){
        return eventKey;
    }

    public String getEventName(){
        return eventName;
    }

    @Override
    public FigReportEntity getFigReportEntity() {
        return toReportEntity();
    }

    /**
     * Builds a new entity from the getters on each call, so no two reports share an instance.
     */
    public FigReportEntity toReportEntity(){
        FigReportEntity entity = new FigReportEntity();
        entity.setEventKey(getEventKey());
        entity.setEventName(getEventName());
        entity.setPosition(getPosition());
        entity.setDescription(getDescription());
        entity.setModule(getModule());
        entity.setPage(getPage());
        return entity;
    }

    public String getDescription() {
        return description;
    }

    public String getPosition() {
        return position;
    }

    public String getModule() {
        return module;
    }

    public String getPage() {
        return page;
    }
}
