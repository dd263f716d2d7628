/*
 * Counts how many times this object is built for the installed app version, keeping the count in
 * CommonPref, and on exactly the 21st count shows a prompt view with three buttons. The
 * constructor runs initHaopingView once. The count restarts at 1 whenever the stored version
 * string is missing or differs from the current one. Showing and hiding go through YYStore actions
 * that carry the inflated view, so the view stays reachable through this object's field and the
 * button closures.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.homeapi.action.ChangeViewInHomeActivityDirectionAction;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * @Description 五星好评
 */
public class HaopinLayout {
    private static final String TAG = "HaopinLayout";
    /**
     * These are pref keys whose values persist across launches, so renaming them restarts every
     * user's count.
     */
    private static String START_TIMES = "yy_launcher_start_times";
    private static String APP_VERSION = "app_version";
    /**
     * The prompt appears when the count reaches this value, and the stored count is never raised
     * above it.
     */
    private static int MAX_START_TIMES = 21;

    /**
     * Held weakly so the prompt does not keep the context alive; every use re-reads it and skips
     * its work when it has been collected.
     */
    private WeakReference<Context> mContext;
    private View mFiveStartPraiseLayout;

    public HaopinLayout(Context context) {
        mContext = new WeakReference<>(context);
        initHaopingView();
    }

    public void initHaopingView() {
        MLog.info(TAG, "initHaopingView");
        String appVersion = CommonPref.instance().getString(APP_VERSION);
        // No stored version means nothing has been tracked yet, so counting starts at 1 for the
        // current version.
        if (FP.empty(appVersion)) {
            CommonPref.instance().putInt(START_TIMES, 1);
            CommonPref.instance().putString(APP_VERSION,
                    VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext())
                            .getVersionNameWithoutSnapshot());
        } else {
            String appVersionNow = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
            // Both the stored and the current string come from getVersionNameWithoutSnapshot, so
            // they are compared in the same form.
            if (!appVersion.equals(appVersionNow)) {//版本不一样,重新计数五星好评
                CommonPref.instance().putInt(START_TIMES, 1);
                CommonPref.instance().putString(APP_VERSION, appVersionNow);
            } else {
                int startTimes = CommonPref.instance().getInt(START_TIMES) + 1;
                // Trace: a stored 20 becomes 21, which is saved and shows the prompt. A stored 21
                // becomes 22, which is neither saved nor shown, so later launches of the same
                // version stay at 21 and the prompt appears once per version.
                if (startTimes < MAX_START_TIMES + 1) {
                    CommonPref.instance().putInt(START_TIMES, startTimes);
                    MLog.info(TAG, "shobal-d startTimes=" + startTimes + ",appVersion=" + appVersion + ",appVersionNow=" + VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot());
                }
                if (startTimes == MAX_START_TIMES) {
                    // Inflated with no parent because placement is left to the store action; the
                    // null check keeps a repeat call from inflating a second copy.
                    if (mFiveStartPraiseLayout == null && mContext.get() != null) {
                        LayoutInflater inflater = LayoutInflater.from(mContext.get());
                        mFiveStartPraiseLayout = inflater.inflate(R.layout.haopin_layout, null);
                        ChangeViewInHomeActivityDirectionAction insertViewToHomeActivityPublicContainerAction =
                                new ChangeViewInHomeActivityDirectionAction(mFiveStartPraiseLayout, true, 5, false);
                        insertViewToHomeActivityPublicContainerAction.setHomeViewDirection(2);
                        insertViewToHomeActivityPublicContainerAction.setTag("haoping");
                        YYStore.INSTANCE.dispatch(insertViewToHomeActivityPublicContainerAction);
                    }
                    mFiveStartPraiseLayout.setVisibility(View.VISIBLE);
                    Button mStartPraiseBtn = (Button) mFiveStartPraiseLayout.findViewById(R.id.haopin_btn_1);
                    // The first button only sends the false-flag action and opens nothing.
                    mStartPraiseBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mContext.get() != null) {
                                ChangeViewInHomeActivityDirectionAction insertViewToHomeActivityPublicContainerAction =
                                        new ChangeViewInHomeActivityDirectionAction(mFiveStartPraiseLayout, false, 5, false);
                                insertViewToHomeActivityPublicContainerAction.setHomeViewDirection(2);
                                insertViewToHomeActivityPublicContainerAction.setTag("haoping");
                                YYStore.INSTANCE.dispatch(insertViewToHomeActivityPublicContainerAction);
                            }
                        }
                    });
                    Button mOpinionBtn = (Button) mFiveStartPraiseLayout.findViewById(R.id.haopin_btn_2);
                    RxViewExt.safelyClicks(mOpinionBtn, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mContext.get() != null) {
                                // The second button opens the feedback page, passing null as the
                                // second argument, then sends the false-flag action.
                                NavigationUtils.toFeedBack(mContext.get(), null);
                                ChangeViewInHomeActivityDirectionAction insertViewToHomeActivityPublicContainerAction =
                                        new ChangeViewInHomeActivityDirectionAction(mFiveStartPraiseLayout, false, 5, false);
                                insertViewToHomeActivityPublicContainerAction.setHomeViewDirection(2);
                                insertViewToHomeActivityPublicContainerAction.setTag("haoping");
                                YYStore.INSTANCE.dispatch(insertViewToHomeActivityPublicContainerAction);
                            }
                        }
                    });
                    Button mMarketBtn = (Button) mFiveStartPraiseLayout.findViewById(R.id.haopin_btn_3);
                    RxViewExt.safelyClicks(mMarketBtn, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mContext.get() != null) {
                                // The third button opens the app market, then sends the same
                                // false-flag action.
                                NavigationUtils.toAppMarket(mContext.get());
                                ChangeViewInHomeActivityDirectionAction insertViewToHomeActivityPublicContainerAction =
                                        new ChangeViewInHomeActivityDirectionAction(mFiveStartPraiseLayout, false, 5, false);
                                insertViewToHomeActivityPublicContainerAction.setHomeViewDirection(2);
                                insertViewToHomeActivityPublicContainerAction.setTag("haoping");
                                YYStore.INSTANCE.dispatch(insertViewToHomeActivityPublicContainerAction);
                            }
                        }
                    });
                }
            }
        }
    }

}
