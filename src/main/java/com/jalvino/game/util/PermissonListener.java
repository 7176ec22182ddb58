/*
 * Callback for the outcome of a runtime permission request: one method for a grant, one for a
 * denial.
 */
package com.jalvino.game.util;

public interface PermissonListener {
    void onGrantListenerSuccess();

    void onGrantListenerFail();

}
