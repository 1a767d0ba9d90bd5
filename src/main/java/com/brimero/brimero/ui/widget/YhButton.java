/*
 * Button wrapper configured from the Yh_View XML attributes: text, color, left padding,
 * background, height, text size and an optional click method name. The constructor inflates the
 * layout, reads each attribute with a fallback from app resources, applies the values to the inner
 * Button and a separate background view, and then recycles the TypedArray. A btnClick name
 * installs a reflective click handler, which setOnBtnClickListener replaces.
 */
package com.brimero.brimero.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brimero.brimero.R;

public class YhButton extends LinearLayout {

	Button button;
	private View bgView;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public YhButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.yhbutton, this);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Yh_View);

		String text = array.getString(R.styleable.Yh_View_btnText);
		button = (Button) findViewById(R.id.btn);
		int textColor = array.getColor(R.styleable.Yh_View_btnTextColor, getResources().getColor(R.color.textColorBlue)); // 设置默认字体颜色
		button.setText(text);
		button.setTextColor(textColor);

		int leftPadding = array.getDimensionPixelSize(R.styleable.Yh_View_btnLeftPadding, 0); // 设置默认值
		button.setPadding(leftPadding, 0, 0, 0);
		// Holds a drawable resource ID for setBackgroundResource, defaulting to bg_btn_style.
		int bgColor = array.getResourceId(R.styleable.Yh_View_btnViewBg, R.drawable.bg_btn_style); // 设置默认背景
		bgView = findViewById(R.id.btn_bg);
		bgView.setBackgroundResource(bgColor);
		// The height applies to the background view, not the Button; getDimension yields pixels
		// and the int cast truncates them, e.g. 44.7 becomes 44.
		float bgHeight = array.getDimension(R.styleable.Yh_View_btnViewHeight, getResources().getDimension(R.dimen.normal_btn_height)); // 设置默认高度
		bgView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) bgHeight));
		float textSize = array.getDimension(R.styleable.Yh_View_btnTextSize, getResources().getDimension(R.dimen.normal_btn_text_size)); // 设置默认字体大小
		// COMPLEX_UNIT_PX is used because getDimension has already converted to pixels; the
		// default unit would scale the size a second time.
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		String clickMethod = array.getString(R.styleable.Yh_View_btnClick);
		if (clickMethod != null) {
			button.setOnClickListener(new YhButtonReflectClickListener(this, clickMethod));
		}
		// Recycling after the last read returns the TypedArray, so it must not be read afterwards.
		array.recycle();
	}

	public Button getButton() {
		return button;
	}

	/**
	 * Enabling restores bg_btn_style, not any custom btnViewBg given in XML.
	 */
	public void setBtnClickable(boolean clickable) {
		button.setClickable(clickable);
		if (clickable) {
			bgView.setBackgroundResource(R.drawable.bg_btn_style);
		} else {
			bgView.setBackgroundResource(R.drawable.bg_btn_disable);
		}
	}

	public void setBtnText(String text) {
		button.setText(text);
	}

	public void setOnBtnClickListener(OnClickListener onClickListener) {
		button.setOnClickListener(onClickListener);
	}
}
