package com.lc.baseui.tools.data;

import java.lang.reflect.Field;

/**
 * desc 反射类工具
 */

public class RefieldtUtils {

    /**
     * desc 获取某对象中字段值
     *
     * @param obj 对象
     * @param <T> 对象泛型
     * @param <E> 字段泛型
     * @return
     */
    public static <T, E> E getFieldValue(T obj, String fieldName) {
        if (null == obj) {
            return null;
        }
        Class<?> cls = obj.getClass();
        E result = null;
        try {
            // getDeclaredField sees only fields declared on the runtime class, not inherited ones.
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            // This is an unchecked cast, so a type mismatch surfaces later at the caller's
            // assignment.
            result = (E) field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * desc 对某对象中字段值赋值
     *
     * @param obj 对象
     * @param <T> 对象泛型
     * @param <E> 字段泛型
     */
    public static <T, E> void setFieldValue(T obj, String fieldName, E value) {
        if (null == obj) {
            return;
        }
        Class<?> cls = obj.getClass();
        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            // A value of the wrong type fails inside this method and is only logged.
            field.set(obj, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
