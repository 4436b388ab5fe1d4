// Stands in for the adapter type that TypeAdapterLookup hands out (no members are used).
package unnamed;

public interface TypeAdapter {
}
