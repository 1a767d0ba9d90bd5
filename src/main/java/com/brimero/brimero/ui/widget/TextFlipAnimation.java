/*
 * Animation that rotates an AutoTextView's content about the X axis while sliding it vertically by
 * up to half the view's height, so the text appears to flip. initialize must run first: it creates
 * the Camera and takes the pivot from the view's current size. applyTransformation then builds
 * each frame's matrix from the interpolated angle and offset.
 */
package com.brimero.brimero.ui.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class TextFlipAnimation extends Animation {

	final AutoTextView view;
	private final float fromDegrees;
	private final float toDegrees;
	private Camera camera;
	private final boolean reverse;
	private final boolean up;
	private float pivotY;
	private float pivotX;

	public TextFlipAnimation(AutoTextView view,float fromDegrees, float toDegrees, boolean reverse, boolean up) {
		this.view = view;
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.reverse = reverse;
		this.up = up;
	}

	/**
	 * The angle interpolates linearly, e.g. from 0 to 90 it is 45 at time 0.5. Saving and
	 * restoring the camera keeps each frame's rotation and translation from carrying into the
	 * next.
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		float fromDegrees = this.fromDegrees;
		float degrees = fromDegrees
				+ ((toDegrees - fromDegrees) * interpolatedTime);

		final float pivotX = this.pivotX;
		final float pivotY = this.pivotY;
		final Camera camera = this.camera;
		// The up flag flips the sign of the vertical slide.
		final int flag = up ? 1 : -1;

		final Matrix matrix = t.getMatrix();

		camera.save();
		// Reverse slides from -flag*pivotY at time 0 to 0 at time 1; forward slides from 0 to
		// flag*pivotY. For a view 100 high with up set, time 0.5 gives -25 in reverse and 25
		// forward.
		if (reverse) {
			camera.translate(0, flag * this.pivotY * (interpolatedTime - 1),
					0.0f);
		} else {
			camera.translate(0, flag * this.pivotY * interpolatedTime, 0.0f);
		}
		camera.rotateX(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Translating by minus the pivot before and plus the pivot after makes the camera
		// transform act about the view's center instead of its top-left corner.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postTranslate(pivotX, pivotY);
	}

	/**
	 * The pivots use integer division, so a height of 101 gives pivotY 50.
	 */
	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
		pivotY = view.getHeight()/2;
		pivotX = view.getWidth()/2;
	}
}
