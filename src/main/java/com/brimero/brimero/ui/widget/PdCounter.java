/*
 * A quantity picker with minus and plus buttons around a count field. Button clicks reach
 * onButtonClick through PdCounterClickListener and change the in-memory count, toggling the minus
 * button so it is disabled at 1. setEditextCount writes the field and disables minus for values of
 * 1 or less. The field gets no keyboard input, so its text is set from code.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brimero.brimero.R;

public class PdCounter extends LinearLayout {

	/**
	 * The buttons change count, counting on from the number shown. getCount reads the EditText.
	 */
	int count;
	private Button addBtn;
	private Button desBtn;
	boolean changeNumber = true;
	EditText countEdit;
	
	QuantityChangeListener changeListener;

	public PdCounter(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.pd_counter, this);
		countEdit = (EditText) findViewById(R.id.count_edit);
		desBtn = (Button) findViewById(R.id.des_btn);
		addBtn = (Button) findViewById(R.id.add_btn);

		desBtn.setOnClickListener(clickListener);
		addBtn.setOnClickListener(clickListener);

		// Minus starts disabled, treating the starting quantity as the minimum.
		setDesBtnClickable(false);
		// TYPE_NULL gives the field no soft keyboard input.
		countEdit.setInputType(InputType.TYPE_NULL);
	}

	/**
	 * Field initialisers run right after the super call and before the rest of the constructor
	 * body, so this listener already exists when the constructor attaches it to the buttons.
	 */
	private OnClickListener clickListener = new PdCounterClickListener(this);

	final void onButtonClick(View v) {
		switch (v.getId()) {
			case R.id.des_btn:
				// The decrement stops at 1: from 2 the count goes to 1 and minus is disabled, and
				// from 1 it stays at 1.
				if (count > 1) {
					count--;
				}
				if (count == 1) {
					setDesBtnClickable(false);
				}
		
				break;
			case R.id.add_btn:
				count++;
				// Any increment re-enables minus, e.g. going from 1 to 2.
				if (desBtn.isClickable() == false) {
					setDesBtnClickable(true);
				}
				break;
		}
	}

	public Button getAddBtn() {
		return addBtn;
	}

	public String getCount() {
		return countEdit.getText().toString().trim();
	}

	public Button getDesBtn() {
		return desBtn;
	}

	public void setAddBtnClickable(boolean isClickable) {
		addBtn.setClickable(isClickable);
	}

	public void setDesBtnClickable(boolean isClickable) {
		desBtn.setClickable(isClickable);
	}

	
	public void setIsChangeNumber(boolean changeNumber) {
		this.changeNumber=changeNumber;
	}

	public void setEditextCount(int count) {
		countEdit.setText(String.valueOf(count));
		// Values above 1 leave the minus button's current state unchanged.
		if (count <= 1) {
			setDesBtnClickable(false);
		}
	}

	public void setEditextCount(String count) {
		countEdit.setText(count);
		// parseInt throws NumberFormatException for null or non-numeric text, after the text has
		// already been set.
		if (Integer.parseInt(count) <= 1) {
			setDesBtnClickable(false);
		}
	}

	private OnTouchListener touchListener=new PdCounterTouchListener(
			this);
	
	public void setOnConuntChangeListener(QuantityChangeListener listener) {
		this.changeListener=listener;
	}
}
