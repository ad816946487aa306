package holders;

import descriptors.ClassDescriptor;
import javamodel.JavaClassRef;

public interface DescriptorScope {
    /** Null when the scope holds no such class. */
    ClassDescriptor findClass(String name, JavaClassRef javaClass);
}
