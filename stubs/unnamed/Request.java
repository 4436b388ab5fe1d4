// Stands in for Glide's Request (no members are used).
package unnamed;

public interface Request {
}
