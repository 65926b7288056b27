/*
 * Declares a namespace tree of nested interfaces that group WUP names by service, mostly under a
 * FuncName interface in each group. Every group extends WupConstants; Guard alone holds no nested
 * interface, and GameLive alone adds a Params interface. No group declares a constant yet, so the
 * tree only gives type names to refer to. Members of interfaces are implicitly public and static,
 * so a path such as WupConstants.GameLive.FuncName is reached without any instance.
 */
package com.duowan.biz.wup;

public interface WupConstants {

    /**
     * Params keeps request parameter names apart from function names, so the same identifier may
     * appear in both without conflict.
     */
    interface GameLive extends WupConstants{
        interface FuncName {
        }

        interface Params {
        }

    }

    interface MobileLive extends  WupConstants{

        interface FuncName{
        }

    }
    /**
     * Because each FuncName sits in its own group, two groups can declare the same constant name;
     * code qualifies it by group, as in MobileUi.FuncName.
     */
    interface MobileUi extends WupConstants {
        interface FuncName {
        }
    }

    interface FMRoomUi extends  WupConstants {
        interface FuncName {
        }
    }

    interface Props extends  WupConstants {
        interface FuncName {
        }
    }

    interface HuyaUserUI extends  WupConstants {
        interface FuncName {
        }
    }

    interface UserInfoUI extends WupConstants {
        interface FuncName {
        }
    }

    /**
     * Guard declares no FuncName, and WupConstants itself has none to inherit, so Guard.FuncName
     * does not resolve.
     */
    interface Guard extends WupConstants {
    }

    interface SequenceUI extends  WupConstants {
        interface FuncName {
        }
    }
    interface GameUI extends  WupConstants {
        interface FuncName {
        }
    }

    interface ActivityUI extends WupConstants {
        interface FuncName {
        }
    }

    interface OnlineUI extends  WupConstants {
        interface FuncName {
        }
    }

    interface Launch extends WupConstants {
        interface FuncName {
        }
    }

    interface CommUi extends WupConstants {
        interface FuncName {
        }
    }
    interface Account extends WupConstants {

        interface FuncName {
        }
    }

    interface VideoUi extends WupConstants {
        interface FuncName {
        }
    }

    interface RevenueUi extends WupConstants {
        interface FuncName {
        }
    }

    interface MomentUi extends WupConstants {
        interface FuncName {
        }
    }

    interface WebUi extends WupConstants {
        interface FuncName {
        }
    }
    interface UdbBanProxy extends WupConstants {
        interface FuncName {
        }
    }


    interface VpRequest extends WupConstants {

        interface FuncName {
        }
    }
    interface HyUdbRechargeUI extends WupConstants {
        interface FuncName {
        }
    }
    interface HyUdbPaygetUI extends WupConstants {
        interface FuncName {
        }
    }
    interface GuestRank extends WupConstants {
        interface FuncName {
        }
    }
    interface MobileGameGangUp extends  WupConstants {
        interface FuncName {
        }
    }
    interface WupUI extends  WupConstants{
        interface FuncName {
        }
    }
    interface TaoAction extends  WupConstants {

        interface FuncName {
        }

    }

    interface CloudMixServer extends  WupConstants {

        interface FuncName {
        }

    }
    interface AccompanyUI extends  WupConstants {

        interface FuncName {
        }

    }
    interface GameCenterUI extends  WupConstants {

        interface FuncName {
        }

    }
    interface ExtQueryUI extends  WupConstants {

        interface FuncName {
        }

    }
    interface ExtAuthUI extends  WupConstants {

        interface FuncName {
        }

    }
    interface ExtProxyRouteUI extends  WupConstants {

        interface FuncName {
        }

    }
    interface ExtCapabilityUI extends  WupConstants {

        interface FuncName {
        }

    }
    interface ExtInspectionUI extends  WupConstants {

        interface FuncName {
        }

    }
    interface ExtCommonQueryUI extends  WupConstants {

        interface FuncName {
        }

    }
    interface PresenterAdUI extends  WupConstants {

        interface FuncName {
        }

    }
    interface RecommendUI extends  WupConstants {

        interface FuncName {
        }

    }
    interface VideoInfoUI extends  WupConstants {
        interface FuncName {
        }
    }
    /**
     * Any field added to a FuncName is implicitly public static final and must be given its value
     * where it is declared.
     */
    interface DynamicSo extends WupConstants {
        interface FuncName {
        }
    }
}
