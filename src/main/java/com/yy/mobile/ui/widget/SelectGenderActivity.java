/*
 * Asks the user to pick male or female and returns the choice as an activity result. onCreate
 * shows an arrow on the row for the current value from the intent. Each row's click listener
 * returns RESULT_CODE with the chosen constant and finishes, and the back button finishes without
 * setting a result.
 */
package com.yy.mobile.ui.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;

@Route(path = "/person/select/gender", name = "选择性别")
@RouteDoc(desc = "选择性别界面", minVer = "7.17.0", eg = " yymobile://person/select/gender")
public class SelectGenderActivity extends BaseActivity {

    /**
     * Intent extra holding the current gender; when it is missing, 0 is used.
     */
    public static final String KEY_SET_CURRENT_GENDER = "key_set_current_gender";

    public static final String RESULT_SELECT_GENDER = "result_select_gender";

    /**
     * Returned for both choices; the chosen value is under RESULT_SELECT_GENDER.
     */
    public static final int RESULT_CODE = 3;

    /**
     * Values put in the result extra. SELECT_MALE equals the default 0 used when the extra is
     * missing.
     */
    public static final int SELECT_MALE = 0;
    public static final int SELECT_FEMALE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_gender_select);
        Intent i = getIntent();

        String title = getString(R.string.str_title_select_gender);
        int selectGender = 0;
        if (i != null) {
            selectGender = i.getIntExtra(KEY_SET_CURRENT_GENDER, 0);
        }

        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitlte(title);
        // Back calls finish without setResult, so the caller gets no gender extra.
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only 0 shows the first arrow. Any other value, not only SELECT_FEMALE, shows the second.
        if (selectGender == 0) {
            findViewById(R.id.iv_arrow1).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_arrow2).setVisibility(View.VISIBLE);
        }

        View tvMale = findViewById(R.id.male);
        tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh result intent, and the activity closes right after, so
                // only one choice is ever returned.
                Intent i = new Intent();
                i.putExtra(RESULT_SELECT_GENDER, SELECT_MALE);
                setResult(RESULT_CODE, i);
                finish();
            }
        });
        View tvFemale = findViewById(R.id.female);
        tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra(RESULT_SELECT_GENDER, SELECT_FEMALE);
                setResult(RESULT_CODE, i);
                finish();
            }
        });
    }
}
