package com.duowan.kiwi.videoplayer.wrapper;

class BannerAutoPlayHelper$1
  implements Runnable
{
  BannerAutoPlayHelper this$0;

  /**
   * needDelay is false, so playback starts by setting the URL rather than restarting.
   */
  public void run()
  {
    BannerAutoPlayHelper.access$5200(this.this$0, false);
  }
}
