package com.dallevex.hybrid.react.ui.impl;

/**
 * RN 页面 工具栏 样式
 */
public class OAKReactToolbarStyle {
}
