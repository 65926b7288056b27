package com.duowan.kiwi.feedback.impl.rsp;

/**
 * The robot host's answer with the FAQ questions of one subtype: status 200 and each question
 * with its answer.
 */
public class GetFaqListRsp {
    private int status;
    private GetListQuestionsData[] data;

    public int getStatus() {
        return status;
    }

    public GetListQuestionsData[] getData() {
        return data;
    }

    /** One question and its answer. */
    public static class GetListQuestionsData {
        private String content;
        private String answer;

        public String getContent() {
            return content;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
