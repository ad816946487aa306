package holders;

/** The classes of one package: data.scope finds them. */
public final class ClassHolder {
    public final Data data;

    /**
     * The scope is kept as given and reached only through data.
     */
    public ClassHolder(DescriptorScope scope) {
        this.data = new Data(scope);
    }

    public static final class Data {
        public final DescriptorScope scope;

        Data(DescriptorScope scope) {
            this.scope = scope;
        }
    }
}
