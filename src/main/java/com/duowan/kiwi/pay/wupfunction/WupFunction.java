/*
 * Describes the WUP remote calls used by pay and user features. Each abstract base extends
 * KiwiWupFunction and fixes the servant name the call goes to. Each nested class supplies its
 * request struct, its function name and, through getRspProxy, a new empty response struct of the
 * matching type. Callers pick a class, build it with its request, and hand it to the
 * KiwiWupFunction machinery. The servant name and function name together pick the remote method.
 */
package com.duowan.kiwi.pay.wupfunction;

import com.duowan.HUYA.GetFirstRechargePkgStatusReq;
import com.duowan.HUYA.GetFirstRechargePkgStatusResp;
import com.duowan.HUYA.GetUserProfileByHuyaIdReq;
import com.duowan.HUYA.GetUserProfileByHuyaIdRsp;
import com.duowan.HUYA.QueryRechargePageReq;
import com.duowan.HUYA.QueryRechargePageRsp;
import com.duowan.HUYARECHARGE.BalanceRsp;
import com.duowan.HUYARECHARGE.ChargeReq;
import com.duowan.HUYARECHARGE.ChargeRsp;
import com.duowan.HUYARECHARGE.CommonRequest;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListReq;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.HUYARECHARGE.QueryOrderStatusReq;
import com.duowan.HUYARECHARGE.QueryOrderStatusRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.duowan.wup.OrderQueryReq;
import com.duowan.wup.OrderQueryRsp;

public class WupFunction {

    /**
     * 用来识别基础包KiwiWupFunction的Taf的servantName
     */
    public static abstract class KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaUserUI {

        /**
         * The request goes to KiwiWupFunction unchanged.
         */
        public KiwiUserUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "huyauserui";
        }

        /**
         * Requests a user's profile by huya id. The request pairs the current user id from
         * WupHelper with the target id. The class extends its base without type arguments, so
         * newRsp is what exposes the concrete response type.
         */
        public static class GetUserProfileByHuyaId extends KiwiUserUiWupFunction {

            @Override
            public JceStruct getRspProxy() {
                return newRsp();
            }

            public GetUserProfileByHuyaId(String huyaId) {
                // The user id is read when the object is built, not when the call is sent.
                super(new GetUserProfileByHuyaIdReq(WupHelper.getUserId(), huyaId));
            }

            public GetUserProfileByHuyaIdRsp newRsp() {
                return new GetUserProfileByHuyaIdRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserProfileByHuyaId";
            }
        }
    }

    /**
     * Base for calls to the props servant. Both subclasses below build their request from the
     * current user id, read at construction, plus any fixed values.
     */
    public static abstract class PropsWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.Props{
        public PropsWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "PropsUIServer";
        }

        /**
         * Asks for the first-recharge package status of the current user.
         */
        public static class GetFirstRechargePkgStatus extends PropsWupFunction {

            @Override
            public JceStruct getRspProxy() {
                return newRsp();
            }

            public GetFirstRechargePkgStatus() {
                super(new GetFirstRechargePkgStatusReq(WupHelper.getUserId()));
            }

            public GetFirstRechargePkgStatusResp newRsp() {
                return new GetFirstRechargePkgStatusResp();
            }

            @Override
            public String getFuncName() {
                return "getFirstRechargePkgStatus";
            }
        }

        /**
         * Fetches the recharge active page for the current user.
         */
        public static class QueryRechargeActivePage extends PropsWupFunction {

            @Override
            public JceStruct getRspProxy() {
                return newRsp();
            }

            public QueryRechargeActivePage() {
                // The second request argument is the fixed value 2 for every instance.
                super(new QueryRechargePageReq(WupHelper.getUserId(), 2));
            }

            public QueryRechargePageRsp newRsp() {
                return new QueryRechargePageRsp();
            }

            @Override
            public String getFuncName() {
                return "queryRechargeActivePage";
            }
        }

    }

    /**
     * Base for recharge-servant calls. Unlike the user and props classes, its four subclasses take
     * a request the caller has already built, so the caller must set every field, including any
     * user identity.
     */
    public static abstract class HyUdbRechargeFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.HyUdbRechargeUI {

        public HyUdbRechargeFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "hyudbrechargeui";
        }

        /**
         * Sends a QueryChannelAndProdListReq and reads the reply into a
         * QueryChannelAndProdListRsp.
         */
        public static class queryChannelAndProdList extends HyUdbRechargeFunction {

            @Override
            public JceStruct getRspProxy() {
                return newRsp();
            }

            public queryChannelAndProdList(QueryChannelAndProdListReq req) {
                super(req);
            }

            public QueryChannelAndProdListRsp newRsp() {
                return new QueryChannelAndProdListRsp();
            }

            @Override
            public String getFuncName() {
                return "queryChannelAndProdList";
            }
        }

        /**
         * Sends a QueryOrderStatusReq and reads the reply into a QueryOrderStatusRsp.
         */
        public static class queryOrderStatus extends HyUdbRechargeFunction {

            @Override
            public JceStruct getRspProxy() {
                return newRsp();
            }

            public queryOrderStatus(QueryOrderStatusReq req) {
                super(req);
            }

            public QueryOrderStatusRsp newRsp() {
                return new QueryOrderStatusRsp();
            }

            @Override
            public String getFuncName() {
                return "queryOrderStatus";
            }
        }

        /**
         * Sends a ChargeReq under the function name recharge and reads the reply into a ChargeRsp.
         */
        public static class recharge extends HyUdbRechargeFunction {

            @Override
            public JceStruct getRspProxy() {
                return newRsp();
            }

            public recharge(ChargeReq req) {
                super(req);
            }

            public ChargeRsp newRsp() {
                return new ChargeRsp();
            }

            @Override
            public String getFuncName() {
                return "recharge";
            }
        }

        /**
         * Sends a CommonRequest and reads the reply into a BalanceRsp.
         */
        public static class queryBalance extends HyUdbRechargeFunction {

            @Override
            public JceStruct getRspProxy() {
                return newRsp();
            }

            public queryBalance(CommonRequest req) {
                super(req);
            }

            public BalanceRsp newRsp() {
                return new BalanceRsp();
            }

            @Override
            public String getFuncName() {
                return "queryBalance";
            }
        }
    }

    /**
     * Base for paygate-servant calls. Its request and response structs come from the
     * com.duowan.wup package rather than the recharge package.
     */
    public static abstract class HyUdbPaygateFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.HyUdbPaygetUI {

        public HyUdbPaygateFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "hyudbpaygateui";
        }

        /**
         * Sends an OrderQueryReq and reads the reply into an OrderQueryRsp. The caller builds the
         * request.
         */
        public static class queryOrder extends HyUdbPaygateFunction {

            @Override
            public JceStruct getRspProxy() {
                return newRsp();
            }

            public queryOrder(OrderQueryReq req) {
                super(req);
            }

            public OrderQueryRsp newRsp() {
                return new OrderQueryRsp();
            }

            @Override
            public String getFuncName() {
                return "queryOrder";
            }
        }
    }
}
