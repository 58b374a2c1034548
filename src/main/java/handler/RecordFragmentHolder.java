/*
 * Implements RecordAdapter.OnRecordActionListener by holding the given RecordFragment; it declares
 * no methods of its own.
 */
package handler;

import cn.rs.steel.adapter.RecordAdapter;
import cn.rs.steel.fragment.RecordFragment;

/**
 * 记录列表的持有者: 删除记录后由它刷新列表页
 */
public final class RecordFragmentHolder implements RecordAdapter.OnRecordActionListener {
    public final RecordFragment fragment;

    public RecordFragmentHolder(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
