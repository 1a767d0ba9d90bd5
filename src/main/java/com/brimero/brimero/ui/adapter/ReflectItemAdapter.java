/*
 * Adapter whose row views are made by reflection from a class name given at construction. One
 * adapter can therefore serve any BaseItemView subclass that has a constructor taking Context,
 * LinearLayout and ReflectItemAdapter. It has a single view type, so any recycled view is reused
 * as is and filled again with init.
 */
package com.brimero.brimero.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brimero.brimero.ui.itemview.BaseItemView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectItemAdapter<T> extends ScrollAwareAdapter<T> {

	private LinearLayout container;
	private String itemClassName;
	
	@SuppressWarnings("unchecked")	
	public ReflectItemAdapter(Context context, LinearLayout container, int resource, String itemClass) {
		super(context, resource);
		this.container = container;
		this.itemClassName = itemClass;
	}

	@SuppressWarnings("unchecked")
	private BaseItemView createItemView(){
		try {
			Class cls = Class.forName(itemClassName);
			// The constructor must be declared with exactly these parameter types. On any
			// reflection failure the stack trace is printed and null is returned.
			Constructor cnct = cls.getDeclaredConstructor(new Class[]{Context.class, LinearLayout.class, ReflectItemAdapter.class});
			BaseItemView itemView = (BaseItemView) cnct.newInstance(new Object[]{ getContext(), container, this });
			return itemView;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseItemView itemView = (BaseItemView) (convertView == null ? createItemView() : convertView);
		itemView.init(getItem(position));
		// The position tag is what ScrollAwareAdapter.loadVisibleImages looks up.
		itemView.setTag(position);
		return itemView;
	}
	
}
