package com.google.android.play.core.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import task.Task;

/**
 * Stand-in for Play Core's task helper a_2, not the vendor's code: a waits until the task is done,
 * then gives its result or throws ExecutionException with its failure.
 */
public final class a_2 {
    private a_2() {
    }

    public static Object a(Task task) throws ExecutionException, InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(done::countDown);
        done.await();
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
