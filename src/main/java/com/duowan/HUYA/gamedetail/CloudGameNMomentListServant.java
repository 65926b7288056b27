/*
 * Binds one call to the cloudgameui servant through the Wup annotations, sending the request under
 * key tReq and decoding the tRsp entry of the reply as CGGameMomentListRsp.
 */
package com.duowan.HUYA.gamedetail;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant(value = "cloudgameui")
public interface CloudGameNMomentListServant {

	/**
	 * 获取云游戏相关的帖子列表
	 */
	@WupRsp(keys={"tRsp"},classes={CGGameMomentListRsp.class})
	NSCall<CGGameMomentListRsp> getCGGameMomentList(@WupReq(value = "tReq") CGGameMomentListReq req);

}
