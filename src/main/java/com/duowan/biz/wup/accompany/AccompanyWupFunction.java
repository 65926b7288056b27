/*
 * Maps calls on the accompany service to remote function names and response structs, one nested
 * class per call. The abstract base fixes one servant name for every call and passes null to the
 * KiwiWupFunction constructor. Each nested subclass supplies two things: the remote function name
 * from getFuncName, and a fresh, empty response struct from getRspProxy, which it builds through
 * its own typed create method. Subclasses extend the raw base type, so Req and Rsp stay unbound
 * for them, and the concrete response type appears only as the return type of the create method.
 * The string from getFuncName, not the class name, names the call, and several of those strings
 * differ from their classes.
 */
package com.duowan.biz.wup.accompany;

import com.duowan.HUYA.ACCTAffirmFinishRsp;
import com.duowan.HUYA.ACCTCancelOrderRsp;
import com.duowan.HUYA.ACCTRequestComplainRsp;
import com.duowan.HUYA.ACCTRequestRefundRsp;
import com.duowan.HUYA.ACCTResponseAskServeRsp;
import com.duowan.HUYA.ACCheckPrivilegeRsp;
import com.duowan.HUYA.ACCreateOrderPannelRsp;
import com.duowan.HUYA.ACCreateOrderRsp;
import com.duowan.HUYA.ACFilterOrderListRsp;
import com.duowan.HUYA.ACGetEvaluateListRsp;
import com.duowan.HUYA.ACGetEvaluatePannelRsp;
import com.duowan.HUYA.ACGetFirstRelationOrderRsp;
import com.duowan.HUYA.ACGetMasterSkillLicenceRsp;
import com.duowan.HUYA.ACGetOrderDetailRsp;
import com.duowan.HUYA.ACGetUserCouponRsp;
import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.HUYA.ACMTAffirmRsp;
import com.duowan.HUYA.ACMTAgreeRefundRsp;
import com.duowan.HUYA.ACMTAskServeRsp;
import com.duowan.HUYA.ACMTRejectRefundRsp;
import com.duowan.HUYA.ACMTResponseComplainRsp;
import com.duowan.HUYA.ACPayOrderRsp;
import com.duowan.HUYA.ACUpdateExtInfoRsp;
import com.duowan.HUYA.AccompanyDispatchOrderStatRsp;
import com.duowan.HUYA.AccompanyOrderOptionRsp;
import com.duowan.HUYA.AddReceptionRatingRsp;
import com.duowan.HUYA.GetAccompanyVipLevelPrivilegeRsp;
import com.duowan.HUYA.GetReceptionRatingPanelRsp;
import com.duowan.HUYA.HasMasterSeatInRoomRsp;
import com.duowan.HUYA.MasterLevelBaseRsp;
import com.duowan.HUYA.MasterLevelProgressRsp;
import com.duowan.HUYA.MasterProfileInRoomRsp;
import com.duowan.HUYA.PublishOrderInvitationRsp;
import com.duowan.HUYA.RecMasterListRsp;
import com.duowan.HUYA.StopOrderInvitationRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Both type parameters must be JceStruct subtypes, the common base of every response struct
 * imported above. The interface adds whatever WupConstants.AccompanyUI declares to every call
 * built on this base.
 */
public abstract class AccompanyWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.AccompanyUI {
    @Override
    public String getServantName() {
        return "accompanyui";
    }

    /**
     * Protected, so instances come only from subclasses. None of the nested classes declares a
     * constructor, so each reaches this one through its implicit no-argument constructor and
     * passes the same null to KiwiWupFunction.
     */
    protected AccompanyWupFunction() {
        super(null);
    }

    /**
     * Every nested class below follows this pattern: getRspProxy delegates to a public create
     * method that returns the concrete struct, and getFuncName returns a constant string. No
     * nested class has fields, so instances hold no state of their own beyond what the base keeps.
     */
    public static class GetAccompanyVipLevelPrivilege extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            // A new object is built on each call, so two requests of this type never share one
            // response instance.
            return createGetAccompanyVipLevelPrivilegeRsp();
        }

        /**
         * Public and typed to the concrete struct, so a caller that needs a
         * GetAccompanyVipLevelPrivilegeRsp gets one without casting the JceStruct that getRspProxy
         * returns.
         */
        public GetAccompanyVipLevelPrivilegeRsp createGetAccompanyVipLevelPrivilegeRsp() {
            return new GetAccompanyVipLevelPrivilegeRsp();
        }

        @Override
        public String getFuncName() {
            // The function string must match the remote name exactly, case included. Changing it
            // changes which remote function is called; renaming the class does not.
            return "getAccompanyVipLevelPrivilege";
        }
    }

    public static class GetMasterLevelProgress extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createGetMasterLevelProgressRsp();
        }

        public MasterLevelProgressRsp createGetMasterLevelProgressRsp() {
            return new MasterLevelProgressRsp();
        }

        @Override
        public String getFuncName() {
            return "getMasterLevelProgress";
        }
    }

    /**
     * Separate from GetMasterLevelProgress above: each call has its own function string and its
     * own response struct, and neither reuses the other's.
     */
    public static class GetMasterLevelBase extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createGetMasterLevelBaseRsp();
        }

        public MasterLevelBaseRsp createGetMasterLevelBaseRsp() {
            return new MasterLevelBaseRsp();
        }

        @Override
        public String getFuncName() {
            return "getMasterLevelBase";
        }
    }

    /**
     * The class is spelled Panel, but the response struct ACGetEvaluatePannelRsp and the function
     * string acGetEvaluatePannel both use Pannel. The string must keep that spelling even if the
     * class is renamed.
     */
    public static class ACGetEvaluatePanel extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createACGetEvaluatePanelRsp();
        }

        public ACGetEvaluatePannelRsp createACGetEvaluatePanelRsp() {
            return new ACGetEvaluatePannelRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetEvaluatePannel";
        }
    }

    /**
     * The class and function use Evaluate, but the response struct is AddReceptionRatingRsp. The
     * create method name follows the class, not the struct.
     */
    public static class AddReceptionEvaluate extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAddReceptionEvaluateRsp();
        }

        public AddReceptionRatingRsp createAddReceptionEvaluateRsp() {
            return new AddReceptionRatingRsp();
        }

        @Override
        public String getFuncName() {
            return "addReceptionEvaluate";
        }
    }

    /**
     * Like the class above, this pairs an Evaluate function name with a Rating struct,
     * GetReceptionRatingPanelRsp. The class carries an AC prefix, but the function string
     * getReceptionEvaluatePanel has none.
     */
    public static class ACGetReceptionEvaluatePanel extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createACGetReceptionEvaluatePanelRsp();
        }

        public GetReceptionRatingPanelRsp createACGetReceptionEvaluatePanelRsp() {
            return new GetReceptionRatingPanelRsp();
        }

        @Override
        public String getFuncName() {
            return "getReceptionEvaluatePanel";
        }
    }

    /**
     * The class prefix is Ac while the struct uses AC. The function string is the lower-camel form
     * acGetEvaluateList, which matches neither capitalisation.
     */
    public static class AcGetEvaluateList extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcGetEvaluateListRsp();
        }

        public ACGetEvaluateListRsp createAcGetEvaluateListRsp() {
            return new ACGetEvaluateListRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetEvaluateList";
        }
    }

    public static class AcUpdateExtInfo extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcUpdateExtInfoRsp();
        }

        public ACUpdateExtInfoRsp createAcUpdateExtInfoRsp() {
            return new ACUpdateExtInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "acUpdateExtInfo";
        }
    }

    /**
     * Licence is spelled the same way in the class, the struct and the function string, so the
     * three can be searched together.
     */
    public static class ACGetMasterSkillLicence extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createACGetMasterSkillLicenceRsp();
        }

        public ACGetMasterSkillLicenceRsp createACGetMasterSkillLicenceRsp() {
            return new ACGetMasterSkillLicenceRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetMasterSkillLicence";
        }
    }

    /**
     * Returns a fresh ACFilterOrderListRsp, in which the server's result for acFilterOrderList is
     * expected. Any filter input belongs to the request side, which this class does not touch.
     */
    public static class ACFilterOrderList extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createACFilterOrderListRsp();
        }

        public ACFilterOrderListRsp createACFilterOrderListRsp() {
            return new ACFilterOrderListRsp();
        }

        @Override
        public String getFuncName() {
            return "acFilterOrderList";
        }
    }

    /**
     * The function string keeps the get prefix, but the struct is RecMasterListRsp without Get.
     * The create method name adds Get back.
     */
    public static class GetRecMasterList extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createGetRecMasterListRsp();
        }

        public RecMasterListRsp createGetRecMasterListRsp() {
            return new RecMasterListRsp();
        }

        @Override
        public String getFuncName() {
            return "getRecMasterList";
        }
    }

    /**
     * The class uses Ac and the struct ACCT. The function string acCTRequestComplain keeps the CT
     * capitalised after the lower-case prefix.
     */
    public static class AcCTRequestComplain extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcCTRequestComplainRsp();
        }

        public ACCTRequestComplainRsp createAcCTRequestComplainRsp() {
            return new ACCTRequestComplainRsp();
        }

        @Override
        public String getFuncName() {
            return "acCTRequestComplain";
        }
    }

    /**
     * Follows the shared pattern with no naming differences beyond the prefix case: AcPayOrder,
     * ACPayOrderRsp, acPayOrder.
     */
    public static class AcPayOrder extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcPayOrderRsp();
        }

        public ACPayOrderRsp createAcPayOrderRsp() {
            return new ACPayOrderRsp();
        }

        @Override
        public String getFuncName() {
            return "acPayOrder";
        }
    }

    /**
     * Not related to AcCreateOrderPannel further down: that class is a different function,
     * acCreateOrderPannel, with its own struct ACCreateOrderPannelRsp.
     */
    public static class ACCreateOrder extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createACCreateOrderRsp();
        }

        public ACCreateOrderRsp createACCreateOrderRsp() {
            return new ACCreateOrderRsp();
        }

        @Override
        public String getFuncName() {
            return "acCreateOrder";
        }
    }

    /**
     * The struct for acCTResponseAskServe is ACCTResponseAskServeRsp. AcMTAskServe below is a
     * separate function with its own struct.
     */
    public static class AcCTResponseAskServe extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcCTResponseAskServeRsp();
        }

        public ACCTResponseAskServeRsp createAcCTResponseAskServeRsp() {
            return new ACCTResponseAskServeRsp();
        }

        @Override
        public String getFuncName() {
            return "acCTResponseAskServe";
        }
    }

    /**
     * Returns a new ACCTCancelOrderRsp for each call to acCTCancelOrder.
     */
    public static class AcCTCancelOrder extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcCTCancelOrderRsp();
        }

        public ACCTCancelOrderRsp createAcCTCancelOrderRsp() {
            return new ACCTCancelOrderRsp();
        }

        @Override
        public String getFuncName() {
            return "acCTCancelOrder";
        }
    }

    /**
     * Has its own struct, ACMTAskServeRsp, distinct from the one used by AcCTResponseAskServe
     * above.
     */
    public static class AcMTAskServe extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcMTAskServeRsp();
        }

        public ACMTAskServeRsp createAcMTAskServeRsp() {
            return new ACMTAskServeRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTAskServe";
        }
    }

    /**
     * AcMTAffirmReject and AcMTAffirmAgree both return ACMTAffirmRsp. Only their function strings
     * tell the two calls apart, although each still builds its own new instance.
     */
    public static class AcMTAffirmReject extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcMTAffirmRejectRsp();
        }

        public ACMTAffirmRsp createAcMTAffirmRejectRsp() {
            return new ACMTAffirmRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTAffirmReject";
        }
    }

    /**
     * The only difference from AcMTAffirmReject above is the function string, so the two strings
     * must stay distinct.
     */
    public static class AcMTAffirmAgree extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcMTAffirmAgreeRsp();
        }

        public ACMTAffirmRsp createAcMTAffirmAgreeRsp() {
            return new ACMTAffirmRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTAffirmAgree";
        }
    }

    /**
     * Its struct, ACMTResponseComplainRsp, is separate from ACCTRequestComplainRsp used by
     * AcCTRequestComplain.
     */
    public static class AcMTResponseComplain extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcMTResponseComplainRsp();
        }

        public ACMTResponseComplainRsp createAcMTResponseComplainRsp() {
            return new ACMTResponseComplainRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTResponseComplain";
        }
    }

    /**
     * Unlike the affirm pair, the refund request and the two refund replies below each bind a
     * struct of their own.
     */
    public static class AcCTRequestRefund extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcCTRequestRefundRsp();
        }

        public ACCTRequestRefundRsp createAcCTRequestRefundRsp() {
            return new ACCTRequestRefundRsp();
        }

        @Override
        public String getFuncName() {
            return "acCTRequestRefund";
        }
    }

    /**
     * Returns ACMTRejectRefundRsp. It does not share a struct with AcMTAgreeRefund below.
     */
    public static class AcMTRejectRefund extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcMTRejectRefundRsp();
        }

        public ACMTRejectRefundRsp createAcMTRejectRefundRsp() {
            return new ACMTRejectRefundRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTRejectRefund";
        }
    }

    /**
     * Returns ACMTAgreeRefundRsp, so the agree and reject refund results can be told apart by type
     * as well as by function string.
     */
    public static class AcMTAgreeRefund extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcMTAgreeRefundRsp();
        }

        public ACMTAgreeRefundRsp createAcMTAgreeRefundRsp() {
            return new ACMTAgreeRefundRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTAgreeRefund";
        }
    }

    /**
     * Follows the shared pattern, with the function string acCTAffirmFinish and the struct
     * ACCTAffirmFinishRsp.
     */
    public static class AcCTAffirmFinish extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcCTAffirmFinishRsp();
        }

        public ACCTAffirmFinishRsp createAcCTAffirmFinishRsp() {
            return new ACCTAffirmFinishRsp();
        }

        @Override
        public String getFuncName() {
            return "acCTAffirmFinish";
        }
    }

    /**
     * Neither the class nor the function string hasMasterSeatInRoom carries an ac prefix, unlike
     * most calls on this servant.
     */
    public static class HasMasterSeatInRoom extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createHasMasterSeatInRoomRsp();
        }

        public HasMasterSeatInRoomRsp createHasMasterSeatInRoomRsp() {
            return new HasMasterSeatInRoomRsp();
        }

        @Override
        public String getFuncName() {
            return "hasMasterSeatInRoom";
        }
    }

    /**
     * The class, struct and function string all share the AC-prefixed name.
     */
    public static class ACGetUserCoupon extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createACGetUserCouponRsp();
        }

        public ACGetUserCouponRsp createACGetUserCouponRsp() {
            return new ACGetUserCouponRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetUserCoupon";
        }
    }

    /**
     * The Pannel spelling appears in the class, the struct and the function string alike.
     */
    public static class AcCreateOrderPannel extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcCreateOrderPannelRsp();
        }

        public ACCreateOrderPannelRsp createAcCreateOrderPannelRsp() {
            return new ACCreateOrderPannelRsp();
        }

        @Override
        public String getFuncName() {
            return "acCreateOrderPannel";
        }
    }

    /**
     * Returns ACGetUserMasterProfileRsp. GetMasterProfile below is a different function with a
     * different struct.
     */
    public static class AcGetUserMasterProfile extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createAcGetUserMasterProfileRsp();
        }

        public ACGetUserMasterProfileRsp createAcGetUserMasterProfileRsp() {
            return new ACGetUserMasterProfileRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetUserMasterProfile";
        }
    }

    /**
     * Follows the shared pattern, with the function string acGetFirstRelationOrder.
     */
    public static class ACGetFirstRelationOrder extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createACGetFirstRelationOrderRsp();
        }

        public ACGetFirstRelationOrderRsp createACGetFirstRelationOrderRsp() {
            return new ACGetFirstRelationOrderRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetFirstRelationOrder";
        }
    }

    /**
     * Returns ACGetOrderDetailRsp for acGetOrderDetail, separate from the list struct used by
     * ACFilterOrderList.
     */
    public static class ACGetOrderDetail extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createACGetOrderDetailRsp();
        }

        public ACGetOrderDetailRsp createACGetOrderDetailRsp() {
            return new ACGetOrderDetailRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetOrderDetail";
        }
    }

    /**
     * The class says GetMasterProfile, but the function string is getMasterProfileInRoom and the
     * struct is MasterProfileInRoomRsp. When matching a class to a server function, search by the
     * string.
     */
    public static class GetMasterProfile extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createGetMasterProfileRsp();
        }

        public MasterProfileInRoomRsp createGetMasterProfileRsp() {
            return new MasterProfileInRoomRsp();
        }

        @Override
        public String getFuncName() {
            return "getMasterProfileInRoom";
        }
    }

    /**
     * StopOrderInvitation and PublishOrderInvitation below each bind their own struct, so neither
     * response type is reused for the other call.
     */
    public static class StopOrderInvitation extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createStopOrderInvitationRsp();
        }

        public StopOrderInvitationRsp createStopOrderInvitationRsp() {
            return new StopOrderInvitationRsp();
        }

        @Override
        public String getFuncName() {
            return "stopOrderInvitation";
        }
    }

    /**
     * Returns PublishOrderInvitationRsp. The function string publishOrderInvitation has no ac
     * prefix.
     */
    public static class PublishOrderInvitation extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createPublishOrderInvitationRsp();
        }

        public PublishOrderInvitationRsp createPublishOrderInvitationRsp() {
            return new PublishOrderInvitationRsp();
        }

        @Override
        public String getFuncName() {
            return "publishOrderInvitation";
        }
    }

    /**
     * The class and create method say State, but the function string getAccompanyDispatchOrderStat
     * and the struct AccompanyDispatchOrderStatRsp use Stat and add an Accompany prefix.
     */
    public static class GetDispatchOrderState extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createGetDispatchOrderStateRsp();
        }

        public AccompanyDispatchOrderStatRsp createGetDispatchOrderStateRsp() {
            return new AccompanyDispatchOrderStatRsp();
        }

        @Override
        public String getFuncName() {
            return "getAccompanyDispatchOrderStat";
        }
    }

    /**
     * The function string getAccompanyOrderOption and the struct AccompanyOrderOptionRsp add an
     * Accompany prefix that the class name lacks.
     */
    public static class GetOrderOption extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createGetOrderOptionRsp();
        }

        public AccompanyOrderOptionRsp createGetOrderOptionRsp() {
            return new AccompanyOrderOptionRsp();
        }

        @Override
        public String getFuncName() {
            return "getAccompanyOrderOption";
        }
    }

    /**
     * The class drops the AC prefix that the struct ACCheckPrivilegeRsp and the function string
     * acCheckPrivilege both keep.
     */
    public static class CheckPrivilege extends AccompanyWupFunction {
        @Override
        public JceStruct getRspProxy() {
            return createCheckPrivilegeRsp();
        }

        public ACCheckPrivilegeRsp createCheckPrivilegeRsp() {
            return new ACCheckPrivilegeRsp();
        }

        @Override
        public String getFuncName() {
            return "acCheckPrivilege";
        }
    }
}
