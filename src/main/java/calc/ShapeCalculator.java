/*
 * Drives a steel calculator for six shapes. onCalculate fills in the activity's input rows, labels
 * and hints for the chosen shapeType and calculation mode, and validate later reads those same
 * fields back. validate collects the shape's dimensions in a fixed order into values and converts
 * their units. In calculateType 1 it turns volume times density into per-piece and total weight
 * and price; otherwise it turns a total weight into a length through the cross-section area.
 * computeArea reads values by position, so its indexes depend on the key order validate builds,
 * and onResultsReady stores the raw inputs together with the computed area and volume.
 */
package calc;

import android.view.View;

import app.callback.ActionClickListener;
import app.callback.DispatchClickListener;
import res.ResourceUtils;
import toast.ToastUtil;

import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.bean.ResultBean;
import cn.rs.steel.calculate.CalculateActivity;

import calc.ui.BaseCalculator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * onCalculate must run before validate, onResultsReady or computeArea, because it stores the
 * activity that all of them read.
 */
public final class ShapeCalculator extends BaseCalculator {

    public final int shapeType;
    /**
     * Holds the parsed and converted dimensions in the order validate inserts their keys into the
     * map; computeArea and the volume formulas read entries by index, so that order must not
     * change.
     */
    public final ArrayList<Double> values = new ArrayList<>();
    /**
     * Only shapes 1 and 3 read this. For shape 1, value 1 subtracts an inner sphere using the wall
     * thickness at values[1]. For shape 3, value 1 selects the five-field layout and any other
     * value the eight-field layout. onCalculate sets it to 1 for both shapes.
     */
    public int variant = 0;
    /**
     * Boxed so both can stay null: area is assigned only when a computation path sets it, and
     * volume is passed on as null for shape 6.
     */
    public Double area, volume;
    /**
     * Last values parsed by validate, after unit conversion; count is 0 when its field is left
     * empty.
     */
    public double length, weight, unitPrice;
    public int count;

    public ShapeCalculator(int shapeType) {
        this.shapeType = shapeType;
    }

    @Override
    public final void onCalculate(CalculateActivity activity) {
        this.activity = activity;
        // calculateType 1 asks for a length and an optional unit price and computes weight; any
        // other mode asks for a weight instead.
        if (activity.calculateType == 1) {
            activity.inputRow9.setVisibility(View.VISIBLE);
            activity.inputRow12.setVisibility(View.VISIBLE);
        } else {
            activity.inputRow10.setVisibility(View.VISIBLE);
        }
        activity.inputRow1.setVisibility(View.VISIBLE);
        // The shape switch runs after the mode rows are set, so shapes whose volume needs no
        // length (1, 5 and 6) can hide the length row that weight mode has just shown.
        switch (shapeType) {
            case 1:
                activity.helpImage.setImageResource(2131231007);
                activity.typeRow.setVisibility(View.GONE);
                // Starts on the first option, matching sectionLabel, so validate expects a wall
                // thickness by default.
                variant = 1;
                activity.checkRow.setVisibility(View.VISIBLE);
                activity.sectionLabel.setText("空心");
                activity.sectionValue.setText("实心");
                activity.inputRow9.setVisibility(View.GONE);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("球体直径(D)");
                activity.inputField1.setHint("请输入球体直径");
                activity.inputLabel2.setText("壁厚(T)");
                activity.inputField2.setHint("请输入壁厚");
                break;
            case 2:
                activity.helpImage.setImageResource(2131231006);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("宽度(W)");
                activity.inputField2.setHint("请输入宽度");
                activity.inputLabel3.setText("腰厚(T1)");
                activity.inputField3.setHint("请输入腰宽");
                activity.inputLabel4.setText("腿厚(T2)");
                activity.inputField4.setHint("请输入腿宽");
                break;
            case 3:
                activity.helpImage.setImageResource(2131231008);
                // Starts on the first option, which uses the five fields shown below; the other
                // value expects eight fields.
                variant = 1;
                activity.checkRow.setVisibility(View.VISIBLE);
                activity.sectionLabel.setText("等边");
                activity.sectionValue.setText("不等边");
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputRow5.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("宽度(W)");
                activity.inputField2.setHint("请输入宽度");
                activity.inputLabel3.setText("腿宽(B)");
                activity.inputField3.setHint("请输入腿宽");
                activity.inputLabel4.setText("腰厚(Tw)");
                activity.inputField4.setHint("请输入腰宽");
                activity.inputLabel5.setText("腿厚(T)");
                activity.inputField5.setHint("请输入腿宽");
                break;
            case 4:
                activity.helpImage.setImageResource(2131231010);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputRow5.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("腰厚(T)");
                activity.inputField2.setHint("请输入腰厚");
                activity.inputLabel3.setText("腿宽(B)");
                activity.inputField3.setHint("请输入腿宽");
                activity.inputLabel4.setText("钩子长度(A)");
                activity.inputField4.setHint("请输入钩子长度");
                activity.inputLabel5.setText("角度(α)");
                activity.inputField5.setHint("请输入角度");
                activity.unitLabel7.setText("度");
                break;
            case 5:
                activity.helpImage.setImageResource(2131230981);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow9.setVisibility(View.GONE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("底直径(B)");
                activity.inputField2.setHint("请输入底直径");
                break;
            case 6:
                activity.headerText.setVisibility(View.GONE);
                activity.helpImage.setImageResource(2131230982);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                // The third field holds the angle, which validate leaves unconverted, so its unit
                // row is hidden.
                activity.unitRow3.setVisibility(View.GONE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputRow9.setVisibility(View.GONE);
                activity.inputLabel1.setText("外径(D)");
                activity.inputField1.setHint("请输入外径");
                activity.inputLabel2.setText("弯曲半径(R)");
                activity.inputField2.setHint("请输入弯曲半径");
                activity.inputLabel3.setText("角度");
                activity.inputField3.setHint("请输入角度");
                activity.inputLabel4.setText("壁厚");
                activity.inputField4.setHint("请输入壁厚");
                break;
        }
        activity.leftRow.setOnClickListener(new ActionClickListener(this, 8));
        activity.rightRow.setOnClickListener(new DispatchClickListener(this, 7));
    }

    @Override
    public final boolean validate() {
        clearResults();
        String input1 = activity.inputField1.getText().toString();
        String input2 = activity.inputField2.getText().toString();
        String input3 = activity.inputField3.getText().toString();
        String input4 = activity.inputField4.getText().toString();
        String input5 = activity.inputField5.getText().toString();
        String input6 = activity.inputField6.getText().toString();
        String input7 = activity.inputField7.getText().toString();
        String input8 = activity.inputField8.getText().toString();
        String inputLength = activity.inputField9.getText().toString();
        String inputWeight = activity.inputField10.getText().toString();
        String inputCount = activity.inputField11.getText().toString();
        String inputUnitPrice = activity.inputField12.getText().toString();
        boolean isValid = true;
        // LinkedHashMap keeps insertion order, which fixes both which missing field is reported
        // first and the index of each dimension in values.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        switch (shapeType) {
            case 1:
                // With variant 1 the wall thickness becomes values[1]; otherwise only the diameter
                // is collected.
                boolean hollow = variant == 1;
                map.put("球体直径(D)", input1);
                if (hollow)
                    map.put("壁厚(T)", input2);
                break;
            case 2:
                map.put("高度(H)", input1);
                map.put("宽度(W)", input2);
                map.put("腰厚(T1)", input3);
                map.put("腿厚(T2)", input4);
                break;
            case 3:
                // The two layouts place different dimensions at the same indexes, and computeArea
                // branches on variant in the same way.
                boolean equalSided = variant == 1;
                map.put("高度(H)", input1);
                map.put("宽度(W)", input2);
                if (equalSided) {
                    map.put("腿宽(B)", input3);
                    map.put("腰厚(Tw)", input4);
                    map.put("腿厚(T)", input5);
                } else {
                    map.put("腿宽(B1)", input3);
                    map.put("腿宽(B2)", input4);
                    map.put("腰厚(Tw1)", input5);
                    map.put("腰厚(Tw2)", input6);
                    map.put("腿厚(T1)", input7);
                    map.put("腿厚(T2)", input8);
                }
                break;
            case 4:
                map.put("高度(H)", input1);
                map.put("腰厚(T)", input2);
                map.put("腿宽(B)", input3);
                map.put("钩子长度(A)", input4);
                map.put("角度(α)", input5);
                break;
            case 5:
                map.put("高度(H)", input1);
                map.put("底直径(B)", input2);
                break;
            case 6:
                map.put("外径(D)", input1);
                map.put("弯曲半径(R)", input2);
                map.put("角度", input3);
                map.put("壁厚", input4);
                break;
        }
        // Cleared on each run so that dimensions from an earlier attempt can never shift the
        // indexes.
        values.clear();
        // Stops at the first empty or zero field with a toast. values then holds only the fields
        // before it. Text with no number in it (such as a lone ".") counts as empty.
        for (String key : map.keySet()) {
            if (!isEmptyNumber(map.get(key))) {
                double value = Double.parseDouble(map.get(key));
                if (value != 0) {
                    // angles are kept as entered, other dimensions are unit-converted
                    if (!key.contains("角度"))
                        value = convertInputLength(value);
                    values.add(value);
                } else {
                    isValid = false;
                    ToastUtil.show(key + "不能为0");
                    break;
                }
            } else {
                isValid = false;
                ToastUtil.show("请输入" + key);
                break;
            }
        }
        if (isValid) {
            // Length is required only while its row is visible; shapes 1, 5 and 6 hide it.
            if (activity.inputRow9.getVisibility() == View.VISIBLE) {
                if (isEmptyNumber(inputLength)) {
                    isValid = false;
                    ToastUtil.show("长度不能为空");
                } else {
                    length = Double.parseDouble(inputLength);
                    if (length == 0) {
                        isValid = false;
                        ToastUtil.show("长度不能为0");
                    }
                }
            }
            if (isValid)
                length = convertLength(length);
        }
        if (isValid) {
            if (activity.inputRow10.getVisibility() == View.VISIBLE) {
                if (isEmptyNumber(inputWeight)) {
                    isValid = false;
                    ToastUtil.show("重量不能为空");
                } else {
                    weight = Double.parseDouble(inputWeight);
                    if (weight == 0) {
                        isValid = false;
                        ToastUtil.show("重量不能为0");
                    }
                }
            }
            if (isValid)
                weight = denormalizeWeight(weight);
        }
        if (isValid) {
            if (!isEmptyNumber(inputCount)) {
                // The count is truncated: "2.7" becomes 2, and "0.5" becomes 0, which is then
                // rejected as zero. An empty count is allowed, and its 0 later zeroes the totals.
                count = (int) Double.parseDouble(inputCount);
                if (count == 0) {
                    isValid = false;
                    ToastUtil.show("数量不能为0");
                }
            } else {
                count = 0;
            }
        }
        if (isValid && activity.inputRow12.getVisibility() == View.VISIBLE) {
            // The unit price is optional: an empty field becomes 0 with no toast, while an
            // explicit 0 is rejected.
            if (isEmptyNumber(inputUnitPrice)) {
                unitPrice = 0;
            } else {
                unitPrice = Double.parseDouble(inputUnitPrice);
                if (unitPrice == 0) {
                    isValid = false;
                    ToastUtil.show("单价不能为0");
                }
            }
            if (isValid)
                unitPrice = normalizeWeight(unitPrice);
        }

        if (isValid) {
            if (activity.calculateType == 1) {
                // Shapes 1, 5 and 6 get their volume straight from their dimensions, so only
                // shapes 2 to 4 go through the area check.
                if (shapeType != 1 && shapeType != 5 && shapeType != 6) {
                    area = computeArea();
                    if (area < 0) {
                        // a negative area is only reported; the input still counts as handled
                        ToastUtil.show(ResourceUtils.getString(2131821042));
                        return true;
                    }
                }
                switch (shapeType) {
                    case 1:
                        // Example: D 10 and T 1 in hollow mode give radius 5 and volume 4/3·π·(125
                        // − 64) ≈ 255.5; solid mode drops the subtracted term.
                        double radius = values.get(0) / 2;
                        volume = 4d / 3 * Math.PI * (variant == 1 ? Math.pow(radius, 3) - Math.pow(radius - values.get(1), 3) : Math.pow(radius, 3));
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // Volume is the converted length times the cross-section area, which is
                        // recomputed here from the same values.
                        volume = length * computeArea();
                        break;
                    case 5:
                        // values[0] is the height and values[1] the base diameter: height 3 and
                        // diameter 2 give π/3·1·3 = π.
                        volume = 1d / 3 * Math.PI * Math.pow(values.get(1) / 2, 2) * values.get(0);
                        break;
                    case 6:
                        // values are D, R, angle and T; D/2*2 is just D, so the bracket is D·T −
                        // T². Example: D 10, R 100, angle 90 and T 1 give 2π²·100·9·90/360 = 450π²
                        // ≈ 4441.3.
                        volume = 2 * Math.pow(Math.PI, 2) * values.get(1) * (values.get(0) / 2 * 2 * values.get(3) - values.get(3) * values.get(3)) * values.get(2) / 360;
                        break;
                }
                // The arguments that follow are piece weight, count times piece weight, piece
                // price and total price, so an empty count makes both totals 0.
                double pieceWeight = volume * activity.densityValue;
                showWeightResult(pieceWeight, count * pieceWeight, unitPrice * pieceWeight, count * (unitPrice * pieceWeight), area, shapeType == 6 ? null : volume);
            } else {
                // In length mode the area comes from computeArea for every shape, with no negative
                // check.
                area = computeArea();
                // The total length is weight ÷ density ÷ area: weight 3280, density 2 and area
                // 1640 give 1, and a count of 4 makes each piece 0.25. With no count the per-piece
                // value is reported as 0.
                final double length = weight / activity.densityValue / area;
                showLengthResult(count != 0 ? length / count : 0, length, area);
            }
        }
        return isValid;
    }

    @Override
    public final void onResultsReady(String name, List<ResultBean> results) {
        // The material name and density are read from the activity as they are when the results
        // arrive.
        MaterialBean materialBean = MaterialBean.builder()
                .name(activity.materialNameView.getText().toString())
                .density(activity.densityValue)
                .build();
        // Length, weight, count and price are saved as the raw text of their fields rather than
        // the converted values, together with the unit selections and the area and volume left by
        // the last validate.
        saveRecord(name, 5, shapeType, activity.calculateType, activity.categoryName,
                variant, null, collectInputs(),
                results, activity.inputField9.getText().toString(),
                activity.inputField10.getText().toString(),
                activity.inputField11.getText().toString(),
                activity.inputField12.getText().toString(),
                activity.sectionUnit, activity.inputLengthUnit, activity.inputWeightUnit, activity.densityUnit, activity.outputLengthUnit,
                activity.outputWeightUnit, materialBean, area, volume);
    }

    @Override
    public final void reset() {
        final String helpText;
        // Each text pairs the formula with the label names used in onCalculate; shape 6 falls to
        // the default and gets an empty text.
        switch (shapeType) {
            case 1:
                helpText = "空心球\n" +
                        "体积 = 4 ÷ 3 × π × ((球体直径 ÷ 2)³ - (球体直径 ÷ 2 - 壁厚)³)\n" +
                        "重量 = 体积 × 密度\n\n" +
                        "实心球\n" +
                        "体积 = 4 ÷ 3 × π × (球体直径 ÷ 2)³\n" +
                        "重量 = 体积 × 密度";
                break;
            case 2:
                helpText = "截面积 = 2 × 宽度 × 腿厚 + 2 × (高度 - 2 × 腿厚) × 腰厚\n" +
                        "体积 = 截面积 × 长度\n" +
                        "重量 = 体积 × 密度";
                break;
            case 3:
                helpText = "等边\n" +
                        "截面积 = 4 × 腿宽 × 腿厚 + (高度 + 宽度 - 4 × 腿厚 - 腰厚) × 腰厚\n" +
                        "体积 = 截面积 × 长度\n" +
                        "重量 = 体积 × 密度\n\n" +
                        "不等边\n" +
                        "截面积 = 2 × T1 × B1 + 2 × T2 × B2 + (高度 - 2 × T1) × Tw1 + (宽度 - 2 × T2) × Tw2 - Tw1 × Tw2\n" +
                        "体积 = 截面积 × 长度\n" +
                        "重量 = 体积 × 密度";
                break;
            case 4:
                helpText = "截面积 = 高度 × 腰厚 + 2 × (腿宽 - 腰厚 + 钩子长度 - tan(角度 ÷ 2) × 腰厚) × 腰厚\n" +
                        "体积 = 截面积 × 长度\n" +
                        "重量 = 体积 × 密度";
                break;
            case 5:
                helpText = "截面积 = 1 ÷ 3 × π × (底直径 ÷ 2)² × 高度\n" +
                        "体积 = 截面积 × 长度\n" +
                        "重量 = 体积 × 密度";
                break;
            default:
                helpText = "";
                break;
        }
        showVipDialog(helpText);
    }

    /**
     * Returns 0 for shapes 1, 5 and 6. It should only run after validate has succeeded, because
     * every branch indexes into a fully filled values list.
     */
    public final double computeArea() {
        double area = 0;
        switch (shapeType) {
            case 2:
                // Indexes are H, W, T1, T2. Example: 100, 50, 5 and 8 give 50·2·8 + 2·(100 − 16)·5
                // = 800 + 840 = 1640.
                area = values.get(1) * 2 * values.get(3) + 2 * (values.get(0) - values.get(3) * 2) * values.get(2);
                break;
            case 3:
                if (variant == 1) {
                    // Indexes are H, W, B, Tw, T. Example: 100, 80, 40, 6 and 5 give 40·4·5 + (180
                    // − 20 − 6)·6 = 800 + 924 = 1724.
                    area = values.get(2) * 4 * values.get(4) + (values.get(0) + values.get(1) - 4 * values.get(4) - values.get(3)) * values.get(3);
                } else {
                    // Indexes are H, W, B1, B2, Tw1, Tw2, T1, T2; the final Tw1·Tw2 term removes
                    // the area counted twice where the two web strips cross.
                    area = values.get(6) * 2 * values.get(2) + values.get(7) * 2 * values.get(3) + (values.get(0) - 2 * values.get(6)) * values.get(4) + (values.get(1) - 2 * values.get(7)) * values.get(5) - values.get(4) * values.get(5);
                }
                break;
            case 4:
                // The angle was kept in degrees, so it is halved and then converted to radians.
                // Example: angle 90 and T 5 give r = tan 45°·5 = 5; with H 100, B 50 and A 10 the
                // area is 500 + 2·(50 − 5 + 10 − 5)·5 = 1000.
                final double r = Math.tan(Math.toRadians(values.get(4) / 2)) * values.get(1);
                area = values.get(0) * values.get(1) + 2 * (values.get(2) - values.get(1) + values.get(3) - r) * values.get(1);
                break;
        }
        return area;
    }
}
