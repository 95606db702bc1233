/*
 * Holds the two values shared by HTTP requests, a business-type number and a session id, each read
 * and written through a plain getter and setter.
 */
package com.lc.baseui.bean.http;

/**
 * http 请求基类
 */
public class HttpBaseRequestBean {
    /*服务业务端号*/
    private String businessTypeNo;
    /*SessionId*/
    private String sessionId;

    public String getBusinessTypeNo() {
        return businessTypeNo;
    }

    public void setBusinessTypeNo(String businessTypeNo) {
        this.businessTypeNo = businessTypeNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
