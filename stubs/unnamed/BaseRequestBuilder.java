// Stands in for Glide's BaseRequestOptions: the fields RequestBuilder's factories set.
package unnamed;

public abstract class BaseRequestBuilder<T extends BaseRequestBuilder<T>> {
    public Class<?> resourceClass;
    public RequestTarget target;
    public Decoder decoder;

    public T resourceClass(Class<?> resourceClass) {
        this.resourceClass = resourceClass;
        return self();
    }

    public T target(RequestTarget target) {
        this.target = target;
        return self();
    }

    public T decoder(Decoder decoder) {
        this.decoder = decoder;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
