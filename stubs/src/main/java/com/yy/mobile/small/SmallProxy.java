// Stand-in for the app's SDK: the plug-in framework's proxy: actions are handed to the plug-ins registered here
// (the host registers each loaded plug-in's entry).
package com.yy.mobile.small;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.yy.mobile.util.log.MLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SmallProxy {
    /** A loaded plug-in's entry for actions. */
    public interface ActionEntry {
        void mainEntry(Intent intent, Activity activity, ViewGroup parent);
    }

    private static final Map<String, ActionEntry> sPlugins = new ConcurrentHashMap<>();
    private static volatile long sUid;

    public static void registerPlugin(String pluginId, ActionEntry entry) {
        sPlugins.put(pluginId, entry);
    }

    public static boolean isPluginLoaded(String pluginId) {
        return pluginId != null && sPlugins.containsKey(pluginId);
    }

    public static void setUid(long uid) {
        sUid = uid;
    }

    public static long getUid() {
        return sUid;
    }

    public static void startAction(Intent intent, Context context) {
        startAction(intent, context, null);
    }

    /** Hands the action to every loaded plug-in (each ignores the actions it does not know). */
    public static void startAction(Intent intent, Context context, ViewGroup parent) {
        if (intent == null) {
            return;
        }
        if (sPlugins.isEmpty()) {
            MLog.info("SmallProxy", "no plug-in loaded for action %s", intent.getAction());
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        for (ActionEntry entry : sPlugins.values()) {
            entry.mainEntry(intent, activity, parent);
        }
    }
}
