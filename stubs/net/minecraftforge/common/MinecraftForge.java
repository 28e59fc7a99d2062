// Stand-in for Forge's MinecraftForge, here also its event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <E> void addListener(Consumer<E> listener) {
        listeners.add(event -> {
            try {
                listener.accept((E) event);
            } catch (ClassCastException eventOfAnotherType) {
            }
        });
    }

    public void register(Object target) {
        Class<?> type = target instanceof Class<?> given ? given : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                addListener(event -> {
                    try {
                        method.invoke(target, method.getParameterTypes()[0].cast(event));
                    } catch (ReflectiveOperationException exception) {
                        throw new IllegalStateException(exception.getCause());
                    }
                });
            }
        }
    }

    public void post(Object event) {
        // Every listener runs in registration order, with none of Forge's priorities or skipping
        // of cancelled events.
        listeners.forEach(listener -> listener.accept(event));
    }
}
