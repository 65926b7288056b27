/*
 * Shared string constants for the Flutter bridge: the channel name, the two invoke method names,
 * map keys for method, arguments, message, module, data and error, page name and title keys,
 * page-launch extras for background, bars and sharing, a default data value, a log tag and a
 * default engine name.
 */
package com.dallevex.hybrid.flutter;

public interface FlutterConstants {

    String CHANNEL_NAME = "hy.flutter.io/channel";

    String INVOKE_FLUTTER_MODULE = "invokeFlutterModule";
    String INVOKE_NATIVE_MODULE = "invokeNativeModule";


    String KEY_METHOD = "method";
    String KEY_ARGUMENTS = "arguments";
    String KEY_MESSAGE = "message";
    String KEY_MODULE = "module";
    String KEY_DATA = "data";
    String KEY_ERROR = "error";

    String KEY_FLUTTER_PAGE_NAME = "fl_pagename";
    String KEY_FLUTTER_TITLE = "fl_title";

    String OPEN_TYPE_FLUTTER = "flutter";

    String DEFAULT_DATA = "success";

    String TAG = "oak-flutter-sdk";

    String EXTRA_BACKGROUND_COLOR = "backgroundColor";

    String EXTRA_HIDE_BAR = "hideBar";

    String EXTRA_HIDE_SHARE = "hideShareButton";

    String EXTRA_BAR_TRANSLUCENT = "barTranslucent";


    String DEFAULT_FLUTTER_ENGINE_NAME = "io.flutter";
}
