package javamodel;

/** Where a class comes from: the sources being compiled, or compiled classes. */
public enum ElementKind {
    /**
     * Resolution through package holders handles BINARY classes; a SOURCE class gives null.
     */
    SOURCE,
    BINARY
}
