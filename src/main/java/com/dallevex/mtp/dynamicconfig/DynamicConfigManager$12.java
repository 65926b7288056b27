package com.dallevex.mtp.dynamicconfig;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token for deserializing a string-to-string map.
 */
class DynamicConfigManager$12 extends TypeToken<Map<String, String>>
{
}
