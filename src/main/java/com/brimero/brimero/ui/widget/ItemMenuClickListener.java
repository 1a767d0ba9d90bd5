/*
 * Click handler that invokes a reflected Method on the menu's context, passing the stored item
 * layout view as the only argument; reflection failures are printed and the click is otherwise
 * ignored.
 */
package com.brimero.brimero.ui.widget;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ItemMenuClickListener implements View.OnClickListener {
	final ItemMenu menu;
	final Method method;
	final View view;
	
	ItemMenuClickListener(ItemMenu menu, Method method, View itemLayout){
		this.menu = menu;
		this.method = method;
		this.view = itemLayout;
	}
	@Override
	public void onClick(View v) {
		try {
			// The context is the receiver, so the method must belong to the context's class and
			// take one View.
			method.invoke(menu.getContext(), view);
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (InvocationTargetException e1) {
			e1.printStackTrace();
		}
	}
}
