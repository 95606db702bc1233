/*
 * Describes one form row by three strings (the title shown, the field name and the style), each
 * null until its setter runs.
 */
package com.lc.baseui.bean.var;

/**
 * 表单中一行的描述：标题、字段名与样式
 */
public class ItemBean<T> {
    private String title;
    private String name;
    private String style;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
