/*
 * Renders the push string from the launch intent as a 320 by 320 QR image. The title extra goes
 * into a colored title bar whose back button finishes the page. onCreate inflates the layout, then
 * sets up the title bar before the QR image.
 */
package com.yy.mobile.ui.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.yy.mobile.main.zxing.IZxingCore;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yymobile.core.ICoreManagerBase;

/**
 * VR眼镜Qr Code扫码页面
 */
public class VRQrCodeActivity extends BaseActivity {
    private ImageView imgQrCode;
    private String push;
    private SimpleTitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vr_qr_code);
        imgQrCode = (ImageView) findViewById(R.id.img_qr_code);
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        initTitleBar();
        initQrCode();
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        // Without extras the title is left unset, but the back button and background color are
        // still applied.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTitleBar.setTitlte(extras.getString("title"),getResources().getColor(R.color.tv_vr_code_bar));
        }
        mTitleBar.setLeftBtn(R.drawable.icon_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.bg_vr_code));
    }

    private void initQrCode() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            push = extras.getString("push");
        }

        // If no IZxingCore is available, the image view keeps its layout content. Without extras,
        // push stays null and is still passed to createImage.
        IZxingCore zxingCore = ICoreManagerBase.getCore(IZxingCore.class);

        if (zxingCore != null) {
            Bitmap qrcodeBitmap = zxingCore.createImage(push, 320, 320, null);
            imgQrCode.setImageBitmap(qrcodeBitmap);
        }
    }
}
