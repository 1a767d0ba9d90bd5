package com.brimero.brimero.ui.widget;

/**
 * Receives the score of a StarsPj after each tap on one of its stars.
 */
public interface OnStarClickListener {

	void onClick(StarsPj starsPj, int score);
}
