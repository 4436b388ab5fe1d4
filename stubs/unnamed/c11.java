// Stands in for Glide's Resource under its obfuscated name c11.
package unnamed;

public interface c11<Z> extends Resource<Z> {
}
