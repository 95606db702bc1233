/*
 * Stores and reads key-value pairs in a named SharedPreferences file, and uses FILE_NAME when no
 * name is given. put and get pick the typed editor or getter from the runtime type of the value or
 * default. Writes go through SharedPreferencesCompat, which calls apply by reflection and
 * otherwise commits. Each call looks up the preferences again through getSharePreferences.
 */
package com.lc.baseui.tools.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences操作工具类
 * 备注：
 * 操作Android系统提供的存储较小的键值对类型的数据的类。
 * 操作规则：
 * ①首先需要获取SharedPreferences对象；
 * ②获取编辑器对象；
 * ③调用对应的键值对类型的数据的方法；
 * ④commit提交保存数据；
 */
public class SPUtils {
    /**
     * 存储文件名称：默认
     */
    public static final String FILE_NAME = "phone_client_data";//存储文件名称：默认

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object, String fileName) {

        SharedPreferences sp = getSharePreferences(context, fileName);

        SharedPreferences.Editor editor = sp.edit();

        // The instanceof chain picks the typed setter, so 5 goes to putInt and true goes to
        // putBoolean.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as a Double, is stored as its toString text, for example "1.5",
            // so get cannot read it back as its original type.
            editor.putString(key, object.toString());
        }

        // Saves through apply when reflection finds it, otherwise through commit.
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject, String fileName) {
        SharedPreferences sp = getSharePreferences(context, fileName);

        // The default's type chooses the getter, so reading a key stored as a String with an
        // Integer default makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // A null default, or one of any other type, returns null without reading the file.
        return null;
    }

    /**
     * 获取保存的int类型数据
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static int getInt(Context context, String key, int defaultObject, String fileName) {
        SharedPreferences sp = getSharePreferences(context, fileName);
        // Returns defaultObject when the key is absent.
        return sp.getInt(key, defaultObject);
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key, String fileName) {
        SharedPreferences sp = getSharePreferences(context, fileName);

        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     *
     * @param context
     */
    public static void clear(Context context, String fileName) {
        SharedPreferences sp = getSharePreferences(context, fileName);

        SharedPreferences.Editor editor = sp.edit();
        // Removes every entry, but only in the file selected by fileName.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key, String fileName) {
        SharedPreferences sp = getSharePreferences(context, fileName);

        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context, String fileName) {
        SharedPreferences sp = getSharePreferences(context, fileName);

        return sp.getAll();
    }

    private static SharedPreferences getSharePreferences(Context context, String fileName) {
        // A null or empty name maps to FILE_NAME, so both reach the same default file.
        fileName = TextUtils.isEmpty(fileName) ? FILE_NAME : fileName;
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {

        /**
         * Resolved once, when the nested class is first used, and shared by every apply call.
         */
        private static final Method sApplyMethod = findApplyMethod();


        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> sharedPreferencesEditorClass = SharedPreferences.Editor.class;
                return sharedPreferencesEditorClass.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            // A null result makes every later apply call fall back to commit.
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                // If the reflective call throws, control falls through to commit, so the edit is
                // still written.
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // commit writes synchronously on the calling thread.
            editor.commit();
        }
    }

}
