// Stand-in for the app's SDK: the user fields every earnings-SDK request carries.
package com.yy.hjbsdk.api.req;

public class BaseReq {
    private String ticket;
    private String yyPassport;
    private String yyUid;
    private String appId;
    private String appVersion;

    public String getTicket() { return ticket; }
    public void setTicket(String ticket) { this.ticket = ticket; }
    public String getYyPassport() { return yyPassport; }
    public void setYyPassport(String yyPassport) { this.yyPassport = yyPassport; }
    public String getYyUid() { return yyUid; }
    public void setYyUid(String yyUid) { this.yyUid = yyUid; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
}
