package names;

/** A dotted, fully qualified name; the root name is empty. */
public final class FqName {
    private final String name;

    public FqName(String name) {
        this.name = name;
    }

    /** The name without its last segment: the package of a top-level class. */
    public FqName getParent() {
        // Example: "a.b.Outer" gives "a.b", "Outer" gives "", and the root "" stays "".
        int dot = name.lastIndexOf('.');
        return new FqName(dot < 0 ? "" : name.substring(0, dot));
    }

    @Override
    public boolean equals(Object other) {
        // Compares the dotted text only, so equal strings make equal names.
        return other instanceof FqName && ((FqName) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
