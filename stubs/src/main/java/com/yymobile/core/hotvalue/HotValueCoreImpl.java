// Stand-in for the app's cores: the heat-value core without a server; the switch request gets no answer.
package com.yymobile.core.hotvalue;

import io.reactivex.Observable;
import kotlin.Pair;

public class HotValueCoreImpl implements IHotValueCore {
    @Override
    public Observable<Pair<Integer, String>> requestSwitch(String type) {
        return Observable.empty();
    }
}
