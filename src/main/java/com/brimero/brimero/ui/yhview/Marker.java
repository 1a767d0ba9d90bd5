/*
 * Declares no members, so implementing it only tags a type.
 */
package com.brimero.brimero.ui.yhview;

public interface Marker {
}
