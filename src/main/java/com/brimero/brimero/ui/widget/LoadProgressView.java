/*
 * A loading and status panel made of a progress bar and a message text. showLoading, showMessage
 * and showError switch between spinner and text. Once setLoadProgressView has supplied a parent
 * view, their visibility changes go to that view instead of this one, so a wrapping view is shown
 * or hidden as a whole. Only showError makes the message clickable and only showLoading makes it
 * unclickable again, so a listener from setTextOnClickListener works as a retry while the error
 * text is shown.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brimero.brimero.R;

/**
 * 页面加载进度
 * 
 * 
 */
public class LoadProgressView extends LinearLayout {

	private TextView messageView;
	private ProgressBar progressBar;
	private View loadingView;
	private LoadProgressView parentView;

	public LoadProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.loading_view, this);
		initViews();
	}

	private void initViews() {
		loadingView = findViewById(R.id.loading_view);
		messageView = (TextView) findViewById(R.id.loading_message_text);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
	}

	/**
	 * 加载错误显示
	 */
	public void showError() {
		if (parentView != null) {
			parentView.setVisibility(VISIBLE);
		} else {
			this.setVisibility(VISIBLE);
		}
		progressBar.setVisibility(GONE);
		messageView.setClickable(true);
		messageView.setText("加载失败，点击重新加载");
	}

	/**
	 * 显示信息
	 * 
	 * @param message
	 */
	public void showMessage(String message) {
		// A null message hides the panel (or the parent view) and leaves the progress bar and text
		// as they were; any other string shows the panel with that text and no progress bar.
		if (message == null) {
			if (parentView != null) {
				parentView.setVisibility(GONE);
			} else {
				this.setVisibility(GONE);
			}
		} else {
			if (parentView != null) {
				parentView.setVisibility(VISIBLE);
			} else {
				this.setVisibility(VISIBLE);
			}
			progressBar.setVisibility(GONE);
			messageView.setText(message);
		}
	}

	/**
	 * 进度显示
	 */
	public void showLoading() {
		messageView.setClickable(false);
		if (parentView != null) {
			parentView.setVisibility(VISIBLE);
		} else {
			this.setVisibility(VISIBLE);
		}
		progressBar.setVisibility(View.VISIBLE);
		messageView.setText("正在加载...");
	}

	/**
	 * 设置背景色
	 * 
	 * @param colorRes
	 */
	public void setBgColorRes(int colorRes) {
		loadingView.setBackgroundResource(colorRes);
	}

	/**
	 * After this, the show methods toggle parentView's visibility, while the progress bar and
	 * message they change still belong to this view.
	 */
	public void setLoadProgressView(LoadProgressView parentView) {
		this.parentView = parentView;
	}

	public void setTextOnClickListener(OnClickListener listener) {
		messageView.setOnClickListener(listener);
	}
}
