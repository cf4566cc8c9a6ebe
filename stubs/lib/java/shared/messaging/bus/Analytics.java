// Stand-in for the tagged event bus (AndroidEventBus-style getDefault/register/unregister/post(event, tag)) behind every *.Analytics import and the minified e.g.a.a.
package shared.messaging.bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import lib.events.bus.annotation.Subscriber;

/**
 * One process-wide bus. A registered object receives, on the main thread, every event posted to
 * a channel named by one of its {@link Subscriber} methods whose parameter accepts the event.
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Subscription> subscriptions = new ArrayList<>();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** Subscribes the annotated methods of subscriber; name is the caller's screen name. Registering twice has no further effect. */
    public synchronized void register(Object subscriber, String name) {
        for (Subscription s : subscriptions)
            if (s.subscriber == subscriber) return;
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                if (a != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, a.channelId()));
                }
            }
        }
    }

    /** Removes every subscription of subscriber. */
    public synchronized void unregister(Object subscriber, String name) {
        for (int i = subscriptions.size() - 1; i >= 0; i--)
            if (subscriptions.get(i).subscriber == subscriber) subscriptions.remove(i);
    }

    /** Delivers event on the main looper to each subscriber method on channelId that accepts it. */
    public void post(final Object event, String channelId) {
        final List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions)
                if (s.channelId.equals(channelId) && (event == null || s.method.getParameterTypes()[0].isInstance(event)))
                    targets.add(s);
        }
        for (final Subscription s : targets) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (Analytics.this) {
                        if (!subscriptions.contains(s)) return;
                    }
                    try {
                        s.method.invoke(s.subscriber, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                        if (cause instanceof Error) throw (Error) cause;
                        throw new IllegalStateException(cause);
                    }
                }
            });
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String channelId;

        Subscription(Object subscriber, Method method, String channelId) {
            this.subscriber = subscriber;
            this.method = method;
            this.channelId = channelId;
        }
    }
}
