// Stand-in for the app's SDK: the server's answer to a not-interested report, posted on the bus.
package com.yy.mobile.plugin.homeapi.model;

import java.util.HashMap;
import java.util.Map;

public class NotInterestedRespInfo {
    private int resultCode;
    private String msg;
    private int position;
    private String userInfo;
    private final Map<String, String> extendInfo = new HashMap<>();

    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public String getUserInfo() { return userInfo; }
    public void setUserInfo(String userInfo) { this.userInfo = userInfo; }
    public Map<String, String> getExtendInfo() { return extendInfo; }

    @Override
    public String toString() {
        return "NotInterestedRespInfo{resultCode=" + resultCode + ", msg=" + msg + ", position=" + position + "}";
    }
}
