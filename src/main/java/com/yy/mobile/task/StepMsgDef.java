/*
 * Startup step message ids, numbered in declaration order. Each constant takes the current value
 * of msgIdBase and then increments it, so the ids run from 0 to 16.
 */
package com.yy.mobile.task;

public class StepMsgDef {

    /**
     * Static initializers run top to bottom, so this must stay above the constants. After class
     * init it holds 17.
     */
    private static int msgIdBase = 0;
    /**
     * Gets 0; inserting or reordering constants shifts the ids of all that follow.
     */
    public static final int MSG_STEP_INIT_PUBLESS = msgIdBase++;
    public static final int MSG_STEP_HOST_STORE_INIT = msgIdBase++;
    public static final int MSG_STEP_INIT_IMAGE_AND_REQUEST_MANAGER = msgIdBase++;
    public static final int MSG_STEP_INIT_CRASH_SDK = msgIdBase++;
    public static final int MSG_STEP_SMALL_INIT_SETUPSMALL = msgIdBase++;
    public static final int MSG_STEP_YLINK_INIT = msgIdBase++;
    public static final int MSG_STEP_COREMANAGER_INIT = msgIdBase++;
    public static final int MSG_STEP_NAV_REST = msgIdBase++;
    public static final int MSG_STEP_GLOBAL_ACTIVITY_MANAGER = msgIdBase++;
    public static final int MSG_STEP_DBMANAGER_INIT = msgIdBase++;
    public static final int MSG_STEP_COREMANAGER_POST_INIT = msgIdBase++;
    public static final int MSG_STEP_REQUEST_BASE_DATA = msgIdBase++;
    public static final int MSG_STEP_REPORT_UNCATCH_CRASH = msgIdBase++;
    public static final int MSG_STEP_WEB_REDIRECT_CONFIG = msgIdBase++;
    public static final int MSG_STEP_ABTEST_CONFIG_UPDATE = msgIdBase++;
    public static final int MSG_STEP_YCLOUD_INIT_PUBLESS_CONFIG = msgIdBase++;
    /**
     * Last id, 16.
     */
    public static final int MSG_STEP_MONKEY_INIT_TEST_CONFIG = msgIdBase++;
}
