/*
 * Provides five routes under the MessageCenter authority. The main page and detail routes open
 * their screens directly, and the detail route passes param.custom on as a Bundle. The history,
 * interactive and system list routes first parse a numeric classify id from path segment 1 inside
 * a try/catch on Throwable. A bad or missing id is therefore logged and no screen opens. The
 * history route also uses the id to look up the category through IMessageNotifyCenterCore and
 * picks the screen title from it.
 */
package com.yy.mobile.ui.utils.rest;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore;
import com.yymobile.core.messagenotifycenter.templetmessage.ClassifyTemplateMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterApiList implements IRestApiList {
    private static final String TAG = "MessageCenterApiList";

    private static final String AUTHORITY = "MessageCenter";

    @Override
    public List<IRestApiEx> getList() {
        // A fresh list of new route objects is returned on each call.
        List<IRestApiEx> list = new ArrayList<>();
        list.add(gotoMessageCenter());
        list.add(gotoMessageDetail());
        list.add(gotoHistoryMessageList());
        list.add(gotoInteractiveMessageList());
        list.add(gotoSystemMessageList());
        return list;
    }

    @RestRoute(authority = AUTHORITY, path = "MessageMainPage", desc = "跳转消息中心")
    public IRestApiEx gotoMessageCenter() {
        return new NavRestApi() {

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "MessageMainPage";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NavigationUtils.toMessageCenterActivity(param.context);
                        MLog.info(TAG, "corwin gotoMessageCenter");
                    }
                });
            }
        };
    }

    @RestRoute(authority = AUTHORITY, path = "MessageDetailPage", desc = "跳转消息详情页面")
    public IRestApiEx gotoMessageDetail() {
        return new NavRestApi() {

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "MessageDetailPage";
            }

            @Override
            public void run() {
                final INavParam param = getParam();
                param.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // param.custom has to be a Bundle or null; any other type fails this cast
                        // inside the posted runnable.
                        NavigationUtils.toMessageDetailActivity(param.context, (Bundle) param.custom);
                        MLog.info(TAG, "corwin gotoMessageDetail");
                    }
                });
            }
        };
    }

    @RestRoute(authority = AUTHORITY, path = "HistoryMessageList/*", desc = "跳转历史消息页面",
        eg="yymobile://MessageCenter/HistoryMessageList/{classifyId}")
    public IRestApiEx gotoHistoryMessageList() {
        return new NavRestApi() {

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "HistoryMessageList/*";
            }

            @Override
            public void run() {
                // The try covers parsing and posting only. Anything thrown later inside the
                // runnable runs on the UI thread, outside this catch.
                try {
                    final INavParam param = getParam();
                    Uri uri = param.uri;
                    List<String> ridersPath = uri.getPathSegments();
                    int classifyIdTemp = Integer.valueOf(ridersPath.get(1));
                    final int classifyId = classifyIdTemp;
                    param.context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The lookup happens on the UI thread. When no category matches the
                            // id, the title falls back to the fixed string below instead of
                            // staying empty.
                            ClassifyTemplateMessage classify = CoreManager.getCore(IMessageNotifyCenterCore.class).queryClassifyInfoByClassifyId(classifyId);
                            String titleStr = "";
                            if (classify != null) {
                                titleStr = classify.classifyName;
                            } else {
                                titleStr = "消息";
                            }
                            final String title = titleStr;
                            // The id goes along with the title, so the history screen receives the
                            // same number that was parsed from the path.
                            NavigationUtils.toMessageHistoryActivity(param.context, title, classifyId);
                            MLog.info(TAG, "corwin HistoryMessageList");
                        }
                    });

                } catch (Throwable e) {
                    MLog.error("HistoryMessageList", "error=" + e);
                }
            }
        };
    }

    @RestRoute(authority = AUTHORITY, path = "InteractiveMessageList/*", desc = "跳转互动信息列表" ,
        eg="yymobile://MessageCenter/InteractiveMessageList/{classifyId}")
    public IRestApiEx gotoInteractiveMessageList() {
        return new NavRestApi() {

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "InteractiveMessageList/*";
            }

            @Override
            public void run() {
                // Same try scope as the history route: only a bad or missing segment is caught
                // here, not errors raised inside the posted runnable.
                try {
                    final INavParam param = getParam();
                    Uri uri = param.uri;
                    List<String> ridersPath = uri.getPathSegments();
                    // a non-numeric classify id aborts the navigation
                    Integer.valueOf(ridersPath.get(1)).intValue();
                    param.context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String title = "";
                            // The interactive screen is opened with the activity alone, whatever
                            // classify id passed the check above.
                            NavigationUtils.toInteractiveMessageActivity(param.context);
                        }
                    });

                } catch (Throwable e) {
                    MLog.error("InteractiveMessageList", "error=" + e);
                }
            }
        };
    }

    @RestRoute(authority = AUTHORITY, path = "SystemMessageList/*", desc = "跳转系统消息页面" ,
            eg="yymobile://MessageCenter/SystemMessageList/{classifyId}")
    public IRestApiEx gotoSystemMessageList() {
        return new NavRestApi() {

            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "SystemMessageList/*";
            }

            @Override
            public void run() {
                // Parsing failures here are caught and logged under the SystemMessageList tag, so
                // no screen opens for a bad id.
                try {
                    final INavParam param = getParam();
                    Uri uri = param.uri;
                    List<String> ridersPath = uri.getPathSegments();
                    // a non-numeric classify id aborts the navigation
                    Integer.valueOf(ridersPath.get(1)).intValue();
                    param.context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String title = "";
                            // As with the interactive route, only the activity is passed once the
                            // id has parsed.
                            NavigationUtils.toSystemMessageActivity(param.context);
                        }
                    });

                } catch (Throwable e) {
                    MLog.error("SystemMessageList", "error=" + e);
                }
            }
        };
    }
}
