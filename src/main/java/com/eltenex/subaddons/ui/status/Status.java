/*
 * Enumerates two status values, GAME_NOT_FOUND and ADDON_INSTALLED.
 */
package com.eltenex.subaddons.ui.status;

public enum Status {
    GAME_NOT_FOUND, ADDON_INSTALLED
}
