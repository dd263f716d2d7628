/*
 * Demo screen for dialog variants. onCreate builds one DialogLinkManager from the fragment's
 * context. onCreateView binds ten buttons whose click handlers ask that manager to show a
 * different dialog, either by passing a constructed dialog object to showDialog or through one of
 * its dedicated show methods. Listener callbacks only toast a label or do nothing, so the screen
 * has no effect beyond display. The same manager is used by onDestroyView to dismiss any dialog
 * still open before the view goes away.
 */
package com.yy.mobile.ui.setting.uishow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.InputDialog;
import com.yy.mobile.ui.utils.dialog.InputDialogListener;
import com.yy.mobile.ui.utils.dialog.OkCancelColorContentDialog;

public class YYUIDialogUserFragment extends BaseLinkFragment {

    public YYUIDialogUserFragment() {
    }

    public static YYUIDialogUserFragment newInstance() {
        return new YYUIDialogUserFragment();
    }

    /**
     * Created in onCreate, which the fragment lifecycle runs before onCreateView, so every click
     * handler below finds it set; one manager serves all ten buttons and the teardown in
     * onDestroyView.
     */
    public DialogLinkManager dialogLinkManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs after the fragment is attached, so getContext() here has a context to give
        // the manager.
        dialogLinkManager = new DialogLinkManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root keeps the layout unattached; the fragment framework adds the
        // returned view to the container.
        View view = inflater.inflate(R.layout.yyuidialoguser_fragment, null);

        // Buttons are fetched by id and cast to Button. For styles 1, 2, 3 and 5 the doubled-digit
        // button shows the single-button counterpart of the same dialog, while 4 and 44 both show
        // InputDialog.
        stlye1 = (Button) view.findViewById(R.id.yyui_dialog_style1);
        stlye1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OkCancelDialog takes the message, the two button labels, two boolean flags and a
                // listener; onOk and onCancel only toast.
                dialogLinkManager.showDialog(new OkCancelDialog("确定要退出实名认证", "重要按钮", "次要按钮", true, true, new OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        toast("取消");
                    }

                    @Override
                    public void onOk() {
                        toast("确定");
                    }
                }));
            }
        });

        stlye11 = (Button) view.findViewById(R.id.yyui_dialog_style11);
        stlye11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLinkManager.showDialog(new OkDialog("确定要退出实名认证", true, true, new OkDialogListener() {
                    @Override
                    public void onOk() {
                        toast("确定");
                    }
                }));
            }
        });

        stlye2 = (Button) view.findViewById(R.id.yyui_dialog_style2);
        stlye2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This variant goes through a dedicated DialogLinkManager method with a title and
                // message instead of constructing the dialog object here; the message is one
                // string joined by concatenation.
                dialogLinkManager.showTitleMessageOkCancelDialog("积分提示", "感谢所有默默付出的编辑们，" +
                        "愿大家有美好一天", "重要按钮", "次要按钮", true, true, new OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        toast("取消");
                    }

                    @Override
                    public void onOk() {
                        toast("确定");
                    }
                });
            }
        });

        stlye22 = (Button) view.findViewById(R.id.yyui_dialog_style22);
        stlye22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLinkManager.showTitleAndMessageOkDialog("新闻提示", "从昨天晚上开始我就一直思考这三个问题," +
                        "但是我到现在也分不清使命和愿景的区别," +
                        "马云讲的什么我都给忘了,但是我个人觉得这两者就是企业本身的理想", true, true, new OkDialogListener() {
                    @Override
                    public void onOk() {
                        toast("确定");
                    }
                });
            }
        });

        stlye3 = (Button) view.findViewById(R.id.yyui_dialog_style3);
        stlye3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour-content dialog is built directly and passed to showDialog, taking the
                // same message, labels, flags and listener shape as style1.
                dialogLinkManager.showDialog(new OkCancelColorContentDialog("创业是一件严肃的事情，如果不能解决问题，即使今天不被节目淘汰，恐怕也会在未来竞争中被淘汰，祝这位选手未来可以走的更远", "重要按钮", "次要按钮", true, true, new OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        toast("取消");
                    }

                    @Override
                    public void onOk() {
                        toast("确定");
                    }
                }));
            }
        });

        stlye33 = (Button) view.findViewById(R.id.yyui_dialog_style33);
        stlye33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-button content dialog: the second string is the only button label and
                // onOk is the only callback.
                dialogLinkManager.showContentOkDialog("胡振宇，项目是商业火箭，93年的。看完VCR感觉这哥们是不是要做中国的马斯克？这哥们不是那种“华而不实”的年轻创业者。给我的感觉是懂技术",
                        "我知道了",true, true, new OkDialogListener() {
                            @Override
                            public void onOk() {
                                toast("确定");
                            }
                        });
            }
        });

        stlye4 = (Button) view.findViewById(R.id.yyui_dialog_style4);
        stlye4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // InputDialog needs the context plus three strings, two null arguments, three
                // boolean flags, the listener and a trailing boolean; this button passes false for
                // that trailing boolean and leaves onExit empty.
                dialogLinkManager.showDialog(new InputDialog(getContext(), "新建相册", "为止相册输入名称",
                        "文字提示26px #33333", null, null,
                        true, true, true, new InputDialogListener() {

                    @Override
                    public void onExit() {
                    }

                    // confirm returns false for every input after toasting it; what the return
                    // value controls is decided inside InputDialog.
                    @Override
                    public boolean confirm(String input) {
                        toast("input" + input);
                        return false;
                    }

                    @Override
                    public void cancel() {
                        toast("取消");
                    }
                },false));
            }
        });

        stlye44 = (Button) view.findViewById(R.id.yyui_dialog_style44);
        stlye44.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same arguments as style4 except that the trailing boolean is true and onExit
                // toasts, so comparing the two buttons shows the effect of that flag and when
                // onExit fires.
                dialogLinkManager.showDialog(new InputDialog(getContext(), "新建相册", "为止相册输入名称",
                        "文字提示26px #33333",null, null,
                        true, true, true, new InputDialogListener() {

                    @Override
                    public void onExit() {
                        toast("onExit");
                    }

                    @Override
                    public boolean confirm(String input) {
                        toast("input" + input);
                        return false;
                    }

                    @Override
                    public void cancel() {
                        toast("取消");
                    }
                },true));
            }
        });

        stlye5 = (Button) view.findViewById(R.id.yyui_dialog_style5);
        stlye5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-label variant: the third and fourth strings are the labels passed on, and
                // OkExitDialogListener adds onMessageClick and onExit callbacks beyond onOk and
                // onCancel.
                dialogLinkManager.showOkCancelDisDialog("轮麦提示", "亲，已经轮到你开播了，请马上准备",
                        "离开直播间", "开始开播", false, false, new DialogLinkManager.OkExitDialogListener() {

                            @Override
                            public void onMessageClick() {
                                toast("离开直播间");
                            }

                            @Override
                            public void onOk() {
                                toast("开始开播");
                            }

                            @Override
                            public void onCancel() {
                                toast("onExit");
                            }

                            @Override
                            public void onExit() {
                                toast("onExit");
                            }
                        });
            }
        });

        stlye55 = (Button) view.findViewById(R.id.yyui_dialog_style55);
        stlye55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same listener shape as style5, overriding all four callbacks, but only one label
                // is passed.
                dialogLinkManager.showOkDisDialog("轮麦提示", "亲，已经轮到你开播了，请马上准备",
                        "开始开播", false, false, new DialogLinkManager.OkExitDialogListener() {

                            @Override
                            public void onMessageClick() {
                                toast("离开直播间");
                            }

                            @Override
                            public void onOk() {
                                toast("开始开播");
                            }

                            @Override
                            public void onCancel() {
                                toast("onExit");
                            }

                            @Override
                            public void onExit() {
                                toast("onExit");
                            }
                        });
            }
        });

        return view;
    }

    /**
     * Button references are kept in fields only to attach listeners; nothing else in the class
     * reads them after onCreateView.
     */
    private Button stlye1;
    private Button stlye2;
    private Button stlye3;
    private Button stlye4;
    private Button stlye5;
    private Button stlye11;
    private Button stlye22;
    private Button stlye33;
    private Button stlye44;
    private Button stlye55;

    @Override
    public void onDestroyView() {
        // Dismissing before super.onDestroyView closes a dialog opened by any of the buttons while
        // the fragment is still tearing down its view, instead of leaving it showing afterwards;
        // nothing happens when no dialog is showing.
        if(dialogLinkManager != null && dialogLinkManager.isDialogShowing()){
            dialogLinkManager.dismissDialog();
        }
        super.onDestroyView();
    }
}
