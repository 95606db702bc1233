/*
 * Window of 2000 ms for the exit double-press on the home page.
 */
package com.alveren.eagle.constants;

public interface CommonConstants {

    /**
     * 退出操作的时间标识
     */
    long EXIT_OPERATE_MAX_TIME = 2000l;

}
