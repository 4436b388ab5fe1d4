// Stands in for Glide's BitmapPool (obfuscated yb; no members are used).
package unnamed;

public interface yb {
}
