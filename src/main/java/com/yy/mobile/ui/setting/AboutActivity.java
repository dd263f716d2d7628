/*
 * Builds the About screen: a title bar with a back button, a privacy-policy link, the local
 * version text and a check-for-update button. Any view whose click handler is onClickButton passes
 * its tag string to handleInput, which appends it to mInputString. Once the buffer holds at least
 * four characters, its last four are compared with the current time as HHmm, and a match opens
 * LogActivity and empties the buffer. handleStatusBar sets its own white status and navigation
 * bars only in dark mode.
 */
package com.yy.mobile.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.immersion.ImmersionBar;
import com.yy.mobile.plugin.homeapi.ui.home.UpdateActivity;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.VersionUtil;
import com.yymobile.core.UriProvider;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AboutActivity extends UpdateActivity {

    private View btnCheck;
    private String mInputString;
    private View mPolicyView;

    private SimpleTitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initTitleBar();
        mPolicyView = findViewById(R.id.policy);
        RxViewExt.safelyClicks(mPolicyView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // With no network the web policy page cannot load, so the offline privacy screen
                // is shown and no browser intent is sent.
                if (!NetworkUtils.isNetworkAvailable(AboutActivity.this)) {
                    NavigationUtils.toOfflinePrivacy(AboutActivity.this);
                    return;
                }

                // The channel ID is appended as a URL fragment after '#', and the URI is opened
                // with an ACTION_VIEW intent.
                Uri uri = Uri.parse(UriProvider.ABOUT_POLICY_URL + "#" +
                        AppMetaDataUtil.getChannelID(AboutActivity.this));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        TextView versionTextView = (TextView) findViewById(R.id.version);
        VersionUtil.Ver ver = VersionUtil.getLocalVer(this);
        // The shown text is the localized prefix string followed by the display name of the
        // installed version.
        versionTextView.setText(getString(R.string.str_about_version_str_prefix) + ver.aboutDisplayName(this));
        btnCheck = findViewById(R.id.btn_check_new_version);
        RxViewExt.safelyClicks(btnCheck, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                checkUpdate();
            }
        });

        ImageView imageView = (ImageView) findViewById(R.id.about_logo);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false reports the long press as not consumed, so the listener has no
                // effect.
                return false;
            }
        });
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(getString(R.string.str_about));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
    }

    public void onClickButton(View v) {
        // The tag is cast to String, so a tag of another type throws here. A null or empty tag is
        // ignored by handleInput.
        String tag = (String) v.getTag();
        handleInput(tag);
    }

    private String getCurrentTime() {
        // Produces a four-digit HHmm string; for example 09:30 becomes "0930".
        SimpleDateFormat formatter = CommonUtils.getSimpleDateFormat("HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        time = time.replace(":", "");
        return time;
    }

    private void handleInput(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return;
        }

        if (mInputString == null)
            mInputString = new String();

        mInputString += inputString;

        // Four characters matches the length of the HHmm string from getCurrentTime.
        int length = 4;

        int inputLength = mInputString.length();
        if (inputLength >= length) {

            String currentTime = getCurrentTime();

            // Only the newest four characters are checked, so earlier wrong input does not block a
            // match; the buffer "120930" is checked as "0930".
            String subString = mInputString.substring(inputLength - length, inputLength);

            boolean isCorrect = true;

            // A '0' digit in the current time matches any input digit
            for (int i = 0; i < subString.length(); i++) {
                char subChar = subString.charAt(i);
                char timeChar = currentTime.charAt(i);

                // At 10:05 the time string is "1005", so "1905" passes because both zeros match
                // anything, while "1006" fails on the last digit.
                if (timeChar != '0' && subChar != timeChar) {
                    isCorrect = false;
                    break;
                }
            }

            if (isCorrect) {
                goLog();
                // The buffer is cleared only after a match; otherwise it keeps growing.
                mInputString = "";
            }
        }
    }

    private void goLog() {
        Intent intent = new Intent(AboutActivity.this, LogActivity.class);
        startActivity(intent);
    }

    @Override
    protected boolean handleStatusBar() {
        if (ScreenUtil.isInDarkMode()) {
            immersionBar = ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.color_white)
                    .navigationBarColor(R.color.color_white)
                    .init();
            return true;
        } else {
            return false;
        }
    }
}
