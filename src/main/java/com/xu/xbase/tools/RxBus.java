/*
 * Process-wide event bus: post pushes any object, and toObservable hands subscribers only the
 * events of one type.
 */
package com.xu.xbase.tools;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * PublishSubject keeps no history, so a subscriber sees only later events.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mBus.ofType(type);
    }
}
