/*
 * Marks a public method as the handler of one module and func pair; runtime retention lets
 * invokeMethod find it by reflection.
 */
package com.dallevex.hybrid.flutter.page.invoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PageInvokeMethod {
    // 模块标示
    String module();
    // 具体的操作方法
    String func();
}
