/*
 * Holds static name lists that decide which JS method names the ui and data modules hand to the
 * page delegate instead of their own lookup. Matching is exact via List.contains. The data list is
 * empty, so isHasDataMethod is false for every name.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import java.util.ArrayList;
import java.util.List;

public class JsMethodManager {
    private static List<String> uiModuleMethods = new ArrayList<String>() {{
        add("showCommonWebDialogStyle");
        add("dismissCommonWebDialog");
        add("dismissHWWebDialog");
        add("closeHalfWindow");
        add("dismissFightPkRulesDialog");
        add("showHalfWindowBanner");
        add("quitLivingByExposureCard");
        add("onBasicPrivilegeDidChanged");
        add("onBannerClick");
    }};


    private static List<String> dataModuleMethods = new ArrayList<String>() {{
    }};

    static boolean isHasUiMethod(String methodName) {
        return uiModuleMethods.contains(methodName);
    }

    static boolean isHasDataMethod(String methodName) {
        return dataModuleMethods.contains(methodName);
    }
}
