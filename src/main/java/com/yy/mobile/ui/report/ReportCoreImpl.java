/*
 * Implements IReportCore over the entertainment protocol channel and HTTP. The constructor
 * registers the report protocols and this core with ProtosMapper, so replies arrive in
 * onProtocolSuccess. sendReport builds a ReportReq, and its reply is republished on RxBus as
 * IReportClient_onReport_EventArgs. Screenshots are uploaded as a multipart POST in two forms: one
 * posts success or failure events on RxBus tagged with a caller context, and the other returns a
 * Flowable that yields a parsed Result. The screenshot-event, dialog and sound-report methods only
 * forward to RxBus, ReportManager or SoundReportHelper.
 */
package com.yy.mobile.ui.report;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.common.ReportManager;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.RequestParam;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.plugin.main.events.IReportClientOnChatSettingGetScreenShotEventArgs;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.LinkUriProvider;
import com.yymobile.core.ent.ProtosMapper;
import com.yymobile.core.ent.event.IEntClient_onReceive_EventArgs;
import com.yymobile.core.ent.protos.IEntProtocol;
import com.yymobile.core.report.IReportCore;
import com.yymobile.core.report.OnReportItemClickListener;
import com.yymobile.core.report.ReportProtocol;
import com.yymobile.core.report.event.IReportClientOnBroadChatSettingGetScreenShotEventArgs;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

@DartsRegister(dependent = IReportCore.class)
public class ReportCoreImpl extends AbstractBaseCore implements IReportCore {
    private final static String TAG = "ReportCoreImpl";

    /**
     * Registration runs at construction, before any request is sent, so that report replies can be
     * routed back to this instance.
     */
    public ReportCoreImpl() {
        onEventBind();
        ReportProtocol.registerProtocols();
        ProtosMapper.registerAbstractCore(ReportProtocol.MsgMaxType.ACTIVITY_MAX.longValue(), this);
    }

    @Override
    public void sendReport(int type, long chid, int style, long suid, String content, String extParUrlEncoder, String extProductorParm, Map<String, String> extendInfo) {
        ReportProtocol.ReportReq req = new ReportProtocol.ReportReq();
        // Numeric fields are converted to unsigned 32-bit protocol values.
        req.type = Uint32.toUInt(type);
        req.chid = Uint32.toUInt(chid);
        req.style = Uint32.toUInt(style);
        req.suid = Uint32.toUInt(suid);
        // A null string or map leaves the request's own default in place.
        if (content != null) {
            req.content = content;
        }
        if (extParUrlEncoder != null) {
            req.extParUrlEncoder = extParUrlEncoder;
        }
        if (extProductorParm != null) {
            req.extProductorParm = extProductorParm;
        }
        if (extendInfo != null) {
            req.extendInfo = extendInfo;
        }
        MLog.info(TAG, "sendReport %s", req);
        sendEntRequest(req);
    }

    @Override
    public void onProtocolSuccess(IEntClient_onReceive_EventArgs busEventArgs) {
        IEntProtocol entProtocol = busEventArgs.getProtocol();
        // Only report replies are handled; other protocols delivered to this core are ignored.
        if (ReportProtocol.ReportResp.sMinType.equals(entProtocol.getMinType())) {
            onReportRespond((ReportProtocol.ReportResp) entProtocol);
        }
    }

    /**
     * Multipart field names and the upload file name shared by both upload methods.
     */
    public final static String PIC_NAME = "upload.jpg";
    public final static String KEY_PHOTOURL = "photoUrl";
    public final static String KEY_BUCKETNAME = "bucketName";
    public final static String KEY_UID = "uid";
    public final static String KEY_TOKEN = "token";

    private void onReportRespond(ReportProtocol.ReportResp entProtocol) {
        int code = entProtocol.code;
        // The raw code and data are forwarded unchanged; subscribers decide what a code means.
        RxBus.getDefault().post(new IReportClient_onReport_EventArgs(code, entProtocol.mData));
    }

    /**
     * Callback form: every outcome is posted on RxBus with the caller's context string, so
     * subscribers can pick out their own request.
     */
    @Override
    public void uploadScreenshot(String filepath, final int style, final String title, final String context) {
        // An empty path or a missing file fails at once, without any network request.
        if (TextUtils.isEmpty(filepath)) {
            MLog.info(TAG, "[uploadScreenshot TextUtils.isEmpty(filepath)]");
            RxBus.getDefault().post(new IReportUploadClient_onUploadFail_EventArgs(context));
            return;
        }
        File mScreenShot = new File(filepath);
        if (!mScreenShot.exists()) {
            MLog.info(TAG, "[uploadScreenshot !mScreenShot.exists()]");
            RxBus.getDefault().post(new IReportUploadClient_onUploadFail_EventArgs(context));
            return;
        }
        String url = LinkUriProvider.REPORT_PIC_UPLOAD;
        String bucketName = "fansorder";
        String token = LoginProtocol.Factory.get().getWebToken();
        String uid = LoginUtil.getUid() + "";
        ResponseListener<String> successListener = new ResponseListener<String>() {

            @Override
            public void onResponse(String response) {
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "uploadScreenshot upload pic success:" + response);
                }
                try {
                    // Success needs result 0, a data object and a non-empty url, so
                    // {"result":0,"data":{"url":""}} posts a failure. optInt yields 0 when result
                    // is absent, so a reply with no result field but a valid data.url also counts
                    // as success.
                    JSONObject jResult = new JSONObject(response);
                    int result = jResult.optInt("result");
                    if (result == 0) {
                        JSONObject jData = jResult.getJSONObject("data");
                        if (jData.has("url")) {
                            String url = jData.getString("url");
                            if (!TextUtils.isEmpty(url)) {
                                RxBus.getDefault().post(new IReportUploadClient_onUploadSuccess_EventArgs(url, style, title, context));
                                return;
                            }
                        }
                    }
                    MLog.info(TAG, "[uploadScreenshot.IReportUploadClient_onUploadFail_EventArgs]");
                    RxBus.getDefault().post(new IReportUploadClient_onUploadFail_EventArgs(context));
                } catch (Exception e) {
                    MLog.info(TAG, "[uploadScreenshot.Exception IReportUploadClient_onUploadFail_EventArgs]");
                    RxBus.getDefault().post(new IReportUploadClient_onUploadFail_EventArgs(context));
                    MLog.error(TAG, e);
                }
            }
        };
        ResponseErrorListener errorListener = new ResponseErrorListener() {

            @Override
            public void onErrorResponse(RequestError error) {
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(ReportCoreImpl.class, "upload pic fail", new Object[0]);
                }
                // Network or server errors post the same failure event as a bad reply.
                RxBus.getDefault().post(new IReportUploadClient_onUploadFail_EventArgs(context));
            }
        };
        RequestParam params = new DefaultRequestParam();
        params.put(KEY_BUCKETNAME, bucketName);
        params.put(KEY_UID, uid);
        params.put(KEY_TOKEN, token);
        // The file is sent under the photoUrl field with the fixed name PIC_NAME, whatever its
        // local name is.
        params.put(KEY_PHOTOURL, new RequestParam.FileWrapper(mScreenShot, PIC_NAME));
        RequestManager.instance().submitMultipartPostRequest(url, params, successListener, errorListener, true);
    }

    @Override
    public Flowable<Result> uploadScreenshot(String filepath) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> e) throws Exception {
                // Path problems surface as onError here instead of as a failure event.
                if (TextUtils.isEmpty(filepath)) {
                    e.onError(new IllegalStateException("filepath is empty"));
                    return;
                }
                File mScreenShot = new File(filepath);
                if (!mScreenShot.exists()) {
                    e.onError(new IllegalStateException("file of " + filepath + " is not exist"));
                    return;
                }
                String url = LinkUriProvider.REPORT_PIC_UPLOAD;
                String bucketName = "fansorder";
                String token = LoginProtocol.Factory.get().getWebToken();
                String uid = String.valueOf(LoginUtil.getUid());
                RequestParam params = new DefaultRequestParam();
                params.put(KEY_BUCKETNAME, bucketName);
                params.put(KEY_UID, uid);
                params.put(KEY_TOKEN, token);
                params.put(KEY_PHOTOURL, new RequestParam.FileWrapper(mScreenShot, PIC_NAME));
                ResponseListener<String> successListener = new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only the raw body is emitted here. Parsing happens in the map step, so a
                        // parse failure also reaches the subscriber as an error.
                        e.onNext(response);
                    }
                };
                ResponseErrorListener errorListener = new ResponseErrorListener() {

                    @Override
                    public void onErrorResponse(RequestError error) {
                        e.onError(new IllegalStateException("uploadFail"));
                    }
                };
                RequestManager.instance().submitMultipartPostRequest(url, params, successListener, errorListener, true);
            }
        }, BackpressureStrategy.BUFFER).map(new Function<String, Result>() {
            @Override
            public Result apply(String response) throws Exception {
                JSONObject jResult = new JSONObject(response);
                int result = jResult.optInt("result");
                if (result == 0) {
                    JSONObject jData = jResult.getJSONObject("data");
                    if (jData.has("url")) {
                        String url = jData.getString("url");
                        if (!TextUtils.isEmpty(url)) {
                            Result r = new Result();
                            r.reuslt = result;
                            r.url = url;
                            return r;
                        }
                    }
                }
                throw new IllegalStateException("result code != 0");
            }
        });
    }

    @Override
    public void getChatSettingGetScreenShot(String contextTag) {
        // Only posts an event carrying the caller's tag; no screenshot is taken here.
        RxBus.getDefault().post(new IReportClientOnChatSettingGetScreenShotEventArgs(contextTag));
    }

    @Override
    public void broadChatSettingGetScreenShot(String contextTag, String screenShotPath) {
        // Publishes a screenshot path together with the tag it belongs to.
        RxBus.getDefault().post(new IReportClientOnBroadChatSettingGetScreenShotEventArgs(contextTag,screenShotPath));
    }

    @Override
    public void showReportDialog(Activity activity, int type, long child, long suid, String content, String extParUrlEncoder, String extProductorParm, Map<String, String> extendInfo, OnReportItemClickListener mOnReportItemClickListener, DialogInterface.OnDismissListener dismissListener, int source) {
        // Pass-through: every argument, including both listeners, goes unchanged to ReportManager.
        ReportManager.showReportDialog(activity,type,child,suid,content,extParUrlEncoder,extProductorParm,extendInfo,mOnReportItemClickListener,dismissListener,source);
    }

    @Override
    public void onSoundReportJoinChannel() {
        // Channel join and leave are forwarded to the shared SoundReportHelper instance.
        SoundReportHelper.Companion.getInstance().onJoinChannel();
    }

    @Override
    public void onSoundReportonLeaveChannel() {
        SoundReportHelper.Companion.getInstance().onLeaveChannel();
    }
}
