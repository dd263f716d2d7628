package com.yy.mobile.ui.webviewutil;

import android.net.Uri;
import android.text.TextUtils;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings shared by the web screens: whether going back closes a modal page, and the hosts whose
 * links a web view loads itself instead of routing them (kept as a JSON array of hosts under
 * "web_redirect_black_list").
 */
public class WebConfig {

    private static final String TAG = "WebConfig";
    static final String KEY_BLACK_LIST = "web_redirect_black_list";

    private static final WebConfig INSTANCE = new WebConfig();

    /**
     * Volatile so a value set on one thread is seen by the others.
     */
    private volatile boolean enableGoBackAndCloseModal;
    private volatile List<String> blackNameList;

    public static WebConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnableGoBackAndCloseModal() {
        return enableGoBackAndCloseModal;
    }

    public void setEnableGoBackAndCloseModal(boolean enable) {
        enableGoBackAndCloseModal = enable;
    }

    /** The hosts a web view loads itself, read once from the preferences. */
    public List<String> getWebRedirectInfoList() {
        // Read into a local so one call works on a single list. Two threads may both parse on the
        // first call, and the last write wins.
        List<String> list = blackNameList;
        if (list == null) {
            list = new ArrayList<>();
            String raw = CommonPref.instance().getString(KEY_BLACK_LIST);
            if (!TextUtils.isEmpty(raw)) {
                try {
                    JSONArray array = new JSONArray(raw);
                    for (int i = 0; i < array.length(); i++) {
                        // Hosts are lower-cased here and in urlHostInBlackNameList, so matching
                        // ignores case.
                        list.add(array.optString(i).toLowerCase());
                    }
                } catch (Exception e) {
                    // A malformed array keeps the hosts read before the error, and that partial
                    // list is still cached.
                    MLog.error(TAG, "bad " + KEY_BLACK_LIST, e);
                }
            }
            // The list is cached even when it is empty, so later changes to the preference are not
            // seen by this instance.
            blackNameList = list;
            MLog.info(TAG, "web redirect black list: " + list);
        }
        return list;
    }

    /** Whether the url's host is one of those hosts (or under one). */
    public boolean urlHostInBlackNameList(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        for (String black : getWebRedirectInfoList()) {
            // With "b.test" listed, "a.b.test" matches and "ab.test" does not. Empty entries are
            // skipped.
            if (!black.isEmpty() && (host.equals(black) || host.endsWith("." + black))) {
                return true;
            }
        }
        return false;
    }
}
