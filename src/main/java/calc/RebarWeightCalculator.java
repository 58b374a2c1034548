/*
 * Runs a rebar calculator screen on a CalculateActivity. onCalculate shows the input rows that are
 * needed and wires the size picker. validate reads and checks the fields, converts units through
 * BaseCalculator helpers, and shows either weight and price or length. onResultsReady saves the
 * raw field texts together with the results. The fields carry parsed values between these steps,
 * and onCalculate sets activity and sizeList, which the other methods read.
 */
package calc;

import android.view.View;

import calc.ui.BaseCalculator;

import app.callback.ConfirmClickListener;

import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.bean.ResultBean;
import cn.rs.steel.calculate.CalculateActivity;

import res.ResourceUtils;

import toast.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RebarWeightCalculator extends BaseCalculator {
    /**
     * Chooses the coefficient in validate and the formula text in reset: 1 and 3 use 6.17, 2 uses
     * 6.165, and any other value uses 0 or an empty formula.
     */
    public final int type;
    /**
     * Each label starts with the φ sign, which WheelSelectHandler strips to leave the numeric
     * diameter.
     */
    public final String[] sizes = {"φ6", "φ6.5", "φ8", "φ10", "φ12", "φ14", "φ16", "φ18", "φ20", "φ22", "φ25", "φ28", "φ32", "φ36", "φ40"};
    public List<String> sizeList;
    public double diameter;
    public double length;
    public double weight;
    /**
     * Holds 0 when no count was entered, so totals and per-piece results come out as 0.
     */
    public int count;
    public double unitPrice;

    public RebarWeightCalculator(int type) {
        this.type = type;
    }

    @Override
    public final void onResultsReady(String name, List<ResultBean> results) {
        // The diameter text is the only entry in this list; the other inputs are passed as
        // separate texts.
        ArrayList<String> inputs = new ArrayList<>();
        inputs.add(activity.inputField1.getText().toString());
        MaterialBean material = MaterialBean.builder().name(activity.materialNameView.getText().toString()).density(activity.densityValue).build();
        String lengthText = activity.inputField9.getText().toString();
        String weightText = activity.inputField10.getText().toString();
        String countText = activity.inputField11.getText().toString();
        String priceText = activity.inputField12.getText().toString();
        // Stores the unparsed texts, so a saved record shows what the user typed rather than the
        // converted values.
        saveRecord(name, 1, type, activity.calculateType, activity.categoryName, 0, null, inputs, results, lengthText, weightText, countText, priceText, activity.sectionUnit, activity.inputLengthUnit, activity.inputWeightUnit, activity.densityUnit, activity.outputLengthUnit, activity.outputWeightUnit, material, null, null);
    }

    @Override
    public final void onCalculate(CalculateActivity calculateActivity) {
        View view;
        this.activity = calculateActivity;
        // Arrays.asList gives a fixed-size view over sizes, which the picker indexes by wheel
        // position.
        this.sizeList = Arrays.asList(this.sizes);
        // Calculate type 1 asks for length and unit price; any other type asks for weight instead.
        if (calculateActivity.calculateType == 1) {
            calculateActivity.inputRow9.setVisibility(View.VISIBLE);
            view = calculateActivity.inputRow12;
        } else {
            view = calculateActivity.inputRow10;
        }
        // Shows whichever row the branch picked: row 12 for calculate type 1, row 10 otherwise.
        view.setVisibility(View.VISIBLE);
        calculateActivity.inputRow1.setVisibility(View.VISIBLE);
        calculateActivity.lengthRowLayout.setVisibility(View.VISIBLE);
        // The type label and the first input label read the same string resource.
        calculateActivity.typeLabelOne.setText(ResourceUtils.getString(2131820628));
        calculateActivity.helpImage.setVisibility(View.GONE);
        calculateActivity.sectionRow.setVisibility(View.GONE);
        calculateActivity.coverImage.setVisibility(View.GONE);
        calculateActivity.resultRow.setVisibility(View.GONE);
        calculateActivity.inputLabel1.setText(ResourceUtils.getString(2131820628));
        calculateActivity.inputField1.setHint("请输入直径");
        this.activity.selectItemView.setOnClickListener(new ConfirmClickListener(this, 6));
    }

    @Override
    public final void reset() {
        String formula;
        // Type 3 yields the same text as type 1, and an unknown type yields an empty formula.
        int type = this.type;
        if (type == 1) {
            formula = "重量 = 6.17 × 直径 × 直径 × 长度";
        } else if (type == 2) {
            formula = "重量 = 6.165 × 直径 × 直径 × 长度";
        } else if (type != 3) {
            formula = "";
        } else {
            formula = "重量 = 6.17 × 直径 × 直径 × 长度";
        }
        showVipDialog(formula);
    }

    @Override
    public final boolean validate() {
        // Clears earlier results first, so a failed check leaves no stale output on screen.
        clearResults();
        String diameterText = this.activity.inputField1.getText().toString();
        String lengthText = this.activity.inputField9.getText().toString();
        String weightText = this.activity.inputField10.getText().toString();
        String countText = this.activity.inputField11.getText().toString();
        String priceText = this.activity.inputField12.getText().toString();
        if (isEmptyNumber(diameterText)) {
            ToastUtil.show("请输入直径");
            return false;
        }
        double parsedDiameter = Double.parseDouble(diameterText);
        this.diameter = parsedDiameter;
        // The zero check runs on the raw number, before convertInputLength scales it.
        if (parsedDiameter == 0.0d) {
            ToastUtil.show("直径不能为0");
            return false;
        }
        this.diameter = convertInputLength(parsedDiameter);
        // Only rows that init() made visible are required.
        if (this.activity.inputRow9.getVisibility() == View.VISIBLE) {
            if (isEmptyNumber(lengthText)) {
                ToastUtil.show("长度不能为空");
                return false;
            }
            double parsedLength = Double.parseDouble(lengthText);
            this.length = parsedLength;
            if (parsedLength == 0.0d) {
                ToastUtil.show("长度不能为0");
                return false;
            }
        }
        // Runs even when row 9 is hidden; in that case it converts whatever length the field still
        // holds from an earlier call, or 0.
        this.length = convertLength(this.length);
        if (this.activity.inputRow10.getVisibility() == View.VISIBLE) {
            if (isEmptyNumber(weightText)) {
                ToastUtil.show("重量不能为空");
                return false;
            }
            double parsedWeight = Double.parseDouble(weightText);
            this.weight = parsedWeight;
            if (parsedWeight == 0.0d) {
                ToastUtil.show("重量不能为0");
                return false;
            }
        }
        // Like length, this converts the previous or default value when row 10 is hidden.
        this.weight = denormalizeWeight(this.weight);
        if (!isEmptyNumber(countText)) {
            // The cast truncates the count, so "2.7" becomes 2 and "0.5" becomes 0 and is rejected
            // as zero.
            int parsedCount = (int) Double.parseDouble(countText);
            this.count = parsedCount;
            if (parsedCount == 0) {
                ToastUtil.show("数量不能为0");
                return false;
            }
        } else {
            // An empty count is allowed and is stored as 0, not treated as 1.
            this.count = 0;
        }
        if (this.activity.inputRow12.getVisibility() == View.VISIBLE) {
            if (!isEmptyNumber(priceText)) {
                double parsedPrice = Double.parseDouble(priceText);
                this.unitPrice = parsedPrice;
                if (parsedPrice == 0.0d) {
                    ToastUtil.show("单价不能为0");
                    return false;
                }
            } else {
                this.unitPrice = 0.0d;
            }
            // An empty price becomes 0 and still passes through normalizeWeight, which keeps every
            // price result at 0.
            this.unitPrice = normalizeWeight(this.unitPrice);
        }
        double coefficient = 6.165d;
        if (this.activity.calculateType == 1) {
            // Worked case: type 2, converted diameter 0.012 and length 3 give 0.012² × 6.165 × 3 =
            // 0.00266328 for one piece.
            double weightCoefficient = type != 1 ? type == 2 ? 6.165d : type == 3 ? 6.17d : 0.0d : 6.17d;
            double singleWeight = Math.pow(this.diameter, 2.0d) * weightCoefficient * this.length;
            double singlePrice = this.unitPrice * singleWeight;
            // The total columns multiply the single-piece weight and price by count, so they show
            // 0 when no count was given.
            showWeightResult(singleWeight, singleWeight * this.count, singlePrice, singlePrice * this.count, null, null);
        } else {
            double pow = Math.pow(this.diameter, 2.0d);
            if (type != 1) {
                if (type == 2) {
                    coefficient = 6.165d;
                } else {
                    coefficient = type == 3 ? 6.17d : 0.0d;
                }
            } else {
                coefficient = 6.17d;
            }
            // Inverts the weight formula: length = weight / coefficient / diameter², which gives
            // the total length for all pieces.
            double totalLength = (this.weight / coefficient) / pow;
            // The per-piece length divides the total by count, or shows 0 when no count was given.
            showLengthResult(this.count != 0 ? totalLength / this.count : 0.0d, totalLength, null);
        }
        return true;
    }
}
