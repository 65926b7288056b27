/*
 * Debounces property changes: each new value is logged, then any pending networkChangeRunnable is
 * cancelled and reposted on the main handler 300 ms later, so a burst of changes ends in one run.
 */
package com.duowan.kiwi.videoplayer.util;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;

class VideoNetworkTool$2
  extends DependencyProperty.Observer<String>
{
  VideoNetworkTool this$0;

  public void onPropChange(String newValue)
  {
    onNetChanged(newValue);
  }

  public void onNetChanged(String newValue)
  {
    KLog.info("VideoNetworkTool", "netChanged: " + newValue);
    BaseApp.gMainHandler.removeCallbacks(this.this$0.networkChangeRunnable);
    BaseApp.gMainHandler.postDelayed(this.this$0.networkChangeRunnable, 300L);
  }
}
