package com.lc.baseui.module;

/**
 * desc 模块注册监听接口（父接口）
 * 使用该接口， 绕过宿主Activity、Fragment之间的继承关系
 */
public interface BaseRegisterListener {
}
