/*
 * Opens a unit picker when a result's unit is tapped. Weight results (type 1) get a
 * gram/kilogram/ton wheel and length results (type 2) get a millimetre/centimetre/metre wheel,
 * each preselected with the stored output unit. The matching select listener is given the adapter,
 * the list shown and the dialog, so it can save the choice, relabel results and close the dialog.
 */
package app.listener;

import android.view.View;

import app.CalculatorPrefs;
import res.ResourceUtils;
import cn.rs.steel.R;
import cn.rs.steel.adapter.ResultAdapter;
import cn.rs.steel.bean.ResultBean;
import cn.rs.steel.dialog.WheelSelectDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 实现了View.OnClickListener接口的类
 */
public final class UnitClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final ResultBean bean;

    /**
     * 构造方法
     *
     * @param adapter ResultAdapter
     * @param bean    ResultBean
     */
    public UnitClickListener(final ResultAdapter adapter, final ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(final View v) {
        final ResultAdapter adapter = this.adapter;
        final ResultBean bean = this.bean;
        Objects.requireNonNull(adapter);
        final String[] weightUnits = {"克", "千克", "吨"};
        final String[] lengthUnits = {"毫米", "厘米", "米"};
        final int type = bean.getType();
        WheelSelectDialog dialog;
        WheelSelectDialog.OnItemSelectedListener listener;
        // Type 0 and any other value fall through to return, so no dialog opens for them.
        switch (type) {
            case 1: {
                final List list = Arrays.asList(weightUnits);
                dialog = new WheelSelectDialog(adapter.activity, ResourceUtils.getString(R.string.selectOutputWeightUnit), list,
                        CalculatorPrefs.getOutputWeightUnit());
                // The listener receives the same list object the wheel displays, so the index it
                // is handed maps straight to a unit string.
                listener = new WeightUnitSelectListener(adapter, list, dialog);
                break;
            }
            case 2: {
                final List list = Arrays.asList(lengthUnits);
                dialog = new WheelSelectDialog(adapter.activity, ResourceUtils.getString(R.string.selectOutputLengthUnit), list,
                        CalculatorPrefs.getOutputLengthUnit());
                listener = new LengthUnitSelectListener(adapter, list, dialog);
                break;
            }
            case 0:
            default:
                return;
        }
        // The listener is attached before the dialog is shown, so it is in place for the first
        // selection.
        dialog.listener = listener;
        dialog.show();
    }
}
