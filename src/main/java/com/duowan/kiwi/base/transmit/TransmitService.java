/*
 * Exposes transmit-layer services by handing each call to a shared helper instead of holding logic
 * itself. Push handling goes through one PushService held per service object. DNS switches come
 * from the HttpDnsConfigGetter singleton. The subscribe switch is read from and written to Config
 * storage through TransmitConfig on each call.
 */
package com.duowan.kiwi.base.transmit;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.base.transmit.base.HttpDnsConfigGetter;
import com.duowan.kiwi.base.transmit.base.NetworkTestModule;
import com.duowan.kiwi.base.transmit.base.TransmitConfig;
import com.duowan.kiwi.base.transmit.push.PushService;
import com.dallevex.hysignal.biz.HySignalExecutor;
import com.dallevex.oak.componentkit.service.AbsXService;

public class TransmitService extends AbsXService implements ITransmitService {

    public IPushService mPush = new PushService();

    public boolean cdnLineUseLocalDns() {
        return HttpDnsConfigGetter.getInstance().getCdnLineUseLocalDns();
    }

    public boolean useConsistenHash() {
        return HttpDnsConfigGetter.getInstance().getUseConsistenHash();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public IPushService pushService() {
        return mPush;
    }

    @Override
    public HttpTransporter getHySignalExecutor() {
        // Builds a new executor on every call, so two calls never return the same object.
        return new HySignalExecutor();
    }

    @Override
    public boolean isHySignalExecutor(HttpTransporter transporter) {
        // A type test, so any HySignalExecutor or subclass passes, including those from
        // getHySignalExecutor.
        return transporter instanceof HySignalExecutor;
    }

    public void setTestGuid(String guid) {
        NetworkTestModule.getInstance().setGuid(guid);
    }

    @Override
    public boolean isDisableSubscribe() {
        return TransmitConfig.isDisableSubscribe();
    }

    public void disableSubscribe(boolean disable) {
        TransmitConfig.setDisableSubscribe(disable);
    }
}
