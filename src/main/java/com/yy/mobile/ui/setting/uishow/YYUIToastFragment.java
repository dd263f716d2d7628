/*
 * Shows toast styles. Two buttons raise a YYToast through makeText, text only or with an icon. A
 * third reveals an inline view in the layout, toast_style3, whose close image hides it again.
 */
package com.yy.mobile.ui.setting.uishow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.widget.toast.YYToast;

public class YYUIToastFragment extends BaseLinkFragment {
   /**
    * Held as a field because the style3 and close listeners look up toast_style3 through it after
    * onCreateView returns.
    */
   private View view;
    public static YYUIToastFragment newInstance(){
        return new YYUIToastFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.yyuitoast_fragment, null);
        view.findViewById(R.id.yyui_toast_style1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYToast.makeText(getContext(), "默认Toast样式", 1).show();
            }
        });
        view.findViewById(R.id.yyui_toast_style2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same call as style1, using the overload that adds a drawable before the
                // text.
                YYToast.makeText(getContext(), R.drawable.ic_launcher_yy, "默认Toast样式", 1).show();
            }
        });
        view.findViewById(R.id.yyui_toast_style3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Style 3 is no real toast, only a view whose visibility is switched. Nothing here
                // hides it on a timer, so it stays until the close image is tapped.
                view.findViewById(R.id.toast_style3).setVisibility(View.VISIBLE);
            }
        });

        // The inline sample's text is set in code instead of the layout.
        TextView textview = (TextView)view.findViewById(R.id.toast_text);
        textview.setText("手动或者自动关闭，水平居中");

        ImageView imageView=(ImageView)view.findViewById(R.id.toast_close);
        imageView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                view.findViewById(R.id.toast_style3).setVisibility(View.GONE);
            }

        });

        return view;
    }
}
