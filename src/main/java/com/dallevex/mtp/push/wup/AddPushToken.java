/*
 * Builds the request that binds one push token to a user. It fills in the user id, the device IMEI
 * from DeviceUtils and the location from LocationUtil, wraps the single token in a one-element
 * list, and logs every field before returning the request.
 */
package com.dallevex.mtp.push.wup;

import android.content.Context;
import android.location.Location;

import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushToken;
import com.duowan.HYMP.UserLocation;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.LocationUtil;

import java.util.ArrayList;

public class AddPushToken {

    public static AddPushTokenBindingReq buildAddPushTokenBindingReq(Context context, int type, byte[] token,
                                                                     BizUserId tid) {
        AddPushTokenBindingReq req = new AddPushTokenBindingReq();
        req.setTId(tid);
        req.setSIMEI(DeviceUtils.getImei(context.getApplicationContext()));
        UserLocation location = new UserLocation();
        Location systemLocation = LocationUtil.getLocation();
        // When no location is available, the UserLocation is still attached, but its latitude and
        // longitude are never set.
        if (systemLocation != null) {
            location.setDLat(systemLocation.getLatitude());
            location.setDLon(systemLocation.getLongitude());
        }
        req.setTLocation(location);
        PushToken pushToken = new PushToken();
        pushToken.setIType(type);
        // new String(byte[]) with no charset decodes the token with the platform default charset.
        pushToken.setSToken(new String(token));
        ArrayList<PushToken> vToken = new ArrayList<>();
        vToken.add(pushToken);
        req.setVToken(vToken);
        // tid and tid.tToken are read directly here, so both must be non-null.
        StringBuilder infoId = new StringBuilder()
                .append("uid:").append(tid.lUid)
                .append(";guid:").append(tid.sGuid)
                .append(";bizId:").append(tid.sBizId)
                .append(";huYaUA:").append(tid.sUA)
                .append(";token.iType:").append(tid.tToken.iType)
                .append(";token.sToken:").append(tid.tToken.sToken);
        String location_info = new StringBuilder().append("location:").append(location.sLocation)
                .append(";lon:").append(location.dLon)
                .append(";lat").append(location.dLat).toString();
        // No separator comes before "token:", so type 3 with token "abc" logs as
        // "type:3token:abc".
        String token_info = new StringBuilder().append("type:").append(type)
                .append("token:").append(pushToken.sToken).toString();
        MTPApi.LOGGER.info("AddPushTokenBinding", "tid: (%s); imei: %s; location: (%s); pushToken: (%s)", infoId.toString(),
                req.sIMEI, location_info, token_info);
        return req;
    }

}
