/*
 * Multipart request base for the feedback module. It binds every instance to transporter 2 from
 * TransporterHolder when it is constructed, and logs the message of any error after the base
 * handling runs.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;

public abstract class FeedbackBoundaryFunction extends BoundaryFunction {

    public FeedbackBoundaryFunction(RequestParams requestParams) {
        super(requestParams);
        setFunctionExecutor(TransporterHolder.getInstance().getTransporter(2));
    }


    @Override
    public void onError(DataException dataException, boolean isLoadCache) {
        super.onError(dataException, isLoadCache);
        MTPApi.LOGGER.error(FeedbackBoundaryFunction.class.getSimpleName(), "AddDeviceDetails onFail msg=" + dataException.getMessage());
    }
}
