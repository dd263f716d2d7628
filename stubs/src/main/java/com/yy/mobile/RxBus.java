// Stand-in for the app's SDK: the event bus (RxBus), delivering each posted event to the subscribers of its type.
package com.yy.mobile;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus("default");

    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();
    private final String mName;

    private RxBus(String name) {
        mName = name;
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** A separate bus; events posted on it reach only its own subscribers. */
    public static RxBus create(int bufferSize, String name) {
        return new RxBus(name);
    }

    /** Delivers the event, on the posting thread, to every subscriber whose type it is an instance of. */
    public void post(Object event) {
        if (event != null) {
            mSubject.onNext(event);
        }
    }

    public <T> Observable<T> register(Class<T> eventType) {
        return mSubject.ofType(eventType);
    }

    /** Same delivery as {@link #register(Class)}; the flag is the one the generated binders pass. */
    public <T> Observable<T> register(Class<T> eventType, boolean fromBinder) {
        return register(eventType);
    }

    /** Delivers until the owner (a LifecycleOwner such as a FragmentActivity) is destroyed. */
    public <T> Observable<T> register(Class<T> eventType, Object owner) {
        Observable<T> events = register(eventType);
        if (!(owner instanceof LifecycleOwner)) {
            return events;
        }
        final Lifecycle lifecycle = ((LifecycleOwner) owner).getLifecycle();
        final PublishSubject<Object> destroyed = PublishSubject.create();
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                    destroyed.onNext(Boolean.TRUE);
                }
            }
        });
        return events.takeUntil(destroyed);
    }

    public boolean hasObservers() {
        return mSubject.hasObservers();
    }

    @Override
    public String toString() {
        return "RxBus(" + mName + ")";
    }
}
