/*
 * Defines a fixed set of named constants, each pairing a position index with a separate integer
 * code and a text name. The static block builds all 51 instances in index order. Each constructor
 * call stores the new instance into the shared byIndex array at its index, so the array is filled
 * during class initialization. toString returns the stored name, which in every case equals the
 * field name. Codes come in groups with gaps (1 to 19, 31 to 35, 41 to 43, 100 to 102, 111 to 115,
 * 201 to 211, 301 to 305), so the index cannot be computed from the code, or the code from the
 * index.
 */
package com.duowan.HUYA;

public final class RealTimeSourceType
{
  /**
   * Sized for indices 0 to 50, one slot per constant built below; a constant with index 51 or more
   * would throw during class initialization. This initializer must stay above the static block,
   * because static initializers run in text order and the constructor writes into this array.
   */
  private static RealTimeSourceType[] byIndex = new RealTimeSourceType[51];
  /**
   * The declaration order of these fields differs from the construction order; a constant's slot
   * in byIndex comes only from the first constructor argument, never from where its field is
   * declared.
   */
  public static final RealTimeSourceType ANCHOR_LIVE;
  public static final RealTimeSourceType ANCHOR_CANNOT_GET_ANCHOR_INFO;
  public static final RealTimeSourceType ANCHOR_COMPONENT;
  public static final RealTimeSourceType ANCHOR_COMPONENT_DLSPEED;
  public static final RealTimeSourceType CLIENT_GET_TEMPLATE;
  public static final RealTimeSourceType CLIENT_DOWNLOAD_TIME;
  public static final RealTimeSourceType CLIENT_SENT_ITEM;
  public static final RealTimeSourceType CLIENT_GET_VIDEO_LIST;
  public static final RealTimeSourceType CLIENT_GET_LIVING_INFO;
  public static final RealTimeSourceType CLIENT_WEB_LOGIN_IN;
  public static final RealTimeSourceType CLIENT_WEB_ENTER_CHANNEL;
  public static final RealTimeSourceType CLIENT_WEB_P2P;
  public static final RealTimeSourceType CLIENT_WEB_P2P_EXECEPTION;
  public static final RealTimeSourceType CLIENT_WEB_FEEDBACK;
  public static final RealTimeSourceType CLIENT_WEB_GETDATA_STATUS;
  public static final RealTimeSourceType CLIENT_WEB_FlASH_CRASH;
  public static final RealTimeSourceType CLIENT_WEB_CDN_REQ_FAIL;
  public static final RealTimeSourceType CLIENT_WEB_REPORT_TEST1;
  public static final RealTimeSourceType CLIENT_WEB_REPORT_TEST2;
  public static final RealTimeSourceType CLIENT_WEB_REPORT_TEST3;
  public static final RealTimeSourceType CLIENT_SVR_NOCCONNECT;
  public static final RealTimeSourceType CLIENT_UITPL_LOAD_SPEED;
  public static final RealTimeSourceType CLIENT_TEMPLATE_CRASH;
  public static final RealTimeSourceType CLIENT_UPLINK_VELOCITY;
  public static final RealTimeSourceType CLIENT_SENDITEM_EXCEPTION;
  public static final RealTimeSourceType GET_WEB_URL_RET;
  public static final RealTimeSourceType ANCHOR_GET_LIVE;
  public static final RealTimeSourceType ANCHOR_GET_RTMP;
  public static final RealTimeSourceType ANCHOR_GET_RTMP_PUSH;
  public static final RealTimeSourceType ANCHOR_SVR_RTMP_TO_WS;
  public static final RealTimeSourceType ANCHOR_SVR_RTMP_TO_YY;
  public static final RealTimeSourceType ANCHOR_SVR_RTMP_TO_OAM;
  public static final RealTimeSourceType ANCHOR_SVR_RTMP_TO_ACC;
  public static final RealTimeSourceType ANCHOR_SVR_ACC_TO_LIVE;
  public static final RealTimeSourceType ANCHOR_SVR_WS_TO_ACC;
  public static final RealTimeSourceType ANCHOR_SVR_RTMP_DIS_WS;
  public static final RealTimeSourceType ANCHOR_SVR_RTMP_DIS_YY;
  public static final RealTimeSourceType ANCHOR_SVR_RTMP_NO_AUDIO;
  public static final RealTimeSourceType ANCHOR_SVR_RTMP_NO_VIDEO;
  public static final RealTimeSourceType ANCHOR_SVR_WS_NO_AUDIO;
  public static final RealTimeSourceType ANCHOR_SVR_WS_NO_VIDEO;
  public static final RealTimeSourceType SVR_ACC_TO_LIVE;
  public static final RealTimeSourceType ACC_FROM_CDN;
  public static final RealTimeSourceType GET_ANCHOR_INFO;
  public static final RealTimeSourceType ANCHOR_HELPER_GET_IN;
  public static final RealTimeSourceType ANCHOR_HELPER_SET_TEMPLATE;
  public static final RealTimeSourceType ANCHOR_HELPER_GET_ANCHOR_INFO;
  public static final RealTimeSourceType ANCHOR_HELPER_GET_GAMELIST;
  public static final RealTimeSourceType ANCHOR_HELPER_ON_WHEAT;
  public static final RealTimeSourceType ANCHOR_HJW_PUSH_CDN;
  public static final RealTimeSourceType ANCHOR_COMM_ERROR;
  /**
   * Holds the name given to the constructor; the empty string set here is always replaced before
   * the constructor returns.
   */
  private String __T = new String();
  /**
   * Holds the integer code, which is separate from the array index: for example,
   * ANCHOR_HELPER_GET_IN has index 19 but code 31.
   */
  private int __value;

  /**
   * Runs once, when the class is first used, after byIndex has already been created by its field
   * initializer.
   */
  static
  {
    // Each index must be unique and within 0 to 50; reusing an index would silently overwrite the
    // earlier constant's slot in byIndex, leaving that constant unreachable through the array.
    GET_WEB_URL_RET = new RealTimeSourceType(0, 1, "GET_WEB_URL_RET");
    ANCHOR_GET_LIVE = new RealTimeSourceType(1, 2, "ANCHOR_GET_LIVE");
    ANCHOR_GET_RTMP = new RealTimeSourceType(2, 3, "ANCHOR_GET_RTMP");
    ANCHOR_GET_RTMP_PUSH = new RealTimeSourceType(3, 4, "ANCHOR_GET_RTMP_PUSH");
    ANCHOR_SVR_RTMP_TO_WS = new RealTimeSourceType(4, 5, "ANCHOR_SVR_RTMP_TO_WS");
    ANCHOR_SVR_RTMP_TO_YY = new RealTimeSourceType(5, 6, "ANCHOR_SVR_RTMP_TO_YY");
    ANCHOR_SVR_RTMP_TO_OAM = new RealTimeSourceType(6, 7, "ANCHOR_SVR_RTMP_TO_OAM");
    ANCHOR_SVR_RTMP_TO_ACC = new RealTimeSourceType(7, 8, "ANCHOR_SVR_RTMP_TO_ACC");
    ANCHOR_SVR_ACC_TO_LIVE = new RealTimeSourceType(8, 9, "ANCHOR_SVR_ACC_TO_LIVE");
    ANCHOR_SVR_WS_TO_ACC = new RealTimeSourceType(9, 10, "ANCHOR_SVR_WS_TO_ACC");
    ANCHOR_SVR_RTMP_DIS_WS = new RealTimeSourceType(10, 11, "ANCHOR_SVR_RTMP_DIS_WS");
    ANCHOR_SVR_RTMP_DIS_YY = new RealTimeSourceType(11, 12, "ANCHOR_SVR_RTMP_DIS_YY");
    ANCHOR_SVR_RTMP_NO_AUDIO = new RealTimeSourceType(12, 13, "ANCHOR_SVR_RTMP_NO_AUDIO");
    ANCHOR_SVR_RTMP_NO_VIDEO = new RealTimeSourceType(13, 14, "ANCHOR_SVR_RTMP_NO_VIDEO");
    ANCHOR_SVR_WS_NO_AUDIO = new RealTimeSourceType(14, 15, "ANCHOR_SVR_WS_NO_AUDIO");
    ANCHOR_SVR_WS_NO_VIDEO = new RealTimeSourceType(15, 16, "ANCHOR_SVR_WS_NO_VIDEO");
    SVR_ACC_TO_LIVE = new RealTimeSourceType(16, 17, "SVR_ACC_TO_LIVE");
    ACC_FROM_CDN = new RealTimeSourceType(17, 18, "ACC_FROM_CDN");
    GET_ANCHOR_INFO = new RealTimeSourceType(18, 19, "GET_ANCHOR_INFO");
    // Here the index keeps counting by one (19) while the code jumps from 19 to 31, the first gap
    // in the code sequence.
    ANCHOR_HELPER_GET_IN = new RealTimeSourceType(19, 31, "ANCHOR_HELPER_GET_IN");
    ANCHOR_HELPER_SET_TEMPLATE = new RealTimeSourceType(20, 32, "ANCHOR_HELPER_SET_TEMPLATE");
    ANCHOR_HELPER_GET_ANCHOR_INFO = new RealTimeSourceType(21, 33, "ANCHOR_HELPER_GET_ANCHOR_INFO");
    ANCHOR_HELPER_GET_GAMELIST = new RealTimeSourceType(22, 34, "ANCHOR_HELPER_GET_GAMELIST");
    ANCHOR_HELPER_ON_WHEAT = new RealTimeSourceType(23, 35, "ANCHOR_HELPER_ON_WHEAT");
    ANCHOR_HJW_PUSH_CDN = new RealTimeSourceType(24, 41, "ANCHOR_HJW_PUSH_CDN");
    ANCHOR_COMM_ERROR = new RealTimeSourceType(25, 42, "ANCHOR_COMM_ERROR");
    ANCHOR_LIVE = new RealTimeSourceType(26, 43, "ANCHOR_LIVE");
    // Codes jump from 43 to 100 here; from this point on they run in blocks in the 100s, 110s,
    // 200s and 300s, while indices continue one by one from 27 through 50.
    ANCHOR_CANNOT_GET_ANCHOR_INFO = new RealTimeSourceType(27, 100, "ANCHOR_CANNOT_GET_ANCHOR_INFO");
    ANCHOR_COMPONENT = new RealTimeSourceType(28, 101, "ANCHOR_COMPONENT");
    ANCHOR_COMPONENT_DLSPEED = new RealTimeSourceType(29, 102, "ANCHOR_COMPONENT_DLSPEED");
    CLIENT_GET_TEMPLATE = new RealTimeSourceType(30, 111, "CLIENT_GET_TEMPLATE");
    CLIENT_DOWNLOAD_TIME = new RealTimeSourceType(31, 112, "CLIENT_DOWNLOAD_TIME");
    CLIENT_SENT_ITEM = new RealTimeSourceType(32, 113, "CLIENT_SENT_ITEM");
    CLIENT_GET_VIDEO_LIST = new RealTimeSourceType(33, 114, "CLIENT_GET_VIDEO_LIST");
    CLIENT_GET_LIVING_INFO = new RealTimeSourceType(34, 115, "CLIENT_GET_LIVING_INFO");
    CLIENT_WEB_LOGIN_IN = new RealTimeSourceType(35, 201, "CLIENT_WEB_LOGIN_IN");
    CLIENT_WEB_ENTER_CHANNEL = new RealTimeSourceType(36, 202, "CLIENT_WEB_ENTER_CHANNEL");
    CLIENT_WEB_P2P = new RealTimeSourceType(37, 203, "CLIENT_WEB_P2P");
    CLIENT_WEB_P2P_EXECEPTION = new RealTimeSourceType(38, 204, "CLIENT_WEB_P2P_EXECEPTION");
    CLIENT_WEB_FEEDBACK = new RealTimeSourceType(39, 205, "CLIENT_WEB_FEEDBACK");
    CLIENT_WEB_GETDATA_STATUS = new RealTimeSourceType(40, 206, "CLIENT_WEB_GETDATA_STATUS");
    CLIENT_WEB_FlASH_CRASH = new RealTimeSourceType(41, 207, "CLIENT_WEB_FlASH_CRASH");
    CLIENT_WEB_CDN_REQ_FAIL = new RealTimeSourceType(42, 208, "CLIENT_WEB_CDN_REQ_FAIL");
    CLIENT_WEB_REPORT_TEST1 = new RealTimeSourceType(43, 209, "CLIENT_WEB_REPORT_TEST1");
    CLIENT_WEB_REPORT_TEST2 = new RealTimeSourceType(44, 210, "CLIENT_WEB_REPORT_TEST2");
    CLIENT_WEB_REPORT_TEST3 = new RealTimeSourceType(45, 211, "CLIENT_WEB_REPORT_TEST3");
    CLIENT_SVR_NOCCONNECT = new RealTimeSourceType(46, 301, "CLIENT_SVR_NOCCONNECT");
    CLIENT_UITPL_LOAD_SPEED = new RealTimeSourceType(47, 302, "CLIENT_UITPL_LOAD_SPEED");
    CLIENT_TEMPLATE_CRASH = new RealTimeSourceType(48, 303, "CLIENT_TEMPLATE_CRASH");
    CLIENT_UPLINK_VELOCITY = new RealTimeSourceType(49, 304, "CLIENT_UPLINK_VELOCITY");
    CLIENT_SENDITEM_EXCEPTION = new RealTimeSourceType(50, 305, "CLIENT_SENDITEM_EXCEPTION");
  }

  /**
   * Private, so the static block is the only place instances are made. It registers this in
   * byIndex as its last step, so the array slot points to an instance whose name and code are
   * already set.
   */
  private RealTimeSourceType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    byIndex[index] = this;
  }

  /**
   * Returns the stored name rather than the code, so printing a constant shows, for example,
   * ANCHOR_LIVE and not 43.
   */
  public String toString()
  {
    return this.__T;
  }
}
