/*
 * Holds one shared TypedWrapper built through the hook constructor, so its primary is an
 * ObjectPool.
 */
package app.support;

import packs.ExtractionHook;

public class SharedInstances {

    public static final TypedWrapper DEFAULT = new TypedWrapper((ExtractionHook) null);

}
