// Stands in for Glide's ResourceDecoder (obfuscated j11): handles (a) and decode (b).
package unnamed;

public interface j11<T, Z> {
    boolean a(T source, fr0 options);

    c11<Z> b(T source, int width, int height, fr0 options);
}
