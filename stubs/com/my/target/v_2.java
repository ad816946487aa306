package com.my.target;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the listener interface
 * that dispatch2.ListenerAdapter implements.
 */
public class v_2 {
    public interface a_2 {
        void a();
    }
}
