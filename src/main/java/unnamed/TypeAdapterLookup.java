/*
 * Finds the adapter for a class, and checks whether one exists.
 */
package unnamed;

public interface TypeAdapterLookup {
    TypeAdapter getAdapter(Class<?> clazz);
    boolean hasAdapter(Class<?> clazz);
}
