// Stand-in for the app's cores: MomentUiHelper, turns a page's refresh and load-more gestures into the streams the
// moment plug-in listens to.
package com.yymobile.core.moment.request;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import me.drakeet.multitype.MultiTypeAdapter;

public class MomentUiHelper {
    private final PublishSubject<Boolean> mRefresh = PublishSubject.create();
    private final PublishSubject<Boolean> mLoadMore = PublishSubject.create();

    public void performRefresh() {
        mRefresh.onNext(true);
    }

    public void performLoadMore() {
        mLoadMore.onNext(true);
    }

    public Observable<Boolean> refreshObservable() {
        return mRefresh;
    }

    public Observable<Boolean> loadMoreObservable() {
        return mLoadMore;
    }

    public Single<Boolean> initSingle() {
        return Single.just(true);
    }

    public Single<MultiTypeAdapter> adapterSingle(MultiTypeAdapter adapter) {
        return Single.just(adapter);
    }
}
