package com.yy.mobile.plugin.main;

/** Build constants of the main plug-in. */
public final class BuildConfig {
    /** The plug-in's Kinds (A/B test) tables, loaded by name at start-up. */
    public static final String[] KINDS_INJECT_NAME_ARRAY = {
            "com.duowan.mobile.kinds.KindMapSyringeKINDSpluginmainandroidKINDSmain"
    };

    private BuildConfig() {
    }
}
