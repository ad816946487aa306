package com.my.target;

/**
 * Stand-in for a response class of the myTarget ad SDK, not the vendor's code: a type dispatch2/
 * only passes on; it has no members here.
 */
public class q_2 {
}
