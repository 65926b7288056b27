package com.dallevex.mtp.dynamicconfig;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Type token so Gson can read a String-to-String map.
 */
class DynamicConfigManager$8 extends TypeToken<Map<String, String>>
{
}
