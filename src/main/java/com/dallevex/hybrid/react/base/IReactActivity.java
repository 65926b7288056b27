/*
 * Deprecated interface whose only member is a string key constant.
 */
package com.dallevex.hybrid.react.base;

@Deprecated
public interface IReactActivity {
    String KEY_EXTRA_FRAGMENT_KEY = "rn_act_frag_key";
}
