/*
 * Base class for JS API modules that dispatch a call by method name to IApiMethod objects held in
 * fields of the concrete subclass. The handlers are collected by reflection on the first lookup
 * and then cached. invoke returns the matching handler's string, or an empty string when no
 * handler has that name. The constructor binds events and release unbinds them.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * API模块的基础类，按方法名把调用分发给声明的处理器
 */
public abstract class BaseApiModule extends EmptyEventCompat implements IApiModule {
    public BaseApiModule() {
        onEventBind();
    }

    @Override
    public abstract String moduleName();

    /**
     * 获取当前环境的上下文
     */
    public abstract Context getContext();

    public String invoke(String method, String param, IJSCallback callback) {
        String returnValue = "";

        // Returns the first handler whose methodName equals the requested name. The handler gets
        // the module's own getContext, not a context from the caller.
        IApiMethod handler = findHandlerByMethodName(method);
        if (handler != null) {
            returnValue = handler.invoke(param, callback, getContext());
        }

        return returnValue;
    }

    @Override
    public void release() {
        onEventUnBind();
    }

    /**
     * 通过方法名查找处理这个方法的处理器
     */
    protected IApiMethod findHandlerByMethodName(String method) {
        for (IApiMethod handler : getAllHandlers()) {
            if (TextUtils.equals(handler.methodName(), method)) {
                return handler;
            }
        }
        return null;
    }

    private List<IApiMethod> mHandlers;

    /**
     * 拿到所有的处理器，实现类中可以重写这个方法来扩展处理器
     */
    protected List<IApiMethod> getAllHandlers() {
        // The list is built on the first lookup, after subclass construction has assigned the
        // handler fields. It keeps the objects read at that moment, so a field reassigned later is
        // not seen.
        if (mHandlers == null) {
            mHandlers = new ArrayList<IApiMethod>();
            mHandlers.addAll(getAllHandlersByFields());
        }
        return mHandlers;
    }

    /**
     * 通过反射收集本类中声明的所有处理器字段
     */
    protected List<IApiMethod> getAllHandlersByFields() {
        List<IApiMethod> handlers = new ArrayList<IApiMethod>();

        // getDeclaredFields covers only the runtime class, so handler fields declared in an
        // intermediate superclass are not collected.
        Field[] fields = this.getClass().getDeclaredFields();
        for (Field f : fields) {
            if (IApiMethod.class.isAssignableFrom(f.getType())) {
                try {
                    f.setAccessible(true);
                    handlers.add((IApiMethod) f.get(this));
                } catch (IllegalAccessException e) {
                }
            }
        }

        return handlers;
    }
}
