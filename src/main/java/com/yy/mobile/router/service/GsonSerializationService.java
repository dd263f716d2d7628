package com.yy.mobile.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * ARouter's JSON service, backed by Gson: turns objects passed with withObject and page infos into
 * JSON and back.
 */
@Route(path = "/arouter/service/serialization", name = "json解析")
public class GsonSerializationService implements SerializationService {
    /**
     * One Gson instance serves every call; Gson instances may be shared across threads.
     */
    private final Gson mGson = new Gson();

    @Override
    public String object2Json(Object instance) {
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Reads into the given Type, so generic types keep their arguments; null input gives null.
        return mGson.fromJson(input, clazz);
    }

    @Override
    public void init(Context context) {
    }
}
