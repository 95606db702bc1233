package com.lc.baseui.module.ui;

import com.lc.baseui.module.BaseRegisterListener;

/**
 * desc 模块注册监听接口（父接口）
 * 使用该接口， 绕过宿主Activity、Fragment之间的继承关系
 */
public interface BaseUiRegisterListener extends BaseRegisterListener {

    /**
     * 通过contextName（上下问路径标识），获取 int 类型资源文件(参数为反射类）
     *
     * @param contextName
     * @return
     */
    public int getResourceStringField(String contextName);

    /**
     * 通过contextName（上下问路径标识），获取 int 类型资源文件(参数为反射类）
     *
     * @param contextName
     * @return
     */
    public int getResourceArrayField(String contextName);

}
