package inject;

/** Makes the object it stands for. */
public interface Factory {
    /**
     * Each call may give a new object; Provider's create is its get.
     */
    Object create();
}
