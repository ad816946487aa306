package scopes;

import descriptors.ClassifierDescriptor;
import locations.Location;

public interface MemberScope {
    /** Null when the scope holds no classifier of that name. */
    ClassifierDescriptor getContributedClassifier(String name, Location location);
}
