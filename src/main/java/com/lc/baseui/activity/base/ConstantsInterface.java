/*
 * Shared string constants: a page size of "20" stored as text, and four operation names.
 */
package com.lc.baseui.activity.base;

/**
 * Class desc:变量定义
 */

public interface ConstantsInterface {

    String PAGENUMS = "20";

    String OPERATE_QUERY = "query";

    String OPERATE_ADD = "add";

    String OPERATE_UPDATE = "update";

    String OPERATE_DELETE = "delete";
}
