package com.ogury.ed.internal;

/**
 * Stand-in for a state class of the Ogury ad SDK, not the vendor's code: a type dispatch2/ only
 * passes on; it has no members here.
 */
public class nr {
}
