package com.duowan.kiwi.barrage.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 弹幕渲染线程一些方法不能被外部线程调用的约束。添加此注解的方法需要放到弹幕线程中调用
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RenderThread {
}
