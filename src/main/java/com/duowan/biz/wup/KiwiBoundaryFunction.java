/*
 * HTTP boundary function that always uses the transporter TransporterHolder returns for index 2,
 * both as its executor and as its default transporter.
 */
package com.duowan.biz.wup;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.duowan.ark.http.v2.BoundaryFunction;

public abstract class KiwiBoundaryFunction extends BoundaryFunction {

    private static TransporterHolder msHolder;

    public KiwiBoundaryFunction(RequestParams param){
        super(param);
        setFunctionExecutor(TransporterHolder.getInstance().getTransporter(2));
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return TransporterHolder.getInstance().getTransporter(2);
    }
}
