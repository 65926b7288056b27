/*
 * Groups constant interfaces by feature. Treasure and Award each hold one endpoint address chosen
 * between a test and a production server. The remaining nested interfaces declare no members.
 */
package com.duowan.biz.json;

import com.duowan.ark.ArkValue;

public interface JsonConstants {
    public interface Treasure {
        /**
         * The address is picked once, when Treasure is initialized, so a later change in
         * ArkValue.isTestEnv() does not switch it.
         */
        static final String apiUrl = ArkValue.isTestEnv() ?
                "http://203.0.113.10:8012/hd/treasure/index.php?m=Api" :
                "https://activity.example/treasure/index.php?m=Api&ticketType=2";

        public interface Action {
        }

        public interface Params {
        }
    }

    public interface Award {
        static final String apiUrl = ArkValue.isTestEnv() ?
                "http://203.0.113.10:8012/hd/awardcom/index.php?m=Api" :
                "https://activity.example/awardcom/index.php?m=Api";

        public interface Action {
        }

        public interface Params {
        }
    }

    /**
     * Extending JsonConstants makes the outer nested interfaces, such as Treasure and Award,
     * reachable through Pay as well.
     */
    public interface Pay extends JsonConstants{

        public interface BeanType {
        }

        public interface PayBizType {
        }

        public interface Token {
        }

        public interface Action {
        }
    }

    public interface NobleOpSource{
    }

    public interface NobleOpType{
    }

    public interface GuardType {
    }

    public interface YyBindState {
        public interface Params {
        }
    }
}
