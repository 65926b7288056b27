package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSMnaApi;

/**
 * Protocol binding for NSMnaApi; all behaviour comes from NSSimpleProtocol.
 */
public class NSMnaProtocol extends NSSimpleProtocol<NSMnaApi> {

}
