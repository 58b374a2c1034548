/*
 * Drives one steel-section calculation screen for the shape chosen by the integer shapeType, with
 * cases for values 1 to 20. onCalculate lays out the input rows, labels, hints and help image on
 * the CalculateActivity. validate reads those rows back, converts them, computes a cross-section
 * area and shows results, and onResultsReady saves the outcome. validate fills the shared
 * dimensions list in the order its label map is built, and computeArea reads that list by index,
 * so the map order and the formula indices must change together. activity.calculateType picks the
 * direction: 1 turns a length into weight and price, and any other value turns a weight back into
 * a length.
 */
package calc;

import android.view.View;

import app.callback.ConfirmClickListener;
import app.callback.MainClickListener;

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
 * One instance serves one shape, and the public fields below carry the last validated inputs and
 * results from validate to onResultsReady.
 */
public final class SectionWeightCalculator extends BaseCalculator {

    /**
     * Selects the screen layout in onCalculate and the formula in computeArea and reset; a value
     * outside 1 to 20 matches no case, so no labels are set and computeArea returns 0.
     */
    public final int shapeType;

    /**
     * Hold the parsed length and weight after validate passes them through convertLength and
     * denormalizeWeight; those conversion calls run whether or not the matching input row was
     * shown.
     */
    public double length, weight;
    /**
     * Boxed, so they stay null until assigned; in this class validate sets area whenever it
     * reaches the calculation, but sets volume only in the calculateType 1 branch with a
     * non-negative area, and onResultsReady forwards both as they stand.
     */
    public Double area, volume;
    /**
     * Converted, non-zero section dimensions in the insertion order of validate's label map; for
     * shape 7, for example, index 0 is the long side B, 1 the short side b and 2 the thickness T.
     * The list is final, so the same list is cleared and refilled on each validate.
     */
    public final ArrayList<Double> dimensions = new ArrayList<>();
    // 1 = symmetric section, otherwise asymmetric
    public int count, symmetry = 0;
    /**
     * Price per unit of weight after normalizeWeight, because validate multiplies it by the
     * single-piece weight; it is 0 when the field is empty, which makes every price result 0.
     */
    public double unitPrice;


    /**
     * Only records the shape; no view work happens until onCalculate receives the activity.
     */
    public SectionWeightCalculator(int shapeType) {
        this.shapeType = shapeType;
    }

    @Override
    public final void onCalculate(CalculateActivity activity) {
        // Stored first because validate and onResultsReady read this field, so neither works
        // before onCalculate has run.
        this.activity = activity;
        // Mode 1 shows the length input (row 9) and the price input (row 12), and any other mode
        // shows only the weight input (row 10). validate later tests these same visibilities to
        // decide which values to read, so the rows act as the mode switch there too.
        if (activity.calculateType == 1) {
            activity.inputRow9.setVisibility(View.VISIBLE);
            activity.inputRow12.setVisibility(View.VISIBLE);
        } else {
            activity.inputRow10.setVisibility(View.VISIBLE);
        }
        // Row 1 is shown for every shape because each shape takes at least one dimension; the
        // cases below open rows 2 to 7 to match the fields validate reads for that shape.
        activity.inputRow1.setVisibility(View.VISIBLE);

        // Each case sets the help picture, then sets labels and hints and makes visible the extra
        // rows whose fields validate puts into its map for that shape.
        switch (shapeType) {
            case 1:
                activity.helpImage.setImageResource(2131230998);
                activity.inputLabel1.setText("边长(W)");
                activity.inputField1.setHint("请输入边长");
                break;
            case 2:
                activity.helpImage.setImageResource(2131230996);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("宽度(W)");
                activity.inputLabel2.setText("厚度(T)");
                activity.inputField1.setHint("请输入宽度");
                activity.inputField2.setHint("请输入厚度");
                break;
            case 3:
                activity.helpImage.setImageResource(2131230985);
                activity.inputLabel1.setText("直径(D)");
                activity.inputField1.setHint("请输入直径");
                break;
            case 4:
                activity.helpImage.setImageResource(2131230997);
                activity.inputLabel1.setText("宽度(W)");
                activity.inputField1.setHint("请输入宽度");
                break;
            case 5:
                activity.helpImage.setImageResource(2131230986);
                activity.inputLabel1.setText("宽度(W)");
                activity.inputField1.setHint("请输入宽度");
                break;
            case 6:
                activity.helpImage.setImageResource(2131230987);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("边宽(B)");
                activity.inputField1.setHint("请输入边宽");
                activity.inputLabel2.setText("边厚(T)");
                activity.inputField2.setHint("请输入边厚");
                break;
            case 7:
                activity.helpImage.setImageResource(2131231004);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("长边宽(B)");
                activity.inputField1.setHint("请输入长边宽");
                activity.inputLabel2.setText("短边宽(b)");
                activity.inputField2.setHint("请输入短边宽");
                activity.inputLabel3.setText("边厚(T)");
                activity.inputField3.setHint("请输入边厚");
                break;
            case 8:
                activity.helpImage.setImageResource(2131230988);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("边宽(B)");
                activity.inputField1.setHint("请输入边宽");
                activity.inputLabel2.setText("边厚(T)");
                activity.inputField2.setHint("请输入边厚");
                activity.inputLabel3.setText("内弧半径(r)");
                activity.inputField3.setHint("请输入内弧半径");
                activity.inputLabel4.setText("端弧半径(R)");
                activity.inputField4.setHint("请输入端弧半径");
                break;
            case 9:
                activity.helpImage.setImageResource(2131231005);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputRow5.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("长边宽(B)");
                activity.inputField1.setHint("请输入长边宽");
                activity.inputLabel2.setText("短边宽(b)");
                activity.inputField2.setHint("请输入短边宽");
                activity.inputLabel3.setText("边厚(T)");
                activity.inputField3.setHint("请输入边厚");
                activity.inputLabel4.setText("内弧半径(r)");
                activity.inputField4.setHint("请输入内弧半径");
                activity.inputLabel5.setText("端弧半径(R)");
                activity.inputField5.setHint("请输入端弧半径");
                break;
            case 10:
                activity.helpImage.setImageResource(2131230995);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputRow5.setVisibility(View.VISIBLE);
                activity.inputRow6.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("长边宽(B)");
                activity.inputField1.setHint("请输入长边宽");
                activity.inputLabel2.setText("短边宽(b)");
                activity.inputField2.setHint("请输入短边宽");
                activity.inputLabel3.setText("长边边厚(D)");
                activity.inputField3.setHint("请输入长边厚度");
                activity.inputLabel4.setText("短边厚度(d)");
                activity.inputField4.setHint("请输入短边厚度");
                activity.inputLabel5.setText("内弧半径(r)");
                activity.inputField5.setHint("请输入内弧半径");
                activity.inputLabel6.setText("端弧半径(R)");
                activity.inputField6.setHint("请输入端弧半径");
                break;
            case 11:
                activity.helpImage.setImageResource(2131230990);
                // Shapes 11 and 12 start in symmetric mode, so row 3 (lower leg width B2) is gone,
                // because the symmetric formula uses a single leg width; in this mode validate
                // reads fields 1, 2, 4 and 5.
                symmetry = 1;
                // The check row offers the choice between the two labels, symmetric (对称) and
                // asymmetric (非对称); this class only reads symmetry after setting it here.
                activity.checkRow.setVisibility(View.VISIBLE);
                activity.sectionLabel.setText("对称");
                activity.sectionValue.setText("非对称");
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.GONE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputRow5.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("腿宽(B)");
                activity.inputField2.setHint("请输入腿宽");
                activity.inputLabel3.setText("下腿宽(B2)");
                activity.inputField3.setHint("请输入下腿宽");
                activity.inputLabel4.setText("腰厚(T)");
                activity.inputField4.setHint("请输入腰厚");
                activity.inputLabel5.setText("腿厚(t1)");
                activity.inputField5.setHint("请输入腿厚");
                activity.inputLabel6.setText("下腿厚(t2)");
                activity.inputField6.setHint("请输入下腿厚");
                break;
            case 12:
                activity.helpImage.setImageResource(2131230992);
                symmetry = 1;
                activity.checkRow.setVisibility(View.VISIBLE);
                activity.sectionLabel.setText("对称");
                activity.sectionValue.setText("非对称");
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.GONE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputRow5.setVisibility(View.VISIBLE);
                // Row 6 (lower leg thickness) is hidden for symmetric mode, while row 7 carries
                // the arc radius that both the symmetric and asymmetric formulas add.
                activity.inputRow6.setVisibility(View.GONE);
                activity.inputRow7.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("腿宽(B)");
                activity.inputField2.setHint("请输入腿宽");
                activity.inputLabel3.setText("下腿宽(B2)");
                activity.inputField3.setHint("请输入下腿宽");
                activity.inputLabel4.setText("腰厚(T)");
                activity.inputField4.setHint("请输入腰厚");
                activity.inputLabel5.setText("腿厚(t1)");
                activity.inputField5.setHint("请输入腿厚");
                activity.inputLabel6.setText("下腿厚(t2)");
                activity.inputField6.setHint("请输入下腿厚");
                activity.inputLabel7.setText("圆弧半径(r)");
                activity.inputField7.setHint("请输入圆弧半径");
                break;
            case 13:
            case 15:
                // Shapes 13 and 15 share one input layout and one label map and differ only in the
                // help image and in the arc coefficient computeArea applies, 0.615 versus 0.349.
                activity.helpImage.setImageResource(shapeType == 13 ? 2131230989 : 2131231003);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputRow5.setVisibility(View.VISIBLE);
                activity.inputRow6.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("腿宽(B)");
                activity.inputField2.setHint("请输入腿宽");
                activity.inputLabel3.setText("腰厚(t1)");
                activity.inputField3.setHint("请输入腰厚");
                activity.inputLabel4.setText("平均腿厚(t2)");
                activity.inputField4.setHint("请输入平均腿厚");
                activity.inputLabel5.setText("内弧半径(r)");
                activity.inputField5.setHint("请输入圆弧半径");
                activity.inputLabel6.setText("腿端弧半径(R)");
                activity.inputField6.setHint("请输入腿端弧半径");
                break;
            case 14:
                activity.helpImage.setImageResource(2131231002);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("腿宽(B)");
                activity.inputField2.setHint("请输入腿宽");
                activity.inputLabel3.setText("腰厚(t1)");
                activity.inputField3.setHint("请输入腰厚");
                activity.inputLabel4.setText("腿厚(t2)");
                activity.inputField4.setHint("请输入腿厚");
                break;
            case 16:
                activity.helpImage.setImageResource(2131230984);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H1)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("高度(H2)");
                activity.inputField2.setHint("请输入高度");
                activity.inputLabel3.setText("宽度(W)");
                activity.inputField3.setHint("请输入宽度");
                activity.inputLabel4.setText("厚度(T)");
                activity.inputField4.setHint("请输入厚度");
                break;
            case 17:
                activity.helpImage.setImageResource(2131230999);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("宽度(W)");
                activity.inputField2.setHint("请输入宽度");
                activity.inputLabel3.setText("腰厚(t1)");
                activity.inputField3.setHint("请输入腰厚");
                activity.inputLabel4.setText("腿厚(t2)");
                activity.inputField4.setHint("请输入腿厚");
                break;
            case 18:
                activity.helpImage.setImageResource(2131231000);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputRow4.setVisibility(View.VISIBLE);
                activity.inputRow5.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("高度(H)");
                activity.inputField1.setHint("请输入高度");
                activity.inputLabel2.setText("宽度(W)");
                activity.inputField2.setHint("请输入宽度");
                activity.inputLabel3.setText("腰厚(t1)");
                activity.inputField3.setHint("请输入腰厚");
                activity.inputLabel4.setText("腿厚(t2)");
                activity.inputField4.setHint("请输入腿厚");
                activity.inputLabel5.setText("圆弧半径(r)");
                activity.inputField5.setHint("请输入圆弧半径");
                break;
            case 19:
                activity.helpImage.setImageResource(2131231001);
                activity.inputLabel1.setText("边长(L)");
                activity.inputField1.setHint("请输入边长");
                break;
            case 20:
                activity.helpImage.setImageResource(2131230994);
                activity.inputRow2.setVisibility(View.VISIBLE);
                activity.inputRow3.setVisibility(View.VISIBLE);
                activity.inputLabel1.setText("上底(B1)");
                activity.inputField1.setHint("请输入上底");
                activity.inputLabel2.setText("下底(B2)");
                activity.inputField2.setHint("请输入下底");
                activity.inputLabel3.setText("高度(H)");
                activity.inputField3.setHint("请输入高度");
                break;
        }
        // Both listeners are built with this calculator and a fixed integer code, 5 for the left
        // row and 7 for the right.
        activity.leftRow.setOnClickListener(new MainClickListener(this, 5));
        activity.rightRow.setOnClickListener(new ConfirmClickListener(this, 7));
    }

    @Override
    public final void onResultsReady(String recordName, List<ResultBean> results) {
        // Packs the material name shown on screen and the current density into a MaterialBean for
        // the record.
        MaterialBean bean = MaterialBean.builder().name(activity.materialNameView.getText().toString()).density(activity.densityValue).build();
        // Saves a fixed 2 together with the shape, mode, category and symmetry flag, the inputs
        // from collectInputs, the results list and the raw text of fields 9 to 12. Length, weight,
        // count and price are therefore stored as typed, not as converted by validate. The unit
        // selections follow, then the boxed area and volume, which may be null if validate never
        // reached the calculation.
        saveRecord(recordName, 2, shapeType, activity.calculateType, activity.categoryName, symmetry, null, collectInputs(), results,
                activity.inputField9.getText().toString(),
                activity.inputField10.getText().toString(),
                activity.inputField11.getText().toString(),
                activity.inputField12.getText().toString(),
                activity.sectionUnit, activity.inputLengthUnit, activity.inputWeightUnit,
                activity.densityUnit, activity.outputLengthUnit, activity.outputWeightUnit,
                bean, area, volume);
    }

    /**
     * Builds the formula text for the current shape and hands it to showVipDialog; an unmatched
     * shape passes an empty string. Each text mirrors the matching computeArea branch, with exact
     * constants rounded for display.
     */
    @Override
    public final void reset() {
        String content = "";
        switch (shapeType) {
            case 1:
                content = "截面积 = 边长 × 边长" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 2:
                content = "截面积 = 宽度 × 厚度" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 3:
                content = "截面积 = π × (直径 ÷ 2)²" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            // The displayed constants round the exact ones in computeArea: 1.5 / √3 ≈ 0.866, 2 /
            // (1 + √2) ≈ 0.8284, and √3 / 4 ≈ 0.433 for shape 19.
            case 4:
                content = "截面积 = 0.866 × 宽度 × 宽度" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 5:
                content = "截面积 = 0.8284 × 宽度 × 宽度" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 6:
                content = "截面积 = (2 × 边宽 - 边厚) × 边厚" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 7:
                content = "截面积 = (长边宽 + 短边宽 - 边厚) × 边厚" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 8:
                content = "截面积 = (2 × 边宽 - 边厚) × 边厚 + 0.215 × (内弧半径² - 2 × 端弧半径²)" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 9:
                content = "截面积 = (长边宽 + 短边宽 - 边厚) × 边厚 + 0.215 × (内弧半径² - 2 × 端弧半径²)" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 10:
                content = "截面积 = 长边宽 × 长边边厚 + 短边边厚 × (短边宽 - 长边边厚) + 0.215 × (内弧半径² - 端弧半径²)" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            // Shapes 11 and 12 show two blocks, symmetric first, matching the two branches
            // computeArea picks by symmetry.
            case 11:
                content = "对称" +
                        "\n截面积 = 腰厚 × (高度 - 2 × 腿厚) + 2 × 腿宽 × 腿厚" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度" +
                        "\n\n非对称" +
                        "\n截面积 = 腰厚 × (高度 - 上腿厚 - 下腿厚) + 上腿宽 × 上腿厚 + 下腿宽 × 下腿厚" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 12:
                content = "对称" +
                        "\n截面积 = 腰厚 × (高度 - 2 × 腿厚) + 2 × 腿宽 × 腿厚 + 0.8584 × 圆弧半径²" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度" +
                        "\n\n非对称" +
                        "\n截面积 = 腰厚 × (高度 - 上腿厚 - 下腿厚) + 上腿宽 × 上腿厚 + 下腿宽 × 下腿厚 + 0.8584 × 圆弧半径²" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 13:
                content = "截面积 = 高度 × 腰厚 + 2 × 平均腿厚 × (腿宽 - 腰厚) + 0.615 × (内弧半径² - 腿端弧半径²)" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 14:
                content = "截面积 = (高度 - 2 × 腿厚) × 腰厚 + 2 × 腿宽 × 腿厚" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 15:
                content = "截面积 = 高度 × 腰厚 + 2 × 平均腿厚 × (腿宽 - 腰厚) + 0.349 × (内弧半径² - 端弧半径²)" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 16:
                content = "截面积 = (H1 + 2 × H2) × 厚度 + 2 × (宽度 - 2 × 厚度) × 厚度" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 17:
                content = "截面积 = 腰厚 × (高度 - 腿厚) + 宽度 × 腿厚" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 18:
                content = "截面积 = 腰厚 × (高度 - 腿厚) + 宽度 × 腿厚 + 0.429 × 圆弧半径²" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 19:
                content = "截面积 = 0.433 × 边长²" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
            case 20:
                content = "截面积 = (上底 + 下底) × 高度 ÷ 2" +
                        "\n体积 = 截面积 × 长度" +
                        "\n重量 = 体积 × 密度";
                break;
        }
        showVipDialog(content);
    }

    /**
     * Runs on each calculation: it clears old results, checks and converts the shape dimensions,
     * then the length or weight, the count and the price, and finally shows results for the
     * current mode. It returns false at the first failed check, after a toast naming the field,
     * and true otherwise, including when the area is negative and only a toast is shown.
     */
    @Override
    public final boolean validate() {
        // Runs before any check, so it happens even when this call returns false.
        clearResults();

        String inputText1 = activity.inputField1.getText().toString();
        String inputText2 = activity.inputField2.getText().toString();
        String inputText3 = activity.inputField3.getText().toString();
        String inputText4 = activity.inputField4.getText().toString();
        String inputText5 = activity.inputField5.getText().toString();
        String inputText6 = activity.inputField6.getText().toString();
        String inputText7 = activity.inputField7.getText().toString();
        // Fields 9 to 12 supply the length, weight, count and unit price used below.
        String lengthText = activity.inputField9.getText().toString();
        String weightText = activity.inputField10.getText().toString();
        String countText = activity.inputField11.getText().toString();
        String priceText = activity.inputField12.getText().toString();

        boolean isValid = true;
        // LinkedHashMap keeps insertion order, and that order becomes the index order of
        // dimensions, which computeArea relies on. The keys double as the field names shown in the
        // toasts.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        switch (shapeType) {
            case 1:
                map.put("边长(W)", inputText1);
                break;
            case 2:
                map.put("宽度(W)", inputText1);
                map.put("厚度(T)", inputText2);
                break;
            case 3:
                map.put("直径(D)", inputText1);
                break;
            case 4:
            case 5:
                map.put("宽度(W)", inputText1);
                break;
            case 6:
                map.put("边宽(B)", inputText1);
                map.put("边厚(T)", inputText2);
                break;
            case 7:
                map.put("长边宽(B)", inputText1);
                map.put("短边宽(b)", inputText2);
                map.put("边厚(T)", inputText3);
                break;
            case 8:
                map.put("边宽(B)", inputText1);
                map.put("边厚(T)", inputText2);
                map.put("内弧半径(r)", inputText3);
                map.put("端弧半径(R)", inputText4);
                break;
            case 9:
                map.put("长边宽(B)", inputText1);
                map.put("短边宽(b)", inputText2);
                map.put("边厚(T)", inputText3);
                map.put("内弧半径(r)", inputText4);
                map.put("端弧半径(R)", inputText5);
                break;
            case 10:
                map.put("长边宽(B)", inputText1);
                map.put("短边宽(b)", inputText2);
                map.put("长边厚度(D)", inputText3);
                map.put("短边厚度(d)", inputText4);
                map.put("内弧半径(r)", inputText5);
                map.put("端弧半径(R)", inputText6);
                break;
            case 11:
                map.put("高度(H)", inputText1);
                // Symmetric mode reads four fields, H, B, t1 and t2, into indices 0 to 3 and skips
                // fields 3 and 6. Asymmetric mode reads six, H, B1, B2, T, t1 and t2, into indices
                // 0 to 5.
                if (symmetry == 1) {
                    map.put("腿宽(B)", inputText2);
                    map.put("腰厚(t1)", inputText4);
                    map.put("腿厚(t2)", inputText5);
                } else {
                    map.put("上腿宽(B1)", inputText2);
                    map.put("下腿宽(B2)", inputText3);
                    map.put("腰厚(T)", inputText4);
                    map.put("上腿厚(t1)", inputText5);
                    map.put("下腿厚(t2)", inputText6);
                }
                break;
            case 12:
                map.put("高度(H)", inputText1);
                if (symmetry == 1) {
                    map.put("腿宽(B)", inputText2);
                    map.put("腰厚(t1)", inputText4);
                    map.put("腿厚(t2)", inputText5);
                } else {
                    map.put("上腿宽(B1)", inputText2);
                    map.put("下腿宽(B2)", inputText3);
                    map.put("腰厚(T)", inputText4);
                    map.put("上腿厚(t1)", inputText5);
                    map.put("下腿厚(t2)", inputText6);
                }
                // Added last in both modes, so the radius lands at index 4 when symmetric and at
                // index 6 when asymmetric.
                map.put("圆弧半径(r)", inputText7);
                break;
            case 13:
            case 15:
                map.put("高度(H)", inputText1);
                map.put("腿宽(B)", inputText2);
                map.put("腰厚(t1)", inputText3);
                map.put("平均腿厚(t2)", inputText4);
                map.put("内弧半径(r)", inputText5);
                map.put("腿端弧半径(R)", inputText6);
                break;
            case 14:
                map.put("高度(H)", inputText1);
                map.put("腿宽(B)", inputText2);
                map.put("腰厚(t1)", inputText3);
                map.put("腿厚(t2)", inputText4);
                break;
            case 16:
                map.put("高度(H1)", inputText1);
                map.put("高度(H2)", inputText2);
                map.put("宽度(W)", inputText3);
                map.put("厚度(T)", inputText4);
                break;
            case 17:
                map.put("高度(H)", inputText1);
                map.put("宽度(W)", inputText2);
                map.put("腰厚(t1)", inputText3);
                map.put("腿厚(t2)", inputText4);
                break;
            case 18:
                map.put("高度(H)", inputText1);
                map.put("宽度(W)", inputText2);
                map.put("腰厚(t1)", inputText3);
                map.put("腿厚(t2)", inputText4);
                map.put("圆弧半径(r)", inputText5);
                break;
            case 19:
                map.put("边长(L)", inputText1);
                break;
            case 20:
                map.put("上底(B1)", inputText1);
                map.put("下底(B2)", inputText2);
                map.put("高度(H)", inputText3);
                break;
        }
        // Cleared so values from a previous run or from the other symmetry mode cannot shift the
        // indices.
        dimensions.clear();
        // Stops at the first empty or zero field with a toast, so only that field is reported;
        // negative values pass, because only equality with 0 is tested.
        for (String key : map.keySet()) {
            if (!isEmptyNumber(map.get(key))) {
                double value = Double.parseDouble(map.get(key));
                if (value != 0) {
                    // Keys containing 角度 skip the length conversion; every key this class builds
                    // goes through convertInputLength.
                    if (!key.contains("角度")) {
                        value = convertInputLength(value);
                    }
                    dimensions.add(value);
                } else {
                    ToastUtil.show(key + "不能为0");
                    isValid = false;
                    break;
                }
            } else {
                ToastUtil.show("请输入" + key);
                isValid = false;
                break;
            }
        }
        if (!isValid) {
            return false;
        }

        // Length is required only when its row is visible, that is in mode 1; an empty value and a
        // zero value each stop validation with their own toast.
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
        // Runs even when row 9 is hidden, converting whatever the length field already holds (0 on
        // a fresh instance).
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
        // Like the length, this conversion runs even when row 10 is hidden, so mode 1 passes the
        // field's current value through denormalizeWeight.
        weight = denormalizeWeight(weight);

        // Count is optional: an empty field gives 0, which makes the totals 0 in mode 1 and the
        // per-piece length 0 in the other mode. Parsing through double and then casting truncates,
        // so 2.7 becomes 2, and 0.4 becomes 0, which is rejected as zero.
        if (!isEmptyNumber(countText)) {
            count = (int) Double.parseDouble(countText);
            if (count == 0) {
                ToastUtil.show("数量不能为0");
                return false;
            }
        } else {
            count = 0;
        }

        // Price is read only in mode 1 and is optional; an empty field means 0, which zeroes both
        // price results while the weights still show.
        if (activity.inputRow12.getVisibility() == View.VISIBLE) {
            if (!isEmptyNumber(priceText)) {
                unitPrice = Double.parseDouble(priceText);
                if (unitPrice == 0) {
                    ToastUtil.show("单价不能为0");
                    return false;
                }
            } else {
                unitPrice = 0;
            }
            unitPrice = normalizeWeight(unitPrice);
        }

        // Mode 1 computes volume = area × length, weight = density × volume and price = unitPrice
        // × weight, and multiplies each by count for the totals. Example with converted values:
        // shape 2 with W = 10 and T = 2 gives area 20, length 100 gives volume 2000, density
        // 0.00785 gives 15.7 per piece, and count 3 gives 47.1.
        if (activity.calculateType == 1) {
            area = computeArea(shapeType);
            // A negative area, for example shape 6 with B = 2 and T = 5 giving (4 − 5) × 5 = −5,
            // gets only a toast, and no result is shown.
            if (area < 0) {
                ToastUtil.show(ResourceUtils.getString(2131821042));
            } else {
                volume = area * length;
                double singleWeight = activity.densityValue * volume;
                double singlePrice = unitPrice * singleWeight;
                showWeightResult(singleWeight, singleWeight * count, singlePrice, singlePrice * count, area, volume);
            }
        } else {
            // The other mode inverts the same chain: total length = weight ÷ density ÷ area, split
            // by count when count is non-zero. With weight 15.7, density 0.00785 and area 20, the
            // length is 100, or 25 per piece for count 4.
            area = computeArea(shapeType);
            if (area < 0) {
                ToastUtil.show(ResourceUtils.getString(2131821042));
            } else {
                double len = weight / activity.densityValue / area;
                double single = count != 0 ? len / count : 0;
                showLengthResult(single, len, area);
            }
        }
        return true;
    }

    // Dimensions are read in the order they were put into the input map
    public final double computeArea(int type) {
        // Takes the shape as a parameter but reads symmetry and dimensions from the fields, so it
        // must run after validate has filled the list for that same shape and mode; an index past
        // the end of the list throws IndexOutOfBoundsException.
        switch (type) {
            case 1:
                return Math.pow(dimensions.get(0), 2);
            case 2:
                return dimensions.get(0) * dimensions.get(1);
            case 3:
                return Math.PI * Math.pow(dimensions.get(0) / 2, 2);
            case 4:
                // 1.5 / √3 equals √3 / 2 ≈ 0.866, the coefficient shown in the help text; W = 10
                // gives 86.6.
                return 1.5 / Math.sqrt(3) * Math.pow(dimensions.get(0), 2);
            case 5:
                // 2 / (1 + √2) ≈ 0.8284; W = 10 gives 82.84.
                return 2 * Math.pow(dimensions.get(0), 2) / (1 + Math.sqrt(2));
            case 6:
                // (2B − T) × T; B = 50 and T = 5 give 95 × 5 = 475.
                return (2 * dimensions.get(0) - dimensions.get(1)) * dimensions.get(1);
            case 7:
                return (dimensions.get(0) + dimensions.get(1) - dimensions.get(2)) * dimensions.get(2);
            case 8:
                return (2 * dimensions.get(0) - dimensions.get(1)) * dimensions.get(1)
                        + 0.215 * (Math.pow(dimensions.get(2), 2) - 2 * Math.pow(dimensions.get(3), 2));
            case 9:
                return (dimensions.get(0) + dimensions.get(1) - dimensions.get(2)) * dimensions.get(2)
                        + 0.215 * (Math.pow(dimensions.get(3), 2) - 2 * Math.pow(dimensions.get(4), 2));
            case 10:
                // The index order is B, b, D, d, r, R, so this is B × D + d × (b − D) plus a
                // radius correction that subtracts R² once rather than twice.
                return dimensions.get(0) * dimensions.get(2) + dimensions.get(3) * (dimensions.get(1) - dimensions.get(2))
                        + 0.215 * (Math.pow(dimensions.get(4), 2) - Math.pow(dimensions.get(5), 2));
            case 11:
                // Symmetric indices are H, B, t1, t2, giving t1 × (H − 2 × t2) + 2 × B × t2; H =
                // 100, B = 50, t1 = 5 and t2 = 8 give 5 × 84 + 800 = 1220. Asymmetric indices are
                // H, B1, B2, T, t1, t2.
                return symmetry == 1 ?
                        dimensions.get(2) * (dimensions.get(0) - 2 * dimensions.get(3)) + 2 * dimensions.get(1) * dimensions.get(3) :
                        dimensions.get(3) * (dimensions.get(0) - dimensions.get(4) - dimensions.get(5)) +
                                dimensions.get(1) * dimensions.get(4) + dimensions.get(2) * dimensions.get(5);
            case 12:
                return symmetry == 1 ?
                        dimensions.get(2) * (dimensions.get(0) - 2 * dimensions.get(3)) + 2 * dimensions.get(1) * dimensions.get(3) + 0.8584 * Math.pow(dimensions.get(4), 2) :
                        dimensions.get(3) * (dimensions.get(0) - dimensions.get(4) - dimensions.get(5)) +
                                dimensions.get(1) * dimensions.get(4) + dimensions.get(2) * dimensions.get(5) + 0.8584 * Math.pow(dimensions.get(6), 2);
            case 13:
                // Shapes 13 and 15 share the indices H, B, t1, t2, r, R and differ only in the
                // 0.615 or 0.349 coefficient.
                return dimensions.get(0) * dimensions.get(2) + 2 * dimensions.get(3) * (dimensions.get(1) - dimensions.get(2)) +
                        0.615 * (Math.pow(dimensions.get(4), 2) - Math.pow(dimensions.get(5), 2));
            case 14:
                // Same value as the symmetric shape 11 formula with the inputs in H, B, t1, t2
                // order: (H − 2 × t2) × t1 + 2 × B × t2.
                return (dimensions.get(0) - 2 * dimensions.get(3)) * dimensions.get(2) + 2 * dimensions.get(1) * dimensions.get(3);
            case 15:
                return dimensions.get(0) * dimensions.get(2) + 2 * dimensions.get(3) * (dimensions.get(1) - dimensions.get(2)) +
                        0.349 * (Math.pow(dimensions.get(4), 2) - Math.pow(dimensions.get(5), 2));
            case 16:
                // Indices are H1, H2, W, T: (H1 + 2 × H2) × T + 2 × (W − 2T) × T; H1 = 100, H2 =
                // 20, W = 50 and T = 3 give 420 + 264 = 684.
                return (dimensions.get(0) + 2 * dimensions.get(1)) * dimensions.get(3) + 2 * (dimensions.get(2) - 2 * dimensions.get(3)) * dimensions.get(3);
            case 17:
                // Indices are H, W, t1, t2: t1 × (H − t2) + W × t2; shape 18 adds 0.429 × r² on
                // top, with r at index 4.
                return dimensions.get(2) * (dimensions.get(0) - dimensions.get(3)) + dimensions.get(1) * dimensions.get(3);
            case 18:
                return dimensions.get(2) * (dimensions.get(0) - dimensions.get(3)) + dimensions.get(1) * dimensions.get(3) +
                        0.429 * Math.pow(dimensions.get(4), 2);
            case 19:
                // √3 / 4 ≈ 0.433; L = 10 gives 43.3.
                return Math.sqrt(3) / 4 * Math.pow(dimensions.get(0), 2);
            case 20:
                // (B1 + B2) × H ÷ 2; B1 = 10, B2 = 20 and H = 5 give 75.
                return (dimensions.get(0) + dimensions.get(1)) * dimensions.get(2) / 2;
        }
        // Reached only for types outside 1 to 20; validate treats this 0 as a non-negative area
        // and goes on to show results.
        return 0;
    }
}
