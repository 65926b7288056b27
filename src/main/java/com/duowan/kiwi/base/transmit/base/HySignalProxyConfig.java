package com.duowan.kiwi.base.transmit.base;

public class HySignalProxyConfig {
}
