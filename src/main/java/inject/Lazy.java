package inject;

/** A value made on the first get and given back on every later one. */
public interface Lazy {
    /**
     * Later gets return the value of the first, whatever it was.
     */
    Object get();
}
