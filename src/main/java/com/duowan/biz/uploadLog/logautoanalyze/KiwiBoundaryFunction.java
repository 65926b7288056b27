/*
 * Base for boundary functions in this package; it uses the transporter that TransporterHolder
 * returns for key 2 both as the executor and as the default transporter.
 */
package com.duowan.biz.uploadLog.logautoanalyze;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.duowan.ark.http.v2.BoundaryFunction;
import com.duowan.biz.wup.TransporterHolder;

public abstract class KiwiBoundaryFunction extends BoundaryFunction {

    KiwiBoundaryFunction(RequestParams params) {
        super(params);
        setFunctionExecutor(TransporterHolder.getInstance().getTransporter(2));
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return TransporterHolder.getInstance().getTransporter(2);
    }
}
