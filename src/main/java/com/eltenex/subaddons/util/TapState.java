/*
 * Static state shared by every TapListener, so counts span instances.
 */
package com.eltenex.subaddons.util;

public class TapState {

    public static int tapCount = 0;
    public static boolean active = true;

}
