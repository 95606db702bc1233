package com.lc.baseui.constants;

/**
 * 页面UI常量定义
 */
public interface UIStyleConstants {
    /*文本显示*/
    String TEXTVIEW = "1";
    /*输入文本显示*/
    String EDITVIEW = "2";
    /*下拉框显示*/
    String SPINNER = "3";
    /*时间控件*/
    String DATE = "4";
    /*两个输入文本框控件*/
    String EDIT2EDIT = "6";
    /*多选控件*/
    String MULTICHECKBOX = "7";
    /*隐藏控件*/
    String HIDDEN = "100";
    /*数字*/
    String NUMS = "33";
    /*专业*/
    String PROFESSIONAL = "31";
    /*工种*/
    String WORKTYPE_DIALOG = "30";
    /*所任学级*/
    String GRADE = "26";
    /*工作班次*/
    String WORKSHIFT = "25";
    /*教员性质*/
    String INDUSTRYSTRUCTURE_DIALOG = "24";
    /*人员性质*/
    String PROPERTY_DIALOG = "23";
    /*民族*/
    String NATIONALITYNATION_DIALOG = "22";
    /*婚姻状态*/
    String MARITALSTATUS_DIALOG = "21";
    /*人员类别*/
    String STAFFCATEGORIES_DIALOG = "20";
    /*户籍类别*/
    String HOUSEHOLDREGISTERCATEGORY_DIALOG = "19";
    /*政治面貌*/
    String POLICITALSTATUS_DIALOG = "18";
    /*工作时间*/
    String WOEKTIME_DIALOG = "17";
    /*现处人员状态*/
    String CURRENTSTATUS_DIALOG = "16";
    /*工作地点*/
    String WORKPALCE_DIALOG = "15";
    /*到岗时间*/
    String ARRIVEDTIME_DIALOG = "14";
    /*工作性质*/
    String JOBSTYLE_DIALOG = "13";
    /*性别*/
    String SEX_DIALOG = "12";
    /*学历*/
    String DEGREE_DIALOG = "11";
    /*工资*/
    String SALARY_DIALOG = "10";
}
