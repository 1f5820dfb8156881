package com.eltenex.subaddons.base;

/**
 * Lifecycle contract: the base views call start after setup, resume on each resume and stop on
 * each stop.
 */
public interface Presenter {
    void start();
    void resume();
    void stop();
}
