// Stands in for Glide's Options under its obfuscated name fr0.
package unnamed;

public class fr0 extends Options {
}
