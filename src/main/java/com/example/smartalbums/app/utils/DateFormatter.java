/*
 * Turns epoch milliseconds into display strings: a Chinese long weekday name, plus fixed patterns
 * for a full date, a month-day and a time. Each call builds a new SimpleDateFormat, so no
 * formatter state is shared between calls. The pattern methods use the default locale and time
 * zone, and they return null if formatting throws.
 */
package com.example.smartalbums.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/***
 * date format
 */
public class DateFormatter {
    public static String formatWeekdayCn(long millis){
        String dateString="";
        try {
            Date date=new Date(millis);
            // Formatted in Chinese whatever the device language; the short weekday names are
            // mapped to their long forms, and any other output is returned unchanged.
            SimpleDateFormat fmt=new SimpleDateFormat("E", Locale.CHINA);
            dateString=fmt.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        // If formatting threw, dateString keeps its initial value, matches no case and is returned
        // as is.
        switch (dateString){
            case "周一": dateString="星期一"; break;
            case "周二": dateString="星期二";break;
            case "周三": dateString="星期三";break;
            case "周四": dateString="星期四";break;
            case "周五": dateString="星期五";break;
            case "周六": dateString="星期六";break;
            case "周日": dateString="星期天";break;

        }
        return dateString;

    }
    public static String formatChineseDate(long millis){
        String format= null;
        try {
            // format(Object) accepts the long because it is boxed to a Number, which DateFormat
            // reads as epoch milliseconds.
            format = new SimpleDateFormat("yyyy年MM月dd日").format(millis);
        } catch (Exception e) {
        }
        return  format;
    }
    public static String formatIsoDate(long millis){
        String format= null;
        try {
            format = new SimpleDateFormat("yyyy-MM-dd").format(millis);
        } catch (Exception e) {
        }
        return  format;
    }
    public static String formatMonthDay(long millis){
        String format= null;
        try {
            format = new SimpleDateFormat("MM月dd日").format(millis);
        } catch (Exception e) {
        }
        return  format;
    }
    public static String formatTime(long millis){
        String format= null;
        try {
            format = new SimpleDateFormat("HH:mm:ss").format(millis);
        } catch (Exception e) {
        }
        return  format;
    }
}
