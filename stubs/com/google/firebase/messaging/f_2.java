package com.google.firebase.messaging;

/**
 * Stand-in for a Firebase Messaging helper class, not the vendor's code: the topic code only
 * passes it along to the topic operation.
 */
public class f_2 {
}
