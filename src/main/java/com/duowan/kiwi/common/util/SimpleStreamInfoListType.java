/*
 * Captures the generic type ArrayList<SimpleStreamInfo> as a Gson TypeToken, so deserialization
 * keeps the list's element type.
 */
package com.duowan.kiwi.common.util;

import com.duowan.HUYA.SimpleStreamInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SimpleStreamInfoListType extends TypeToken<ArrayList<SimpleStreamInfo>> {
}
