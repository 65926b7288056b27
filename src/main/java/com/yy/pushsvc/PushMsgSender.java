/*
 * Defines two wire messages on top of Marshallable: APPing, type 2 with no body, and FetchPushMsg,
 * type 8 carrying one int limit. Each marshall calls marshallInit before writing its fields and
 * returns super.marshall() last. unmarshall pops fields in the order marshall pushed them.
 */
package com.yy.pushsvc;

public class PushMsgSender {
    public PushService mContext;

    public PushMsgSender(PushService context) {
        mContext = context;
    }

    public static class APPing extends Marshallable {
        APPing() {
            setType(2);
        }

        public byte[] marshall() {
            marshallInit();
            return super.marshall();
        }
    }
    public static  class FetchPushMsg extends Marshallable {
        private int maxMsgLimit;

        public FetchPushMsg(int n) {
            setType(8);
            maxMsgLimit = n;
        }

        public byte[] marshall() {
            marshallInit();
            pushInt(maxMsgLimit);
            return super.marshall();
        }
        public void unmarshall(byte[] bytes) {
            super.unmarshall(bytes);
            maxMsgLimit = popInt();
        }
    }
}
