/*
 * Starts and stops microphone recording for a web page through the shared AudioRecoder instance
 * and the static isRecording flag. Starting resets the recorder. If the recorder is then in ERROR,
 * it reports code 1 and requests the RECORD_AUDIO permission; otherwise it posts the recording to
 * a Handler. Stopping posts work to the main looper, which stops an active recording and sends its
 * file path on RxBus as a TranslateAudioEvent. Both methods answer the page at once, before any
 * posted work runs.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.policy.dialog.PermissionTips;
import com.yy.mobile.ui.utils.AudioRecoder;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;

/**
 * web页面 录音识别。
 */
public class AudioJS {

    /**
     * Set true only inside the posted start task and false inside the posted stop task, so it lags
     * the JS call that changed it.
     */
    public static boolean isRecording = false;

    private static final String description1 = "开始录制音频";
    private static final String description2 = "停止录制音频";

    @JsMethod(module = "device", methodName = "startRecordAudio", description = description1)
    public String startRecordAudio(@Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        // Defaults mean the recording was scheduled; code becomes 1 only in the permission branch.
        int code = 0;
        String msg = "";
        AudioRecoder audioRecoder = AudioRecoder.getInstanse();
        audioRecoder.reset();
        // An ERROR state right after reset is treated as missing microphone permission, as the
        // message says.
        if (audioRecoder.getState() == AudioRecoder.State.ERROR) {
            code = 1;
            msg = "没有录音权限，请到设置中开启录音权限";

            // Only denial has a handler, so even if permission is granted, this call does not
            // start recording.
            AndPermission.with((Context) BasicConfig.getInstance().getAppContext())
                    .runtime()
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            // The tips dialog is shown only when a current activity exists.
                            Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
                            if (activity != null) {
                                IPerConstantKt.showPermissionTipsDialog(activity,
                                        PermissionTips.INSTANCE.getMICROPHONE(),
                                        data.toArray(new String[0]),null,null);
                            }
                        }
                    })
                    .start();
        } else {
            // new Handler() uses the calling thread's Looper, so this call needs a thread that has
            // one.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    isRecording = true;
                    AudioRecoder ar = AudioRecoder.getInstanse();
                    // The file name is the current time in milliseconds plus ".pcm", for example
                    // "1234567890123.pcm".
                    final String fileName = System.currentTimeMillis() + ".pcm";
                    ar.recordChat(fileName);
                }
            });
        }
        // code is formatted as a number and msg is inserted as is. Code 1 gives
        // {"code":1,"msg":"..."} with the permission text.
        String jsonStr = String.format("{\"code\":%s,\"msg\":\"%s\"}", code, msg);
        if (callback != null) {
            callback.invokeCallback("'" + jsonStr + "'");
        }
        return  jsonStr;
    }

    @JsMethod(module = "device", methodName = "stopRecordAudio", description = description2)
    public String stopRecordAudio(@Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        // The stop work runs on the main thread, after this method has already answered.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AudioRecoder audioRecoder = AudioRecoder.getInstanse();
                isRecording = false;
                // Stop and translation happen only while the recorder is RECORDING. The path is
                // read before stopRecord.
                if (audioRecoder.getState() == AudioRecoder.State.RECORDING) {
                    String filePath = audioRecoder.getFilePath();
                    audioRecoder.stopRecord();
                    translateAudioFile(filePath);
                }
            }
        });

        // Here code is the string "0", while startRecordAudio gives a number.
        String jsonStr = "{\"code\":\"0\",\"msg\":\"\"}";
        if (callback != null) {
            callback.invokeCallback("'"  + jsonStr + "'");
        }
        return jsonStr;
    }

    /**
     * Only filePath is set on the event; code keeps its default of 0.
     */
    private void translateAudioFile(String file) {
        TranslateAudioEvent event = new TranslateAudioEvent();
        event.filePath = file;
        RxBus.getDefault().post(event);
    }

    /**
     * 录音文件识别请求
     */
    public static class TranslateAudioEvent {
        /**
         * Path of the stopped recording.
         */
        public String filePath;
        public int code;
    }

    /**
     * 语音转文字结果回调
     */
    public static class TranslateAudioEventResult {
        /**
         * Result fields for speech-to-text: code, error text, recognized content and len.
         */
        public int code;
        public String errorMsg;
        public String content;
        public long len;
    }


}
