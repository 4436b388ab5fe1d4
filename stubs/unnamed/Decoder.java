// Stands in for the decoder type a RequestBuilder is given (no members are used).
package unnamed;

public interface Decoder {
}
