package com.solrolor.www.lib.tools.rx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus. Subscribers get the events of their class on the thread that posts them, at once.
 * A sticky event is also kept (the last one of each class) and handed to later registerSticky
 * subscribers when they register.
 */
public class RxBus {

    private static final RxBus instance = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return instance;
    }

    public static void post(Object event) {
        instance.bus.onNext(event);
    }

    public static <T> Disposable register(Class<T> eventType, Consumer<T> consumer) {
        return instance.bus.ofType(eventType).subscribe(consumer);
    }

    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Disposable registerSticky(Class<T> eventType, Consumer<T> consumer) {
        Observable<T> events = bus.ofType(eventType);
        Object sticky = stickyEvents.get(eventType);
        if (sticky != null) {
            events = events.startWith(eventType.cast(sticky));
        }
        return events.subscribe(consumer);
    }

    public void removeAllStickyEvents() {
        stickyEvents.clear();
    }
}
