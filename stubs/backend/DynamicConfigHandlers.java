/*
 * Handler of the backend stand-in (see BackendServer) for the dynamic config: "configcenter"
 * getConfig answers the params of the asked app id (its "dynamicConfig" entry over the shared
 * "*" entry) and, for each of the app's experiments, the group the user falls in, picked from
 * the uid (or the guid when there is no uid) so that a user keeps their group. A value that names
 * one of the stand-in's files ("/files/...") is answered as that file's full address.
 */
package backend;

import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class DynamicConfigHandlers {
    static final String CONFIG_CENTER = "configcenter";

    private DynamicConfigHandlers() {
    }

    static void register(BackendServer server, BackendData data) {
        server.register(CONFIG_CENTER, "getConfig", GetConfigReq.class, req -> {
            JsonObject config = data.object("dynamicConfig");
            GetConfigRsp rsp = new GetConfigRsp();
            rsp.mpConfig = new HashMap<>();
            putAll(rsp.mpConfig, config.getAsJsonObject("*"));
            putAll(rsp.mpConfig, config.getAsJsonObject(req.sAppId));
            rsp.mpConfig.replaceAll((key, value) -> value.startsWith("/files/") ? server.baseUrl() + value : value);
            rsp.mpExperiment = new HashMap<>();
            JsonObject experiments = data.object("experiments").getAsJsonObject(req.sAppId);
            if (experiments != null) {
                String user = req.lUid != 0 ? String.valueOf(req.lUid) : String.valueOf(req.sGuid);
                for (Map.Entry<String, JsonElement> experiment : experiments.entrySet()) {
                    JsonArray groups = experiment.getValue().getAsJsonArray();
                    int index = Math.floorMod((experiment.getKey() + "#" + user).hashCode(), groups.size());
                    rsp.mpExperiment.put(experiment.getKey(), groups.get(index).getAsString());
                }
            }
            return rsp;
        });
    }

    private static void putAll(Map<String, String> into, JsonObject values) {
        if (values != null) {
            for (Map.Entry<String, JsonElement> value : values.entrySet()) {
                into.put(value.getKey(), value.getValue().getAsString());
            }
        }
    }
}
