package com.my.target;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: a type dispatch2/ only
 * passes on; it has no members here.
 */
public class d5_2 {
}
