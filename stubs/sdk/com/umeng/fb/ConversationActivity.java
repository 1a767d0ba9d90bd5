/*
 * Stand-in for the Umeng feedback conversation screen (com.umeng.fb.ConversationActivity): a
 * plain feedback form placeholder built in code. Nothing is sent; the button closes the screen.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConversationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText("意见反馈");
		EditText input = new EditText(this);
		input.setHint("请输入您的意见");
		input.setMinLines(4);
		Button submit = new Button(this);
		submit.setText("提交");
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		form.addView(title);
		form.addView(input);
		form.addView(submit);
		setContentView(form);
	}
}
