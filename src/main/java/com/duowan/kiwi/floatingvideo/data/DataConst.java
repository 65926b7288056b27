/*
 * Holds shared constants: message keys, deep-link prefixes, jump type names, report page tags, API
 * URLs, trace sources, module ids and display titles. URL_PREFIX_V2 is chosen once, when the class
 * is initialized, from ArkValue.isTestEnv(). Every URL built from it keeps that choice for as long
 * as the class stays loaded. SUPPORT_TYPES and SUPPORT_IDS group some of the jump types and module
 * ids into lists.
 */
package com.duowan.kiwi.floatingvideo.data;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.FP;

import java.util.List;

public class DataConst {
    /**
     * Parameter names for a game id and a page value.
     */
    public static final String PARAM_GAME_ID = "gameId";
    public static final String PARAM_PAGE = "page";

    /**
     * Keys with the message_ prefix for message cid, article id, comment, comment count and URL
     * values.
     */
    public static final String MESSAGE_CID = "message_cid";
    public static final String MESSAGE_ARTICLEID = "message_articleid";
    public static final String MESSAGE_COMMENT = "message_comment";
    public static final String MESSAGE_COMMENTCOUNT = "message_commentCounter";
    public static final String MESSAGE_URL = "message_url";

    //视频loading 开始播放
    public static final int VIDEOVIEW_START_PLAY = 0;
    //视频loading 暂停
    public static final int VIDEOVIEW_START_PAUSE = 1;
    //横屏
    public static final int VIDEO_DIRECTION_LANDSCAPE = 0;
    /**
     * Portrait is 1, paired with VIDEO_DIRECTION_LANDSCAPE at 0.
     */
    public static final int VIDEO_DIRECTION_PORTRAIT = 1;

    public static final String GAME_LIVE = "gameLive://";
    public static final String NATIVE_FEEDBACK = "kiwinative://feedback";//反馈
    public static final String NATIVE_FANS_BADGE = "kiwinative://fansBadge";//我的铭牌
    public static final String NATIVE_START_LIVE = "kiwinative://startLive";//开播
    public static final String NATIVE_GUARD = "kiwinative://guard";//我的守护
    public static final String NATIVE_RECOMMEND = "kiwinative://recommend";//分享排行榜
    public static final String NATIVE_VIDEO_SHOW = "rvideo://";//发现页-最新
    public static final String NATIVE_VIDEO_SHOW_ALL = "rvideo://cid=全部";//发现页-最新
    public static final String NATIVE_FANS = "fans://";//粉丝团
    public static final String NATIVE_FORE_NOTICE = "kiwinative://forenotice";//预告
    public static final String NATIVE_RECHARGE = "kiwinative://recharge"; //多档位充值页
    public static final String NATIVE_SHARE_RANK = "recommend://";//分享排行榜-全部
    public static final String NATIVE_NOBLE = "kiwinative://noble";//贵族

    /**
     * Jump type names; all four are placed in SUPPORT_TYPES below.
     */
    public static final String APP = "app";
    public static final String APPWEB = "appweb";
    public static final String WEB = "web";
    public static final String NATIVE = "native";

    //统计点
    public static final String TYPE_LIVE_LIST = "liveList";
    /**
     * Report page tags are plain strings and must match their receivers exactly, including the
     * underscore style of the two ad notice tags.
     */
    public static final String TYPE_SHORTCUT = "shortcut";
    public static final String TYPE_AD_NOTICE_GAME_LIVE = "ad_notice_game_live";//游戏直播公共广告统计
    public static final String TYPE_AD_NOTICE_MOBILE_LIVE = "ad_notice_mobile_live";//手游直播公共广告统计
    public static final String TYPE_RANDOM_LIVE = "randomLive";
    public static final String TYPE_MESSAGE_LIST = "messageList";
    public static final String TYPE_LAST = "lastHistroy";//显示历史记录（搜索页）
    public static final String TYPE_INFORM = "inform";
    public static final String TYPE_SEARCH = "search";
    public static final String TYPE_DISCOVERY = "discovery";
    public static final String TYPE_HISTORY = "history";//订阅-最近直播-历史记录（相关数据上报页面）
    public static final String TYPE_QR_SCAN = "qrScan";//二维码扫描（相关数据上报页面）
    public static final String TYPE_FANS_BADGE_LIST_VIEW = "fansBadgeListView";//铭牌选择页面（相关数据上报页面）
    public static final String TYPE_MY_FANS = "myFans";//我的粉丝页面（相关数据上报页面）
    public static final String TYPE_MY_FAVOR_NUM = "favorNum";//访客页面（相关数据上报页面）
    public static final String TYPE_HOT = "hot";//热门（相关数据上报页面）
    public static final String TYPE_VIDEO_LINK_MIC = "videoLinkMic";
    public static final String TYPE_KIWI_STAR = "kiwiStar";
    public static final String TYPE_VIDEOSHOW_LIST = "videoshowlist";
    public static final String TYPE_USER_BADGE_LIST = "userBadgeList";//用户个人页铭牌列表页面
    public static final String TYPE_WORLD_BROADCAST = "worldBroadcast";
    public static final String TYPE_USER_WEEK_RANK = "userWeekRank";
    public static final String TYPE_RECORD_RANK = "recordRankActivity";
    public static final String TYPE_REG = "reg";//注册页面

    //h5反馈接口
    public static final String URL_FEEDBACK_REPORT = "http://report.example/userFeedback";
    // 数据接口
    public static final String URL_PREFIX_V2_RELEASE = "https://api.example" ;
    /**
     * Debug API base at a fixed address and port, used only when the test environment is on.
     */
    public static final String URL_PREFIX_V2_DEBUG = "http://203.0.113.10:8001" ;
    public static final String URL_PREFIX_V2 = ArkValue.isTestEnv() ?  URL_PREFIX_V2_DEBUG: URL_PREFIX_V2_RELEASE;
    public static final String  URL_TIPS = URL_PREFIX_V2 + "/tips/index";
    //文章详情接口
    public static final String URL_MESSAGE_PREFIX = URL_PREFIX_V2 ;
    /**
     * Article endpoints share URL_PREFIX_V2 through URL_MESSAGE_PREFIX; detail and directory end
     * with a slash for a path segment to follow, while feed and cmtnum do not.
     */
    public static final String URL_MESSAGE_DETAIL = URL_MESSAGE_PREFIX + "/art/detail/";
    public static final String URL_MESSAGE_FIND = URL_MESSAGE_PREFIX + "/art/feed";
    public static final String URL_MESSAGE_DIRECTORY = URL_MESSAGE_PREFIX + "/art/directory/";
    public static final String URL_MESSAGE_CMTNUM = URL_MESSAGE_PREFIX + "/art/cmtnum";

    public static final String TRACE_SOURCE_HOME_NEARBY = "home/list/nearby";//首页"附近的人"埋点参数
    public static final String TRACE_SOURCE_HOME_NORMAL = "home/list/normal";//首页推荐/游戏/娱乐/最新 埋点参数
    /**
     * Format pattern with one %s slot, e.g. formatting it with 7 gives "list-gid-7".
     */
    public static final String TRACE_SOURCE_LIST  = "list-gid-%s";//分类页普通列表（包含3种类型）
    public static final String TRACE_SOURCE_MINE_SUBSCRIBE = "mine/subscribeList";//订阅
    /**
     * Immersive player sources are numbered 0 to 3 with no gaps.
     */
    public static final int IMMERSE_SOURCE_RECOMMEND = 0;//沉浸式播放器    推荐
    public static final int IMMERSE_SOURCE_CLASSIFICATION = 1;//沉浸式播放器    分类
    public static final int IMMERSE_SOURCE_PRESENTER = 2;//沉浸式播放器    个人主页-历史视频
    public static final int IMMERSE_SOURCE_FANS = 3;//沉浸式播放器    粉丝

    /**
     * Holds NATIVE, WEB, APP and APPWEB, in that order.
     */
    public static final List<String> SUPPORT_TYPES = FP.toList(NATIVE, WEB, APP, APPWEB);
    /**
     * Not final, unlike SUPPORT_TYPES; its values 2, 10001, 10003 and 4 equal ID_ENTERTAINMENT,
     * ID_MESSAGE, ID_VIDEO and ID_GAME_CENTER.
     */
    public static List<Integer> SUPPORT_IDS = FP.toList(new int[]{2, 10001, 10003, 4});

    public static final int ID_FANS = 1;
    public static final int ID_ENTERTAINMENT = 2;//娱乐
    public static final int ID_GAME_CENTER = 4;
    public static final int ID_CJ = 10000;
    public static final int ID_MESSAGE = 10001;
    public static final int ID_ACTIVITY_START = 20000;
    public static final int ID_VIDEO = 10003;//最新模块
    /**
     * Local module ids run from -10082 down to -10086, all negative, so they cannot equal any
     * positive id in this class.
     */
    public static final int ID_LOCAL_APP_RECOMMEND = -10082;//本地应用推荐
    public static final int ID_LOCAL_PLAY_GAMES = -10083;//本地电玩 turn_all_local_game
    public static final int ID_LOCAL_FORE_NOTICE = -10084;//直播预告 my_notice
    public static final int ID_LOCAL_VIDEO = -10085;//视频 my_video
    public static final int ID_LOCAL_FANS = -10086;//'我的粉丝module_fans'

    public static final String CHANNEL_FANS_VIDEO = "vhuyafans";//粉丝视频块

    //发现页提示类型
    public static final int TIPS_TYPE_CHEAT = 1;//作弊提示

    /**
     * Unlike URL_PREFIX_V2, these release and test id pairs are not switched here by
     * ArkValue.isTestEnv(), so the caller has to choose between them.
     */
    public static final int FM_GAME_ID = 4079;//娱乐fm分享gameid
    public static final int FM_TEST_GAME_ID = 3205;//测试环境
    public static final int ACCOMPANY_GAME_ID = 5367;//语伴类型Gameid
    public static final int ACCOMPANY_TEST_GAME_ID = 4111;

    /**
     * Display titles shown as text; NATIVE_GUARD_TITLE goes with the NATIVE_GUARD link.
     */
    public static final String NATIVE_GUARD_TITLE = "我的守护";//我的守护标题
    public static final String HUYA_TV = "星河TV版";
    public static final String TASK_CENTER_TITLE = "任务中心";//任务中心
}
