/*
 * Plain data for one VListMenu row; a null resource field hides the matching view, and checked
 * defaults to true.
 */
package com.brimero.brimero.ui.widget;

public class VListMenuItem {

	Integer iconRes;
	Integer titleRes;
	Integer subtitleRes;
	String subtitle;
	Integer textColorRes;
	boolean checked = true;

}
