/*
 * Holds the status and error message common to http responses, both as strings that stay null
 * until set.
 */
package com.lc.baseui.bean.http;

/**
 * http 响应基类
 */
public class HttpBaseResponseBean {
    /*状态*/
    private String status;
    /*错误信息*/
    private String errormsg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }
}
