/*
 * Declares only one string constant, which any implementing class inherits.
 */
package com.dallevex.hybrid.flutter.base;

public interface IFlutterActivity {

    //activity<->fragment的交互key
    String KEY_EXTRA_FRAGMENT_KEY = "key_flutter_fragment";
}
