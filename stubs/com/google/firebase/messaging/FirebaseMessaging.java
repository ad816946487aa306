package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Messaging's entry class, not the vendor's code: the topic code only
 * passes it along to the topic operation.
 */
public class FirebaseMessaging {
}
