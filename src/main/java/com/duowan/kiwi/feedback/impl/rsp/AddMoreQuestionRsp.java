package com.duowan.kiwi.feedback.impl.rsp;

/**
 * The customer host's answer to a follow-up added to a feedback issue: status 200 means it was
 * taken, otherwise message says why not.
 */
public class AddMoreQuestionRsp {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
