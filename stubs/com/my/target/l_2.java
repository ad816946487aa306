package com.my.target;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the callback interface
 * that dispatch2.CompletionCallback implements.
 */
public class l_2 {
    public interface b_2 {
        void a(q_2 response, m_2 result);
    }
}
