package http;

/**
 * A Request that keeps the builder it was made from, so that a new Builder can copy it.
 */
public final class RequestImpl extends Request {
    public final Builder builder;

    public RequestImpl(Builder builder) {
        // The builder is kept, not copied: later changes to it show here.
        this.builder = builder;
    }
}
