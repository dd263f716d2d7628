// Stand-in for the app's SDK: a daily earnings withdrawal request.
package com.yy.hjbsdk.api.req;

import java.util.Date;

public class DailyCommReq extends BaseReq {
    private String accountType;
    private double cutPoint;
    private String orderId;
    private Date reconciliationTime;

    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public double getCutPoint() { return cutPoint; }
    public void setCutPoint(double cutPoint) { this.cutPoint = cutPoint; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public Date getReconciliationTime() { return reconciliationTime; }
    public void setReconciliationTime(Date time) { this.reconciliationTime = time; }
}
