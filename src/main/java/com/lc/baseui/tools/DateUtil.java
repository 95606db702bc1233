/*
 * Builds yyyy-MM-dd strings for the first and last day of the current month, and counts that
 * month's days with Calendar. The end date takes its day from getMonthDayNumbers.
 */
package com.lc.baseui.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 获取当前月最后一天的日期
     *
     * @return
     */
    public static String getMonthEndDate() {
        //获取当前月最后一天的Date
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        String nowDate = format.format(date);
        String year = nowDate.split("-")[0];
        String mouth = nowDate.split("-")[1];
        // For February 2024 this is 29, so the method returns 2024-02-29.
        int lastDay = getMonthDayNumbers();
        String lastDate = year + "-" + mouth + "-" + String.valueOf(lastDay);
        return lastDate;
    }

    /**
     * 获取当前月的第一天的日期
     *
     * @return
     */
    public static String getMonthStartDate() {
        //获取当前月的第一天的Date
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        String nowDate = format.format(date);
        String year = nowDate.split("-")[0];
        String mouth = nowDate.split("-")[1];
        // The day is fixed, so a March 2024 call gives 2024-03-01.
        String lastDate = year + "-" + mouth + "-" + "01";
        return lastDate;
    }

    /**
     * 获取当前日期所属月份的天数
     *
     * @return
     */
    public static int getMonthDayNumbers() {
        Calendar cal = Calendar.getInstance(); //获取当前日期
        // Moving to the next month and then setting day 0 makes Calendar step back to the last day
        // of the current month. For a December date, month 12 rolls into January of the next year,
        // and day 0 gives December 31.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);//切换到下一个月
        cal.set(Calendar.DAY_OF_MONTH, 0);//退回到上个月的最后一天
        int lastDate = cal.get(Calendar.DATE);

        return lastDate;
    }
}
