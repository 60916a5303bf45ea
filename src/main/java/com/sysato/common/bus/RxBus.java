/*
 * Process-wide event bus built on a serialized RxJava PublishSubject. post delivers an event only
 * to current subscribers, filtered by class. postSticky also keeps the latest event of each exact
 * class, so toStickyObservable can hand it to subscribers that arrive later. The lifecycle-bound
 * observables stop at the owner's ON_DESTROY.
 */
package com.sysato.common.bus;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Utils for registering or unregister ,post and handling events with RxJava
 */
public class RxBus {

    private static volatile RxBus instance;
    /**
     * toSerialized lets post be called from several threads at once without interleaving
     * emissions; PublishSubject replays nothing to late subscribers.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    /**
     * Keyed by the event's runtime class, one event per class with newer replacing older; a
     * subclass event is stored under its own class, not its parent's.
     */
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        // Double-checked locking; the volatile field makes the constructed bus visible to other
        // threads.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }


    public <T> Observable<T> toObservable(LifecycleOwner owner, final Class<T> type) {
        LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(owner);
        // ofType passes events that are instances of type, including subclasses.
        return subject.ofType(type)
                .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY));
    }

    public <T> Observable<T> toObservable(final Class<T> type) {
        return subject.ofType(type);
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toStickyObservable(LifecycleOwner owner, final Class<T> type) {
        synchronized (stickyEvents) {
            LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(owner);
            Observable<T> observable = subject.ofType(type)
                    .compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY));
            // The stored event is captured now, so a later postSticky does not change what this
            // observable replays; e.g. sticky A then live B arrives as A, then B.
            final Object event = stickyEvents.get(type);

            if (event != null) {
                return observable.mergeWith(Observable.create(emitter ->
                        emitter.onNext(type.cast(event)))
                );
            } else {
                return observable;
            }
        }
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            // A missing entry casts to null.
            return eventType.cast(stickyEvents.get(eventType));
        }
    }

    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            // A null event throws NullPointerException at getClass; the event is also delivered
            // live right after it is stored.
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public boolean hasObservers() {
        return subject.hasObservers();
    }

    /**
     * Remove the sticky event of the given type
     */
    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            return eventType.cast(stickyEvents.remove(eventType));
        }
    }

    /**
     * Remove all sticky events
     */
    public void removeAllStickyEvents() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }

    /**
     * Clears only the static reference; code that still holds the old bus keeps it and its
     * subscribers, and the next getInstance builds a new one.
     */
    public void resetInstance() {
        instance = null;
    }
}
