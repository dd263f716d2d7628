// Stand-in for the app's SDK: a store keeping one state, reducing dispatched actions and handing them to processors.
package com.yy.mobile.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class Store<S> {
    private volatile S mState;
    private final List<Reducer<S, ?>> mReducers = new CopyOnWriteArrayList<>();
    private final List<Middleware<S>> mMiddlewares = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, Processor<?, ?>> mProcessors = new ConcurrentHashMap<>();
    private final Subject<StateChangedEventArgs<S>> mChanges =
            PublishSubject.<StateChangedEventArgs<S>>create().toSerialized();

    public Store(S initialState) {
        mState = initialState;
    }

    public S getState() {
        return mState;
    }

    /** Each state change, with the action that made it, as it happens. */
    public Observable<StateChangedEventArgs<S>> getObservable() {
        return mChanges;
    }

    public void addReducer(Reducer<S, ?> reducer) {
        mReducers.add(reducer);
    }

    public void setMiddlewares(List<? extends Middleware<S>> middlewares) {
        mMiddlewares.clear();
        if (middlewares != null) {
            mMiddlewares.addAll(middlewares);
        }
    }

    public void registerProcessor(Processor<?, ?> processor) {
        mProcessors.put(processor.getActionClass(), processor);
    }

    public void unregisterProcessor(Processor<?, ?> processor) {
        mProcessors.remove(processor.getActionClass(), processor);
    }

    /**
     * Dispatches now. The processor's answer is emitted; when there is none (no processor, a null
     * answer, or a failure) the Single never emits, so callers that only wait for an answer are
     * left alone.
     */
    public <R> Single<R> dispatch(Action<R> action) {
        return dispatchWithError(action).onErrorResumeNext(Single.<R>never());
    }

    /**
     * Dispatches now: middlewares and reducers update the state, then the processor registered for
     * the action's class answers it. The answer is emitted; an action that no processor handles, or
     * a processor that throws, gives an error; a null answer never emits.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R> Single<R> dispatchWithError(Action<R> action) {
        if (action == null) {
            return Single.error(new NullPointerException("action"));
        }
        boolean reduced;
        synchronized (this) {
            S old = mState;
            S state = old;
            for (Middleware<S> middleware : mMiddlewares) {
                state = middleware.apply(action, state);
            }
            reduced = state != old;
            for (Reducer reducer : new ArrayList<>(mReducers)) {
                if (reducer.getActionClass().isInstance(action)) {
                    state = (S) reducer.reduce(action, state);
                    reduced = true;
                }
            }
            if (state != old) {
                mState = state;
                mChanges.onNext(new StateChangedEventArgs<>(action, state));
            }
        }
        Processor processor = findProcessor(action.getClass());
        if (processor == null) {
            return reduced ? Single.<R>never()
                    : Single.<R>error(new IllegalStateException("no processor for " + action.getClass().getName()));
        }
        try {
            Object result = processor.process(action);
            return result == null ? Single.<R>never() : Single.just((R) result);
        } catch (Throwable t) {
            return Single.error(t);
        }
    }

    private Processor<?, ?> findProcessor(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Processor<?, ?> p = mProcessors.get(c);
            if (p != null) {
                return p;
            }
        }
        for (Map.Entry<Class<?>, Processor<?, ?>> e : mProcessors.entrySet()) {
            if (e.getKey().isAssignableFrom(cls)) {
                return e.getValue();
            }
        }
        return null;
    }
}
