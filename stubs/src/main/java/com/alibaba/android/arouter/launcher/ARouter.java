// Stand-in for the ARouter fork: the router. Builds postcards from paths and uris, resolves them in the loaded route
// table, runs the interceptors in priority order, then starts the activity / creates the fragment / runs the provider.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.alibaba.android.arouter.facade.service.BusinessService2;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Unlike ARouter, getInstance here never checks that init has run. sContext stays null until init
 * runs, and startActivity falls back on it when no context is passed.
 */
public final class ARouter {
    private static final String TAG = "ARouter";
    /** Extras key of the uri that a postcard was built from. */
    public static final String RAW_URI = "NTeRQWvye18AkPd6G";
    private static final ARouter INSTANCE = new ARouter();
    private static volatile Context sContext;

    private ARouter() {
    }

    public static void init(Application application) {
        sContext = application;
        LogisticsCenter.init(application);
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Loads a plug-in's route table (root, providers, interceptors). */
    public void addPluginRouteMap(IPluginInitalizer initalizer) {
        if (initalizer != null) {
            LogisticsCenter.loadPlugin(initalizer);
        }
    }

    /** Runs the target's generated X$$ARouter$$Autowired, if it has one. */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        ISyringe syringe;
        try {
            syringe = (ISyringe) Class.forName(name, true, target.getClass().getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no autowired class for " + target.getClass().getName());
            return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + name, e);
        }
        syringe.inject(target);
    }

    /** A path such as "/Group/Page"; a string holding "://" is taken as a uri. */
    public Postcard build(String path) {
        // ARouter throws for an empty path, but here a null or empty path goes on and gets a null
        // group.
        if (path != null && path.contains("://")) {
            return build(Uri.parse(path));
        }
        PathReplaceService replace = navigation(PathReplaceService.class);
        if (replace != null) {
            path = replace.forString(path);
        }
        return new Postcard(path, groupOf(path), null);
    }

    /** A uri such as "yymobile://Group/Page?key=value" (route "/Group/Page"), or an http(s) uri (route: its path). */
    public Postcard build(Uri uri) {
        PathReplaceService replace = navigation(PathReplaceService.class);
        if (replace != null) {
            uri = replace.forUri(uri);
        }
        String scheme = uri.getScheme();
        String path = (scheme == null || scheme.equals("http") || scheme.equals("https"))
                ? uri.getPath() : "/" + uri.getAuthority() + uri.getPath();
        return new Postcard(path, groupOf(path), uri);
    }

    private static String groupOf(String path) {
        if (path == null || !path.startsWith("/")) {
            return null;
        }
        int end = path.indexOf('/', 1);
        // ARouter gives a null group when the path has no second slash, but here "/Group" alone
        // gives "Group".
        return end < 0 ? path.substring(1) : path.substring(1, end);
    }

    /** The provider registered for the service interface, or null. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        IProvider provider = LogisticsCenter.providerOf(service.getName());
        return service.isInstance(provider) ? (T) provider : null;
    }

    /**
     * Navigates: activities start (for a result when requestCode >= 0), fragments come back with the extras
     * as arguments, providers come back after a BusinessService(2) has been run. Interceptors run first,
     * except for providers and for fragments asked for without a context.
     */
    public Object navigation(final Context context, final Postcard postcard, final int requestCode) {
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            Log.w(TAG, e.getMessage());
            // ARouter would also pass a missing route to a lost callback or degrade service, but
            // here it is only logged and null comes back.
            return null;
        }
        if (postcard.isGreenChannel() || (context == null && postcard.getType() == RouteType.FRAGMENT)) {
            return arrive(context, postcard, requestCode);
        }
        final Object[] result = new Object[1];
        // ARouter runs interceptors on a thread pool with a timeout and returns at once. Here they
        // run on the caller's thread with no timeout. So result[0] holds the arrival's value only
        // if every interceptor called onContinue before process returned, and it stays null
        // otherwise.
        intercept(LogisticsCenter.interceptors(), 0, postcard, new Runnable() {
            @Override
            public void run() {
                result[0] = arrive(context, postcard, requestCode);
            }
        });
        return result[0];
    }

    private void intercept(final List<IInterceptor> interceptors, final int index, final Postcard postcard,
                           final Runnable arrival) {
        if (index >= interceptors.size()) {
            arrival.run();
            return;
        }
        final IInterceptor interceptor = interceptors.get(index);
        final AtomicBoolean done = new AtomicBoolean();
        InterceptorCallback callback = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard p) {
                if (done.compareAndSet(false, true)) {
                    intercept(interceptors, index + 1, postcard, arrival);
                }
            }

            @Override
            public void onInterrupt(Throwable exception) {
                if (done.compareAndSet(false, true)) {
                    Log.i(TAG, "route " + postcard.getPath() + " stopped by " + interceptor + ": " + exception);
                }
            }
        };
        try {
            interceptor.process(postcard, callback);
        } catch (RuntimeException e) {
            callback.onInterrupt(e);
        }
    }

    private Object arrive(final Context context, final Postcard postcard, final int requestCode) {
        switch (postcard.getType()) {
            case ACTIVITY:
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(context, postcard, requestCode);
                    }
                });
                return null;
            case FRAGMENT:
                return fragment(postcard);
            default:
                IProvider provider = postcard.getProvider();
                if (provider instanceof BusinessService) {
                    ((BusinessService) provider).run(postcard.getUri(), context, postcard.getExtras());
                } else if (provider instanceof BusinessService2) {
                    ((BusinessService2) provider).run(context, postcard);
                }
                return provider;
        }
    }

    private static void startActivity(Context context, Postcard postcard, int requestCode) {
        Context ctx = context != null ? context : sContext;
        Intent intent = new Intent(ctx, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (postcard.getFlags() != 0) {
            intent.setFlags(postcard.getFlags());
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && ctx instanceof Activity) {
            ((Activity) ctx).startActivityForResult(intent, requestCode);
        } else {
            ctx.startActivity(intent);
        }
        if (ctx instanceof Activity && (postcard.getEnterAnim() != -1 || postcard.getExitAnim() != -1)) {
            ((Activity) ctx).overridePendingTransition(Math.max(0, postcard.getEnterAnim()), Math.max(0, postcard.getExitAnim()));
        }
    }

    private static Object fragment(Postcard postcard) {
        Object instance;
        try {
            instance = postcard.getDestination().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create fragment " + postcard.getDestination(), e);
        }
        if (instance instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) instance).setArguments(postcard.getExtras());
        } else if (instance instanceof android.app.Fragment) {
            ((android.app.Fragment) instance).setArguments(postcard.getExtras());
        }
        return instance;
    }

    private static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
