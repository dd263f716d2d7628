// Stand-in for the app's SDK: a query of a daily earnings withdrawal.
package com.yy.hjbsdk.api.req;

public class QueryDailyCommReq extends BaseReq {
    private String orderId;
    private boolean openWeixinWithdraw;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setOpenWeixinWithdraw(boolean open) { this.openWeixinWithdraw = open; }
}
