package lookup;

import holders.ClassHolder;
import names.FqName;

/** Finds the classes of a package. */
public interface JavaResolver {
    /** Null when the package is unknown. */
    ClassHolder resolve(FqName packageName);
}
