/*
 * Shows a topic's detail page. It resolves the topic id from saved state or the launching intent,
 * hosts a TopicDetailFragment for that id, and offers two actions: starting a mobile live
 * broadcast and sharing the topic. The fragment calls back through refreshTitle, which sets the
 * title bar text and stores the banner url, and both later feed the share request. Sharing builds
 * a ShareRequest from server-provided templates with local fallbacks. It records which platform
 * was chosen in onShareStyle and sends a statistic event per platform, both on selection and again
 * on completion.
 */
package com.yy.mobile.ui.home.navto;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.share.BaseCopyClickListener;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.BasePlatformActionListener;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.home.IRefreshTitle;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.UrlSettings;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.share.IShareInfoCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.HashMap;

public class TopicDetailActivity extends BaseActivity implements IRefreshTitle {

    private static final String TAG = "TopicDetailActivity";
    private SimpleTitleBar mTitleBar;
    private TextView mLlLetMePlay;
    private TextView txtShare;
    private int topicId;
    public static final String KEY_ID = "KEY_ID";
    /**
     * Platform code written by the share customize callback and read by onComplete. It starts as
     * "00" and keeps the last value written across later shares.
     */
    private String onShareStyle = "00";
    /**
     * Banner url set by refreshTitle. It is null until the fragment has called back, and it is
     * passed as the share image.
     */
    private String shareImgUrl;
    /**
     * Fallback share text, used when the title bar has no title.
     */
    private static String DEFAULT_CONTENT_DESC = "这个YY直播专题有点意思！快点来围观～";
    /**
     * Fallback share template. ${objectTitle} is replaced by the topic title and ${shareWord} by
     * the share word.
     */
    private static String DEFAULT_CONTENT_FORMAT = "《${objectTitle}》正在YY直播！${shareWord}";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves topicId so that a recreated activity reads it back in onCreate instead of taking
        // it from the intent.
        outState.putInt(KEY_ID, topicId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lvbc_feature);
        initTitleBar();
        // These static fields are reset to their literal values on every creation, so each new
        // instance starts from the defaults.
        DEFAULT_CONTENT_DESC = "这个YY直播专题有点意思！快点来围观～";
        DEFAULT_CONTENT_FORMAT = "《${objectTitle}》正在YY直播！${shareWord}";
        if (savedInstanceState != null) {
            topicId = savedInstanceState.getInt(KEY_ID);
        } else {
            // If the extra is missing, the id is 0.
            topicId = getIntent().getIntExtra(KEY_ID, 0);
        }

      mLlLetMePlay = (TextView) findViewById(R.id.ll_mob_lvbc_let_me_play);
        mLlLetMePlay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Property property = new Property();
                // The topic id is the property key and a single space is its value. Every
                // statistic event in this class uses this same property shape.
                property.putString(String.valueOf(topicId), " ");
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                    LoginUtil.getUid(), "1911", "0003", property);
                startMobileLive();
            }
        });
        txtShare = (TextView) findViewById(R.id.mob_live_txt_share);
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Property property = new Property();
                property.putString(String.valueOf(topicId), " ");
                MLog.info(TAG, topicId+"");
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                    LoginUtil.getUid(), "1911", "0004", property);
                livingLiveTopicShare(TopicDetailActivity.this);
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The fragment is added for any id other than -1, including the 0 used when the extra is
        // absent.
        if (topicId != -1) {
            TopicDetailFragment topicDetailFragment = TopicDetailFragment.newInstance(topicId);
            topicDetailFragment.setIRefreshTitle(this);
            fragmentTransaction.replace(R.id.feature_topic_container, topicDetailFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Called by the fragment once it has the topic. The title set here is what
     * livingLiveTopicShare later reads back from the title bar.
     */
    @Override public void refreshTitle(TopicDetailFragment.FeatureBannerHolder fbHolder) {
        mTitleBar.setTitlte(fbHolder.topicName, getResources().getColor(com.yy.mobile.framework.R.color.common_title_color),
            Gravity.CENTER);
        shareImgUrl = fbHolder.bannerUrl;
    }

    @Override public void onResume() {
        super.onResume();
    }

    private void initTitleBar() {
        mTitleBar = findViewById(R.id.sticky_title_bar);
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    public void livingLiveTopicShare(Context context) {

        ShareApi shareApi = CoreApiManager.getInstance().getApi(ShareApi.class);
        // Without a ShareApi the share is abandoned after logging, and no request is built.
        if (shareApi == null) {
            MLog.error("share", "shareapi is null");
            return;
        }

        ShareRequest request = new ShareRequest();
        // For example, topicId 12 gives LOLLIPOP_LIVING_TOPIC_SHARE + "12.html". The same url
        // serves as the link, the title link and the copy text.
        final String url = UrlSettings.LOLLIPOP_LIVING_TOPIC_SHARE + topicId + ".html";
        String tempTitle = mTitleBar.getCenterTitleTextView().getText().toString();
        String shareTitle = CoreFactory.getCore(IShareInfoCore.class)
                .getShareInfo(4, 1, 2);
        // An empty server template falls back to the bare placeholder, so the share title becomes
        // just the topic name.
        if (FP.empty(shareTitle)) {
            shareTitle = "${objectTitle}";
        }

        // The topic title is read from the title bar. Before refreshTitle has run it is empty, and
        // fixed fallbacks are used for both the title and the text.
        if (FP.empty(tempTitle)) {
            request.title = "YY直播";
        } else {
            request.title = shareTitle.replace("${objectTitle}", tempTitle);
        }

        final String shareText;
        String formatShareText = CoreFactory.getCore(IShareInfoCore.class).getShareInfo(4,
                1, 4);
        if (FP.empty(formatShareText)) {
            formatShareText = DEFAULT_CONTENT_FORMAT;
        }

        if (FP.empty(tempTitle)) {
            shareText = DEFAULT_CONTENT_DESC;
        } else {
            String tempShareText = CoreFactory.getCore(IShareInfoCore.class).getShareInfo(4,
                    1, 0);
            if (FP.empty(tempShareText)) {
                tempShareText = "明明有才华，偏要靠颜值！";
            }
            // For example, with the default template, title "Dance" and share word "Hi", both
            // placeholders are replaced to give 《Dance》 followed by the fixed phrase and then Hi.
            shareText = formatShareText.replace("${objectTitle}", tempTitle).replace("${shareWord}", tempShareText);
        }
        request.text = shareText;
        request.url = url;
        request.context = getContext();
        request.showText = true;
        request.notificationIcon = R.drawable.ic_launcher_yy;
        request.titleUrl = url;
        // Copying yields the share url. onClick keeps the base behaviour through super and adds a
        // statistic event.
        request.copyClickListener = new BaseCopyClickListener() {
            @Override public String makeCopyText() {
                return url;
            }

            @Override public void onClick(View v) {
                super.onClick(v);
                MLog.info("MobileLiveFeature", "copy url");
                Property property = new Property();
                property.putString(String.valueOf(topicId), " ");
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                    LoginUtil.getUid(), "1906", "0019", property);
            }
        };
        request.imageUrl = shareImgUrl;
        
        BaseShareContentCustomizeCallback shareContentCustomizeCallback = new BaseShareContentCustomizeCallback() {
            @Override
            public boolean onShare(BasePlatform platform, BasePlatform.ShareParams paramsToShare) {

                // A null platform name becomes an empty string, so the equals calls below cannot
                // throw on it.
                String platformName = (platform.getName() == null ? "" : platform.getName());
                MLog.info(TAG, "platformName=" + platformName);
                Property property = new Property();
                property.putString(String.valueOf(topicId), " ");

                if (platformName.equals(shareApi.getWechatMomentsName())) {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(), "1906", "0017", property);
                    // Only this branch overrides the title, replacing it with the share text.
                    paramsToShare.setTitle(shareText);
                    onShareStyle = "02";
                } else if (platformName.equals(shareApi.getSinaWeiboName())) {
                    // This platform's text is built from a tag (the server value or a fixed
                    // fallback), then the share text, then a fixed suffix.
                    String shareWbTopic = CoreFactory.getCore(IShareInfoCore.class).
                            getShareInfo(4, 1, 1);
                    if (FP.empty(shareWbTopic)) {
                        shareWbTopic = "#YY直播#";
                    }
                    paramsToShare.setText(shareWbTopic + shareText  + " @YY直播");
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(), "1906", "0014", property);
                    onShareStyle = "00";
                } else if ("QZone".equals(platformName)) {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(), "1906", "0015", property);
                    onShareStyle = "05";
                } else if ("QQ".equals(platformName)) {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(), "1906", "0018", property);
                    onShareStyle = "04";
                } else if (platformName.equals(shareApi.getWechatName())) {
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                        LoginUtil.getUid(), "1906", "0016", property);
                    onShareStyle = "01";
                }
                return false;
            }
        };

        BasePlatformActionListener callback = new BasePlatformActionListener() {
            @Override public void onComplete(BasePlatform platform, int action, HashMap<String, Object> res) {
                Property property = new Property();
                property.putString(String.valueOf(topicId), " ");
                // Maps the style code recorded in onShare to a completion statistic. A platform
                // that matched no branch in onShare leaves the earlier value, which is "00"
                // initially.
                if (onShareStyle.equals("00")){
                    MLog.info(TAG, "weiboshare success!");
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                            LoginUtil.getUid(), "1906", "0020", property);
                }else if (onShareStyle.equals("01")){
                    MLog.info(TAG, "Wechatshare success!");
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                            LoginUtil.getUid(), "1906", "0022", property);
                }else if (onShareStyle.equals("02")){
                    MLog.info(TAG, "WechatMoments success!");
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                            LoginUtil.getUid(), "1906", "0023", property);
                }else if (onShareStyle.equals("04")){
                    MLog.info(TAG, "QQ success!");
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                            LoginUtil.getUid(), "1906", "0024", property);
                }else if (onShareStyle.equals("05")){
                    MLog.info(TAG, "QQZONE success!");
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                            LoginUtil.getUid(), "1906", "0021", property);
                }
                MLog.info("MobileLiveFeature", "share success!");
            }

            @Override
            public void onError(BasePlatform baseplatform, int i, Throwable throwable) {
                MLog.info("MobileLiveFeature", "onError");
            }

            @Override
            public void onCancel(BasePlatform baseplatform, int i) {
                MLog.info("MobileLiveFeature", "onCancel!");
            }
        };
        // The two callbacks are separate objects, but they share the onShareStyle field, which is
        // the only link between the platform chosen and the completion statistic.
        shareApi.showShare(this, request, shareContentCustomizeCallback, callback);
    }

    /**
     * 开始直播
     */
    private void startMobileLive() {
        // Starting stops here if checkNetToast returns false.
        if (!checkNetToast()) {
            return;
        }

        // A user who is not logged in sees the login dialog, and the camera screen is not opened.
        if (!LoginUtil.isLogined()) {
            showLoginDialog();
            return;
        }

        /*
         * 已登录
         */
        YYState state = YYStore.INSTANCE.getState();
        // Any channel the user is currently in is left before the camera preview opens.
        if (state.getChannelState() != ChannelState.No_Channel) {
            CoreManager.getChannelLinkCore().leaveChannel();
        }
        MLog.info(TAG, "startMobileLive from TopicDetailActivity");
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toCameraPerviewActivity(getContext());
    }

}
