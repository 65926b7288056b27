package com.dallevex.mtp.dynamicconfig;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Keeps Map<String, String> at runtime so Gson can deserialize it despite erasure.
 */
class DynamicConfigManager$10 extends TypeToken<Map<String, String>>
{
}
