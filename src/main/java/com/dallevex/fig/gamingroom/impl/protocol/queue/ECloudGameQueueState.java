/*
 * Models queue states as a fixed set of constants in a final class whose private constructor
 * allows no other instances. Each constant's constructor stores its code and description and
 * registers the constant in a static array at its index.
 */
package com.dallevex.fig.gamingroom.impl.protocol.queue;

/**
 * 排队状态
 *
 **/
public final class ECloudGameQueueState
{
  /**
   * Declared before the constants so the array is already allocated when their constructors fill
   * slots 0 to 4.
   */
  private static ECloudGameQueueState values[] = new ECloudGameQueueState[5];
  
  /**
   * 未知
   */
  public final static ECloudGameQueueState INVALID = new ECloudGameQueueState(0,0,"CGQMS_INVALID");
  
  /**
   * 排队中
   */
  public final static ECloudGameQueueState QUEUING = new ECloudGameQueueState(1,1,"CGQMS_QUEUING");
  
  /**
   * 进入游戏
   */
  public final static ECloudGameQueueState ENTERED_GAME = new ECloudGameQueueState(2,2,"CGQMS_ENTERED_GAME");
  
  /**
   * 排队异常
   */
  public final static ECloudGameQueueState ERR = new ECloudGameQueueState(3,3,"CGQMS_ERR");
  
  /**
   * 心跳超时
   */
  public final static ECloudGameQueueState HEARTBEAT_TIMEOUT = new ECloudGameQueueState(4,4,"CGQMS_HEARTBEAT_TIMEOUT");

  public String toString()
  {
    return this.description;
  }

  private String description = new String();

  private int code;

  private ECloudGameQueueState(int index,int code,String description)
  {
    this.description = description;
    this.code = code;
    ECloudGameQueueState.values[index] = this;
  }
}
