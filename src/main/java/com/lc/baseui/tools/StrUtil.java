/*
 * Joins list or array elements with a separator and returns null for a null or empty input. Both
 * overloads use the same append-then-trim steps.
 */
package com.lc.baseui.tools;

import java.util.List;

/**
 * desc 字符串工具类
 */
public class StrUtil {

    /**
     * 将集合中的数据取出，连接成字符串(特殊连接符--专用)
     *
     * @param strs
     * @param specSpator 特殊连接符，如空格
     * @return
     */
    public static String getCombinSpator(List<String> strs, String specSpator) {
        if (null == strs || strs.isEmpty()) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (String str : strs) {
            sb.append(str);
            // Every element is followed by the separator, so the trailing one is cut off
            // afterwards.
            sb.append(specSpator);
        }
        String rspStr = sb.toString();
        // Example: [a, b] with "," builds "a,b," and trimming leaves "a,b". A null element is
        // appended as the text "null".
        if (rspStr.endsWith(specSpator)) {
            rspStr = rspStr.substring(0, rspStr.length() - specSpator.length());
        }
        return rspStr;
    }

    /**
     * 将集合中的数据取出，连接成字符串(特殊连接符--专用)
     *
     * @param strs
     * @param specSpator 特殊连接符，如空格
     * @return
     */
    public static String getCombinSpator(String[] strs, String specSpator) {
        if (null == strs || strs.length == 0) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (String str : strs) {
            sb.append(str);
            sb.append(specSpator);
        }
        String rspStr = sb.toString();
        // An empty separator always matches here and removes nothing.
        if (rspStr.endsWith(specSpator)) {
            rspStr = rspStr.substring(0, rspStr.length() - specSpator.length());
        }
        return rspStr;
    }
}
