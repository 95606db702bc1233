/*
 * Formats epoch-millisecond timestamps as text, using one of the shared pattern constants or a
 * pattern the caller supplies.
 */
package com.lc.baseui.tools.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化时间  工具类
 */
public class SimpleDateUtil {

  public static String FORMART_ONE ="yyyy-MM-dd HH:mm:ss";
  public static String FORMART_TWO="yyyy-MM-dd";
  public static String FORMART_THREE="yyyyMMdd_HHmmss";

  public static String getStrFromLong(Long timeLong, String... formats){
       Date date = new Date(timeLong);
       // Only the first varargs pattern is used, and FORMART_ONE applies when none is given. A
       // null timeLong throws NullPointerException when it is unboxed.
       SimpleDateFormat sdf = formats == null || formats.length == 0?new SimpleDateFormat(FORMART_ONE):new SimpleDateFormat(formats[0]);
       String dateStr = sdf.format(date);
       return dateStr;
   }
}
