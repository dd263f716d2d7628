// Stand-in for the app's cores: UpdateReportUtils, statistics of the update dialog (the statistics server is not reached).
package com.yymobile.core.update.utils;

public class UpdateReportUtils {
    public static void reportHiidoUpdateDialogExpose() {
    }

    public static void reportHiidoUpgradeClick() {
    }

    public static void reportHiidoCancelClick() {
    }
}
