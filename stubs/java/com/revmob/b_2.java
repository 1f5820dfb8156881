/*
 * Stand-in for the RevMob ad SDK: the ad listener. Every callback is a no-op; callers override
 * the ones they need.
 */
package com.revmob;

public abstract class b_2 {

    /** Session started. */
    public void a() {
    }

    /** Session not started, with the reason. */
    public void a(String message) {
    }

    /** Ad received. */
    public void b() {
    }

    /** Ad displayed. */
    public void c() {
    }

    /** Ad not received, with the reason. */
    public void b(String message) {
    }
}
