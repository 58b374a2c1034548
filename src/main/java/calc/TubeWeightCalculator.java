/*
 * Sets up and runs the area, weight, length and price calculation for eleven cross-section shapes,
 * each an outer outline minus an inner opening, chosen by shapeType at construction. onCalculate
 * must run first: it stores the activity, shows the rows and labels the shape needs and wires the
 * two buttons. validate reads the shown fields into values in label order, converts and checks
 * them, calls calculateArea, and passes the figures to showWeightResult or showLengthResult
 * depending on activity.calculateType. onResultsReady saves a record from the area and volume
 * fields left by the last validate, and reset shows the shape's formula text.
 */
package calc;

import android.view.View;

import app.callback.SubmitClickListener;
import app.callback.ClickRouter;

import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.bean.ResultBean;
import cn.rs.steel.calculate.CalculateActivity;

import calc.ui.BaseCalculator;

import res.ResourceUtils;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 空心型材计算器
 */
public final class TubeWeightCalculator extends BaseCalculator {

    /**
     * Picks the branch in every switch below; codes 1 to 11 each have one, and any other code gets
     * no labels, an empty formula text, no field checks and an area of 0.
     */
    public final int shapeType;

    public TubeWeightCalculator(int shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * Converted dimension inputs in the order validate puts their labels into its map, so index 0
     * is the first field; calculateArea and the geometry checks read them by these positions.
     */
    public final ArrayList<Double> values = new ArrayList<>();
    /**
     * Set to 1 by onCalculate for shapes 1, 3 and 4, which makes validate read the second field as
     * wall thickness and calculateArea use the thickness formula; any other value means inner
     * diameter. Other shapes ignore it, and it is saved with each record.
     */
    public int variant = 0;
    /**
     * Filled by validate after unit conversion; length is used only in weight mode and weight only
     * in length mode.
     */
    public double length, weight, unitPrice;
    /**
     * Piece count truncated to an int, or 0 when the field is empty.
     */
    public int count;
    /**
     * Boxed, so they start as null; validate sets area on every run that passes the input checks,
     * but sets volume only in weight mode, and onResultsReady saves both as they stand.
     */
    public Double area, volume;

    /**
     * Must run before validate or onResultsReady: it sets activity and makes visible the rows
     * whose visibility validate later tests.
     */
    @Override
    public final void onCalculate(final CalculateActivity activity) {
        this.activity = activity;
        // Mode 1 shows the length and unit price rows, giving weight from length; any other mode
        // shows only the weight row, from which validate derives a length.
        if (activity.calculateType == 1) {
            activity.inputRow9.setVisibility(View.VISIBLE);
            activity.inputRow12.setVisibility(View.VISIBLE);
        } else {
            activity.inputRow10.setVisibility(View.VISIBLE);
        }
        activity.inputRow1.setVisibility(View.VISIBLE);
        // Each shape labels rows 1 to 4 in the order validate later reads inputField1 to
        // inputField4.
        switch (shapeType) {
            case 1:
            case 3:
            case 4:
                // The three shapes share the thickness or inner-diameter layout and differ only in
                // the image resource id.
                if (shapeType == 1) {
                    activity.helpImage.setImageResource(2131231022);
                } else if (shapeType == 3) {
                    activity.helpImage.setImageResource(2131231013);
                } else {
                    activity.helpImage.setImageResource(2131231019);
                }
                // Starts these shapes in thickness mode; the check row beside it is shown only for
                // these three.
                variant = 1;
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.checkRow.setVisibility(View.VISIBLE);
                activity.sectionLabel.setText(2131820846);
                activity.sectionValue.setText(2131820648);
                activity.inputLabel1.setText("外径(W)");
                activity.inputField1.setHint("请输入外径");
                activity.inputLabel2.setText("壁厚(T)");
                activity.inputField2.setHint("请输入壁厚");
                break;
            case 2:
                activity.helpImage.setImageResource(2131231017);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("宽度(W)");
                activity.inputField2.setHint("请输入宽度");
                activity.inputLabel3.setText("壁厚(T)");
                activity.inputField3.setHint("请输入壁厚");
                break;
            case 5:
            case 6:
                if (shapeType == 5) {
                    activity.helpImage.setImageResource(2131231020);
                } else {
                    activity.helpImage.setImageResource(2131231014);
                }
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("宽度(W)");
                activity.inputField1.setHint("请输入宽度");
                activity.inputLabel2.setText("内圆直径(D)");
                activity.inputField2.setHint("请输入内圆直径");
                break;
            case 7:
                activity.helpImage.setImageResource(2131231015);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("长直径(D1)");
                activity.inputField1.setHint("请输入长直径");
                activity.inputLabel2.setText("短直径(D2)");
                activity.inputField2.setHint("请输入短直径");
                activity.inputLabel3.setText("壁厚(T)");
                activity.inputField3.setHint("请输入壁厚");
                break;
            case 8:
                activity.helpImage.setImageResource(2131231023);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("上底宽(W1)");
                activity.inputField2.setHint("请输入上底宽");
                activity.inputLabel3.setText("下底宽(W2)");
                activity.inputField3.setHint("请输入下底宽");
                activity.inputLabel4.setText("壁厚(T)");
                activity.inputField4.setHint("请输入壁厚");
                break;
            case 9:
                activity.helpImage.setImageResource(2131230983);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("宽度(W)");
                activity.inputField1.setHint("请输入宽度");
                activity.inputLabel2.setText("高度(H)");
                activity.inputField2.setHint("请输入高度");
                activity.inputLabel3.setText("壁厚(T)");
                activity.inputField3.setHint("请输入壁厚");
                break;
            case 10:
                activity.helpImage.setImageResource(2131231024);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("边长(L)");
                activity.inputField1.setHint("请输入边长");
                activity.inputLabel2.setText("壁厚(T)");
                activity.inputField2.setHint("请输入壁厚");
                break;
            case 11:
                activity.helpImage.setImageResource(2131231016);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("上底(B1)");
                activity.inputField1.setHint("请输入上底");
                activity.inputLabel2.setText("下底(B2)");
                activity.inputField2.setHint("请输入下底");
                activity.inputLabel3.setText("高度(H)");
                activity.inputField3.setHint("请输入高度");
                activity.inputLabel4.setText("壁厚(T)");
                activity.inputField4.setHint("请输入壁厚");
                break;
        }

        // setOnClickListener replaces any earlier listener, so calling onCalculate again rewires
        // both rows to this calculator.
        this.activity.leftRow.setOnClickListener(new ClickRouter(this, 5));
        this.activity.rightRow.setOnClickListener(new SubmitClickListener(this, 6));
    }

    /**
     * In length mode validate does not assign volume, so the value saved is whatever the field
     * held before, null if no weight-mode run happened.
     */
    @Override
    public final void onResultsReady(String name, List<ResultBean> results) {
        // The density saved is activity.densityValue, the same value validate multiplies volume
        // by.
        MaterialBean material = MaterialBean.builder()
                .name(activity.materialNameView.getText().toString())
                .density(activity.densityValue)
                .build();
        // Length, weight, count and price are saved as the typed text, not the converted field
        // values.
        saveRecord(
                name,
                3,
                shapeType,
                activity.calculateType,
                activity.categoryName,
                variant,
                null,
                collectInputs(),
                results,
                activity.inputField9.getText().toString(),
                activity.inputField10.getText().toString(),
                activity.inputField11.getText().toString(),
                activity.inputField12.getText().toString(),
                activity.sectionUnit,
                activity.inputLengthUnit,
                activity.inputWeightUnit,
                activity.densityUnit,
                activity.outputLengthUnit,
                activity.outputWeightUnit,
                material,
                area,
                volume);
    }

    /**
     * Only shows the formula text for the current shape through showVipDialog; it changes no
     * input, field or result.
     */
    @Override
    public final void reset() {
        String message = "";
        // Shapes 1, 3 and 4 list two formulas, one per reading of the second field as set by
        // variant. The 0.866, 0.8284 and 0.433 in the text are rounded forms of factors
        // calculateArea computes exactly.
        switch (shapeType) {
            case 1:
                message = "壁厚\n截面积 = 外径² - (外径 - 2 × 壁厚)²\n体积 = 截面积 × 长度\n重量 = 体积 × 密度\n\n内外径\n截面积 = 外径² - 内径²\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 2:
                message = "截面积 = 高度 × 宽度 - (高度 - 2 × 壁厚) × (宽度 - 2 × 壁厚)\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 3:
                message = "壁厚\n截面积 = π × ((外径 ÷ 2)² - (外径 ÷ 2 - 壁厚)²)\n体积 = 截面积 × 长度\n重量 = 体积 × 密度\n\n内外径\n截面积 = π × ((外径 ÷ 2)² - (内径 ÷ 2)²)\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 4:
                message = "壁厚\n截面积 = 0.866 × (外径² - (外径 - 2 × 壁厚)²)\n体积 = 截面积 × 长度\n重量 = 体积 × 密度\n\n内外径\n截面积 = 0.866 × (外径² - 内径²)\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 5:
                message = "截面积 = 0.866 × 宽度² - π × (内圆直径 ÷ 2)²\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 6:
                message = "截面积 = 0.8284 × 宽度² - π × (内圆直径 ÷ 2)²\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 7:
                message = "截面积 = π × 长直径 × 短直径 ÷ 4 - π × (长直径 ÷ 2 - 壁厚) × (短直径 ÷ 2 - 壁厚)\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 8:
                message = "截面积 = (上底宽 + 下底宽) × 高度 ÷ 2 - (上底宽 + 下底宽 - 4 × 壁厚) × (高度 - 2 × 壁厚) ÷ 2\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 9:
                message = "截面积 = (宽度 - 高度) * 高度 + π × (高度 ÷ 2)² - (宽度 - 高度 - 4 × 壁厚) × (高度 - 2 × 壁厚) - π × (高度 ÷ 2 - 壁厚)²\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 10:
                message = "截面积 = 0.433 × (边长² - (边长 - 2 × 壁厚)²)\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 11:
                message = "截面积 = (上底 + 下底) × 高度 ÷ 2 - (上底 + 下底 - 4 × 壁厚) × (高度 - 2 × 壁厚) ÷ 2\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
        }
        showVipDialog(message);
    }

    /**
     * Returns false only when an input is empty, zero or fails a shape check, after a toast; once
     * inputs pass it returns true, even when the area is rejected and only an error toast is
     * shown.
     */
    @Override
    public final boolean validate() {
        // Runs before any check, so old results are cleared even when validation then fails.
        clearResults();

        String input1 = activity.inputField1.getText().toString();
        String input2 = activity.inputField2.getText().toString();
        String input3 = activity.inputField3.getText().toString();
        String input4 = activity.inputField4.getText().toString();
        activity.inputField5.getText().toString();
        activity.inputField6.getText().toString();
        String lengthText = activity.inputField9.getText().toString();
        String weightText = activity.inputField10.getText().toString();
        String countText = activity.inputField11.getText().toString();
        String priceText = activity.inputField12.getText().toString();

        // Insertion order decides which empty field is prompted for first and the index each value
        // gets in values.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        switch (shapeType) {
            case 1:
            case 3:
            case 4:
                // Only variant 1 takes the second field as wall thickness; any other value takes
                // it as inner diameter, and the label put here is the name used in the prompts.
                int type = variant;
                if (type == 1) {
                    map.put("外径(W)", input1);
                    map.put("壁厚(T)", input2);
                } else {
                    map.put("外径(W)", input1);
                    map.put("内径(D)", input2);
                }
                break;
            case 2:
                map.put("高度(H)", input1);
                map.put("宽度(W)", input2);
                map.put("壁厚(T)", input3);
                break;
            case 5:
            case 6:
                map.put("宽度(W)", input1);
                map.put("内圆直径(D)", input2);
                break;
            case 7:
                map.put("长直径(D1)", input1);
                map.put("短直径(D2)", input2);
                map.put("壁厚(T)", input3);
                break;
            case 8:
                map.put("高度(H)", input1);
                map.put("上底宽(W1)", input2);
                map.put("下底宽(W2)", input3);
                map.put("壁厚(T)", input4);
                break;
            case 9:
                map.put("宽度(W)", input1);
                map.put("高度(H)", input2);
                map.put("壁厚(T)", input3);
                break;
            case 10:
                map.put("边长(L)", input1);
                map.put("壁厚(T)", input2);
                break;
            case 11:
                map.put("上底(B1)", input1);
                map.put("下底(B2)", input2);
                map.put("高度(H)", input3);
                map.put("壁厚(T)", input4);
                break;
        }

        // Cleared each run so indices restart at 0; the first bad field ends the loop with values
        // only partly filled.
        values.clear();
        for (String key : map.keySet()) {
            // An empty field stops with a prompt naming the key. Text with no number in it (such as
            // a lone ".") counts as empty.
            if (!isEmptyNumber(map.get(key))) {
                double value = Double.parseDouble(map.get(key));
                // The zero test is on the typed number, before unit conversion.
                if (value != 0) {
                    // Labels containing 角度 would skip length conversion; none put in this map do,
                    // so every dimension here goes through convertInputLength.
                    value = key.contains("角度") ? value : convertInputLength(value);
                    values.add(value);
                } else {
                    ToastUtil.show(key + "不能为0");
                    return false;
                }
            } else {
                ToastUtil.show("请输入" + key);
                return false;
            }
        }

        // Length is required only when its row is visible, which onCalculate arranges for mode 1.
        if (activity.inputRow9.getVisibility() == View.VISIBLE) {
            if (isEmptyNumber(lengthText)) {
                ToastUtil.show("长度不能为空");
                return false;
            }
            length = Double.parseDouble(lengthText);
            if (length == 0) {
                ToastUtil.show("长度不能为0");
                return false;
            }
        }

        // Runs whether or not the length row was shown, on whatever length holds at this point.
        length = convertLength(length);

        if (activity.inputRow10.getVisibility() == View.VISIBLE) {
            if (isEmptyNumber(weightText)) {
                ToastUtil.show("重量不能为空");
                return false;
            }
            weight = Double.parseDouble(weightText);
            if (weight == 0) {
                ToastUtil.show("重量不能为0");
                return false;
            }
        }

        // Likewise runs whether or not the weight row was shown.
        weight = denormalizeWeight(weight);

        if (!isEmptyNumber(countText)) {
            // The parsed number is cast to int, dropping the fraction: "2.7" gives 2, and "0.5"
            // gives 0, which is then rejected as a zero count.
            count = (int) Double.parseDouble(countText);
            if (count == 0) {
                ToastUtil.show("数量不能为0");
                return false;
            }
        } else {
            count = 0;
        }

        // 单价行隐藏时不做单位换算
        if (activity.inputRow12.getVisibility() == View.VISIBLE) {
            if (isEmptyNumber(priceText)) {
                unitPrice = 0;
            } else {
                unitPrice = Double.parseDouble(priceText);
                if (unitPrice == 0) {
                    ToastUtil.show("单价不能为0");
                    return false;
                }
            }
            // The price goes through normalizeWeight, while the weight above went through
            // denormalizeWeight.
            unitPrice = normalizeWeight(unitPrice);
        }

        // Checks run on converted values indexed as in the map; strict tests reject equality, so
        // outer size 10 with wall 5 (2 × 5 = 10) fails for shapes 1, 3 and 4. Shapes 10 and 11 get
        // no check here and rely on the area sign check below.
        switch (shapeType) {
            case 1:
            case 3:
            case 4:
                if (variant == 1) {
                    if (values.get(1) * 2 >= values.get(0)) {
                        ToastUtil.show("壁厚必须小于外径的一半");
                        return false;
                    }
                } else {
                    if (values.get(1) >= values.get(0)) {
                        ToastUtil.show("外径必须大于内径");
                        return false;
                    }
                }
                break;
            case 2:
                if (values.get(2) * 2 >= values.get(0)) {
                    ToastUtil.show("壁厚必须小于高度一半");
                    return false;
                }
                if (values.get(2) * 2 >= values.get(1)) {
                    ToastUtil.show("壁厚必须小于宽度一半");
                    return false;
                }
                break;
            case 5:
            case 6:
                if (values.get(1) >= values.get(0)) {
                    ToastUtil.show("宽度必须大于内圆直径");
                    return false;
                }
                break;
            case 7:
                // Equal diameters pass, unlike the strict tests on wall thickness.
                if (values.get(1) > values.get(0)) {
                    ToastUtil.show("短直径必须小于长直径");
                    return false;
                }
                if (values.get(2) * 2 >= values.get(0)) {
                    ToastUtil.show("壁厚必须小于长直径一半");
                    return false;
                }
                if (values.get(2) * 2 >= values.get(1)) {
                    ToastUtil.show("壁厚必须小于短直径一半");
                    return false;
                }
                break;
            case 8:
                // Only the height is checked against twice the wall; the two widths are not tested
                // here.
                if (values.get(3) * 2 >= values.get(0)) {
                    ToastUtil.show("壁厚必须小于高度一半");
                    return false;
                }
                break;
            case 9:
                if (values.get(1) > values.get(0)) {
                    ToastUtil.show("高度必须小于宽度");
                    return false;
                }
                if (values.get(2) * 2 >= values.get(0)) {
                    ToastUtil.show("壁厚必须小于宽度一半");
                    return false;
                }
                if (values.get(2) * 2 >= values.get(1)) {
                    ToastUtil.show("壁厚必须小于高度一半");
                    return false;
                }
                break;
        }

        // Both modes compute the area the same way; mode 1 turns it into volume and weight, other
        // modes turn the entered weight into a length.
        if (activity.calculateType == 1) {
            area = calculateArea(shapeType);
            // A negative area shows the resource message and still returns true; an area of
            // exactly 0 passes and yields all-zero results.
            if (area < 0) {
                ToastUtil.show(ResourceUtils.getString(2131821042));
            } else {
                // The weight and price of one piece, and both multiplied by the count. An empty price
                // or count gives 0 for those results.
                volume = area * length;
                // Example: shape 2 with height 50, width 30 and wall 2 gives area 1500 − 46 × 26 =
                // 304; with length 1000 the volume is 304000, times densityValue.
                double singleWeight = activity.densityValue * volume;
                double totalWeight = singleWeight * count;
                double singlePrice = singleWeight * unitPrice;
                double totalPrice = singlePrice * count;
                showWeightResult(singleWeight, totalWeight, singlePrice, totalPrice, area, volume);
            }
        } else {
            area = calculateArea(shapeType);
            // With no area left (the wall too thick) no length can be given, as in weight mode.
            if (area <= 0) {
                ToastUtil.show(ResourceUtils.getString(2131821042));
                return true;
            }
            // Weight over density is the volume, over area the length: with area 304 and weight w,
            // length is w / density / 304.
            double totalLength = weight / activity.densityValue / area;
            // With no count entered the per-piece length is shown as 0 instead of dividing by
            // zero.
            double pieceLength = count == 0 ? 0 : totalLength / count;
            showLengthResult(pieceLength, totalLength, area);
        }

        return true;
    }

    /**
     * Returns outer area minus inner area from values, in the unit convertInputLength produced; it
     * reads indices unchecked, so values must be filled by a validate run for the same shape, and
     * variant comes from the field, not the argument.
     */
    public final double calculateArea(int type) {
        switch (type) {
            // W² − (W − 2T)², or W² − D²; W 20 and T 2 give 400 − 256 = 144.
            case 1:
                if (this.variant == 1) {
                    return Math.pow(values.get(0), 2) - Math.pow(values.get(0) - values.get(1) * 2, 2);
                } else {
                    return Math.pow(values.get(0), 2) - Math.pow(values.get(1), 2);
                }
            case 2:
                return values.get(0) * values.get(1) - (values.get(0) - values.get(2) * 2) * (values.get(1) - values.get(2) * 2);
            // π times the difference of squared outer and inner radii; thickness mode takes the
            // inner radius as W/2 − T.
            case 3:
                if (this.variant == 1) {
                    return Math.PI * (Math.pow(values.get(0) / 2, 2) - Math.pow(values.get(0) / 2 - values.get(1), 2));
                } else {
                    return Math.PI * (Math.pow(values.get(0) / 2, 2) - Math.pow(values.get(1) / 2, 2));
                }
            // 1.5/√3 equals √3/2 ≈ 0.866, applied to the same squared difference as case 1.
            case 4:
                if (this.variant == 1) {
                    return 1.5 / Math.sqrt(3) * (Math.pow(values.get(0), 2) - Math.pow(values.get(0) - values.get(1) * 2, 2));
                } else {
                    return 1.5 / Math.sqrt(3) * (Math.pow(values.get(0), 2) - Math.pow(values.get(1), 2));
                }
            // √3/2 × W², less the circle of diameter D.
            case 5:
                return 1.5 / Math.sqrt(3) * Math.pow(values.get(0), 2) - Math.PI * Math.pow(values.get(1) / 2, 2);
            // 2/(√2 + 1) equals 2(√2 − 1) ≈ 0.8284, times W², less the circle of diameter D.
            case 6:
                return Math.pow(values.get(0), 2) * 2 / (Math.sqrt(2) + 1) - Math.PI * Math.pow(values.get(1) / 2, 2);
            // Ellipse with axes D1 and D2 (π·D1·D2/4), less an ellipse whose two semi-axes are
            // each T shorter.
            case 7:
                return Math.PI * values.get(0) * values.get(1) / 4 - Math.PI * (values.get(0) / 2 - values.get(2)) * (values.get(1) / 2 - values.get(2));
            // Values are H, W1, W2, T; the inner trapezoid is 2T lower with its widths together 4T
            // narrower. H 40, W1 20, W2 30, T 2: 40 × 50 / 2 − 36 × 42 / 2 = 1000 − 756 = 244.
            case 8:
                return values.get(0) * (values.get(1) + values.get(2)) / 2 - (values.get(0) - values.get(3) * 2) * (values.get(1) + values.get(2) - values.get(3) * 4) / 2;
            // Values are W, H, T: rectangle H × (W − H) plus a circle of diameter H, less a circle
            // of diameter H − 2T and a rectangle (H − 2T) × (W − H). W 60, H 20, T 2: 800 + 314.16
            // − (201.06 + 640) ≈ 273.10.
            case 9:
                return values.get(1) * (values.get(0) - values.get(1)) + values.get(1) / 2 * Math.PI * (values.get(1) / 2) - (Math.PI * ((values.get(1) - values.get(2) * 2) / 2) * ((values.get(1) - values.get(2) * 2) / 2) + (values.get(1) - values.get(2) * 2) * (values.get(0) - values.get(2) * 2 - (values.get(1) - values.get(2) * 2)));
            // √3/4 ≈ 0.433 times L² less the same factor times (L − 2T)²; L 10 and T 1 give 0.433
            // × (100 − 64) ≈ 15.59.
            case 10:
                return Math.sqrt(3) / 4 * Math.pow(values.get(0), 2) - Math.sqrt(3) / 4 * Math.pow(values.get(0) - values.get(1) * 2, 2);
            // Same formula as case 8, with values ordered B1, B2, H, T.
            case 11:
                return (values.get(0) + values.get(1)) * values.get(2) / 2 - (values.get(0) - values.get(3) * 2 + values.get(1) - values.get(3) * 2) * (values.get(2) - values.get(3) * 2) / 2;
            // Unknown codes give 0, which weight mode shows as zero results and length mode
            // rejects with a toast.
            default:
                return 0;
        }
    }
}
