/*
 * Runnable that calls onNetworkChange on the VideoNetworkTool held in this$0.
 */
package com.duowan.kiwi.videoplayer.util;

class VideoNetworkTool$1
  implements Runnable
{
  VideoNetworkTool this$0;

  public void run()
  {
    this.this$0.onNetworkChange();
  }
}
