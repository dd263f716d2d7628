/*
 * Builds a share card view from result data. setData parses the raw string through the subclass's
 * convertData and must run before getContentView, because bindData reads fields of the parsed
 * data. getContentView inflates the layout, looks up the widgets in bindView, then fills them in
 * bindData. Subclasses can swap the layout or extend either step.
 */
package com.yy.mobile.ui.share.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.mobile.main.zxing.IZxingCore;
import com.yy.mobile.plugin.main.R;
import com.yymobile.core.ICoreManagerBase;

public abstract class BaseShareModule<T extends BaseShareData, S extends BaseShareContext> implements ShareModule<T, S> {

    protected ImageView mQRCodeImageView;
    protected ImageView mLogoImageView;
    protected T mData;
    protected Context mContext;

    protected TextView mShareDefeat;
    protected TextView mShareRank;
    protected TextView mTotalScore;
    protected RelativeLayout mShareRoot;
    protected View mRankLayout;
    protected TextView mNickName;


    @Override
    public View getContentView(Context context, LayoutInflater inflater, ViewGroup container) {
        // Set first because attachQRCode, reached through bindData, reads resources from it.
        mContext = context;
        // With attachToRoot true, inflate returns container rather than the inflated layout
        // (unless container is null), so bindView searches inside the container.
        View view = inflater.inflate(getLayoutResource(), container, true);
        bindView(view);
        bindData(view, mData);
        return view;
    }


    public void setData(final String data) {
        mData = convertData(data);
    }

    protected abstract T convertData(final String data);

    protected int getLayoutResource() {
        return R.layout.layout_share_contain;
    }

    protected void bindView(View view) {
        mShareRoot = view.findViewById(R.id.rl_share_root);
        mLogoImageView = view.findViewById(R.id.iv_share_logo);
        mQRCodeImageView = view.findViewById(R.id.iv_share_qrcode);
        mShareDefeat = view.findViewById(R.id.tv_game_share_defeat);
        mShareRank = view.findViewById(R.id.tv_game_share_rank);
        mTotalScore = view.findViewById(R.id.tv_total_score);
        mRankLayout = view.findViewById(R.id.ll_game_share_rank_layout);
        mNickName = view.findViewById(R.id.tv_game_share_nickname);
    }

    @SuppressLint("DefaultLocale")
    protected void bindData(View rootView, final T data) {
        // The rate is printed with no decimals and a percent sign, e.g. 87.6 becomes "88%".
        mShareDefeat.setText(String.format("%.0f%%", data.defeatRate));
        mShareRank.setText(String.valueOf(data.ranking));
        mTotalScore.setText(String.valueOf(data.score));
        mNickName.setText(data.nick);
        // The rank block shows only for ranks 1 to 50, so a rank of 0 or 51 hides it; nothing in
        // this class makes it visible again.
        if (data.ranking <= 0 || data.ranking > 50) {
            mRankLayout.setVisibility(View.GONE);
        }
        // A non-empty URL wins and is rendered as a generated QR code; otherwise the image is
        // taken from the resource id.
        if(!TextUtils.isEmpty(data.qrcodeurl)) {
            attachQRCode(mQRCodeImageView,data.qrcodeurl);
        }else {
            mQRCodeImageView.setImageResource(data.qrcoderesid);
        }
    }

    @Override
    public T getData() {
        return mData;
    }

    protected void attachQRCode(final ImageView qrcodeImage, final String qrcodeurl) {
        final Bitmap logo = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_launcher_yy)).getBitmap();
        // The QR code is encoded once the view has a real width to size it to
        qrcodeImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The view's width in pixels is the size passed to the encoder, e.g. left 10 and
                // right 310 give 300; a zero width skips encoding until a later layout pass.
                int size = right - left;
                if (size > 0) {
                    Bitmap syncEncodeQRCode = null;
                    // If the core lookup returns null, no QR image is set.
                    IZxingCore iZxingCore = ICoreManagerBase.getCore(IZxingCore.class);
                    if (iZxingCore != null) {
                        syncEncodeQRCode = iZxingCore.syncEncodeQRCode(qrcodeurl, size, 0xff000000, 0xffffff, logo);
                        qrcodeImage.setImageBitmap(syncEncodeQRCode);
                    }
                }
            }
        });
    }
}
