package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

// Stand-in for Forge's event bus: each posted event goes to the listeners of its type, in the order added.
public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new CopyOnWriteArrayList<>();

    // An instance's @SubscribeEvent methods, or a class's static ones.
    public void register(Object target) {
        final boolean statics = target instanceof Class;
        final Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (final Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                listen(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(statics ? null : target, event);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends Event> void addListener(Consumer<E> listener) {
        listen(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), event -> listener.accept((E) event));
    }

    // True when a listener cancelled the event.
    public boolean post(Event event) {
        for (final var listener : listeners) {
            // Later listeners still run after a cancel; Forge skips them unless they asked to
            // receive cancelled events.
            if (listener.getKey().isInstance(event)) {
                listener.getValue().accept(event);
            }
        }
        return event.isCanceled();
    }

    private void listen(Class<?> type, Consumer<Object> listener) {
        listeners.add(Map.entry(type, listener));
    }
}
