/*
 * Blocks routes whose URL contains any configured substring and shows a toast in their place. On
 * each intercept it reads a JSON map from dynamic config under "key_router_black_toast_map". It
 * parses the map only when the JSON differs from the last seen string, cached in lastJson and
 * blackToastMap. A match returns true to stop the route, while no config, an empty map or no match
 * lets it continue.
 */
package com.dallevex.fig.router;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;
import com.draviria.krouter.IRouterInterceptor;
import com.draviria.krouter.KRBuilder;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class BlackListInterceptor implements IRouterInterceptor {

    /**
     * Starts as "", so an empty config string on the first call is never parsed and blackToastMap
     * stays null.
     */
    public String lastJson = "";
    public Map<String, String> blackToastMap = null;

    @Override
    public boolean intercept(Context context, KRBuilder builder) {
        if (builder.getUri() == null || TextUtils.isEmpty(builder.getUri().toString())) {
            return false;
        }
        String url = builder.getUri().toString();

        //后台动态配置
        IDynamicConfigModule dynamicConfigModule = ServiceCenter.getService(IDynamicConfigModule.class);
        if (dynamicConfigModule != null) {
            String mapJson = dynamicConfigModule.getString("key_router_black_toast_map", "");
            updateBlackList(mapJson);
            if (blackToastMap != null && !blackToastMap.isEmpty()) {
                Set<Map.Entry<String, String>> blacks = MapEx.entrySet(blackToastMap);
                if (blacks != null) {
                    for (Map.Entry<String, String> blackItem : blacks) {
                        // Matching is a plain substring test, and the first hit in the map's
                        // iteration order decides the toast. For example, a key "game/detail"
                        // blocks any URL containing that text.
                        if (url.contains(blackItem.getKey())) {
                            // A blank toast value for a key falls back to the default message.
                            String msg = "路由错误";
                            if (!TextUtils.isEmpty(blackItem.getValue())) {
                                msg = blackItem.getValue();
                            }
                            ToastUtil.showShortToast(msg);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Skips re-parsing when the JSON string is unchanged.
     */
    public final void updateBlackList(String json) {
        if (TextUtils.equals(json, lastJson)) {
            return;
        }
        lastJson = json;
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        try {
            // Malformed JSON leaves the map null, which disables blocking until the config string
            // changes again.
            blackToastMap = gson.fromJson(json, type);
        } catch (JsonParseException e) {
            blackToastMap = null;
        }
    }
}
