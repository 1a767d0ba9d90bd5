/*
 * Click handler that looks up a method by name on the hosting Activity's class and calls it with
 * the inner Button. The lookup runs on every click, and any reflection failure is printed as a
 * stack trace and the click ignored.
 */
package com.brimero.brimero.ui.widget;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class YhButtonReflectClickListener implements View.OnClickListener{

	final YhButton button;
	final String methodName;
	
	YhButtonReflectClickListener(YhButton button,String methodName){
		this.button = button;
		this.methodName = methodName;
	}
	
	@Override
	public void onClick(View v) {
		// The button's context must be an Activity, or this cast throws.
		Class<?> activityClass = ((Activity) button.getContext()).getClass();
		try {
			// getDeclaredMethod finds only a method declared on the runtime class itself with a
			// single View parameter; inherited methods are not found.
			Method method = activityClass.getDeclaredMethod(methodName, View.class);
			method.invoke(button.getContext(), button.button);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	
	
}
