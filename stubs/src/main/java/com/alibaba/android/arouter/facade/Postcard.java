// Stand-in for the ARouter fork: one navigation request (path or uri, extras, flags, transition) and its resolved route.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

public final class Postcard extends RouteMeta {
    private Uri uri;
    private Bundle extras = new Bundle();
    private int flags;
    private int enterAnim = -1;
    private int exitAnim = -1;
    private IProvider provider;
    private boolean greenChannel;

    public Postcard(String path, String group, Uri uri) {
        setPath(path);
        setGroup(group);
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Never null. */
    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public IProvider getProvider() {
        return provider;
    }

    public void setProvider(IProvider provider) {
        this.provider = provider;
    }

    public boolean isGreenChannel() {
        return greenChannel;
    }

    /** Resolves the route: copies the route's target onto this postcard. */
    public void setRoute(RouteMeta meta) {
        copyRoute(meta);
    }

    /** Skips the interceptors. */
    public Postcard greenChannel() {
        greenChannel = true;
        return this;
    }

    /** Uses the bundle as the extras (a null bundle keeps the current ones). */
    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras = bundle;
        }
        return this;
    }

    /** Uses the bundle as the extras, or a copy of it when copy is true. */
    public Postcard with(Bundle bundle, boolean copy) {
        return with(copy && bundle != null ? new Bundle(bundle) : bundle);
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Postcard withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /** Without a context: a fragment route gives the fragment, a provider route the provider. */
    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return navigation(context, -1);
    }

    /** Starts an activity route for a result when requestCode >= 0 and the context is an Activity. */
    public Object navigation(Context context, int requestCode) {
        return ARouter.getInstance().navigation(context, this, requestCode);
    }

    @Override
    public String toString() {
        return "Postcard{uri=" + uri + ", extras=" + extras + ", flags=" + flags + ", " + super.toString() + "}";
    }
}
