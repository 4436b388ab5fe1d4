// Stands in for the target type a RequestBuilder is given (no members are used).
package unnamed;

public interface RequestTarget {
}
