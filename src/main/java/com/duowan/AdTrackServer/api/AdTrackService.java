/*
 * Declares the client-side contract for seven ad tracking calls: impression, landing impression,
 * click, play, close, log and conversion. Each call sends one request struct and returns an NSCall
 * that carries a TrackRsp. All methods share the same binding pattern, so they differ only in name
 * and request type.
 */
package com.duowan.AdTrackServer.api;

import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.ConversionReq;
import com.duowan.AdTrackServer.LogReq;
import com.duowan.AdTrackServer.PlayReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The annotations bind this interface to the WUP protocol handler and to the servant named adui,
 * which all seven methods share.
 */
@NSApi(WupProtocol.class)
@WupServant(value = "adui")
public interface AdTrackService {

    /**
     * Each argument is sent under the key tReq and the reply is read back under tRsp as a
     * TrackRsp, the same key pair every method uses.
     */
    @WupRsp(
            keys = {"tRsp"},
            classes = {TrackRsp.class}
    )
    NSCall<TrackRsp> impression(@WupReq(value = "tReq") TrackReq param);

    @WupRsp(
            keys = {"tRsp"},
            classes = {TrackRsp.class}
    )
    NSCall<TrackRsp> landingImpression(@WupReq(value = "tReq") TrackReq param);

    @WupRsp(
            keys = {"tRsp"},
            classes = {TrackRsp.class}
    )
    NSCall<TrackRsp> click(@WupReq(value = "tReq") ClickReq param);

    @WupRsp(
            keys = {"tRsp"},
            classes = {TrackRsp.class}
    )
    NSCall<TrackRsp> play(@WupReq(value = "tReq") PlayReq param);

    @WupRsp(
            keys = {"tRsp"},
            classes = {TrackRsp.class}
    )
    NSCall<TrackRsp> close(@WupReq(value = "tReq") TrackReq param);

    @WupRsp(
            keys = {"tRsp"},
            classes = {TrackRsp.class}
    )
    NSCall<TrackRsp> log(@WupReq(value = "tReq") LogReq param);

    @WupRsp(
            keys = {"tRsp"},
            classes = {TrackRsp.class}
    )
    NSCall<TrackRsp> conversion(@WupReq(value = "tReq") ConversionReq param);

}
