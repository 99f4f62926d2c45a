// Stand-in for Forge 1.12.2's EventBus, written from this mod's calls: registers the @SubscribeEvent
// methods of an object (its instance methods) or of a class (its static methods), and posts an
// event to every listener of its type in priority order, skipping canceled events unless asked.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object owner;
        final Method method;
        final Class<?> eventType;
        final Type genericArg;
        final SubscribeEvent info;

        Listener(Object owner, Method method, SubscribeEvent info) {
            this.owner = owner;
            this.method = method;
            this.info = info;
            this.eventType = method.getParameterTypes()[0];
            Type param = method.getGenericParameterTypes()[0];
            this.genericArg = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final List<Object> registered = new ArrayList<>();

    public void register(Object target) {
        if (registered.contains(target)) {
            return;
        }
        registered.add(target);
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
            if (info == null || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) != isClass) {
                continue;
            }
            listeners.add(new Listener(isClass ? null : target, m, info));
        }
    }

    /** What has been registered, objects and classes, in order; the host example prints it. */
    public List<Object> getRegistered() {
        return registered;
    }

    /** Posts the event; true when it ended canceled. */
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener l : listeners) {
            if (!l.eventType.isInstance(event)) {
                continue;
            }
            if (l.genericArg != null && event instanceof GenericEvent && !l.genericArg.equals(((GenericEvent<?>) event).getGenericType())) {
                continue;
            }
            matching.add(l);
        }
        matching.sort(Comparator.comparing(l -> l.info.priority()));
        for (Listener l : matching) {
            if (event.isCanceled() && !l.info.receiveCanceled()) {
                continue;
            }
            try {
                l.method.invoke(l.owner, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
        return event.isCanceled();
    }
}
