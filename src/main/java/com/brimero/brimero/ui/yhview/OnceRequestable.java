/*
 * Contract for views exposing a single requestOnce call with no arguments.
 */
package com.brimero.brimero.ui.yhview;

public interface OnceRequestable {
    void requestOnce();
}
