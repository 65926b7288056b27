package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSLatencyMonApi;

/**
 * Protocol binding for NSLatencyMonApi; all behaviour comes from NSSimpleProtocol.
 */
public class NSLatencyMonProtocol extends NSSimpleProtocol<NSLatencyMonApi> {

}
