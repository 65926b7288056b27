/*
 * Declares the calls that fetch lists of moments: by game, by user, in general, and an admin
 * hot-moment call. Each method names its request under key "tReq" and its response class under key
 * "tRsp".
 */
package com.dallevex.fig.home;

import com.duowan.HUYA.CGAdminHotMomentReq;
import com.duowan.HUYA.CGAdminHotMomentRsp;
import com.duowan.HUYA.CGGameMomentListReq;
import com.duowan.HUYA.CGGameMomentListRsp;
import com.duowan.HUYA.CGMomentListByUidReq;
import com.duowan.HUYA.CGMomentListByUidRsp;
import com.duowan.HUYA.CGMomentListReq;
import com.duowan.HUYA.CGMomentListRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Shares the servant name "cloudgameui" with the other moment and share-game interfaces.
 */
@NSApi(WupProtocol.class)
@WupServant("cloudgameui")
public interface CloudGameNMomentListServant {

    /**
     * Admin call; its request and response types carry the hot-moment name.
     */
    @WupRsp(keys = "tRsp", classes = CGAdminHotMomentRsp.class)
    NSCall<CGAdminHotMomentRsp> adminHotCGMoment(@WupReq("tReq") CGAdminHotMomentReq req);

    /**
     * Fetches moments for a game.
     */
    @WupRsp(keys ="tRsp", classes = CGGameMomentListRsp.class)
    NSCall<CGGameMomentListRsp> getCGGameMomentList(@WupReq("tReq") CGGameMomentListReq req);

    /**
     * Fetches moments by user id.
     */
    @WupRsp(keys = "tRsp", classes = CGMomentListByUidRsp.class)
    NSCall<CGMomentListByUidRsp> getCGMomListByUid(@WupReq("tReq") CGMomentListByUidReq req);

    /**
     * Fetches the general moment list.
     */
    @WupRsp(keys = "tRsp", classes = CGMomentListRsp.class)
    NSCall<CGMomentListRsp> getCGMomentList(@WupReq("tReq") CGMomentListReq req);


}
