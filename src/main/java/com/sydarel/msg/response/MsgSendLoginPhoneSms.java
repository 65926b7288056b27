/*
 * Holds the result of sending a login SMS code, pairing the parsed response with its send-SMS
 * event. Unlike the login result holders, the constructor takes the data first and the event
 * second, so callers must keep that order. Both fields are public and also have getters and
 * setters.
 */
package com.sydarel.msg.response;

import com.sydarel.bean.ResLoginMobileSendSms;
import com.sydarel.core.AuthEvent;

public class MsgSendLoginPhoneSms {

    public ResLoginMobileSendSms retData;

    public AuthEvent.SendSmsEvent sendSmsEvent;

    public MsgSendLoginPhoneSms(ResLoginMobileSendSms retData, AuthEvent.SendSmsEvent sendSmsEvent) {
        this.retData = retData;
        this.sendSmsEvent = sendSmsEvent;
    }
    public ResLoginMobileSendSms getRetData() {
        return retData;
    }

    public void setRetData(ResLoginMobileSendSms retData) {
        this.retData = retData;
    }

    public AuthEvent.SendSmsEvent getSendSmsEvent() {
        return sendSmsEvent;
    }

    public void setSendSmsEvent(AuthEvent.SendSmsEvent sendSmsEvent) {
        this.sendSmsEvent = sendSmsEvent;
    }
}
