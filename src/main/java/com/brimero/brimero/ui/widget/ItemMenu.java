/*
 * A menu row configured from Yh_View XML attributes: title at index 0, icon at 1 (defaulting to
 * redpoint_normal), arrow visibility at 2 (shown by default) and row background at 3 (default
 * selector). Attribute 5 can name a method, found by reflection on the hosting context's class and
 * wired to the click area through ItemMenuClickListener. setText and setRightText change the two
 * text views afterwards.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

import java.lang.reflect.Method;

public class ItemMenu extends LinearLayout {
	
	private TextView titleView,rightTextView;
	
	public ItemMenu(Context context,AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.my_item_menu, this);
		TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.Yh_View);
		
		ImageView imageView = (ImageView) findViewById(R.id.icon);
		titleView = (TextView) findViewById(R.id.title);
		rightTextView = (TextView)findViewById(R.id.right);
		ImageView arrowImageView = (ImageView) findViewById(R.id.arrow_image);
		
		View clickView = findViewById(R.id.item_menu_click);
		imageView.setImageResource(types.getResourceId(1, R.drawable.redpoint_normal));
		int visible = types.getBoolean(2, true) ? View.VISIBLE : View.GONE;
		arrowImageView.setVisibility(visible);
		titleView.setText(types.getString(0));
		clickView.setBackgroundResource(types.getResourceId(3, R.drawable.item_menu_bg_selector));
		
		// Attribute 5 names a method of the hosting context that takes a View; it is invoked on click
		String methodName = types.getString(5);
		if (methodName !=null) {
			Class clazz = getContext().getClass();
			try {
				// getDeclaredMethod finds only methods declared on the context's own class, not
				// inherited ones, and the parameter type must be exactly View; otherwise
				// NoSuchMethodException is caught and the row gets no click listener.
				Method method = clazz.getDeclaredMethod(methodName, View.class);
				clickView.setOnClickListener(new ItemMenuClickListener(this,method,clickView));
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}

		// Recycled only after every read, including the method name.
		types.recycle();
	}
	
	public void setRightText(String text){
		rightTextView.setText(text);
	}
	
	public void setText(String text) {
		titleView.setText(text);
	}
}
