/*
 * Callbacks for changes to a container's children: insertion, update, selection and removal, each
 * reported with the child view and its index or by index alone.
 */
package view.container;

import android.view.View;

public interface ChildChangeListener {

    /**
     * 添加子View
     */
    void onChildInserted(View child, int index);

    /**
     * 修改子View的属性或样式
     */
    void onChildUpdated(View child, int index);

    /**
     * 设置子View的选中
     */
    void onChildSelectedAt(int index);

    /**
     * 移除子View
     */
    void onChildRemoved(View child, int index);

    /**
     * 移除子View
     */
    void onChildRemovedAt(int index);
}
