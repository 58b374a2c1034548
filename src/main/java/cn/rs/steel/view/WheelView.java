/*
 * Wraps NumberPicker as a text wheel: setItems replaces labels and range, while setSeletion and
 * getSelectedIndex use the zero-based value.
 */
package cn.rs.steel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器: 单选一列文字, 居中的一项为选中项
 */
public class WheelView extends NumberPicker {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<String> items) {
        // Old labels are cleared first so the new range is never checked against the previous,
        // possibly shorter, label array.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setWrapSelectorWheel(false);
    }

    /**
     * 选中第 index 项; -1 (没有匹配项) 时保持第一项
     */
    public void setSeletion(int index) {
        setValue(Math.max(index, 0));
    }

    public int getSelectedIndex() {
        return getValue();
    }
}
