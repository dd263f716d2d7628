/*
 * Implements the bridge API with in-memory registries: setOnePieceCache writes key/value pairs
 * into the static map held on OnePieceCache, and three per-instance maps hold callbacks keyed by
 * an int, one map for each arity. Lookups of a key with nothing registered return null.
 */
package com.yy.mobile.ui.onepiece;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yy.mobile.ylink.bridge.coreapi.OnePieceMainApi;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class OnePieceMainApiImpl extends OnePieceMainApi {
    @Override
    public void setOnePieceCache(String key, String value) {
        // The shared map is created lazily on the first write, so readers of
        // OnePieceCache.mOnePieceCache may see null until this has run once.
        if(OnePieceCache.mOnePieceCache==null){
            OnePieceCache.mOnePieceCache=new HashMap<>();
        }
        OnePieceCache.mOnePieceCache.put(key,value);
    }

    @Override
    public void toPlayVideo(@NonNull Context context, @NonNull String url) {

    }

    /**
     * A later add with an existing key replaces the earlier callback.
     */
    private HashMap<Integer, Function1> function1Map = new HashMap<>();
    private HashMap<Integer, Function2> function2Map = new HashMap<>();
    private HashMap<Integer, Function3> function3Map = new HashMap<>();

    @Override
    public void addFunction1(int key, Function1 fun1) {
        function1Map.put(key, fun1);
    }

    @Override
    public Function1 getFunction1(int key) {
        return function1Map.get(key);
    }

    @Override
    public void addFunction2(int key, Function2 fun2) {
        function2Map.put(key, fun2);
    }

    @Override
    public Function2 getFunction2(int key) {
        return function2Map.get(key);
    }

    @Override
    public Function3 getFunction3(int key) {
        return function3Map.get(key);
    }

    @Override
    public void addFunction3(int key, Function3 fun3) {
        function3Map.put(key, fun3);
    }
}
