package com.dallevex.hybrid.react.ui.impl;

import com.dallevex.hybrid.framework.ui.CrossPlatformHostActivity;

/**
 * Rn 页面宿主 Activity
 */
public class OAKReactHostActivity extends CrossPlatformHostActivity {

}
