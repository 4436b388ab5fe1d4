// Stands in for the touch context type of TouchHandler and TouchKeyListener (no members are used).
package unnamed;

public interface TouchContext {
}
