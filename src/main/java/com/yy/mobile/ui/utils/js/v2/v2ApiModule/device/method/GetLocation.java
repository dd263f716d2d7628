/*
 * Implements the JS method device.getLocation. It answers at once from the location core's cached
 * position when one exists and a location provider is on; otherwise it answers with code 1 and
 * keeps the JS callback and a task id. A later bus event carrying that same task id is turned into
 * a second callback with the coordinates, after which the pending state is cleared. Bus delivery
 * depends on onEventBind having been called, and the constructor and release add and remove this
 * object as a core client.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.content.Context;
import android.location.LocationManager;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs;
import com.yymobile.core.foundation.ILocationCore;
import com.yymobile.core.foundation.LocationCache;
import com.yymobile.core.im.TaskIDUtil;

import org.json.JSONObject;

public class GetLocation extends EmptyEventCompat implements JsLifecycleProvider {

  private static final String TAG = "GetLocation";
  private static final String description = "获取地理位置";

  /**
   * Pending callback for a deferred answer. Only the last invoke that took the waiting branch is
   * kept, and it is cleared after one delivery.
   */
  private IApiModule.IJSCallback locationInfoCallback;

  /**
   * Task id that onReceiveLocation must match. It starts at 0 and is set back to 0 after a
   * delivery.
   */
  private long locationReqTaskId;

  private EventBinder mEventBinder;

  public GetLocation() {
    ICoreManagerBase.addClient(this);
  }

  @JsMethod(
      module = "device",
      methodName = "getLocation",
      description = description
  )
  public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
    MLog.info(TAG, "[getLocationInfo]");

    JSONObject resultJson = new JSONObject();
    String jsonStr = "";

    try {

      final long taskID = TaskIDUtil.getInstance().getTaskID();
      LocationCache locationCache =
          ICoreManagerBase.getCore(ILocationCore.class).getCacheRecentLocationInfo();
      // With no cached entry the core is asked again under the new task id. If that also returns
      // null, the reply is deferred to onReceiveLocation under the same id.
      if (locationCache == null) {
        locationCache = ICoreManagerBase.getCore(ILocationCore.class).getRecentLocationInfo(taskID, 3);
        locationReqTaskId = taskID;
      }
      // This check runs after the lookup, so a known position is still withheld when both the GPS
      // and network providers are off.
      boolean isGPSOpen = isOpenGPS(BasicConfig.getInstance().getAppContext());
      MLog.info(TAG, "[getLocationInfo] isGPSOpen=" + isGPSOpen);

      //立即返回地址
      if (locationCache != null && isGPSOpen) {
        JSONObject location = new JSONObject();
        location.put("longitude", locationCache.longitude + "");
        location.put("latitude", locationCache.latitude + "");
        location.put("district", locationCache.district);
        location.put("country", locationCache.country);
        location.put("province", locationCache.province);
        location.put("city", locationCache.city);

        resultJson.put("code", 0);
        resultJson.put("data", location);
        resultJson.put("msg", "location info is exist !");

        MLog.info(TAG, "[getLocation] locationInfo=" + resultJson.toString());

        jsonStr = resultJson.toString();
      } else {
        //延迟回调
        locationInfoCallback = callback;
        locationReqTaskId = taskID;

        resultJson.put("code", 1);
        resultJson.put("data", "");
        if (!isGPSOpen) {
          resultJson.put("msg", "device do not open gps !");
        } else {
          resultJson.put("msg", "location info is loading !");
        }

        MLog.info(TAG, "[onReceiveLocation] locationCache is null");
        jsonStr = resultJson.toString();
      }

    } catch (Throwable throwable) {
      MLog.error(TAG, "getLocation error! throwable=" + throwable);
      // Built by string concatenation because the JSONObject path is what failed; here code is the
      // string "1".
      jsonStr = "{\"code\":\"1\",\"msg\":\"" + throwable.toString() + "\"}";
    } finally {
      // The callback runs in every branch, including the waiting one, so a deferred request gets
      // two callbacks: code 1 now and code 0 later.
      if (callback != null) {
        callback.invokeCallback("'"+jsonStr+"'");
      }
    }
    return jsonStr;
  }

  /**
   * 判断当前设备是否开启gps或网络定位
   */
  public final boolean isOpenGPS(Context context) {
    // A null context counts as no provider available.
    if ( context != null ) {
      LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      // 获取gps和网络定位是否开启
      boolean isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      boolean isNet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      // 任一开启即视为可定位
      return isGps || isNet;
    }
    return false;
  }

  @BusEvent
  public void onReceiveLocation(ILocationClient_onReceiveLocation_EventArgs busEventArgs) {

    long taskID = busEventArgs.getTaskID();
    LocationCache locationCache = busEventArgs.getLocation();

    MLog.info(TAG, "[onReceiveLocation] locationCache=" + locationCache);

    // Events for other task ids, events with a null position, and events with nothing pending are
    // ignored. Unlike the immediate reply, only longitude and latitude are sent, both as strings.
    if (locationReqTaskId == taskID && locationCache != null && locationInfoCallback != null) {
      try {

        JSONObject resultJson = new JSONObject();
        JSONObject location = new JSONObject();

        location.put("longitude", locationCache.longitude + "");
        location.put("latitude", locationCache.latitude + "");

        resultJson.put("code", 0);
        resultJson.put("data", location);
        resultJson.put("msg", "location info is loaded !");

        MLog.info(TAG, "[onReceiveLocation] locationInfo=" + resultJson.toString());

        locationInfoCallback.invokeCallback("'"+resultJson.toString()+"'");
        // Reset only after the callback succeeds. If building or invoking throws, the request
        // stays pending and a later event with the same id can answer it.
        locationReqTaskId = 0;
        locationInfoCallback = null;

      } catch (Throwable throwable) {
        MLog.error(TAG, "[onReceiveLocation] getLocation error! throwable=" + throwable);
      }
    }

  }

  @Override
  public void release() {
    ICoreManagerBase.removeClient(this);
  }

  @Override
  public void onEventBind() {
    super.onEventBind();
    // The binder is created once and reused when binding again.
    if (mEventBinder == null) {
      mEventBinder = new GetLocation$$EventBinder();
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
