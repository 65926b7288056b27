/*
 * Web-container events, mostly empty marker classes. OnQuit and OnShowPrivileges hold private
 * fields that are exposed only through getters or toString, and OpenUrlEvent carries a public url.
 */
package com.duowan.kiwi.common.event;

public interface Event_Web {
    class OnQuit {
        private String source;
        private Object data;

        public String getSource() {
            return source;
        }

        public Object getData() {
            return data;
        }

        @Override
        public String toString() {
            // Both values are printed inside single quotes, so a null source or null data shows as
            // 'null'.
            return "OnQuit{" +
                    "source='" + source + '\'' +
                    ", data='" + data + '\'' +
                    '}';
        }
    }

    class ShowGiftPanelEventFromJsSdk {}
    class SendGiftFromReact {}
    class SendGiftFromMiniApp {}
    class SendGiftEventFromJsSdk {}

    class SetFastGiftTipsEvent {}

    class OnRefresh {}

    class OnShown {}

    class OpenUrlEvent {
        public String url;
    }

    class SubscribePresenterEvent {}

    class OnModifyNameQuit {
    }

    class UpdatedAndRefreshWebView {
    }

    class OnShowPrivileges {
        private String action;
        private String needYYCoin;
        private String nobleLevel;
        private String nobleName;

        @Override
        public String toString() {
            // Builds JSON-shaped text by hand and quotes every field, for example {"action":"x",
            // ...}. Values are not escaped, and a null field prints as "null" inside quotes.
            return "{" +
                    "\"action\":\"" + action + '\"' +
                    ", \"needYYCoin\":\"" + needYYCoin + '\"' +
                    ", \"nobleLevel\":\"" + nobleLevel + '\"' +
                    ", \"nobleName\":\"" + nobleName + '\"' +
                    '}';
        }
    }

    class SafeAreaParams {}
}
