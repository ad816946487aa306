package com.my.tracker.obfuscated;

import java.util.List;

/**
 * Stand-in for a class of the myTracker SDK, not the vendor's code: only the listener interface
 * that dispatch2.ListenerAdapter implements.
 */
public class m_2 {
    public interface b_2 {
        void a(List list);
    }
}
