package com.duowan.ark.http.v2.wup;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;

/**
 * The NS interface that carries a WupFunction: KiwiWupProtocol builds the call from the
 * function's servant, function name, request and keys.
 */
@NSApi(KiwiWupProtocol.class)
public interface KiwiServant {

    NSCall<?> request(WupFunction<?, ?> function);
}
