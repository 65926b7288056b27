/*
 * One-method callback that receives a selected item's index as an int.
 */
package com.duowan.kiwi.ui.widget.wheelview.listener;

public interface OnItemSelectedListener {
	void onItemSelected(int index);
}
