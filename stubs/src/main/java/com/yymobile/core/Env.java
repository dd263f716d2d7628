// Stand-in for the app's cores: Env, the developer environment settings (kept in memory as callers set them).
package com.yymobile.core;

import com.yymobile.core.media.VideoCodecType;

public class Env extends BaseEnv {

    public enum WebSetting {
        Normal, Debug
    }

    public enum PushSetting {
        Product, IpTest, LbsTest
    }

    private static final Env sInstance = new Env();

    public static Env instance() {
        return sInstance;
    }

    private EnvUriSetting mUriSetting = EnvUriSetting.Product;
    private WebSetting mWebSetting = WebSetting.Normal;
    private PushSetting mPushSetting = PushSetting.Product;
    private VideoCodecType mEncoderType = VideoCodecType.HARD_CODEC_H264;
    private boolean mUploadVideoRetry;
    private int mVideoUploadRetryInterval;
    private int mVideoUploadRetryCounts;
    private boolean mVideoCameraLimitedRequest;
    private boolean mUploadVideoDNS;
    private boolean mCameraRecordResolution;
    private int mCameraRecordResolutionWidth;
    private int mCameraRecordResolutionHeight;
    private double mCameraVideoLongitude;
    private double mCameraVideoLatitude;
    private int mCameraCrf;
    private boolean mCameraCrfCB;
    private int mCameraRecordBitRate;
    private int mCameraRecordFrameRate;
    private int mCameraCaptureFrameRate;
    private int mCameraCaptureMaxTime;
    private int mCameraUploadMaxTime;
    private int mMobileLiveBitRateMin;
    private int mMobileLiveBitRateMax;
    private int mMobileLiveRevolutionWidth;
    private int mMobileLiveRevolutionHeight;
    private int mMobileLiveFrameRate;
    private int mMobileLiveBeautyFilterTipsFrameRate;
    private int mMobileLiveVideoEncodePreset;
    private boolean mKeepSourceExportedSmallVideoFile;
    private boolean mPayTestSetting;

    public void init() {
    }

    public EnvUriSetting getUriSetting() { return mUriSetting; }
    public void setUriSetting(EnvUriSetting v) { mUriSetting = v == null ? EnvUriSetting.Product : v; }
    public WebSetting getWebSetting() { return mWebSetting; }
    public void setWebSetting(WebSetting v) { mWebSetting = v == null ? WebSetting.Normal : v; }
    public PushSetting getPushSetting() { return mPushSetting; }
    public void setPushSetting(PushSetting v) { mPushSetting = v == null ? PushSetting.Product : v; }
    public VideoCodecType getMobileLiveVideoEncoderType() { return mEncoderType; }
    public void setMobileLiveVideoEncoderType(VideoCodecType v) { mEncoderType = v; }
    public boolean isPayTestSetting() { return mPayTestSetting; }

    public Boolean getUploadVideoRetry() { return mUploadVideoRetry; }
    public void setUploadVideoRetry(boolean v) { mUploadVideoRetry = v; }
    public int getVideoUploadRetryInterval() { return mVideoUploadRetryInterval; }
    public void setVideoUploadRetryInterval(int v) { mVideoUploadRetryInterval = v; }
    public int getVideoUploadRetryCounts() { return mVideoUploadRetryCounts; }
    public void setVideoUploadRetryCounts(int v) { mVideoUploadRetryCounts = v; }
    public Boolean getVideoCameraLimitedRequest() { return mVideoCameraLimitedRequest; }
    public void setVideoCameraLimitedRequest(boolean v) { mVideoCameraLimitedRequest = v; }
    public Boolean getUploadVideoDNS() { return mUploadVideoDNS; }
    public void setUploadVideoDNS(boolean v) { mUploadVideoDNS = v; }
    public boolean getCameraRecordResolution() { return mCameraRecordResolution; }
    public void setCameraRecordResolution(boolean v) { mCameraRecordResolution = v; }
    public int getCameraRecordResolutionWidth() { return mCameraRecordResolutionWidth; }
    public void setCameraRecordResolutionWidth(int v) { mCameraRecordResolutionWidth = v; }
    public int getCameraRecordResolutionHeight() { return mCameraRecordResolutionHeight; }
    public void setCameraRecordResolutionHeight(int v) { mCameraRecordResolutionHeight = v; }
    public double getCameraVideoLongitude() { return mCameraVideoLongitude; }
    public void setCameraVideoLongitude(double v) { mCameraVideoLongitude = v; }
    public double getCameraVideoLatitude() { return mCameraVideoLatitude; }
    public void setCameraVideoLatitude(double v) { mCameraVideoLatitude = v; }
    public int getCameraCrf() { return mCameraCrf; }
    public void setCameraCrf(int v) { mCameraCrf = v; }
    public boolean getCameraCrfCB() { return mCameraCrfCB; }
    public void setCameraCrfCB(boolean v) { mCameraCrfCB = v; }
    public int getCameraRecordBitRate() { return mCameraRecordBitRate; }
    public void setCameraRecordBitRate(int v) { mCameraRecordBitRate = v; }
    public int getCameraRecordFrameRate() { return mCameraRecordFrameRate; }
    public void setCameraRecordFrameRate(int v) { mCameraRecordFrameRate = v; }
    public int getCameraCaptureFrameRate() { return mCameraCaptureFrameRate; }
    public void setCameraCaptureFrameRate(int v) { mCameraCaptureFrameRate = v; }
    public int getCameraCaptureMaxTime() { return mCameraCaptureMaxTime; }
    public void setCameraCaptureMaxTime(int v) { mCameraCaptureMaxTime = v; }
    public int getCameraUploadMaxTime() { return mCameraUploadMaxTime; }
    public void setCameraUploadMaxTime(int v) { mCameraUploadMaxTime = v; }
    public int getMobileLiveBitRateMin() { return mMobileLiveBitRateMin; }
    public void setMobileLiveBitRateMin(int v) { mMobileLiveBitRateMin = v; }
    public int getMobileLiveBitRateMax() { return mMobileLiveBitRateMax; }
    public void setMobileLiveBitRateMax(int v) { mMobileLiveBitRateMax = v; }
    public int getMobileLiveRevolutionWidth() { return mMobileLiveRevolutionWidth; }
    public void setMobileLiveRevolutionWidth(int v) { mMobileLiveRevolutionWidth = v; }
    public int getMobileLiveRevolutionHeight() { return mMobileLiveRevolutionHeight; }
    public void setMobileLiveRevolutionHeight(int v) { mMobileLiveRevolutionHeight = v; }
    public int getMobileLiveFrameRate() { return mMobileLiveFrameRate; }
    public void setMobileLiveFrameRate(int v) { mMobileLiveFrameRate = v; }
    public int getMobileLiveBeautyFilterTipsFrameRate() { return mMobileLiveBeautyFilterTipsFrameRate; }
    public void setMobileLiveBeautyFilterTipsFrameRate(int v) { mMobileLiveBeautyFilterTipsFrameRate = v; }
    public int getMobileLiveVideoEncodePreset() { return mMobileLiveVideoEncodePreset; }
    public void setMobileLiveVideoEncodePreset(int v) { mMobileLiveVideoEncodePreset = v; }
    public boolean getKeepSourceExportedSmallVideoFile() { return mKeepSourceExportedSmallVideoFile; }
    public void setKeepSourceExportedSmallVideoFile(boolean v) { mKeepSourceExportedSmallVideoFile = v; }
}
