package inject;

/**
 * Hands out the object it stands for. A provider is also a Factory whose create is get, so a
 * ContextProvider can be handed in where a Factory is asked for.
 */
public interface Provider<T> extends Factory {
    T get();

    @Override
    default Object create() {
        return get();
    }
}
