/*
 * Shared base for the calculator screens. It holds the hosting CalculateActivity and reads and
 * writes that activity's input rows, unit settings, result list and result card directly, so
 * activity must be set before any helper runs. Subclasses supply the abstract calculate, validate,
 * reset and result hooks. collectInputs gathers visible inputs, the conversion methods scale
 * units, addResult appends non-zero values to activity.resultBeans, and refreshResults shows them
 * in a two-column grid. saveRecord puts a finished calculation at the head of the stored history.
 */
package calc.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.callback.DialogDismissAction;

import cn.rs.steel.adapter.ResultAdapter;
import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.bean.PersonBean;
import cn.rs.steel.bean.RecordBean;
import cn.rs.steel.bean.ResultBean;
import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.SteelDialog;

import app.CalculatorPrefs;
import app.PersonManager;
import app.listener.FormulaDialogCallback;
import res.ResourceUtils;
import toast.ToastUtil;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseCalculator {

    // 持有 Activity 引用
    public CalculateActivity activity;

    public abstract void onCalculate(CalculateActivity uiActivity);

    public abstract void onResultsReady(String name, List<ResultBean> results);

    /**
     * 输入校验
     */
    public abstract boolean validate();

    public abstract void reset();

    /**
     * 非永久会员时显示开通会员弹窗，否则显示提示弹窗
     */
    public final void showVipDialog(String tip) {
        PersonBean person = PersonManager.getPerson();
        SteelDialog dialog;
        // The else branch runs only when a person exists and its expiration value is exactly the
        // permanent-membership label. A missing person or any other value gets the membership
        // dialog instead, and tip appears only in the else branch.
        if (person == null || !"永久会员".equals(person.getVipExpirationTime())) {
            dialog = new SteelDialog(activity, 7);
            dialog.leftListener = new DialogDismissAction(dialog, 1);
            dialog.rightListener = new VipDialogActions(this);
        } else {
            dialog = new SteelDialog(activity, 8, null, tip, null, null);
            dialog.rightListener = new FormulaDialogCallback(dialog, 1);
        }
        dialog.show();
    }

    /*
      显示结果卡片，首次创建结果适配器，之后只刷新数据
     */
    public final void refreshResults() {
        activity.resultCard.setVisibility(View.VISIBLE);

        // The adapter is kept on the activity, so it outlives a single calculation.
        // ResultCallbacks is attached only here, and it writes changed lists back into
        // activity.resultBeans.
        if (activity.resultAdapter == null) {
            activity.resultAdapter = new ResultAdapter(activity, activity.resultBeans);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            activity.resultList.setLayoutManager(layoutManager);
            activity.resultList.setAdapter(activity.resultAdapter);
            activity.resultList.setNestedScrollingEnabled(false);
            activity.resultAdapter.listener = new ResultCallbacks(this);
        } else {
            activity.resultAdapter.updateResults(activity.resultBeans);
        }
    }

    /*
      仅在输入行可见时记录输入值
     */
    public final void addIfVisible(List<String> list, EditText et, LinearLayout ll) {
        if (ll.getVisibility() == View.VISIBLE) {
            list.add(et.getText().toString());
        }
    }

    /*
      清空结果并隐藏结果卡片
     */
    public final void clearResults() {
        activity.resultBeans.clear();
        activity.resultList.removeAllViews();
        activity.resultCard.setVisibility(View.GONE);
    }

    // 结果非零时才添加
    public final void addResult(String title, double value, String unit, int type) {
        // Only an exact zero is dropped; negative values and NaN are kept, since NaN != 0 is true.
        // Callers here pass type 2 for lengths, 1 for weights and 3 for prices.
        if (value != 0) {
            activity.resultBeans.add(ResultBean.builder().type(type).label(title).result(value).unit(unit).build());
        }
    }

    // 收集可见输入框的值
    public final List<String> collectInputs() {
        // Rows are checked in order 1 to 8, and hidden ones are skipped rather than left as gaps.
        // With rows 2 and 5 hidden, the list holds fields 1, 3, 4, 6, 7 and 8 at indices 0 to 5.
        List<String> list = new ArrayList<>();
        addIfVisible(list, activity.inputField1, activity.inputRow1);
        addIfVisible(list, activity.inputField2, activity.inputRow2);
        addIfVisible(list, activity.inputField3, activity.inputRow3);
        addIfVisible(list, activity.inputField4, activity.inputRow4);
        addIfVisible(list, activity.inputField5, activity.inputRow5);
        addIfVisible(list, activity.inputField6, activity.inputRow6);
        addIfVisible(list, activity.inputField7, activity.inputRow7);
        addIfVisible(list, activity.inputField8, activity.inputRow8);
        return list;
    }

    // 显示长度类结果
    public final void showLengthResult(double pieceLength, double totalLength, Double area) {
        // With accuracy 2 this formatter prints 2.125 as 2.13 under HALF_UP, and 1500.0 as 1500,
        // because grouping is off and no trailing zeros are forced.
        int accuracy = CalculatorPrefs.getAccuracy();
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setGroupingUsed(false);
        formatter.setMaximumFractionDigits(accuracy);
        formatter.setRoundingMode(RoundingMode.HALF_UP);

        // A null area leaves the area row as it was rather than hiding it.
        if (area != null) {
            activity.areaRow.setVisibility(View.VISIBLE);
            activity.areaValue.setText(formatter.format(area));
            activity.areaUnit.setText(2131820842);
            activity.areaIcon.setVisibility(View.GONE);
        }

        // Both values are appended to whatever resultBeans already holds, labelled with
        // activity.outputLengthUnit; clearResults is what empties that list.
        addResult(ResourceUtils.getString(2131820805), pieceLength, activity.outputLengthUnit, 2);
        addResult(ResourceUtils.getString(2131820848), totalLength, activity.outputLengthUnit, 2);
        refreshResults();
    }

    public final void showWeightResult(double singleWeight, double totalWeight, double singlePrice, double totalPrice, Double area, Double volume) {
        int accuracy = CalculatorPrefs.getAccuracy();
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setGroupingUsed(false);
        formatter.setMaximumFractionDigits(accuracy);
        formatter.setRoundingMode(RoundingMode.HALF_UP);

        if (area != null) {
            activity.areaRow.setVisibility(View.VISIBLE);
            activity.areaValue.setText(formatter.format(area));
            activity.areaUnit.setText(2131820842);
            activity.areaIcon.setVisibility(View.GONE);
        }
        if (volume != null) {
            activity.volumeRow.setVisibility(View.VISIBLE);
            activity.volumeValue.setText(formatter.format(volume));
            activity.volumeUnit.setText(2131820620);
            activity.volumeIcon.setVisibility(View.GONE);
        }

        addResult(ResourceUtils.getString(2131820809), singleWeight, activity.outputWeightUnit, 1);
        addResult(ResourceUtils.getString(2131820850), totalWeight, activity.outputWeightUnit, 1);
        addResult(ResourceUtils.getString(2131820806), singlePrice, activity.densityUnit, 3);
        addResult(ResourceUtils.getString(2131820849), totalPrice, activity.densityUnit, 3);
        refreshResults();
    }

    // 按输入长度单位换算为厘米
    public final double convertLength(double len) {
        // Results are in centimetres: 2.5 with 米 gives 250, 35 with 毫米 gives 3.5, and any other
        // unit string returns the value unchanged. A null unit makes the string switch throw
        // NullPointerException.
        switch (activity.inputLengthUnit) {
            case "米":
                return len * 100;
            case "毫米":
                return len / 10;
            default:
                return len;
        }
    }

    // 克换算为输入重量单位
    public final double normalizeWeight(double value) {
        // Grams are divided by 1000 for 千克 and by 1,000,000 for 吨, a product that still fits in an
        // int. So 2500 with 千克 gives 2.5, and any other unit leaves the value unchanged.
        switch (activity.inputWeightUnit) {
            case "千克":
                value /= 1000;
                break;
            case "吨":
                value /= 1000 * 1000;
                break;
        }
        return value;
    }

    // 输入重量单位换算为克
    public final double denormalizeWeight(double value) {
        // Inverse of normalizeWeight for the same unit: 2.5 with 千克 gives 2500, so a round trip
        // returns the input up to floating-point rounding.
        switch (activity.inputWeightUnit) {
            case "千克":
                value *= 1000;
                break;
            case "吨":
                value *= 1000 * 1000;
                break;
        }
        return value;
    }

    // 按截面单位换算为厘米
    public final double convertInputLength(double len) {
        // Same scale as convertLength but keyed on sectionUnit, so section sizes and lengths can
        // use different units.
        switch (activity.sectionUnit) {
            case "米":
                return len * 100;
            case "毫米":
                return len / 10;
            default:
                return len;
        }
    }

    // 输入框里没有数字 (空, 或只有 "." 之类) 时为 true, 各计算器按未输入处理
    public static boolean isEmptyNumber(String text) {
        // parseDouble ignores surrounding whitespace and accepts forms such as 1e3, NaN and
        // Infinity, so those count as numbers. A null text is caught as NullPointerException and
        // counts as empty.
        try {
            Double.parseDouble(text);
            return false;
        } catch (NumberFormatException | NullPointerException e) {
            return true;
        }
    }

    /**
     * When name is null or empty, the record name is an eight-digit year-month-day stamp, an
     * underscore, shapeName and the material name. materialBean must therefore be non-null in that
     * case.
     */
    public final void saveRecord(String name, int type, int detailType, int calculateType, String shapeName, int checkItem, String selectItem, List<String> inputs, List<ResultBean> results, String length, String weight, String count, String unitPrice, String sectionUnit, String inputLengthUnit, String inputWeightUnit, String currencyUnit, String outputLengthUnit, String outputWeightUnit, MaterialBean materialBean, Double area, Double volume) {
        // 处理名称
        String recordName = TextUtils.isEmpty(name) ? (new SimpleDateFormat("yyyyMMdd").format(new Date()) + "_" + shapeName + materialBean.getName()) : name;
        // 创建 RecordBean
        RecordBean recordBean = RecordBean.builder().recordName(recordName).type(type).detailType(detailType).calculateType(calculateType).title(shapeName).checkItem(checkItem).selectItem(selectItem).params(inputs).resultList(results).length(length).weight(weight).count(count).unitPrice(unitPrice).sectionUnit(sectionUnit).inputLengthUnit(inputLengthUnit).inputWeightUnit(inputWeightUnit).currencyUnit(currencyUnit).outputLengthUnit(outputLengthUnit).outputWeightUnit(outputWeightUnit).saveTime(new Date()).materialBean(materialBean).area(area).volume(volume).build();
        // The whole history is read, the new record is inserted at index 0 so the newest comes
        // first, and the full list is written back. getRecordList must return a mutable list.
        List<RecordBean> recordList = CalculatorPrefs.getRecordList();
        recordList.add(0, recordBean);
        CalculatorPrefs.setRecordList(recordList);
        ToastUtil.show("保存成功!");
    }
}
