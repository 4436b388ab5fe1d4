// Stands in for Glide's ResourceDecoder: whether it handles a source, and the decoding.
package unnamed;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options);

    Resource<Z> decode(T source, int width, int height, Options options);
}
