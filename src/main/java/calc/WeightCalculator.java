/*
 * Configures the calculate screen for a plate-style weight calculator and turns its text inputs
 * into a result in one of two modes. onCalculate must run first: it stores the activity and shows
 * the input rows for the chosen mode and type, and validate later reads those row visibilities to
 * decide which fields are required. validate parses and checks the inputs into values and the
 * length, weight, quantity and price fields. It then calls computeMassPerUnit and either
 * multiplies by length and density (mode 1) or divides weight by density and that figure (other
 * modes). onResultsReady saves inputs and results, and reset shows the formula text.
 */
package calc;

import android.view.View;

import cn.rs.steel.R;
import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.bean.ResultBean;
import cn.rs.steel.calculate.CalculateActivity;

import calc.ui.BaseCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.callback.MultiClickListener;
import res.ResourceUtils;
import toast.ToastUtil;

public final class WeightCalculator extends BaseCalculator {

    /**
     * Selects layout, validation and formula: 1 to 3 take a typed width and thickness, 4 to 6 take
     * a typed width and a thickness chosen from specs, and any other value adds no inputs and
     * makes computeMassPerUnit return 0.
     */
    public final int type;

    /**
     * Parsed, converted inputs in the insertion order of validate's map, so for types 1 to 3 index
     * 0 is width and index 1 is thickness; cleared and refilled on each validate.
     */
    public final ArrayList<Double> values = new ArrayList<>();

    /**
     * Thickness choices; specList positions index into the three tables below, so each table must
     * keep the same ten-entry order.
     */
    public final String[] specs = {"2.5", "3", "3.5", "4", "4.5", "5", "5.5", "6", "7", "8"};

    /**
     * Per-spec factor for type 4; weightTableB serves type 5 and weightTableC serves type 6.
     */
    public final double[] weightTableA = {2.16d, 2.56d, 2.95d, 3.34d, 3.73d, 4.23d, 4.62d, 5.01d, 5.9d, 6.68d};

    public final double[] weightTableB = {2.13d, 2.44d, 2.84d, 3.24d, 3.64d, 4.05d, 4.43d, 4.84d, 5.26d, 5.64d};

    public final double[] weightTableC = {2.11d, 2.43d, 2.83d, 3.23d, 3.62d, 4.02d, 4.41d, 4.81d, 5.24d, 5.62d};

    public List<String> specList = new ArrayList();

    /**
     * Result of computeMassPerUnit from the latest validate; null until then, and passed to
     * saveRecord.
     */
    public Double unitMass;

    /**
     * Set only in mode 1, as unitMass times length.
     */
    public Double mass;

    public double length;

    public double weight;

    /**
     * Whole-number count; empty input stores 0, which zeroes the total outputs in mode 1 and the
     * per-piece length in the other mode.
     */
    public int quantity;

    /**
     * Stays 0 when the price row is empty, so the price outputs come out 0.
     */
    public double unitPrice;

    public WeightCalculator(int type) {
        this.type = type;
    }

    @Override
    public void onCalculate(CalculateActivity calculateActivity) {
        CalculateActivity activity = calculateActivity;
        // Stored for validate and the other callbacks, which read the activity's views through
        // this field.
        this.activity = calculateActivity;
        // calculateType 1 asks for length and unit price to compute weight; any other value asks
        // for a weight to compute length, and validate checks these row visibilities rather than
        // calculateType.
        if (calculateActivity.calculateType == 1) {
            this.activity.inputRow9.setVisibility(View.VISIBLE);
            this.activity.inputRow12.setVisibility(View.VISIBLE);
        } else {
            this.activity.inputRow10.setVisibility(View.VISIBLE);
        }
        // Fixed-size list view over specs, used for the contains and indexOf lookups of the
        // selected thickness text.
        this.specList = Arrays.asList(this.specs);
        this.activity.inputRow1.setVisibility(View.VISIBLE);
        this.activity.helpImage.setImageResource(R.drawable.pic_plate);
        switch (this.type) {
            case 1:
            case 2:
            case 3:
                this.activity.inputRow2.setVisibility(View.VISIBLE);
                this.activity.inputLabel1.setText("宽度(W)");
                this.activity.inputField1.setHint("请输入宽度");
                this.activity.inputLabel2.setText("厚度(T)");
                this.activity.inputField2.setHint("请输入厚度");
                activity.headerText.setVisibility(View.VISIBLE);
                break;
            case 4:
            case 5:
            case 6:
                // Types 4 to 6 show the select row instead of the second input field, so thickness
                // comes from the chosen spec text.
                this.activity.lengthRowLayout.setVisibility(View.VISIBLE);
                this.activity.typeLabelOne.setText("厚度(T)");
                this.activity.inputLabel1.setText("宽度(W)");
                this.activity.inputField1.setHint("请输入宽度");
                activity.headerText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        this.activity.selectItemView.setOnClickListener(new MultiClickListener(this, 5));
    }

    @Override
    public boolean validate() {
        clearResults();
        String widthText = this.activity.inputField1.getText().toString();
        String thicknessText = this.activity.inputField2.getText().toString();
        String lengthText = this.activity.inputField9.getText().toString();
        String weightText = this.activity.inputField10.getText().toString();
        String quantityText = this.activity.inputField11.getText().toString();
        String priceText = this.activity.inputField12.getText().toString();
        // Insertion order is kept, so values receives width before thickness, which
        // computeMassPerUnit relies on; the keys also form the error message text.
        LinkedHashMap<String, String> inputs = new LinkedHashMap<>();
        switch (this.type) {
            case 1:
            case 2:
            case 3:
                inputs.put("宽度(W)", widthText);
                inputs.put("厚度(T)", thicknessText);
                break;
            case 4:
            case 5:
            case 6:
                // The selected text must match a spec exactly, which also ensures the indexOf
                // lookup in computeMassPerUnit finds a valid index.
                if (!this.specList.contains(this.activity.selectItemView.getText().toString())) {
                    ToastUtil.show("请选择厚度");
                    return false;
                }
                inputs.put("宽度", widthText);
                break;
            default:
                break;
        }
        this.values.clear();
        Iterator<String> iterator = inputs.keySet().iterator();
        boolean validInputs = false;
        String message = null;
        // Any failed check breaks out of this block with message set, skipping validInputs = true,
        // so the toast below shows only the first error.
        check:
        {
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (isEmptyNumber(inputs.get(key))) {
                    message = "请输入" + key;
                    break check;
                }
                // Empty text was already rejected above; a parsed 0 is rejected next, so no stored
                // input is zero.
                double parseDouble = Double.parseDouble(inputs.get(key));
                if (parseDouble == 0.0d) {
                    message = key + "不能为0";
                    break check;
                }
                // angles are not unit-converted
                if (!key.contains("角度")) {
                    parseDouble = convertInputLength(parseDouble);
                }
                this.values.add(parseDouble);
            }
            if (this.activity.inputRow9.getVisibility() == View.VISIBLE) {
                if (isEmptyNumber(lengthText)) {
                    message = "长度不能为空";
                    break check;
                }
                this.length = Double.parseDouble(lengthText);
                if (this.length == 0.0d) {
                    message = "长度不能为0";
                    break check;
                }
            }
            // convertLength is applied whether or not the length row is shown.
            this.length = convertLength(this.length);
            if (this.activity.inputRow10.getVisibility() == View.VISIBLE) {
                if (isEmptyNumber(weightText)) {
                    message = "重量不能为空";
                    break check;
                }
                this.weight = Double.parseDouble(weightText);
                if (this.weight == 0.0d) {
                    message = "重量不能为0";
                    break check;
                }
            }
            this.weight = denormalizeWeight(this.weight);
            if (!isEmptyNumber(quantityText)) {
                // The cast truncates, so a quantity of 2.7 counts as 2 and 0.5 becomes 0 and is
                // rejected as zero.
                this.quantity = (int) Double.parseDouble(quantityText);
                if (this.quantity == 0) {
                    message = "数量不能为0";
                    break check;
                }
            } else {
                this.quantity = 0;
            }
            if (this.activity.inputRow12.getVisibility() == View.VISIBLE) {
                if (isEmptyNumber(priceText)) {
                    this.unitPrice = 0.0d;
                } else {
                    this.unitPrice = Double.parseDouble(priceText);
                    if (this.unitPrice == 0.0d) {
                        message = "单价不能为0";
                        break check;
                    }
                }
                // normalizeWeight is applied to the price only when its row is shown.
                this.unitPrice = normalizeWeight(this.unitPrice);
            }
            validInputs = true;
        }
        if (!validInputs) {
            ToastUtil.show(message);
            return false;
        }
        // Mode 1 example: unitMass 10 and length 2 give mass 20; density 2 gives 40 per piece,
        // quantity 3 gives 120, and unitPrice 5 gives prices 200 and 600.
        if (this.activity.calculateType == 1) {
            this.unitMass = computeMassPerUnit(this.type);
            // A negative figure only shows a check-inputs toast; validate still returns true
            // below.
            if (this.unitMass < 0.0d) {
                ToastUtil.show(ResourceUtils.getString(R.string.check_inputs));
            } else {
                this.mass = this.unitMass * this.length;
                showWeightResult(this.mass * this.activity.densityValue, this.mass * this.activity.densityValue * this.quantity, (this.mass * this.activity.densityValue) * this.unitPrice, this.mass * this.activity.densityValue * this.unitPrice * this.quantity, this.unitMass, this.mass);
            }
        } else {
            this.unitMass = computeMassPerUnit(this.type);
            // Example: weight 120, density 2 and unitMass 10 give a total length of 6, shown as 2
            // per piece when quantity is 3, or 0 per piece when quantity is 0.
            double totalLength = this.weight / this.activity.densityValue / this.unitMass;
            showLengthResult(this.quantity != 0 ? totalLength / this.quantity : 0.0d, totalLength, this.unitMass);
        }
        return true;
    }

    @Override
    public void onResultsReady(String name, List<ResultBean> results) {
        // Builds the material from the displayed name and density so the saved record carries
        // both.
        MaterialBean bean = MaterialBean.builder().name(this.activity.materialNameView.getText().toString()).density(this.activity.densityValue).build();
        // Passes the raw text of input fields 9 to 12 next to the converted results and every unit
        // setting, so a saved record keeps what was typed.
        saveRecord(name, 4, this.type, this.activity.calculateType, this.activity.categoryName, 0, this.activity.selectItemView.getText().toString(), collectInputs(), results, this.activity.inputField9.getText().toString(), this.activity.inputField10.getText().toString(), this.activity.inputField11.getText().toString(), this.activity.inputField12.getText().toString(), this.activity.sectionUnit, this.activity.inputLengthUnit, this.activity.inputWeightUnit, this.activity.densityUnit, this.activity.outputLengthUnit, this.activity.outputWeightUnit, bean, this.unitMass, this.mass);
    }

    @Override
    public void reset() {
        String formula;
        switch (this.type) {
            case 1:
                // Types 1 to 3 share one formula: cross-section = thickness × width, volume =
                // cross-section × length, weight = volume × density; other types pass an empty
                // string to showVipDialog.
                formula = "截面积 = 厚度 × 宽度\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 2:
                formula = "截面积 = 厚度 × 宽度\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            case 3:
                formula = "截面积 = 厚度 × 宽度\n体积 = 截面积 × 长度\n重量 = 体积 × 密度";
                break;
            default:
                formula = "";
                break;
        }
        showVipDialog(formula);
    }

    /**
     * Returns a per-unit-length figure from values and, for types 4 to 6, the selected spec;
     * validate must have filled values and checked the spec first.
     */
    public double computeMassPerUnit(int calculatorType) {
        switch (calculatorType) {
            case 1:
                return this.values.get(0) * this.values.get(1);
            case 2:
                return this.values.get(0) * this.values.get(1);
            case 3:
                return this.values.get(0) * this.values.get(1);
            case 4:
                // Example: width 100 with spec "4" picks index 3, giving 100 × 3.34 / 7.85; types
                // 5 and 6 differ only in the table used.
                return (this.values.get(0) * this.weightTableA[this.specList.indexOf(this.activity.selectItemView.getText().toString())]) / 7.85d;
            case 5:
                return (this.values.get(0) * this.weightTableB[this.specList.indexOf(this.activity.selectItemView.getText().toString())]) / 7.85d;
            case 6:
                return (this.values.get(0) * this.weightTableC[this.specList.indexOf(this.activity.selectItemView.getText().toString())]) / 7.85d;
            default:
                return 0.0d;
        }
    }
}
