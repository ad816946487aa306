package javamodel;

import names.FqName;

/** A Java class as the resolver sees it. */
public interface JavaClassRef {
    /** Null for a class without one, such as a local or anonymous class. */
    FqName getFqName();

    ElementKind getOrigin();

    /** Null for a top-level class. */
    JavaClassRef getOuterClass();

    /**
     * The simple name: "Inner" for "a.b.Outer.Inner".
     */
    String getName();
}
