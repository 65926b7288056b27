/*
 * Subclasses the GeTui SDK's PushService, adding no behavior of its own.
 */
package com.dallevex.mtp.pushsvc.services;

import com.igexin.sdk.PushService;

public class GeTuiService extends PushService {
  public GeTuiService() {
  }

}
