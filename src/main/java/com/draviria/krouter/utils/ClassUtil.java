/*
 * Collects declared fields across a class hierarchy by walking up superclasses until it reaches a
 * given stop class. Fields of the subclass come before those of its ancestors.
 */
package com.draviria.krouter.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassUtil {


    /**
     * 获取类中所有的属性，包括父类
     * @param clazz 类型
     * @param stopClazz 停止的父类（不包含）
     * @return 属性合集
     */
    public static  List<Field> getAllFields(Class clazz,Class stopClazz){
        List<Field> fieldList = new ArrayList<>();
        // stopClazz must be clazz itself or one of its ancestors. Otherwise the walk passes
        // Object, clazz becomes null, and getDeclaredFields throws.
        while (clazz != stopClazz ){
            Field[] declaredFields = clazz.getDeclaredFields();
            if(declaredFields != null ){
                List<Field> fields = Arrays.asList(declaredFields);
                fieldList.addAll(fields);
            }
            clazz = clazz.getSuperclass();
        }
      return  fieldList;
    }
}
