package com.duowan.kiwi.floats.permission.floating;

import android.content.Context;

/**
 * <p>
 * 所有浮窗界面顶层接口
 * <p/>
 */
public interface IFloatPermission {

    /**
     * 判断app是否有悬浮窗权限
     */
    boolean hasFloatPermission(Context context);
}
