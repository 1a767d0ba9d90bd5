/*
 * Declares an empty package-private class with no members.
 */
package com.brimero.brimero.ui.widget.autoscrollview.adapter;

class AdapterPlaceholder {

}
