/*
 * Sets up HttpDns at launch. It builds a logger that forwards each HttpDns log call, plain or
 * formatted, to the KLog method of the same level, and installs it in HttpDnsLogProxy. It then
 * initialises HttpDns with the context, the test-environment flag and a cache directory on
 * external storage. Last, it registers a provider of request parameters.
 */
package com.dallevex.fig.launch;

import android.content.Context;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.httpdns.dns.HttpDns;
import com.dallevex.httpdns.log.HttpDnsLog;
import com.dallevex.httpdns.log.HttpDnsLogProxy;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class HttpDnsInitAction extends IAction {
    public HttpDnsInitAction(Context context) {
        super(context);
    }

    @Override
    public void run() {
        // Anonymous adapter in which each of the eight methods passes its source object and its
        // text, or its format and arguments, straight to KLog.
        HttpDnsLog httpDnsLog = new HttpDnsLog() {
            @Override
            public void debug(Object from, String text) {
                KLog.debug(from, text);
            }

            @Override
            public void error(Object from, String text) {
                KLog.error(from, text);
            }

            @Override
            public void info(Object from, String text) {
                KLog.info(from, text);
            }

            @Override
            public void warn(Object from, String text) {
                KLog.warn(from, text);
            }

            @Override
            public void debug(Object from, String format, Object... args) {
                KLog.debug(from, format, args);
            }

            @Override
            public void error(Object from, String format, Object... args) {
                KLog.error(from, format, args);
            }

            @Override
            public void info(Object from, String format, Object... args) {
                KLog.info(from, format, args);
            }

            @Override
            public void warn(Object from, String format, Object... args) {
                KLog.warn(from, format, args);
            }
        };
        HttpDnsLogProxy.getInstance().init(httpDnsLog);
        // The cache lives in kiwi/HttpDnsCache under the external storage root that FileUtils
        // returns.
        String dirPath = FileUtils.getExternalStorageDirectoryAbsolutePath() + "/kiwi/HttpDnsCache";
        HttpDns.getInstance().init(mContext, ArkValue.isTestEnv(), null, dirPath);
        // The values are computed on each call and not cached here, so getUid returns the login
        // module's uid at the moment HttpDns asks for it, while getAppSrc always returns the same
        // fixed string.
        HttpDns.getInstance().setHyHttpDnsReqParam(new HttpDns.HyHttpDnsReqParam() {
            @Override
            public String getUa() {
                return WupHelper.getHuYaUA();
            }

            @Override
            public long getUid() {
                return ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid();
            }

            @Override
            public String getAppSrc() {
                return "example&CN&2052";
            }
        });
    }
}
