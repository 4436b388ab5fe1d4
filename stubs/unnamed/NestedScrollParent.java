// Stands in for AndroidX NestedScrollingParent, the base of NestedScrollDispatcher (no members are used).
package unnamed;

public interface NestedScrollParent {
}
