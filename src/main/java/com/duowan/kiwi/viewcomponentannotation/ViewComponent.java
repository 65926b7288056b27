package com.duowan.kiwi.viewcomponentannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于描述一个列表组件
 */
@Retention(RetentionPolicy.CLASS) @Target(ElementType.TYPE)
public @interface ViewComponent {
    /**
     * 配合 rcompat 使用
     * 组件对应的布局资源 id
     */
    int value();
    /**
     * 当 一个xml的 布局需要被重用在多个组件上面时候
     * code 用于 修饰 重用布局
     */
    int[] code()default {7234927};

}
