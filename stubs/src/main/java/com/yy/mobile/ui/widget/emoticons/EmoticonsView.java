// Stand-in for the app's SDK: the emoticon picker shown in a container view; a pick goes into the input box, the
// send cell sends.
package com.yy.mobile.ui.widget.emoticons;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.yy.mobile.richtext.RichTextManager;

import java.util.Map;

public class EmoticonsView {
    public interface IEmoticonsMessageListener {
        void sendMessageFromEmoticon(String code);
    }

    private final View container;

    public EmoticonsView(Activity activity, View container, final IEmoticonsMessageListener listener,
                         final EditText input) {
        this.container = container;
        if (activity == null || !(container instanceof ViewGroup)) {
            return;
        }
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(5);
        for (final Map.Entry<String, String> e : RichTextManager.EMOTICONS.entrySet()) {
            TextView item = new TextView(activity);
            item.setText(e.getValue());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            item.setGravity(Gravity.CENTER);
            item.setPadding(16, 16, 16, 16);
            item.setContentDescription(e.getKey());
            item.setOnClickListener(v -> {
                if (input != null) {
                    int at = Math.max(input.getSelectionStart(), 0);
                    input.getText().insert(at, e.getKey());
                }
            });
            grid.addView(item);
        }
        TextView send = new TextView(activity);
        send.setText("\u27A4");
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        send.setGravity(Gravity.CENTER);
        send.setPadding(16, 16, 16, 16);
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.sendMessageFromEmoticon("send");
            }
        });
        grid.addView(send);
        ((ViewGroup) container).addView(grid);
    }

    public void setVisibility(int visibility) {
        if (container != null) {
            container.setVisibility(visibility);
        }
    }

    public int getVisibility() {
        return container == null ? View.GONE : container.getVisibility();
    }
}
