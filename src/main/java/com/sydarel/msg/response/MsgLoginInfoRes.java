/*
 * Holds the outcome of a login, pairing the login event with the parsed login result. The fields
 * are public and mirrored by getters and setters. The constructor stores both arguments without
 * any checks.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.ResLogin;
import com.sydarel.core.AuthEvent;

public class MsgLoginInfoRes {

  public AuthEvent.LoginEvent loginEvent;
  public ResLogin resLogin;

  public MsgLoginInfoRes(AuthEvent.LoginEvent loginEvent, ResLogin resLogin) {
    this.loginEvent = loginEvent;
    this.resLogin = resLogin;
  }

  public AuthEvent.LoginEvent getLoginEvent() {
    return loginEvent;
  }

  public void setLoginEvent(AuthEvent.LoginEvent loginEvent) {
    this.loginEvent = loginEvent;
  }

  public ResLogin getResLogin() {
    return resLogin;
  }

  public void setResLogin(ResLogin resLogin) {
    this.resLogin = resLogin;
  }
}
