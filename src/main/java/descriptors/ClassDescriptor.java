package descriptors;

import scopes.MemberScope;

/**
 * The one kind of classifier that offers a member scope.
 */
public interface ClassDescriptor extends ClassifierDescriptor {
    /** The scope of the class's members, nested classes among them. */
    MemberScope getMemberScope();
}
