/*
 * A title bar that inflates its layout into itself and takes its title text from the first
 * attribute of the Yh_View styleable; callers can attach a click listener to the menu2 view.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

public class FpTitle extends LinearLayout {

	private View actionView;

	public FpTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.pd_title, this);
		
		actionView = this.findViewById(R.id.menu2);
		
		TextView titleText = (TextView) findViewById(R.id.title_text);
		TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.Yh_View);
		// Index 0 is the first attribute of Yh_View; getString returns null when the XML does not
		// set it.
		titleText.setText(types.getString(0));
    // recycle hands the TypedArray back to the shared pool, so types must not be read after this.
    types.recycle();
	}
	
	public void setOnViewClickListener(OnClickListener listener) {
		actionView.setOnClickListener(listener);
	}
}
