/*
 * Edits one line or block of text for a caller and returns it as an activity result, in a mode
 * chosen by the KEY_SET_ONLY_SIGN extra: signature, channel description, nickname, artist name,
 * remark, or plain text when the extra is absent. onCreate reads the extras and sets up the field,
 * using a weighted-length TextWatcher in signature and description modes and a plain length filter
 * otherwise. The save button runs resultNewIntent. Most modes finish at once with a result code.
 * Artist names go through IArtistNameCore and finish in onSetUserArtistPropRsp, which arrives
 * through the event binder. Remarks are dispatched to YYStore, and the activity finishes when an
 * UpdateBuddyRemarkInfoEventArgs arrives on the default RxBus subscription made in registerEvent.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onSetUserArtistPropRsp_EventArgs;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.artist.ArtistNameProtocol;
import com.yymobile.core.artist.IArtistNameCore;
import com.yymobile.core.im.event.UpdateBuddyRemarkInfoEventArgs;
import com.yymobile.core.im.request.UpdateUserRemarkAction;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/person/input/text", name = "填写描述/签名")
@RouteDoc(desc = "填写描述/签名", minVer = "7.17.0", eg = " yymobile://person/input/text")
public class InputTextActivity extends BaseDarkModeActivity {

    private static final String TAG = "InputTextActivity";

    /**
     * Extra keys read in onCreate. KEY_SET_ONLY_SIGN takes "SIGNATURE", "DESCRIPTION", "NICKNAME",
     * "ARTIST" or "ADDREMARKS", and any other string makes the save button do nothing.
     */
    public static final String KEY_SET_TITLE = "key_set_title";

    public static final String KEY_SET_SINGLE_LINE = "key_set_single_line";

    public static final String KEY_SET_MAX_TEXT_NUM = "key_set_max_text_num";

    public static final String KEY_SET_TEXT = "key_set_text";

    public static final String KEY_SET_LINES = "key_set_lines";

    public static final String KEY_SET_ONLY_SIGN = "key_set_only_sign";

    /**
     * Extra key for the returned text, used with every result code below.
     */
    public static final String RESULT_INPUT_TEXT = "result_input_text";

    public static final String KEY_TIPS_TEXT = "key_tips_text";
    public static final String KEY_ARTIST_UID = "key_artist_uid";
    public static final String KEY_ARTIST_NAME = "key_artist_name";
    /**
     * Together with artistNameDate equal to 1, this makes the field read-only and hides the save
     * button.
     */
    private boolean isArtistName = false;
    public static final String KEY_ARTIST_NAME_DATA = "key_artist_name_date";
    private int artistNameDate;

    /**
     * 设置input hint
     */
    public static final String KEY_SET_HINT = "key_set_hint";

    public static final String KEY_ANCHOR_UID = "key_anchor_uid";

    /**
     * Result codes: RESULT_CODE for nickname, artist name and plain mode; RESYLT_ADD_CODE for
     * signature; RESULT_REMARKS_CODE for remarks; RESULT_DESCRIPTION_CODE for description.
     */
    public static final int RESULT_CODE = 2;
    public static final int RESYLT_ADD_CODE = 4;
    public static final int RESULT_REMARKS_CODE = 5;
    public static final int RESULT_DESCRIPTION_CODE = 6;

    /**
     * Replaced by the intent extra in onCreate, so it is null when the extra is missing, and
     * resultNewIntent then uses plain mode.
     */
    private String onlySign = "";

    private EditText mEtInputText;
    private TextView tipsText;
    /**
     * Static and shared by every instance; each onCreate overwrites it, and mTextWatcher reads it
     * as the weighted limit.
     */
    public static int MAX_COUNT = 20;

    /**
     * Artist uid; saveArtistNameFile fills the request maps only when this is non-empty.
     */
    public String strUid = "";
    /**
     * Starts as the initial text and is replaced only after a successful save; resultNewIntent
     * rejects an artist name equal to it.
     */
    public String artistName = "";
    private String pendingArtistName;
    /**
     * Target of the remark update; with 0 (the default) no update is dispatched.
     */
    public long anchorUid;
    /**
     * Plain character limit, used for the LengthFilter and the remark length check.
     */
    private int maxTextNum = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The remark subscription is made before the layout exists; its handler only sets a result
        // and finishes.
        registerEvent();
        setContentView(R.layout.layout_input_text_activity);
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.common_f5_color));
        Intent i = getIntent();

        String title = null;


        String text = "";
        // Defaults used when there is no intent or an extra is missing.
        int lines = 100;
        String hint = "";
        boolean isSingleLine = false;
        if (i != null) {
            anchorUid = i.getLongExtra(KEY_ANCHOR_UID, 0);
            strUid = i.getStringExtra(KEY_ARTIST_UID);
            title = i.getStringExtra(KEY_SET_TITLE);
            hint = i.getStringExtra(KEY_SET_HINT);
            onlySign = i.getStringExtra(KEY_SET_ONLY_SIGN);
            isArtistName = i.getBooleanExtra(KEY_ARTIST_NAME, false);
            isSingleLine = i.getBooleanExtra(KEY_SET_SINGLE_LINE, false);
            // One extra sets both the instance limit and the shared static MAX_COUNT.
            maxTextNum = MAX_COUNT = i.getIntExtra(KEY_SET_MAX_TEXT_NUM, 20);
            lines = i.getIntExtra(KEY_SET_LINES, 100);
            // Only a non-empty KEY_SET_TEXT replaces the empty default; it also seeds artistName
            // for the unchanged-name check.
            if (!StringUtils.isEmptyString(i.getStringExtra(KEY_SET_TEXT))) {
                text = i.getStringExtra(KEY_SET_TEXT);
                artistName = text;
            }
            // A missing or zero extra leaves artistNameDate at 0, which keeps the field editable.
            if (i.getIntExtra(KEY_ARTIST_NAME_DATA, 0) != 0) {
                artistNameDate = i.getIntExtra(KEY_ARTIST_NAME_DATA, 0);
            }
        }

        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.str_input_text_activity_title);
        }
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitlte(title);
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        View rootTitleView = getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
        TextView rightView = (TextView) rootTitleView.findViewById(R.id.tv_right_button);
        rightView.setText("保存");
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Constant-first equals handles a null onlySign. Every mode except signature and
                // description has its newlines removed before saving.
                if (!"SIGNATURE".equals(onlySign) && !"DESCRIPTION".equals(onlySign)) {
                    mEtInputText.setText(mEtInputText.getText().toString().replaceAll("\n", ""));
                }
                resultNewIntent();

            }
        });
        titleBar.setRightView(rootTitleView);

        tipsText = (TextView) findViewById(R.id.tips_text);
        // Only ARTIST mode shows a fixed rule tip. In signature and description modes,
        // mTextWatcher reuses tipsText for the remaining count.
        if ("ARTIST".equals(onlySign)) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText("温馨提示：每个月仅可修改一次，仅支持中文、英文、数字和下划线(最多5个汉字)");
        }

        mEtInputText = (EditText) findViewById(R.id.edt_input_text);
        if (!FP.empty(hint)) {
            mEtInputText.setHint(hint);
        }
        // Signature and description are limited by weighted length in mTextWatcher with no length
        // filter. Other modes are cut at maxTextNum raw characters.
        if (onlySign != null && (onlySign.equals("SIGNATURE") || onlySign.equals("DESCRIPTION"))) {
            mEtInputText.addTextChangedListener(mTextWatcher);

        } else {
            mEtInputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextNum)});
        }

        mEtInputText.setLines(lines);
        mEtInputText.setSingleLine(isSingleLine);
        // The watcher or filter is already attached here, so an initial text over the limit is
        // trimmed too.
        mEtInputText.setText(text);
        // Puts the caret after the prefilled text.
        mEtInputText.setSelection(mEtInputText.length());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (isArtistName) {
            if (artistNameDate == 1) {
                rightView.setVisibility(View.GONE);
                mEtInputText.setEnabled(false);
            }
        }
    }

    /**
     * Subscriptions from registerEvent; unregisterEvent disposes them in onDestroy.
     */
    List<Disposable> mEventDisposable = new ArrayList<>();

    private void registerEvent() {
        // A remark event returns its remark with RESULT_REMARKS_CODE and closes the activity.
        // Stream errors go to RxUtils.errorConsumer instead of crashing.
        Disposable disposable = RxBus.getDefault().register(UpdateBuddyRemarkInfoEventArgs.class, this)
                .subscribe(new Consumer<UpdateBuddyRemarkInfoEventArgs>() {
                    @Override
                    public void accept(@NonNull UpdateBuddyRemarkInfoEventArgs eventArgs) throws Exception {
                        Intent i = new Intent();
                        i.putExtra(RESULT_INPUT_TEXT, eventArgs.getRemark());
                        setResult(RESULT_REMARKS_CODE, i);
                        finish();
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);
    }

    private void unregisterEvent() {
        if (mEventDisposable != null) {
            for (Disposable disposable : mEventDisposable) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            // Clearing after disposal means a second call has nothing left to dispose.
            mEventDisposable.clear();
        }
    }

    /**
     * Shows the weighted characters remaining and trims input beyond MAX_COUNT, keeping the caret
     * near where it was.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        final String tips = "还可以输入";

        public void afterTextChanged(Editable s) {

            if (s.length() != 0) {
                // Example: with MAX_COUNT 20 and "abc中", calculateLength gives 0.5*3+1=2.5,
                // rounded to 3, so the tip reads 17.
                tipsText.setText(tips + (MAX_COUNT - calculateLength(s.toString())) + "字");
                tipsText.setVisibility(View.VISIBLE);

            } else {
                tipsText.setVisibility(View.GONE);
            }
            // Characters are dropped from the end until the weighted length fits. setText then
            // re-enters this method, which now finds the text in range and stops.
            if (calculateLength(s.toString()) > MAX_COUNT) {
                // Read before setText, which resets the selection.
                final int selEndIndex = Selection.getSelectionEnd(s);
                // 截取新字符串
                String newStr = s.toString();
                while (calculateLength(newStr) > MAX_COUNT) {
                    newStr = newStr.substring(0, newStr.length() - 1);
                }
                mEtInputText.setText(newStr);
                s = mEtInputText.getText();

                // 新字符串的长度
                int newLen = s.length();
                // 旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    Selection.setSelection(s, s.length());

                } else { // 旧光标位置还在字符串长度内
                    Selection.setSelection(s, selEndIndex);
                }
            }

        }

    };

    /**
     * Weighted length: each char with code 1 to 126 counts half and any other counts one.
     * Math.round rounds halves up, so "abc" gives 1.5 and becomes 2.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    /**
     * Chooses by onlySign. Signature, description, nickname and plain mode finish here. Artist and
     * remark modes only start a request and finish later from a response event.
     */
    public void resultNewIntent() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "ly--resultNewIntent=" + onlySign);
        }
        if (onlySign != null) {
            if (onlySign.equals("SIGNATURE")) {//个性签名
                String txt = mEtInputText.getText().toString().trim();
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "zs-- resultNewIntent " + txt);
                }
                Intent i = new Intent();
                i.putExtra(RESULT_INPUT_TEXT, txt);
                setResult(RESYLT_ADD_CODE, i);
                finish();
            } else if (onlySign.equals("DESCRIPTION")) {// 频道描述
                String txt = mEtInputText.getText().toString().trim();
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "zs-- resultNewIntent " + txt);
                }

                Intent i = new Intent();
                i.putExtra(RESULT_INPUT_TEXT, txt);
                setResult(RESULT_DESCRIPTION_CODE, i);
                finish();
            } else if (onlySign.equals("NICKNAME")) {//昵称
                // The statistic is sent before validation, so a blank nickname attempt is counted
                // too.
                IHiidoStatisticCore hiido = CoreFactory.getCore(IHiidoStatisticCore.class);
                hiido.sendEventStatistic("51416", "0004");
                String txt = mEtInputText.getText().toString().trim();
                if (BlankUtil.isBlank(txt)) {
                    Toast.makeText(this, "昵称不能为空", 0).show();
                    return;
                }
                Intent i = new Intent();
                i.putExtra(RESULT_INPUT_TEXT, txt);
                setResult(RESULT_CODE, i);
                finish();
            } else if (onlySign.equals("ARTIST")) {
                // Artist checks run in this order: network, blank, unchanged, allowed characters,
                // weighted length. The first failure shows its own toast and stops.
                if (!checkNetToast()) {
                    return;
                }
                String txt = mEtInputText.getText().toString().trim();
                if (BlankUtil.isBlank(txt)) {
                    Toast.makeText(this, "艺名不能为空", 0).show();
                    return;
                }
                if (txt.equals(artistName)) {
                    Toast.makeText(this, "艺名没有修改", 0).show();
                    return;
                }

                if (!validateUserName(txt)) {
                    MLog.info("isArtistName validateUserName", txt);
                    Toast.makeText(this, "艺名不能包含非法字符", 0).show();
                    return;
                }

				/* 修改字符控制
                 */
                if (!characterCheck("艺名", 10, txt)) {
                    return;
                }
                // The requested name is kept in pendingArtistName and becomes artistName only on
                // success. After a failed save, the same text is accepted again.
                pendingArtistName = txt;
                // The manager is created on first use. A progress dialog is added only if none is
                // showing, so repeated taps send another request without stacking dialogs.
                if (mDialogLinkManager == null) {
                    mDialogLinkManager = getDialogLinkManager();
                }
                if (!mDialogLinkManager.isDialogShowing()) {
                    mDialogLinkManager.showDialog(new ProgressDialog("正在保存", false, true, 0, null));
                }
                saveArtistNameFile(pendingArtistName);
            } else if (onlySign.equals("ADDREMARKS")) {
                String remark = mEtInputText.getText().toString().trim();
                // 备注长度在此自行校验
                if (remark.length() > maxTextNum) {
                    Toast.makeText(this, String.format("修改备注不能超过%d个字", maxTextNum), 0).show();
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    Toast.makeText(this, getString(R.string.str_network_not_capable), 0).show();
                    return;
                }
                // Nothing here sets a result. The activity stays open until the remark event
                // handled in registerEvent arrives.
                if (anchorUid > 0) {
                    MLog.info(this, "alex --  updateRemark  Uid = " + anchorUid + ", remark=" + remark);
                    YYStore.INSTANCE.dispatch(new UpdateUserRemarkAction(anchorUid, remark));
                }
            }
        } else {
            // With no mode, the trimmed text is returned unchanged under RESULT_CODE.
            String txt = mEtInputText.getText().toString().trim();
            Intent i = new Intent();
            i.putExtra(RESULT_INPUT_TEXT, txt);
            setResult(RESULT_CODE, i);
            finish();
        }
    }

    private void hideSoftKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 字符控制
     *
     * @param txt    字段名
     * @param maxNum 字段最大数
     * @param chkTxt 需要check字段
     */
    private boolean characterCheck(String txt, int maxNum, String chkTxt) {
        // Shows the length toast using the field name and returns false when chkTxt is over
        // maxNum.
        if (getCharacterNum(chkTxt) > maxNum) {
            Toast.makeText(this, String.format("修改%s不能超过%d个字符，一个中文等于两个字符", txt, maxNum), 0).show();
            return false;
        }
        return true;
    }

    public static boolean validateUserName(String name) {
        // matches() must cover the whole string. An empty name fails because of "+". \w is ASCII
        // letters, digits and underscore, and the class also admits hyphen, fullwidth hyphen and
        // underscore, the 一-龻 range and fullwidth letters.
        String validateStr = "^[\\w\\-－＿[0-9]一-龻Ａ-Ｚａ-ｚ]+$";
        return matcher(validateStr, name);
    }

    private static boolean matcher(String reg, String string) {
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    private void saveArtistNameFile(String artistName) {
        Map<Uint32, String> artistProp = new HashMap<>();
        Map<String, String> extendInfo = new HashMap<>();
        // Both maps are filled only when the name and strUid are non-empty; the request call below
        // runs either way.
        if (!StringUtils.isEmptyString(artistName) && !StringUtils.isEmptyString(strUid)) {
            extendInfo.put("uid", strUid);
            extendInfo.put("artistName", artistName);
            artistProp.put(ArtistNameProtocol.PSetUserArtistPropReq.ARTISTNAME_KEY_NAME, artistName);
        }
        IArtistNameCore artistNameCore = CoreManager.getCore(IArtistNameCore.class);
        artistNameCore.setUserArtistPropReq(artistProp, extendInfo);
    }

    /**
     * Delivered by InputTextActivity$$EventBinder from the "plugin_main" bus.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onSetUserArtistPropRsp(IArtistNameClient_onSetUserArtistPropRsp_EventArgs busEventArgs) {
        long result = busEventArgs.getResult();
        // The progress dialog is closed even if the activity is paused, so it cannot be left
        // showing.
        if (mDialogLinkManager != null && mDialogLinkManager.isDialogShowing()) {
            mDialogLinkManager.hideProgressDialog();
            mDialogLinkManager.dismissDialog();
        }
        // When the activity is not resumed, the response is dropped after the dialog closes: no
        // result, no toast, and artistName stays unchanged.
        if (!isResume()) {
            return;
        }
        // 0 means success. Only then does the pending name become artistName and get returned with
        // RESULT_CODE.
        if (result == 0) {
            Intent i = new Intent();
            artistName = pendingArtistName;
            i.putExtra(RESULT_INPUT_TEXT, artistName);
            setResult(RESULT_CODE, i);
            finish();
        } else {
            showArtistFailToast((int) result);
        }
    }

    /**
     * Codes 1 to 8 have their own messages and any other code gets the generic error text. The
     * long result is cast to int before the switch.
     */
    private void showArtistFailToast(int result) {
        MLog.info(TAG, "showArtistFailToast result:%s", result);
        switch (result) {
            case 1:
                Toast.makeText(this, getString(R.string.arist_fail1_tips), 0).show();
                break;
            case 2:
                Toast.makeText(this, getString(R.string.arist_fail2_tips), 0).show();
                break;
            case 3:
                Toast.makeText(this, getString(R.string.mod_fail_sensitive_word), 0).show();
                break;
            case 4:
                Toast.makeText(this, getString(R.string.arist_fail4_tips), 0).show();
                break;
            case 5:
                Toast.makeText(this, getString(R.string.arist_fail5_tips), 0).show();
                break;
            case 6:
                Toast.makeText(this, getString(R.string.arist_fail6_tips), 0).show();
                break;
            case 7:
                Toast.makeText(this, getString(R.string.arist_fail7_tips), 0).show();
                break;
            case 8:
                Toast.makeText(this, getString(R.string.arist_fail8_tips), 0).show();
                break;
            default:
                Toast.makeText(this, getString(R.string.mod_fail_error), 0).show();
                break;
        }
    }

    public static int getCharacterNum(final String content) {
        if (null == content || "".equals(content)) {
            return 0;
        }
        // Each char counts once, plus once more if getChineseNum counts it, so an empty or null
        // string gives 0.
        return content.length() + getChineseNum(content);
    }

    public static int getChineseNum(String s) {
        int num = 0;
        char[] myChar = s.toCharArray();
        for (int i = 0; i < myChar.length; i++) {
            // Casting to byte keeps the low 8 bits and sign-extends back, so only chars 0 to 127
            // survive unchanged. Every char above 127, not only Chinese, is counted.
            if ((char) (byte) myChar[i] != myChar[i]) {
                num++;
            }
        }
        return num;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed before the field is dropped. mDialogLinkManager is then null, so
        // onSetUserArtistPropRsp skips the dialog step for a late response.
        if (mDialogLinkManager != null && mDialogLinkManager.isDialogShowing()) {
            mDialogLinkManager.hideProgressDialog();
            mDialogLinkManager.dismissDialog();
        }
        mDialogLinkManager = null;
        // Disposes the remark subscription made in onCreate. The artist-name binder is released
        // separately in onEventUnBind.
        unregisterEvent();
        hideSoftKeyboard(mEtInputText);
    }

    private DialogLinkManager mDialogLinkManager;

    /**
     * Created once and reused; its own invoke flag prevents a second subscription on repeated
     * onEventBind calls.
     */
    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new InputTextActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
