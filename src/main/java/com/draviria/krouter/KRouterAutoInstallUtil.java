/*
 * Fills a caller-supplied map from keys such as http, login or gamedetail to module names, with
 * several keys sharing one module. The class also declares an install step that takes the router.
 */
package com.draviria.krouter;

import java.util.Map;

class KRouterAutoInstallUtil {


    /**
     * Each put replaces any existing value for that key, so repeated calls leave the same entries.
     * For example, http and https both resolve to Base$$ui.
     */
    static void registerModuleAliases(Map<String, String> aliases) {
        aliases.put("fig_setting","Figsetting");
        aliases.put("specialsubject","Fighome");
        aliases.put("nativefeedback","Figsetting");
        aliases.put("taggames","Fighome");
        aliases.put("http","Base$$ui");
        aliases.put("gamedetail","Gamedetail");
        aliases.put("fig_comment_detail","Gamedetail");
        aliases.put("startgame","Gamingroom");
        aliases.put("rebootgame","Gamingroom");
        aliases.put("https","Base$$ui");
        aliases.put("fig_search","Fighome");
        aliases.put("login","Loginui$$impl");
        aliases.put("topgames","Fighome");
    }


    static void install(KRouter router) {
    }
}
