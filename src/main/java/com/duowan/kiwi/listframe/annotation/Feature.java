package com.duowan.kiwi.listframe.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 1.只能注解于继承{@link com.duowan.kiwi.listframe.feature.AbsBaseFeature}类，含其子类。
 *
 * 2.会被自动扫描到，生成{@link com.duowan.kiwi.listframe.FeatureConfig}并支持传入它的子类对象去创建
 *
 * FeatureConfig是一次性对象，后面加入的Feature会覆盖前面的
 *
 */
@Target(value = {ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface Feature {

}
