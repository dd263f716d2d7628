// Stand-in for the config center: one config entry; its parser turns the fetched properties into data.
package com.example.configcenter;

import java.util.Map;

import io.reactivex.Observable;

public abstract class BaseConfig<T> {
    private volatile T data;

    protected abstract T defaultValue();

    public abstract String getBssCode();

    public abstract String getName();

    public abstract DataParser<T> dataParser();

    /** The last parsed data, else the default value. */
    public T getData() {
        T d = data;
        if (d == null) {
            synchronized (this) {
                if (data == null) {
                    data = defaultValue();
                }
                d = data;
            }
        }
        return d;
    }

    /** Fetches the entry's properties from the config-center file (-Dpubless.file) and parses them. */
    public void update() {
        Map<String, String> properties = Publess.fetch(this);
        if (properties != null) {
            update(properties);
        }
    }

    /** Parses the given properties into this entry's data. */
    public void update(Map<String, String> properties) {
        DataParser<T> parser = dataParser();
        if (parser == null || properties == null) {
            return;
        }
        T parsed = parser.parse(properties);
        if (parsed != null) {
            data = parsed;
        }
    }

    /** Updates, then emits the data. */
    public Observable<T> pull() {
        return Observable.fromCallable(() -> {
            update();
            return getData();
        });
    }
}
