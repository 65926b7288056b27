package com.dallevex.fig.gamingroom.api

object FigGamingConstant {
    /**
     * Codes must stay distinct: 9001 + 1 = 9002 and 9001 + 2 = 9003, clear of 9000, 9001, 9004 and
     * 9005.
     */
    const val LOGIN_REQUEST_CODE = 9001 + 2  // 登录界面 Request Code
    const val START_GAMING_ROOM_REQUEST_CODE = 9001 + 1  // 云玩Activity启动 Request Code
    const val FLOATING_PERMISSION_REQUEST_CODE = 9000  // 跳转浮窗权限界面的 Request Code
    const val FLOATING_PERMISSION_BACKGROUND_REQUEST_CODE = 9001  // 跳转后台弹出浮窗权限界面的 Request Code
    const val PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 9004  //位置权限申请
    const val PERMISSIONS_REQUEST_ACCESS_LOCATION_SERVICE = 9005  //位置权限申请
}
