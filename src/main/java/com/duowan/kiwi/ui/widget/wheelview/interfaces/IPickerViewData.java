package com.duowan.kiwi.ui.widget.wheelview.interfaces;

/**
 * Items shown in a WheelView supply their own display text through this method.
 */
public interface IPickerViewData {

    /**
     * Gets WheelView item showText
     *
     * @return WheelView item showText
     */
    String getPickerViewText();
}
