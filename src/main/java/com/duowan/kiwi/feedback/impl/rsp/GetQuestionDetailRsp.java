package com.duowan.kiwi.feedback.impl.rsp;

/**
 * The customer host's answer with one feedback issue: status 200 and the exchange of the user's
 * messages and the service's replies, oldest first.
 */
public class GetQuestionDetailRsp {
    private int status;
    private GetQuestionDetailRspData data;

    public int getStatus() {
        return status;
    }

    public GetQuestionDetailRspData getData() {
        return data;
    }

    public static class GetQuestionDetailRspData {
        private CommunicationVOs[] communicationVOs;

        public CommunicationVOs[] getCommunicationVOs() {
            return communicationVOs;
        }
    }

    /** One turn of the exchange: the user's text, the service's reply, or both. */
    public static class CommunicationVOs {
        private String detail;
        private String reply;
        private String postTimeStr;

        public String getDetail() {
            return detail;
        }

        public String getReply() {
            return reply;
        }

        public String getPostTimeStr() {
            return postTimeStr;
        }
    }
}
