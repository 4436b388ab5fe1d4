// Stands in for Glide's BitmapPool (no members are used).
package unnamed;

public interface BitmapPool {
}
