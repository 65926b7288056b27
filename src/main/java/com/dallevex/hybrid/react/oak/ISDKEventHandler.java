/*
 * Callback that receives a named SDK event along with its parameters as a map.
 */
package com.dallevex.hybrid.react.oak;

import java.util.Map;

/**
 * 针对外部的一些做的Event
 */
public interface ISDKEventHandler {
    void onEvent(String event, Map<String, Object> paras);
}
