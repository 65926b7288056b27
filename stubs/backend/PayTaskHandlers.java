/*
 * Handlers of the backend stand-in (see BackendServer) for pay orders, paid privileges, VIP and
 * rewarded ads. "cloudgameui": getCloudGamePayCreateOrderPannel lists the commodities of a panel
 * type ("payCommodities"); createCloudGamePayOrder checks the commodity and its verification and
 * stores a new unpaid order with the channel's pay string (channel 1 an Alipay order string, 2 a
 * WeChat pay request, 3 a QQ wallet request, signed with the "payMerchant" key);
 * getUserCloudGamePayOrderInfo answers one of the caller's orders (nothing here ever pays one);
 * getFirstChargeGiftInfo offers the "firstChargeGifts" until the caller has a paid order;
 * getUserCloudGamePayPrivilege, getCloudGameVipUserInfo and getCloudGameUserGamePrivilege answer
 * the caller's privileges, VIP term and buffs ("payUsers" by uid, expiry timestamps in seconds; a
 * VIP term with under a week left counts as expiring) and the caller's play time left (the one
 * account that RoomHandlers keeps). "mobileui" queryAd answers that
 * there is no ad (no ad network is rebuilt); "adui" finishUserAdTask counts a watched ad on the
 * caller's ad task (template 20), and one of the queue's slot on the caller's queue ads
 * (QueueHandlers). Orders and counts live in memory for the server's run. It also
 * registers UserPageHandlers, which reads the VIP term from here.
 */
package backend;

import com.duowan.HUYA.CloudGameBuffPrivilegeDetail;
import com.duowan.HUYA.CloudGameFirstChargeGiftInfo;
import com.duowan.HUYA.CloudGamePayOrderInfo;
import com.duowan.HUYA.CloudGamePayProdConfig;
import com.duowan.HUYA.CloudGameTimePrivilegeDetail;
import com.duowan.HUYA.CloudGameUserBase;
import com.duowan.HUYA.CloudGameVipUserInfo;
import com.duowan.HUYA.CreateCloudGamePayOrderReq;
import com.duowan.HUYA.CreateCloudGamePayOrderRsp;
import com.duowan.HUYA.GetAdReq;
import com.duowan.HUYA.GetAdRsp;
import com.duowan.HUYA.GetCloudGameFirstChargeGiftInfoReq;
import com.duowan.HUYA.GetCloudGameFirstChargeGiftInfoRsp;
import com.duowan.HUYA.GetCloudGamePayCreateOrderPannelReq;
import com.duowan.HUYA.GetCloudGamePayCreateOrderPannelRsp;
import com.duowan.HUYA.GetCloudGameUserGamePrivilegeReq;
import com.duowan.HUYA.GetCloudGameUserGamePrivilegeRsp;
import com.duowan.HUYA.GetCloudGameVipUserInfoReq;
import com.duowan.HUYA.GetCloudGameVipUserInfoRsp;
import com.duowan.HUYA.GetUserCloudGamePayOrderInfoReq;
import com.duowan.HUYA.GetUserCloudGamePayOrderInfoRsp;
import com.duowan.HUYA.GetUserCloudGamePayPrivilegeReq;
import com.duowan.HUYA.GetUserCloudGamePayPrivilegeRsp;
import com.duowan.HUYA.UserAdTaskRsp;
import com.duowan.HUYA.UserCloudGamePayPrivilege;
import com.duowan.HUYA.UserId;
import com.duowan.PresenterServer.UserAdTaskReq;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class PayTaskHandlers {
    private static final String AD_UI = "adui";
    private static final String MOBILE_UI = "mobileui";
    private static final long VIP_EXPIRING_SECONDS = 7 * 86400L;
    /** The ad task's template, whose progress a watched ad advances. */
    private static final int AD_TEMPLATE = 20;
    /** The ad slot of the queue's speed-up (FigBusinessUI.gotoQueueQuickenActivity). */
    private static final String QUEUE_AD_SLOT = "2022yowapdjlsp";

    private final BackendData data;
    private final SignTaskHandlers tasks;
    private final List<JsonObject> orders = new ArrayList<>();

    private PayTaskHandlers(BackendData data, SignTaskHandlers tasks) {
        this.data = data;
        this.tasks = tasks;
    }

    static void register(BackendServer server, BackendData data, Map<Long, CloudGameUserBase> users) {
        SignTaskHandlers tasks = SignTaskHandlers.register(server, data);
        PayTaskHandlers pay = new PayTaskHandlers(data, tasks);
        UserPageHandlers.register(server, data, users, pay::vip);
        String ui = CloudGameHandlers.CLOUD_GAME_UI;
        server.register(ui, "getCloudGamePayCreateOrderPannel", GetCloudGamePayCreateOrderPannelReq.class, req -> {
            GetCloudGamePayCreateOrderPannelRsp rsp = new GetCloudGamePayCreateOrderPannelRsp();
            rsp.vProdConfig = BackendData.as(data.find("payCommodities",
                    c -> c.get("iPannelType").getAsInt() == req.iPannelType), CloudGamePayProdConfig.class);
            return rsp;
        });
        server.register(ui, "createCloudGamePayOrder", CreateCloudGamePayOrderReq.class, pay::createOrder);
        server.register(ui, "getUserCloudGamePayOrderInfo", GetUserCloudGamePayOrderInfoReq.class, req -> {
            long uid = SignTaskHandlers.uid(req.tId, new GetUserCloudGamePayOrderInfoRsp());
            GetUserCloudGamePayOrderInfoRsp rsp = new GetUserCloudGamePayOrderInfoRsp();
            synchronized (pay.orders) {
                for (JsonObject order : pay.orders) {
                    if (order.get("lUid").getAsLong() == uid && order.get("sOrderId").getAsString().equals(req.sOrderId)) {
                        rsp.tOrderInfo = BackendData.as(order, CloudGamePayOrderInfo.class);
                        return rsp;
                    }
                }
            }
            throw new BackendServer.Refusal(2, "no such order", rsp);
        });
        server.register(ui, "getFirstChargeGiftInfo", GetCloudGameFirstChargeGiftInfoReq.class, req -> {
            long uid = SignTaskHandlers.uid(req.tId, new GetCloudGameFirstChargeGiftInfoRsp());
            GetCloudGameFirstChargeGiftInfoRsp rsp = new GetCloudGameFirstChargeGiftInfoRsp();
            rsp.vGiftInfo = pay.hasPaid(uid) ? new ArrayList<>()
                    : BackendData.as(data.find("firstChargeGifts", g -> true), CloudGameFirstChargeGiftInfo.class);
            return rsp;
        });
        server.register(ui, "getUserCloudGamePayPrivilege", GetUserCloudGamePayPrivilegeReq.class, req -> {
            GetUserCloudGamePayPrivilegeRsp rsp = new GetUserCloudGamePayPrivilegeRsp();
            rsp.vPayPrivilege = new ArrayList<>();
            for (JsonElement p : pay.user(SignTaskHandlers.uid(req.tId, rsp)).getAsJsonArray("privileges")) {
                UserCloudGamePayPrivilege privilege = new UserCloudGamePayPrivilege();
                privilege.iType = p.getAsJsonObject().get("iType").getAsInt();
                privilege.lRemainTime = remaining(p.getAsJsonObject());
                rsp.vPayPrivilege.add(privilege);
            }
            return rsp;
        });
        server.register(ui, "getCloudGameVipUserInfo", GetCloudGameVipUserInfoReq.class, req -> {
            GetCloudGameVipUserInfoRsp rsp = new GetCloudGameVipUserInfoRsp();
            rsp.tVipUserInfo = pay.vip(SignTaskHandlers.uid(req.tId, rsp));
            return rsp;
        });
        server.register(ui, "getCloudGameUserGamePrivilege", GetCloudGameUserGamePrivilegeReq.class, req -> {
            GetCloudGameUserGamePrivilegeRsp rsp = new GetCloudGameUserGamePrivilegeRsp();
            long uid = SignTaskHandlers.uid(req.tId, rsp);
            JsonObject user = pay.user(uid);
            rsp.lAvailableTime = RoomHandlers.playTimeLeft(data, req.tId);
            rsp.vTimeDetail = new ArrayList<>();
            CloudGameTimePrivilegeDetail time = new CloudGameTimePrivilegeDetail();
            time.lAvailableTime = rsp.lAvailableTime;
            time.iType = 1;
            rsp.vTimeDetail.add(time);
            rsp.vBuffDetail = new ArrayList<>();
            for (JsonElement b : user.getAsJsonArray("buffs")) {
                CloudGameBuffPrivilegeDetail buff = new CloudGameBuffPrivilegeDetail();
                buff.iType = b.getAsJsonObject().get("iType").getAsInt();
                buff.lRemainTime = remaining(b.getAsJsonObject());
                buff.lExpireTime = b.getAsJsonObject().get("lExpireTimestamp").getAsLong();
                buff.iStatus = buff.lRemainTime > 0 ? 1 : 0;
                rsp.vBuffDetail.add(buff);
            }
            rsp.tVipUserInfo = pay.vip(uid);
            return rsp;
        });
        server.register(MOBILE_UI, "queryAd", GetAdReq.class, req -> {
            GetAdRsp rsp = new GetAdRsp();
            rsp.data = new ArrayList<>();
            return rsp;
        });
        // Refused for an ad id that no ad of this server carries: none ever has one.
        server.register(AD_UI, "finishUserAdTask", UserAdTaskReq.class, req -> {
            UserAdTaskRsp rsp = new UserAdTaskRsp();
            UserId id = new UserId();
            id.lUid = req.userId == null ? 0 : req.userId.lUid;
            long uid = SignTaskHandlers.uid(id, rsp);
            if (req.adId == null || req.adId.isEmpty()) {
                rsp.code = 400;
                rsp.message = "no such ad";
                return rsp;
            }
            tasks.advance(uid, AD_TEMPLATE, 1);
            if (QUEUE_AD_SLOT.equals(req.slotCode)) {
                QueueHandlers.watchedAd(data, server.pushes, id);
            }
            rsp.code = 200;
            return rsp;
        });
    }

    /** Seconds left until the record's "lExpireTimestamp", at least 0. */
    private static long remaining(JsonObject record) {
        return Math.max(0, record.get("lExpireTimestamp").getAsLong() - System.currentTimeMillis() / 1000);
    }

    /** The caller's record under "payUsers"; a uid without one has nothing. */
    private JsonObject user(long uid) {
        JsonObject user = data.object("payUsers").getAsJsonObject(String.valueOf(uid));
        if (user == null) {
            user = JsonParser.parseString("{\"privileges\":[],\"buffs\":[]}").getAsJsonObject();
        }
        return user;
    }

    private CloudGameVipUserInfo vip(long uid) {
        CloudGameVipUserInfo info = new CloudGameVipUserInfo();
        info.lUid = uid;
        JsonObject user = user(uid);
        if (user.has("vipExpireTimestamp")) {
            info.lExpireTimestamp = user.get("vipExpireTimestamp").getAsLong();
            info.lRemainTime = Math.max(0, info.lExpireTimestamp - System.currentTimeMillis() / 1000);
            info.lExpireTime = info.lRemainTime;
            info.iStatus = info.lRemainTime <= 0 ? 0 : info.lRemainTime < VIP_EXPIRING_SECONDS ? 2 : 1;
        }
        return info;
    }

    private boolean hasPaid(long uid) {
        synchronized (orders) {
            for (JsonObject order : orders) {
                if (order.get("lUid").getAsLong() == uid && order.get("iOrderStatus").getAsInt() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Refused for a caller without a uid (1), an unknown commodity or a wrong verification (2),
     * or a channel the commodity isn't sold on (3), with the reason in sMessage.
     */
    private CreateCloudGamePayOrderRsp createOrder(CreateCloudGamePayOrderReq req) throws BackendServer.Refusal {
        CreateCloudGamePayOrderRsp rsp = new CreateCloudGamePayOrderRsp();
        long uid = SignTaskHandlers.uid(req.tId, rsp);
        List<JsonObject> found = data.find("payCommodities", c -> c.get("sProdId").getAsString().equals(req.sProdId));
        if (found.isEmpty() || !found.get(0).get("sProdVerification").getAsString().equals(req.sProdVerification)) {
            rsp.sMessage = "商品不存在";
            throw new BackendServer.Refusal(2, rsp.sMessage, rsp);
        }
        JsonObject commodity = found.get(0);
        boolean sold = false;
        for (JsonElement channel : commodity.getAsJsonArray("vPayChType")) {
            sold |= channel.getAsInt() == req.iPayChType;
        }
        if (!sold) {
            rsp.sMessage = "不支持该支付方式";
            throw new BackendServer.Refusal(3, rsp.sMessage, rsp);
        }
        rsp.sOrderId = "cg" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        rsp.sPayUrl = payString(rsp.sOrderId, commodity, req.iPayChType);
        JsonObject order = new JsonObject();
        order.addProperty("sOrderId", rsp.sOrderId);
        order.addProperty("lUid", uid);
        order.addProperty("sProdId", req.sProdId);
        order.addProperty("iPayChType", req.iPayChType);
        order.addProperty("iOrderStatus", 0);
        synchronized (orders) {
            orders.add(order);
        }
        return rsp;
    }

    /** What the channel's client pays with, its fields signed with the merchant key. */
    private String payString(String orderId, JsonObject commodity, int channel) {
        JsonObject merchant = data.object("payMerchant");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis() / 1000;
        Map<String, String> fields = new TreeMap<>();
        if (channel == 2) {
            fields.put("appid", merchant.get("wxAppId").getAsString());
            fields.put("partnerid", merchant.get("wxPartnerId").getAsString());
            fields.put("prepayid", orderId);
            fields.put("packageValue", "Sign=WXPay");
            fields.put("noncestr", nonce);
            fields.put("timestamp", String.valueOf(now));
        } else if (channel == 3) {
            fields.put("appId", merchant.get("qqAppId").getAsString());
            fields.put("bargainorId", merchant.get("qqBargainorId").getAsString());
            fields.put("serialNumber", orderId);
            fields.put("tokenId", orderId);
            fields.put("nonce", nonce);
            fields.put("timeStamp", String.valueOf(now));
            fields.put("sigType", "HMAC-SHA1");
        } else {
            StringBuilder order = new StringBuilder();
            order.append("out_trade_no=").append(orderId)
                    .append("&subject=").append(commodity.get("sProdName").getAsString())
                    .append("&total_amount=").append(commodity.get("lPayAmount").getAsLong() / 100.0);
            return order.append("&sign=").append(sign(order.toString(), merchant)).toString();
        }
        String signature = sign(fields.toString(), merchant);
        JsonObject json = new JsonObject();
        fields.forEach(json::addProperty);
        json.addProperty(channel == 2 ? "sign" : "sig", signature);
        return json.toString();
    }

    private static String sign(String text, JsonObject merchant) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((text + merchant.get("key").getAsString()).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
