// Stand-in for the app's SDK: logs a view tree (class, id name, text) for inspection.
package com.yy.mobile.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.util.log.MLog;

public final class InspectViewUtil {
    public static final InspectViewUtil INSTANCE = new InspectViewUtil();

    private InspectViewUtil() {
    }

    public void printViewLog(View root, String tag) {
        print(root, tag, 0);
    }

    public void printViewIdLog(String name, int id, String tag) {
        MLog.debug(tag, "%s id=0x%s", name, Integer.toHexString(id));
    }

    private void print(View view, String tag, int depth) {
        if (view == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                sb.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            sb.append(" \"").append(((TextView) view).getText()).append('"');
        }
        MLog.debug(tag, sb.toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), tag, depth + 1);
            }
        }
    }
}
