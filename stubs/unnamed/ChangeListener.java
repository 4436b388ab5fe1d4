// Stands in for the listener type that DelegateHolder holds (no members are used).
package unnamed;

public interface ChangeListener {
}
