/*
 * Starts two embedded HTTP servers when the app-launched event arrives and stops them on the
 * terminate event. A gate built from build flags, with a config flag as fallback, decides whether
 * anything starts at all. The file server on the filesystem root runs only in debug-like builds,
 * while the debug server runs whenever the gate passes. Page routes are added to the debug server
 * directly. REST routes are registered with the RestfulApiManger singleton and reached through one
 * catch-all "/api/.+" route that calls its dispatch. Handlers read request parameters, act on
 * shared singletons such as ArkSwitch, KLogMgr and ProcessManager, and return fixed-length text
 * responses.
 */
package com.duowan.ark.httpd;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.R;
import com.duowan.ark.app.ArkSwitch;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.def.ArkEvent;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import de.greenrobot.event.Subscribe;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.SimpleWebServer;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HTTPDModule extends AbsXService implements IHTTPDModule {

    public static final String TAG = "HTTPDModule";

    /**
     * The file server port comes from the ext config under this key and falls back to 8082 when
     * the key is absent or unreadable.
     */
    public static final String KEY_HTTPD_FILE_PORT = "httpd_file_port";
    public static final int DEFAULT_FILE_PORT = 8082;

    /**
     * Holds the file server while it runs; it stays null before launch, in builds where
     * isDebugBuild is false, and after terminate.
     */
    public NanoHTTPD mWebServer = null;

    public static final String KEY_HTTPD_DEBUG_PORT = "httpd_debug_port";
    public static final int DEFAULT_DEBUG_PORT = 8083;

    /**
     * Holds the debug server; it is null until onAppLaunched passes the gate and is set back to
     * null on terminate.
     */
    public DebugServer mDebugServer = null;

    /**
     * Debuggable, snapshot or local builds return true without reading the config, so the
     * "httpd_enable" flag only matters for other builds.
     */
    public static boolean isNeedStart() {
        if (ArkValue.debuggable()) {
            return true;
        }

        if (ArkValue.isSnapshot()) {
            return true;
        }
        if (ArkValue.isLocalBuild()) {
            return true;
        }
        return HTTPDModule.isHttpdEnabled();
    }

    /**
     * Returns false when the ext config is absent, or when "httpd_enable" is missing or not a
     * boolean, because the JSONException is swallowed and enable keeps its initial false.
     */
    public static boolean isHttpdEnabled() {
        JSONObject config = ArkValue.gArkExtConfig.getConfig();
        if (config == null)
            return false;
        Boolean enable = false;
        try {
            enable = config.getBoolean("httpd_enable");
        } catch (JSONException e) {

        }
        return enable;
    }

    /**
     * Uses the same three flags as isNeedStart but has no config fallback; it gates the file
     * server and the /sendMessage route, so a build enabled only through the config gets neither.
     */
    private static boolean isDebugBuild() {
        return ArkValue.debuggable() || ArkValue.isSnapshot() || ArkValue.isLocalBuild();
    }

    /**
     * Reads both ports, builds the servers, registers every route and only then calls start on the
     * debug server, and finally resets three named switches. Returns at once when isNeedStart is
     * false, which leaves both server fields null.
     */
    @Subscribe
    public void onAppLaunched(final ArkEvent.AppLaunched evt) {
        if (!isNeedStart()) {
            return;
        }
        int fileServerPort = DEFAULT_FILE_PORT;
        JSONObject extConfig = ArkValue.gArkExtConfig.getConfig();
        // When the key is present but not an int, getInt throws, the error is logged, and the
        // default port is kept.
        if (extConfig != null && extConfig.has(KEY_HTTPD_FILE_PORT)) {
            try {
                fileServerPort = extConfig.getInt(KEY_HTTPD_FILE_PORT);
            } catch (Exception e) {
                KLog.error(TAG, "can not find httpd_file_port on ark.config");
            }
        }

        if (isDebugBuild()) {
            // A null hostname makes NanoHTTPD listen on all local addresses rather than on one
            // interface.
            String fileServerHost = null;
            // The root is the filesystem root "/", and the last argument is SimpleWebServer's
            // quiet flag.
            mWebServer = new SimpleWebServer(fileServerHost, fileServerPort, new File("/").getAbsoluteFile(), true);
            try {
                // A start failure is only printed; mWebServer stays assigned, so onAppTerminate
                // still calls stop on it.
                mWebServer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Same fallback as the file port, with 8083 as the default.
        int debugServerPort = DEFAULT_DEBUG_PORT;
        if (extConfig != null && extConfig.has(KEY_HTTPD_DEBUG_PORT)) {
            try {
                debugServerPort = extConfig.getInt(KEY_HTTPD_DEBUG_PORT);
            } catch (Exception e) {
                KLog.error(TAG, "can not find httpd_debug_port on ark.config");
            }
        }
        mDebugServer = new DebugServer(debugServerPort);


        // These page routes are added straight to the debug server, each under its own path.
        mDebugServer.addHandler("/", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request request) {
                return indexPage(request);
            }
        });

        mDebugServer.addHandler("/test", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request request) {
                return testPage(request);
            }
        });

        mDebugServer.addHandler("/admin", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request request) {
                return adminPage(request);
            }
        });

        // /sendMessage is registered only in debug-like builds, so in a config-enabled build that
        // path gets no handler of its own.
        if (isDebugBuild()) {
            mDebugServer.addHandler("/sendMessage", new DebugServer.IRequestHandle() {
                @Override
                public NanoHTTPD.Response handle(DebugServer.Request request) {
                    return sendMessage(request);
                }
            });
        }

        mDebugServer.addHandler("/suicide", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request request) {
                return crashMainThread(request);
            }
        });

        mDebugServer.addHandler("/dump_stack", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request request) {
                return dumpStack(request);
            }
        });

        // REST routes go into the RestfulApiManger singleton, keyed by regex pattern and HTTP
        // method, and are reached only through the "/api/.+" route added below. The registrations
        // outlive onAppTerminate, and a second launch replaces them entry for entry.
        RestfulApiManger.getInstance().register(NanoHTTPD.Method.PUT, "/api/switch", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request request) {
                return setSwitch(request);
            }
        });

        RestfulApiManger.getInstance().register(NanoHTTPD.Method.POST, "/api/method/gc", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request request) {
                return runGc(request);
            }
        });

        // The pattern accepts any word after /api/status/cpu/, for example
        // /api/status/cpu/current; queryCpuUsage then picks the value from the URI suffix.
        RestfulApiManger.getInstance().register(NanoHTTPD.Method.POST, "/api/status/cpu/\\w+", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request request) {
                return queryCpuUsage(request);
            }
        });

        RestfulApiManger.getInstance().register(NanoHTTPD.Method.GET, "/api/log", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request request) {
                return logLevel(request);
            }
        });

        // all /api/ requests are routed through the registered restful handlers
        mDebugServer.addHandler("/api/.+", new DebugServer.IRequestHandle() {
            @Override
            public NanoHTTPD.Response handle(DebugServer.Request request) {
                return RestfulApiManger.getInstance().dispatch(request);
            }
        });


        // As with the file server, a start failure is only printed and mDebugServer stays set.
        try {
            mDebugServer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Sets three named switches to false on every launch, so they show up in the switch list
        // that adminPage renders.
        ArkSwitch.getInstance().setSwitch("Pause PubText", false);
        ArkSwitch.getInstance().setSwitch("Only Error Logs", false);
        ArkSwitch.getInstance().setSwitch("Stop File Log", false);
    }

    /**
     * Stops and clears each server that exists; the null checks make this a no-op when the launch
     * gate failed.
     */
    @Subscribe
    public void onAppTerminate(ArkEvent.AppTerminate terminate) {
        if(mWebServer != null) {
            mWebServer.stop();
            mWebServer = null;
        }
        if(mDebugServer != null) {
            mDebugServer.stop();
            mDebugServer = null;
        }
    }


    /**
     * Returns the raw index_tpl resource unchanged; unlike adminPage, no Mustache rendering is
     * done here.
     */
    public final NanoHTTPD.Response indexPage(DebugServer.Request request) {
        String tpl = Utils.readRawRes(BaseApp.gContext, R.raw.index_tpl);
        return NanoHTTPD.newFixedLengthResponse(tpl);
    }

    /**
     * Requests a collection through System.gc and always answers "1".
     */
    public final NanoHTTPD.Response runGc(DebugServer.Request request) {
        System.gc();
        return NanoHTTPD.newFixedLengthResponse(String.valueOf(1));
    }


    /**
     * Echoes the request back as HTML. Each part is turned into text with String.valueOf, so a
     * null part shows as "null", and it is HTML-escaped before being embedded.
     */
    public final NanoHTTPD.Response testPage(DebugServer.Request request) {
        String uri = TextUtils.htmlEncode(String.valueOf(request.uri));
        String method = TextUtils.htmlEncode(String.valueOf(request.method));
        String headers = TextUtils.htmlEncode(String.valueOf(request.headers));
        String parms = TextUtils.htmlEncode(String.valueOf(request.parms));
        String files = TextUtils.htmlEncode(String.valueOf(request.files));
        return NanoHTTPD.newFixedLengthResponse("<html><head><title>Debug Server</title></head><body><h1>Response</h1><p><blockquote><b>URI -</b> " + uri + "<br /><b>Method -</b> " + method + "</blockquote></p><h3>Headers</h3>" + "<p><blockquote>" + headers + "</blockquote></p><h3>Parms</h3>" + "<p><blockquote>" + parms + "</blockquote></p><h3>Files</h3>" + "<p><blockquote>" + files + "</blockquote></p></body></html>");
    }



    /**
     * Builds one anonymous object with name and state fields per switch, then renders the
     * admin_tpl resource with Mustache. The template receives the list under the field name
     * switchObjs, and Mustache resolves name and state on each element.
     */
    public final NanoHTTPD.Response adminPage(DebugServer.Request request) {
        Utils.dwAssert( request.method == NanoHTTPD.Method.GET);

        Set<String> switchNames = ArkSwitch.getInstance().getSwitchNames();
        Object[] switchList = new Object[switchNames.size()];
        // i fills switchList in the iteration order of the name set, so the page lists switches in
        // that order.
        int i = 0;
        for(String switchName : switchNames) {
            Boolean switchState = ArkSwitch.getInstance().getSwitch(switchName);

            // The anonymous class captures the effectively final switchName and switchState of
            // this iteration; Mustache reads them through the field names name and state.
            switchList[i] = new Object() {
                String name = switchName;
                Boolean state = switchState;
            };
            ++i;
        }

        String tplStr = Utils.readRawRes(BaseApp.gContext, R.raw.admin_tpl);
        // The template is read and compiled again on every request.
        Template tpl = Mustache.compiler().compile(tplStr);

        String resp = tpl.execute(new Object() {
            List<Object> switchObjs = Arrays.asList(switchList);
        });

        return NanoHTTPD.newFixedLengthResponse(resp);
    }

    /**
     * Without a level parameter, reports the current level's name, and any unknown value is
     * reported as "wtf?". With one, the letters v, d, i, w, e and a map to the android.util.Log
     * constants. For example, ?level=w sets Log.WARN and answers "success", while ?level=x answers
     * "invalid level" and leaves the level unchanged.
     */
    public final NanoHTTPD.Response logLevel(DebugServer.Request request) {
        String levelStr = request.parms.get("level");
        if (StringUtils.isNullOrEmpty(levelStr)) {
            int level = KLogMgr.getLogLevel();
            String levelName;
            switch (level) {
                case Log.VERBOSE :
                    levelName = "verbose";
                    break;
                case Log.DEBUG:
                    levelName = "debug";
                    break;
                case Log.INFO:
                    levelName = "info";
                    break;
                case Log.WARN:
                    levelName = "warn";
                    break;
                case Log.ERROR:
                    levelName = "error";
                    break;
                case Log.ASSERT:
                    levelName = "assert";
                    break;
                default:
                    levelName = "wtf?";
                    break;
            }
            return NanoHTTPD.newFixedLengthResponse(levelName);
        }

        // 0 means no valid level was given
        int resultLevel = 0;
        String resultMsg = "invalid level";
        if (levelStr.equals("v")) {
            resultLevel = Log.VERBOSE;
            resultMsg = "success";
        } else if (levelStr.equals("d")) {
            resultLevel = Log.DEBUG;
            resultMsg = "success";
        } else if (levelStr.equals("i")) {
            resultLevel = Log.INFO;
            resultMsg = "success";
        } else if (levelStr.equals("w")) {
            resultLevel = Log.WARN;
            resultMsg = "success";
        } else if (levelStr.equals("e")) {
            resultLevel = Log.ERROR;
            resultMsg = "success";
        } else if (levelStr.equals("a")) {
            resultLevel = Log.ASSERT;
            resultMsg = "success";
        }

        if (resultLevel != 0) {
            KLogMgr.setLogLevel(resultLevel);
        }

        return NanoHTTPD.newFixedLengthResponse(resultMsg);
    }

    /**
     * Boolean.parseBoolean never throws: only "true" in any letter case gives true, and anything
     * else, including a missing state, gives false. For example, state=TRUE sets true and
     * state=yes sets false. The answer is "1" unless setSwitch itself throws, in which case it is
     * "0".
     */
    public final NanoHTTPD.Response setSwitch(DebugServer.Request request) {
        String switchName = request.parms.get("name");
        String stateStr = request.parms.get("state");
        String result = "0";

        try {
            boolean state = Boolean.parseBoolean(stateStr);
            ArkSwitch.getInstance().setSwitch(switchName, state);
            result = "1";
        } catch (Exception e) {
            e.printStackTrace();
            Utils.dwAssert(false);
            result = "0";
        }
        return NanoHTTPD.newFixedLengthResponse(result);
    }

    /**
     * The URI suffix selects the value: /api/status/cpu/current gives usage.current and
     * /api/status/cpu/system gives usage.system, while any other suffix leaves ret at 0.
     */
    public final NanoHTTPD.Response queryCpuUsage(DebugServer.Request request) {
        ProcessManager.CpuUsage usage = ProcessManager.getInstance().getCpuUsage();

        double ret = 0;
        String uri = request.uri;
        if (uri.endsWith("current")) {
            ret = usage.current;
        } else if (uri.endsWith("system")) {
            ret = usage.system;
        } else {
            Utils.dwAssert(false);
        }

        // The cast truncates toward zero, so 12.7 percent is answered as "12".
        return NanoHTTPD.newFixedLengthResponse(((Integer)(int)ret).toString());
    }

    /**
     * Renders a form that echoes the inputs HTML-escaped. With a class name, it loads the class
     * through Class.forName. An empty body shows a default instance of the class as JSON, to serve
     * as a template. A non-empty body is parsed as JSON into that class and posted with
     * ArkUtils.send. Any Throwable is shown as an escaped stack trace in place of the result.
     */
    public final NanoHTTPD.Response sendMessage(DebugServer.Request request) {
        String htmlHead = null;
        String htmlBody = null;
        String htmlTail = null;

        String msgClassFullName = request.parms.get("class_name");
        String msgBody = request.parms.get("class_body");
        int loopCount = 0;
        // A missing or non-numeric loop_count makes parseInt throw, and the count falls back to 0;
        // delay below is handled the same way.
        try {
            loopCount = Integer.parseInt(request.parms.get("loop_count"));
        } catch (Exception e) {
            loopCount = 0;
        }
        int delay = 0;
        try {
            delay = Integer.parseInt(request.parms.get("delay"));
        } catch (Exception e) {
            delay = 0;
        }

        // The embedded script resubmits the form while loop_count is not 0. Each time it waits
        // delay ms, lowers the count by one and clicks submit. For example, a loop count of 3 with
        // a delay of 500 posts the message three more times, 500 ms apart.
        htmlHead = "<html>\n"
                + "<form action=\"\" method=\"POST\">\n"
                + "Message Class Full Name<br/>\n"
                + "<input type=\"text\" name=\"class_name\" style='width:100%' value='"
                + (msgClassFullName != null ? TextUtils.htmlEncode(msgClassFullName) : "") + "'/>\n"
                + "<br/>\n"
                + "Message Body<br/>\n"
                + "<textarea name=\"class_body\" style='width:100%' rows=\"6\">\n"
                + (msgBody != null ? TextUtils.htmlEncode(msgBody) : "")
                + "</textarea>\n"
                + "<br/>\n"
                + "Loop Count<br/>\n"
                + "<input type=\"number\" id=\"loop_count\" name=\"loop_count\" value=\"" + loopCount + "\"/>\n"
                + "<br/>\n"
                + "Delay<br/>\n"
                + "<input type=\"number\" id=\"delay\" name=\"delay\" value=\"" + delay + "\"/>ms\n"
                + "<br/>\n"
                + "\n"
                + "<br/>\n"
                + "<input type=\"submit\" id=\"submit\" value=\"Submit\">\n"
                + "</form>\n"
                + "<script type=\"text/javascript\">  \n" +
                "function remainTime(){\n" +
                "\tloopCount=document.getElementById('loop_count').value;\n" +
                "\tif(loopCount != 0) {\n" +
                "\t\tdelayTime=document.getElementById('delay').value;\n" +
                "\t\tsetTimeout(\"document.getElementById('loop_count').value=document.getElementById('loop_count').value-1;document.getElementById('submit').click()\",delayTime);   \n" +
                "\t}\n" +
                "}  \n" +
                "remainTime();  \n" +
                "</script>  ";

        // With no class name, htmlBody stays null, and String.format then prints "null" inside the
        // pre block.
        if (TextUtils.isEmpty(msgClassFullName)) {
            htmlBody = null;
        } else {
            try {
                Class<?> msgClass = Class.forName(msgClassFullName);
                if (TextUtils.isEmpty(msgBody)) {
                    Object msgTemplate = Reflect.on(msgClass).createAuto(true).get();
                    String printMsg = JsonUtils.toJson(msgTemplate);
                    htmlBody = "handleDoSendMessage, empty message template = " + printMsg;
                } else {
                    ArkUtils.send(JsonUtils.parseJsonWithThrowable(msgBody, msgClass));
                    htmlBody = "handleDoSendMessage, succeed, message = <br/>" + TextUtils.htmlEncode(msgBody);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                htmlBody = TextUtils.htmlEncode(Log.getStackTraceString(e));
            }
        }

        htmlBody = htmlHead + String.format("<pre>%s</pre>", htmlBody);


        htmlTail = "</html>\n";
        String html = htmlBody + htmlTail;
        return NanoHTTPD.newFixedLengthResponse(html);
    }

    /**
     * Posts a Runnable to the main thread and builds the empty response right after posting. The
     * Runnable's exception is thrown there, not on the server thread.
     */
    public final NanoHTTPD.Response crashMainThread(DebugServer.Request request) {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // deliberately throws a NullPointerException on the main thread
                String test = null;
                test.length();
            }
        });
        return NanoHTTPD.newFixedLengthResponse("");
    }

    /**
     * Sends SIGQUIT to the app's own process, which makes the Android runtime write a thread dump.
     * The reply names the traces file where the dump is written.
     */
    public final NanoHTTPD.Response dumpStack(DebugServer.Request request) {
        android.os.Process.sendSignal(android.os.Process.myPid(), android.os.Process.SIGNAL_QUIT);
        return NanoHTTPD.newFixedLengthResponse("check /data/anr/traces.txt");
    }

}
