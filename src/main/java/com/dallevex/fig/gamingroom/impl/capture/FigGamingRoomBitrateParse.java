/*
 * Turns JSON response strings into bitrate objects with Gson: a list of FigGamingRoomBitrate, or a
 * single FigGamingRoomAutoBitrate. Each parse failure is logged, and the method then returns null.
 * Callers must therefore handle a null result as well as any empty or partial object that Gson
 * builds from valid but unexpected JSON.
 */
package com.dallevex.fig.gamingroom.impl.capture;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.fig.gamingroom.log.FigLogManager;

import java.lang.reflect.Type;
import java.util.List;

public class FigGamingRoomBitrateParse {

    public static List<FigGamingRoomBitrate> parseBitrates(String response) {
        List<FigGamingRoomBitrate> figGamingRoomBitrates = null;
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(response);

            // An anonymous TypeToken keeps the List's element type, which would otherwise be
            // erased at runtime.
            Type listType = new TypeToken<List<FigGamingRoomBitrate>>() {
            }.getType();
            Gson gson = new Gson();
            figGamingRoomBitrates = gson.fromJson(element, listType);
        } catch (Exception e) {
            FigLogManager.INSTANCE.error("FigGamingRoomBitrateParse", "parse bitrate error ", e);
        }
        return figGamingRoomBitrates;
    }

    public static FigGamingRoomAutoBitrate parseAutoBitrate(String response) {
        FigGamingRoomAutoBitrate figGamingRoomBitrate = null;
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(response);

            Type listType = new TypeToken<FigGamingRoomAutoBitrate>() {
            }.getType();
            Gson gson = new Gson();
            figGamingRoomBitrate = gson.fromJson(element, listType);
        } catch (Exception e) {
            FigLogManager.INSTANCE.error("FigGamingRoomBitrateParse", "parseAuto error ", e);
        }
        return figGamingRoomBitrate;
    }
}
