package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import topics.TopicHelper;
import topics.TopicsStore;

/**
 * Stand-in for Firebase Messaging's topic operation class, not the vendor's code: only the
 * constructor that TopicOperationFactory calls, which records its arguments.
 */
public class j_2 {
    public j_2(FirebaseMessaging messaging, TopicHelper topicHelper, TopicsStore store, f_2 taskHelper,
               Context context, ScheduledExecutorService executor) {
        stubs.Calls.record("j_2.<init>", messaging, topicHelper, store, taskHelper, context, executor);
    }
}
