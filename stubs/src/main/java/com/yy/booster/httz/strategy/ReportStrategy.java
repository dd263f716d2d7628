// Stand-in for the app's SDK: when the network monitor reports (built with Builder; read by YocksMonitor).
package com.yy.booster.httz.strategy;

public class ReportStrategy {
    private final boolean canReport;
    private final boolean needyyp;
    private final boolean reportOnAnyFailed;
    private final float reportOnSuccessRate;

    private ReportStrategy(Builder b) {
        canReport = b.canReport;
        needyyp = b.needyyp;
        reportOnAnyFailed = b.reportOnAnyFailed;
        reportOnSuccessRate = b.reportOnSuccessRate;
    }

    public boolean canReport() {
        return canReport;
    }

    public boolean needyyp() {
        return needyyp;
    }

    public boolean reportOnAnyFailed() {
        return reportOnAnyFailed;
    }

    public float reportOnSuccessRate() {
        return reportOnSuccessRate;
    }

    public static class Builder {
        private boolean canReport;
        private boolean needyyp;
        private boolean reportOnAnyFailed;
        private float reportOnSuccessRate;

        public Builder canReport(boolean value) {
            canReport = value;
            return this;
        }

        public Builder needyyp(boolean value) {
            needyyp = value;
            return this;
        }

        public Builder reportOnAnyFailed(boolean value) {
            reportOnAnyFailed = value;
            return this;
        }

        public Builder reportOnSuccessRate(float value) {
            reportOnSuccessRate = value;
            return this;
        }

        public ReportStrategy build() {
            return new ReportStrategy(this);
        }
    }
}
