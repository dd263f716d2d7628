/*
 * Demo screen for the action-sheet popup that attaches a click listener to each of four buttons in
 * its layout. Every click builds a fresh list of ButtonItem entries, each of whose callbacks
 * toasts its own label. It hands that list, with a cancel label, to the popup method of the
 * dialog-link manager fetched from the core registry. The four variants differ only in title,
 * number of items and whether an item uses the constructor with the extra int argument.
 */
package com.yy.mobile.ui.setting.uishow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yymobile.core.ICoreManagerBase;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * ActionSheet 组件效果展示
 */
public class YYUIActionSheetFragment extends BaseLinkFragment {

    /**
     * A public no-argument constructor lets Android re-create the fragment from saved state;
     * newInstance simply delegates to it.
     */
    public YYUIActionSheetFragment() {
    }

    public static YYUIActionSheetFragment newInstance() {
        return new YYUIActionSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null root returns the layout unattached, so layout parameters on the
        // XML root are not resolved against the container, and the fragment framework adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.yyuiactionsheet_fragment, null);

        view.findViewById(R.id.yyui_action_sheet)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The list is rebuilt on every click, so each popup gets its own items and
                        // no state is shared between clicks or buttons.
                        List<ButtonItem> buttonItems = new ArrayList<>();
                        ButtonItem buttonItem1 = new ButtonItem("取消关注", new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                toast("取消关注");
                            }
                        });

                        // Items are added in the order they are passed on, so here the unfollow
                        // entry precedes the block entry.
                        buttonItems.add(buttonItem1);
                        ButtonItem buttonItem2 = new ButtonItem("拉黑", new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                toast("拉黑");
                            }
                        });

                        buttonItems.add(buttonItem2);

                        // The manager is looked up through ICoreManagerBase at click time rather
                        // than kept in a field, so this fragment holds no reference to it between
                        // clicks.
                        ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager().showCommonPopupDialog("", buttonItems, "取消", true, true);
                    }
                });

        view.findViewById(R.id.yyui_action_sheet2)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<ButtonItem> buttonItems = new ArrayList<>();
                        ButtonItem buttonItem1 = new ButtonItem("男", new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                toast("男");
                            }
                        });

                        buttonItems.add(buttonItem1);
                        ButtonItem buttonItem2 = new ButtonItem("女", new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                toast("女");
                            }
                        });

                        buttonItems.add(buttonItem2);

                        // Unlike the first button, this variant passes a title string, "修改性别",
                        // along with its two gender items.
                        ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager().showCommonPopupDialog("修改性别", buttonItems, "取消", true, true);
                    }
                });

        view.findViewById(R.id.yyui_action_sheet3)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<ButtonItem> buttonItems = new ArrayList<>();
                        ButtonItem buttonItem1 = new ButtonItem("举报", new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                toast("举报");
                            }
                        });

                        buttonItems.add(buttonItem1);
                        // This item uses the ButtonItem constructor taking an extra int, here 2;
                        // what that value changes is decided inside ButtonItem, not here.
                        ButtonItem buttonItem2 = new ButtonItem("删除", 2, new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                toast("删除");
                            }
                        });

                        buttonItems.add(buttonItem2);

                        ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager().showCommonPopupDialog("", buttonItems, "取消", true, true);
                    }
                });

        view.findViewById(R.id.yyui_action_sheet4)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<ButtonItem> buttonItems = new ArrayList<>();
                        ButtonItem buttonItem1 = new ButtonItem("举报", new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                toast("举报");
                            }
                        });

                        buttonItems.add(buttonItem1);
                        // The fourth sheet repeats the third button's two items and appends the
                        // second button's two, giving four items in that order under the second
                        // button's title.
                        ButtonItem buttonItem2 = new ButtonItem("删除", 2, new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                toast("删除");
                            }
                        });

                        buttonItems.add(buttonItem2);

                        ButtonItem buttonItem3 = new ButtonItem("男", new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                toast("男");
                            }
                        });

                        buttonItems.add(buttonItem3);
                        ButtonItem buttonItem4 = new ButtonItem("女", new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                toast("女");
                            }
                        });

                        buttonItems.add(buttonItem4);

                        ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager().showCommonPopupDialog("修改性别", buttonItems, "取消", true, true);
                    }
                });

        // The same inflated view carries all four listeners; the fragment keeps no fields of its
        // own.
        return view;

    }

}
