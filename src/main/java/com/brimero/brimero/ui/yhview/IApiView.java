/*
 * Contract for views that trigger a data request when told to.
 */
package com.brimero.brimero.ui.yhview;

public interface IApiView {
    void request();
}
