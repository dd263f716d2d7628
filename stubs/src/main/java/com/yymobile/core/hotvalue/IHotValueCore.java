// Stand-in for the app's cores: IHotValueCore, the heat-value feature switch (server side).
package com.yymobile.core.hotvalue;

import io.reactivex.Observable;
import kotlin.Pair;

public interface IHotValueCore {
    Observable<Pair<Integer, String>> requestSwitch(String type);
}
