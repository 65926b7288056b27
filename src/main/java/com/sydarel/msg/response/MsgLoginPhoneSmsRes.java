/*
 * Holds the outcome of a phone SMS login, pairing the login event with the parsed result. Both
 * fields are public and also exposed through getters and setters. The constructor stores its
 * arguments unchecked, so nulls pass through.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.ResLoginPhoneSms;
import com.sydarel.core.AuthEvent;

public class MsgLoginPhoneSmsRes {

  public AuthEvent.LoginEvent loginEvent;

  public ResLoginPhoneSms resLogin;

  public MsgLoginPhoneSmsRes(AuthEvent.LoginEvent loginEvent, ResLoginPhoneSms resLogin) {
    this.loginEvent = loginEvent;
    this.resLogin = resLogin;
  }

  public AuthEvent.LoginEvent getLoginEvent() {
    return loginEvent;
  }

  public void setLoginEvent(AuthEvent.LoginEvent loginEvent) {
    this.loginEvent = loginEvent;
  }

  public ResLoginPhoneSms getResLogin() {
    return resLogin;
  }

  public void setResLogin(ResLoginPhoneSms resLogin) {
    this.resLogin = resLogin;
  }
}
