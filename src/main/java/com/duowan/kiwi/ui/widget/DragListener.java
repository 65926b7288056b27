/*
 * Callback contract for a drag gesture: start with a total, per-move updates returning a boolean,
 * progress reports, and end.
 */
package com.duowan.kiwi.ui.widget;

/**
 * Define some methods.For example: 拖拽
 *
 */
public interface DragListener {

	public void onDragStart(float totalX);

	public void onDragEnd();

	public boolean onDragMove(float offsetX, float moveX);

	public void onDragProgress(float progress);

}
