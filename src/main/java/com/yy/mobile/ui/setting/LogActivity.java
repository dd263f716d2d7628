/*
 * Shows the MLog log file as a list of text slices and lets the user search it with a
 * case-insensitive regular expression. readLog loads the file on the io scheduler, and handler
 * message 1 cuts the text into 900-character slices, each one a list row. search resets the state
 * and runs calculateStartPos on the computation scheduler, which colors every match red and the
 * first match blue; message 2 then shows the count and scrolls to the first matching row.
 * searchNext and searchPre step through matches across rows, moving the blue span and keeping
 * mGlobalIndex, mSearchIndex, mMatchPageIndex and mCurrentPage in step.
 */
package com.yy.mobile.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.setting.adpater.LogAdapter;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.YYSchedulers;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class LogActivity extends BaseActivity {

    private static final String TAG = "LogActivity";


    private SimpleTitleBar mTitleBar;
    private ListView mLogListView;
    private LogAdapter mAdapter;
    private EasyClearEditText mSearchInput;
    private View mSearchBtn;
    private String mSearchKey;
    private Button mPreButton,mNextButton;
    private TextView mResultTextView;
    /**
     * Row indices, as strings, of slices with at least one match, in ascending order because
     * calculateStartPos walks the slices from first to last.
     */
    private List<String> mMatchPageList;
    /**
     * Maps a row index string to the start offsets, as strings, of every match in that slice, in
     * the order the matcher found them.
     */
    private HashMap<String, List<String>> mPagePosMap;
    /**
     * Position of the current match within its row's offset list in mPagePosMap.
     */
    private int mSearchIndex;

    /**
     * Position of the current row within mMatchPageList; it wraps at both ends during navigation.
     */
    private int mMatchPageIndex;
    /**
     * Slice index of the row holding the current match; it is also the index into mSpannableList
     * and the list view position.
     */
    private int mCurrentPage;
    /**
     * One styled copy per slice, filled in slice order so index i lines up with mLogList index i.
     */
    private List<SpannableStringBuilder> mSpannableList;
    /**
     * The blue background span now on screen; it must be removed from the row at mCurrentPage
     * before the next one is drawn.
     */
    private CharacterStyle mLastSpan;
    /**
     * readLog is started before the list and adapter are looked up, and the loaded text reaches
     * the adapter only through handler message 1.
     */
    protected void onCreate(Bundle saveInstance){
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_log);
        mMatchPageIndex = 0;

        initTitleBar();
        readLog();
        mLogListView = (ListView) findViewById(R.id.log_listview);
        mAdapter = new LogAdapter(this);
        mLogListView.setAdapter(mAdapter);

        mResultTextView = (TextView)findViewById(R.id.result_textview);

        mSearchBtn = findViewById(R.id.search_img);
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mSearchInput = (EasyClearEditText)findViewById(R.id.search_input);
        mSearchInput.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
        mSearchInput.setBackgroundResource(R.drawable.bg_search_top_btn_unactived);
        mSearchInput.addTextChangedListener(textWatcher);
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 当按了搜索之后关闭软键盘
                    mSearchKey = mSearchInput.getText().toString();
                    search();
                }
                // Returning false leaves the event to the editor's default handling.
                return false;
            }
        });

        mPreButton = (Button)findViewById(R.id.pre_btn);
        mNextButton = (Button)findViewById(R.id.next_btn);

        mPreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPre();
            }
        });

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNext();
            }
        });

    }


    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte("Log");

        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    /**
     * Clears the previous search so the counters restart; mGlobalIndex starts at 1 so the first
     * result reads as 1/N. mCurrentPage is not reset here; scrollToFirst sets it when the new
     * search has matches.
     */
    public void resetData() {
        mSearchIndex = 0;
        mMatchPageIndex = 0;
        mResultCount = 0;
        mGlobalIndex = 1;
        if (mMatchPageList == null) {
            mMatchPageList = new ArrayList<>();
        } else {
            mMatchPageList.clear();
        }
        if (mSpannableList == null) {
            mSpannableList = new ArrayList<>();
        } else {
            mSpannableList.clear();
        }
        if (mPagePosMap == null) {
            mPagePosMap = new HashMap<>();
        } else {
            mPagePosMap.clear();
        }
    }

    /**
     * 计算起始坐标,用于匹配文字变色
     * @param target 搜索的文字
     */
    public void calculateStartPos(String target) {
        // Only the first match in the whole log gets the blue background, which is the same match
        // that the zeroed counters and scrollToFirst start from.
        boolean isFirstMatch = true;

        for(int index = 0;mLogList != null && index<mLogList.size();++index) {
            String content = mLogList.get(index);
            // The key is compiled as a regex, so characters such as a dot or a bracket keep their
            // regex meaning; an invalid pattern throws PatternSyntaxException, which highlight
            // catches.
            Pattern p = Pattern.compile(target, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(content);
            String key = String.valueOf(index);
            // A builder is added for every slice, matched or not, so positions in mSpannableList
            // stay aligned with rows.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            mSpannableList.add(spannableStringBuilder);
            // Each match adds one to mResultCount. For example, two hits in row 0 and one in row 3
            // give a total of 3, mMatchPageList ["0","3"], and offset lists under "0" and "3".
            while (m.find()) {
                mResultCount ++;
                if (! mMatchPageList.contains(key)) {
                    mMatchPageList.add(key);
                }

                List<String> subList = mPagePosMap.get(key);
                if (subList == null) {
                    subList = new ArrayList<>();
                    mPagePosMap.put(key, subList);
                }
                // Only the start is stored; highlightCurPos finds the end again by matching from
                // here.
                subList.add(String.valueOf(m.start()));
                ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);

                if(isFirstMatch) {
                    CharacterStyle backgroundSpan = new BackgroundColorSpan(Color.BLUE);
                    spannableStringBuilder.setSpan(backgroundSpan,
                            m.start(), m.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    isFirstMatch = false;
                    mLastSpan = backgroundSpan;
                }

                spannableStringBuilder.setSpan(span,
                        m.start(), m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * With no results it also clears the styled list and passes it to the adapter, which drops the
     * highlighting from any earlier search.
     */
    public void updateResultCount() {
        if (mResultCount == 0) {
            mResultTextView.setText("共0条结果");
            resetTextview();
        } else {
            mResultTextView.setText("匹配结果：" + mGlobalIndex + "/" + mResultCount + "条");
        }
    }

    /**
     * Returns the offset of the searchIndex-th match in the given row, or -1 when that index is
     * outside the row's offset list.
     */
    public int startPostion(int page, int searchIndex) {
        if (mPagePosMap != null) {
            List<String> subList = mPagePosMap.get(String.valueOf(page));
            if (searchIndex >= 0 && searchIndex < subList.size()) {
                String postion = subList.get(searchIndex);
                return Integer.parseInt(postion);
            }
        }
        return -1;
    }


    public List<String> postionList(int pagePosition) {
        if (mPagePosMap != null) {
            return mPagePosMap.get(String.valueOf(pagePosition));
        }
        return null;
    }

    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public String matchPage(int index) {
        if (mMatchPageList != null && index >= 0 && index < mMatchPageList.size()) {
            return mMatchPageList.get(index);
        }
        return null;

    }


    public SpannableStringBuilder spannableStringBuilder(int index) {
        if (mSpannableList != null && index >= 0 && index < mSpannableList.size()) {
            return mSpannableList.get(index);
        }
        return null;
    }

    /**
     * The task sends message 2 even when the pattern fails to compile, so the count is still
     * refreshed; after a bad pattern it reads 0 because resetData zeroed it.
     */
    public void highlight(final String target) {
        YYSchedulers.computation.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    calculateStartPos(target);
                } catch (PatternSyntaxException e) {
                    MLog.error("[LogActivity]", "invalid pattern: ", e, new Object[0]);
                }
                Message message = new Message();
                message.what = 2;
                mHandler.sendMessage(message);
            }
        });
    }

    public void resetTextview() {
        mSpannableList.clear();
        mAdapter.setSpannableList(mSpannableList);

    }

    /**
     * The key is read from the box here, so the search button and the keyboard action use the same
     * text. Empty input only changes the box's look, but resetData has already cleared the old
     * results.
     */
    public void search() {

        ImeUtil.hideIME(LogActivity.this);
        resetData();
        mSearchKey = mSearchInput.getText().toString();
        if (mSearchKey != null && mSearchKey.length() > 0) {
            mSearchInput.setBackgroundResource(R.drawable.bg_search_top_btn_actived);
            mSearchBtn.setVisibility(View.VISIBLE);
            highlight(mSearchKey);
        } else {
            mSearchInput.setBackgroundResource(R.drawable.bg_search_top_btn_unactived);
            mSearchBtn.setVisibility(View.GONE);
        }
    }


    /**
     * Moves to the previous match and wraps from the first match to the last. Nothing happens when
     * no match exists or only one does.
     */
    public void searchPre() {
        if (mMatchPageList == null || mMatchPageList.size() == 0) {
            return;
        }

        List<String> subList = postionList(mCurrentPage);
        String lastPage;
        if (subList == null) {
            MLog.info("[LogActivity]", "not exit subList:");
            return;
        }

        // With exactly one match there is nowhere to move, so the blue span stays where it is.
        if (mMatchPageList.size() == 1 && subList.size() == 1) {
            return;
        }



        // The old span has to be removed while mCurrentPage still names its row, because the row
        // changes below.
        removeLastHighlightPos();

        // At the first match of a row, this steps to the previous matching row (or to the last one
        // when already at the first) and selects that row's final match. Example: rows ["0","3"],
        // with two hits in row 0; from row 0 index 0 this goes to row 3 index 0, and mGlobalIndex
        // wraps from 1 to 3.
        if (mSearchIndex == 0) {
            if (mMatchPageIndex == 0) {
                mMatchPageIndex = mMatchPageList.size() -1;
            } else {
                mMatchPageIndex --;
            }

            lastPage = matchPage(mMatchPageIndex);

            mCurrentPage = Integer.parseInt(lastPage);

            subList = postionList(mCurrentPage);
            if (subList!= null) {
                mSearchIndex = subList.size() - 1;
            }

        } else {
            mSearchIndex--;
        }

        if (mGlobalIndex == 1) {
            mGlobalIndex = mResultCount;
        } else {
            mGlobalIndex --;
        }

        highlightCurPos();
        updateResultCount();
        scrollToPage(mCurrentPage);
    }

    /**
     * Mirror of searchPre. Example with rows ["0","3"] and two hits in row 0: from row 0 index 0,
     * the next match is index 1 (2/3); the one after moves to row 3 index 0 (3/3); the next wraps
     * back to row 0 index 0 (1/3).
     */
    public void searchNext() {
        if (mMatchPageList == null || mMatchPageList.size() == 0) {
            return;
        }

        List<String> subList = postionList(mCurrentPage);
        String nextPage;
        if (subList == null) {
            MLog.info("[LogActivity]", "not exit subList:");
            return;
        }

        if (mMatchPageList.size() == 1 && subList.size() == 1) {
            return;
        }



        removeLastHighlightPos();
        // At the last match of a row, this moves to the next matching row (wrapping to the first)
        // and starts at its first match.
        if (mSearchIndex == subList.size() -1) {
            if (mMatchPageIndex == mMatchPageList.size() -1) {
                mMatchPageIndex = 0;
            } else {
                mMatchPageIndex++;
            }

            nextPage = matchPage(mMatchPageIndex);
            mCurrentPage = Integer.parseInt(nextPage);
            mSearchIndex = 0;
        } else {
            mSearchIndex++;
        }

        if (mGlobalIndex == mResultCount) {
            mGlobalIndex = 1;
        } else {
            mGlobalIndex ++;
        }


        highlightCurPos();
        updateResultCount();
        scrollToPage(mCurrentPage);
    }

    /**
     * Removes only the blue span from the row at mCurrentPage; the red spans stay.
     */
    public void removeLastHighlightPos() {
        SpannableStringBuilder spannableStringBuilder= spannableStringBuilder(mCurrentPage);
        if (spannableStringBuilder != null) {
            spannableStringBuilder.removeSpan(mLastSpan);
        }

    }

    /**
     * mLastSpan is updated even if the second match fails, and the adapter receives the whole
     * styled list so it can redraw.
     */
    public void highlightCurPos() {
        int startPos = startPostion(mCurrentPage, mSearchIndex);
        if (startPos != -1) {
            SpannableStringBuilder spannableStringBuilder= spannableStringBuilder(mCurrentPage);
            if (spannableStringBuilder != null) {
                CharacterStyle backgroundSpan = new BackgroundColorSpan(Color.BLUE);
                // The highlight ends where the regex match found at startPos ends, so the blue
                // area covers the same range as the red one.
                Matcher m = Pattern.compile(mSearchKey, Pattern.CASE_INSENSITIVE).matcher(spannableStringBuilder);
                if (m.find(startPos)) {
                    spannableStringBuilder.setSpan(backgroundSpan, startPos,
                            m.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mLastSpan = backgroundSpan;
            }

            mAdapter.setSpannableList(mSpannableList);
        }

    }

    /**
     * The list position equals the slice index, since every slice is one row.
     */
    public void scrollToPage(int page) {
        mLogListView.setSelection(page);
    }

    /**
     * Runs after a search finishes; it sets mCurrentPage to the first matching row, the row that
     * got the initial blue span.
     */
    public void scrollToFirst() {
        if (mMatchPageList != null && mMatchPageList.size() > 0) {
            String firstPageString = mMatchPageList.get(0);
            mCurrentPage = Integer.parseInt(firstPageString);
            mAdapter.setSpannableList(mSpannableList);
            scrollToPage(mCurrentPage);
        }
    }



    /**
     * 输入框监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //输入前的监听
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //输入过程中的监听
        }

        // Only switches the box background and the search button visibility; it does not start a
        // search. Leading and trailing full-width spaces are stripped with a trim after each one,
        // so mixed runs of both kinds of space are removed.
        @Override
        public void afterTextChanged(Editable s) {
            //输入后的监听
            String input = s.toString().trim();
            try {
                while (input.startsWith("　")) {
                    input = input.substring(1, input.length()).trim();
                }

                while (input.endsWith(("　"))) {
                    input = input.substring(0, input.length() - 1).trim();
                }
            } catch (Exception e) {
                MLog.error("[AboutActivity]", "数据越界异常: ", e, new Object[0]);
            }


            if (input != null && input.length() > 0) {
                mSearchInput.setBackgroundResource(R.drawable.bg_search_top_btn_actived);
                mSearchBtn.setVisibility(View.VISIBLE);
            } else {
                mSearchInput.setBackgroundResource(R.drawable.bg_search_top_btn_unactived);
                mSearchBtn.setVisibility(View.GONE);
            }
        }
    };

    private List<String> mLogList;
    private String mLogContent;
    /**
     * Cuts mLogContent into 900-character slices, with the remainder in the last slice. Example:
     * 2000 characters give 2000/900 = 2 slices plus one for the remainder of 200, so [0,900),
     * [900,1800) and [1800,2000); 1800 characters give exactly two. Null or empty content leaves
     * mLogList as it was.
     */
    public void sliceLog() {

        if (mLogContent != null && mLogContent.length() > 0) {
            if (mLogList == null) {
                mLogList = new ArrayList<>();
            } else {
                mLogList.clear();
            }


            int slicePerCharCount = 900;

            int sliceCount = mLogContent.length() / slicePerCharCount;

            if (mLogContent.length() % slicePerCharCount != 0) {
                sliceCount ++;
            }

            for(int i = 0; i < sliceCount; i++) {
                int start = i * slicePerCharCount;
                int end = (i + 1) * slicePerCharCount;
                if (i == sliceCount - 1) {
                    end = mLogContent.length();
                }


                String subString = mLogContent.substring(start,end);
                if (subString != null && subString.length() > 0) {
                    mLogList.add(subString);
                }
            }
        }


    }

    /**
     * Reads the whole file as bytes and decodes it with the platform default charset. When the
     * bytes are null, no message is sent and the list stays empty.
     */
    public void readLog() {
        YYSchedulers.io.scheduleDirect(new Runnable() {
            @Override
            public void run() {

                MLog.info("[LogActivity]", "is reading log");
                String logPath = MLog.getLogPath();
                MLog.LogOptions options = MLog.getOptions();
                String logFilePath = logPath + File.separator + options.logFileName;
                MLog.info("[LogActivity]", logFilePath);
                byte[] content = YYFileUtils.getBytes(logFilePath);

                if (content != null) {
                    mLogContent = new String(content);
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            }
        });

    }




    /**
     * Total number of matches from the last search.
     */
    private int mResultCount;
    /**
     * 1-based number of the current match, shown as mGlobalIndex/mResultCount.
     */
    private int mGlobalIndex;

    public Handler mHandler = new LogHandler(this);
    /**
     * Holds the activity only through a weak reference, so a message that arrives after the
     * activity is collected is dropped. Message 1 means the log text is loaded; message 2 means a
     * search has finished.
     */
    private static class LogHandler extends SafeDispatchHandler{

        WeakReference<LogActivity> mActivity;
        LogHandler(LogActivity activity){
            mActivity = new WeakReference<>(activity);
        }

        public void handleMessage(Message msg) {
            LogActivity act = mActivity.get();
            if(act == null){
                return;
            }
            switch (msg.what) {
                case 1:
                    // sliceLog must run before setLogList so the adapter receives the fresh
                    // slices.
                    act.sliceLog();
                    act.mAdapter.setLogList(act.mLogList);
                    break;
                case 2:
                    act.updateResultCount();
                    act.scrollToFirst();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
