/*
 * A named feature that reports whether it is supported.
 */
package unnamed;

public interface NamedFeature {
  boolean isSupported();

  String getName();
}
