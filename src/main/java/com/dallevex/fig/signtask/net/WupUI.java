/*
 * Declares the wupui servant's sign-in and task calls for the NS network layer. They fetch sign-in
 * panels with and without a lottery, perform the sign-in, fetch the task panel and award, and
 * report task progress and award notifications. Every method sends its argument as tReq; the six
 * with @WupRsp decode tRsp into the listed class.
 */
package com.dallevex.fig.signtask.net;

import com.duowan.HUYA.CGSignCommReq;
import com.duowan.HUYA.CGSignLotteryPanel;
import com.duowan.HUYA.CGSignPanel;
import com.duowan.HUYA.CGSignRsp;
import com.duowan.HUYA.CGSignSendAwardNotify;
import com.duowan.HUYA.CGTaskAwardReq;
import com.duowan.HUYA.CGTaskAwardRsp;
import com.duowan.HUYA.CGTaskCommReq;
import com.duowan.HUYA.CGTaskPanel;
import com.duowan.HUYA.CGTaskRateEvent;
import com.duowan.HUYA.CGTaskRateEventRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface WupUI {
    /**
     * 拉取签到不抽奖面板
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGSignPanel.class})
    NSCall<CGSignPanel> getCGSignPanel(@WupReq(value = "tReq") CGSignCommReq req);

    /**
     * 拉取签到抽奖面板
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGSignLotteryPanel.class})
    NSCall<CGSignLotteryPanel> getCGSignLotteryPanel(@WupReq(value = "tReq") CGSignCommReq req);

    /**
     * 签到
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGSignRsp.class})
    NSCall<CGSignRsp> doCGSign(@WupReq(value = "tReq") CGSignCommReq req);

    @WupRsp(keys = {"tRsp"}, classes = {CGTaskPanel.class})
    NSCall<CGTaskPanel> getCGTaskPanel(@WupReq(value = "tReq") CGTaskCommReq req);

    @WupRsp(keys = {"tRsp"}, classes = {CGTaskAwardRsp.class})
    NSCall<CGTaskAwardRsp> getCGTaskAward(@WupReq(value = "tReq") CGTaskAwardReq req);

    /**
     * 签到任务通知
     */
    @WupRsp(keys = {"tRsp"}, classes = {CGTaskRateEventRsp.class})
    NSCall<CGTaskRateEventRsp> onCGTaskRateEvent(@WupReq(value = "tReq") CGTaskRateEvent req);

    NSCall<Void> onCGTaskRateInnerEvent(@WupReq(value = "tReq") CGTaskRateEvent req);

    /**
     * Also Void with no response mapping: the award notification is sent only as tReq.
     */
    NSCall<Void> cgsignSendAwardNotify(@WupReq(value = "tReq") CGSignSendAwardNotify notify);
}
