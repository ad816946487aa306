package com.my.target;

/**
 * Stand-in for a response class of the myTarget ad SDK, not the vendor's code: a response type
 * that dispatch2.CompletionCallback casts a q_2 to; no members here.
 */
public class a3_2 extends q_2 {
}
