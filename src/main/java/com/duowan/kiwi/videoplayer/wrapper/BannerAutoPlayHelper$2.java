package com.duowan.kiwi.videoplayer.wrapper;

import com.duowan.ark.util.KLog;

class BannerAutoPlayHelper$2
  implements Runnable
{
  BannerAutoPlayHelper this$0;

  /**
   * A release2 failure is only logged so the view still updates afterwards. streamType 2 keeps the
   * view and shows an error, while other values fully release.
   */
  public void run()
  {
    try
    {
      this.this$0.playerProxy.release2();
    }
    catch (Exception e)
    {
      KLog.info("BannerAutoPlayHelper", "Timeout releasePlayer is error");
    }
    if (this.this$0.streamType == 2)
      this.this$0.showErrorView();
    else
      this.this$0.release();
  }
}
