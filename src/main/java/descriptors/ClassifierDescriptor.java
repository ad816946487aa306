package descriptors;

/** A class, or something else that names a type, such as a type alias. */
public interface ClassifierDescriptor {
}
