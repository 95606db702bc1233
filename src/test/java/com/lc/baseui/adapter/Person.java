package com.lc.baseui.adapter;

/** A bean that the forms bind to by field name. */
class Person {
    /**
     * The fields are package-private and named to match the field parts of the forms.
     */
    String name;
    String remark;
    String sex;
    String start;
    String end;
    String insure;
    String head;

    /**
     * head has no parameter here, so it stays null unless assigned.
     */
    Person(String name, String remark, String sex, String start, String end, String insure) {
        this.name = name;
        this.remark = remark;
        this.sex = sex;
        this.start = start;
        this.end = end;
        this.insure = insure;
    }
}
