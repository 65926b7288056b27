/*
 * Lists the possible results of a request to join the cloud game queue as fixed constants of a
 * final class. The private constructor stores each code and description and records the constant
 * in a static array at its index.
 */
package com.dallevex.fig.gamingroom.impl.protocol.queue;

/**
 * 申请排队结果
 *
 */
public final class EEnterCloudGameQueueRetCode
{
  /**
   * Must stay above the constants, since their constructors write into it; the six slots cover
   * indexes 0 to 5.
   */
  private static EEnterCloudGameQueueRetCode values[] = new EEnterCloudGameQueueRetCode[6];
  public final static EEnterCloudGameQueueRetCode none = new EEnterCloudGameQueueRetCode(0,0,"CGQMS_ENTRER_RETCODE_NONE");
  /**
   * 已经处于排队队列中
   */
  public final static EEnterCloudGameQueueRetCode inQueue = new EEnterCloudGameQueueRetCode(1,1,"CGQMS_ENTRER_RETCODE_INQUEUE");
  /**
   * 已经处于游戏过程中
   */
  public final static EEnterCloudGameQueueRetCode inGame = new EEnterCloudGameQueueRetCode(2,2,"CGQMS_ENTRER_RETCODE_INGAME");
  /**
   * 无权限
   */
  public final static EEnterCloudGameQueueRetCode noPrivilege = new EEnterCloudGameQueueRetCode(3,3,"CGQMS_ENTRER_RETCODE_NOPRIVILEGE");
  /**
   * 未知错误
   */
  public final static EEnterCloudGameQueueRetCode unknownErr = new EEnterCloudGameQueueRetCode(4,4,"CGQMS_ENTRER_RETCODE_UNKNOWNERR");
  /**
   * 某个地区厂商资源不足
   */
  public final static EEnterCloudGameQueueRetCode areaNoResource = new EEnterCloudGameQueueRetCode(5,5,"CGQMS_ENTRER_RETCODE_AREA_NO_RESOURCE");

  /**
   * Returns the protocol name, e.g. areaNoResource prints CGQMS_ENTRER_RETCODE_AREA_NO_RESOURCE.
   */
  public String toString()
  {
    return this.description;
  }

  private String description = new String();

  private int code;

  private EEnterCloudGameQueueRetCode(int index,int code,String description)
  {
    this.description = description;
    this.code = code;
    EEnterCloudGameQueueRetCode.values[index] = this;
  }
}
