/*
 * Tests the calculate screen by starting CalculateActivity with a family type from 1 to 5 and a
 * title in its Intent, typing into its numbered input fields and reading resultBeans or the rows
 * of the result list. Units, accuracy, materials, records and the hidden and favourite lists live
 * in CalculatorPrefs and shape the screen, so tests write them before opening it and read them
 * back after clicks. Expected weights are worked out in grams, from centimetres and a density of
 * 7.85 g/cm³.
 */
package cn.rs.steel.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.CalculatorPrefs;
import cn.rs.steel.AppTestCase;
import cn.rs.steel.R;
import cn.rs.steel.bean.RecordBean;
import cn.rs.steel.bean.ResultBean;
import cn.rs.steel.calculate.CalculateActivity;

/** J2.1–J2.15: the calculate screen and the five calculator families. */
public class CalculatorTest extends AppTestCase {
    /**
     * Opens a calculator the way the home grid does: type names the family and name the calculator
     * title within it.
     */
    static CalculateActivity open(int type, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculateActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        return start(CalculateActivity.class, intent);
    }

    /** Types the dimensions into fields 1.., length 1 and count 1, and taps calculate. */
    static CalculateActivity calculate(int type, String name, String... dims) {
        CalculateActivity a = open(type, name);
        // Only three dimension fields exist here; field 9 is the length and field 11 the count,
        // both set to 1 so the first result is one piece, one metre long.
        android.widget.EditText[] fields = {a.inputField1, a.inputField2, a.inputField3};
        for (int i = 0; i < dims.length; i++) {
            fields[i].setText(dims[i]);
        }
        a.inputField9.setText("1");
        a.inputField11.setText("1");
        // shapeButton runs the calculation; idle lets any posted work finish before results are
        // read.
        a.shapeButton.performClick();
        idle();
        return a;
    }

    static double first(CalculateActivity a) {
        // Returns the raw value of the first result bean; in weight mode this is grams, before the
        // output unit and the accuracy shape the shown text.
        return a.resultBeans.get(0).getResult();
    }

    @Test
    public void eachFamilyComputesTheWeightOfItsFormula_J2_2_to_J2_7() {
        // J2.2 rebar: 6.17 × d² × L, d 20 mm, L 1 m → 2468 g
        assertEquals(2468.0, first(calculate(1, "螺纹钢", "20")), 1e-6);
        // J2.3 round bar: π (1 cm)² × 100 cm × 7.85 g/cm³
        CalculateActivity round = calculate(2, "圆型", "20");
        assertEquals(Math.PI * 100 * 7.85, first(round), 1e-6);
        // J2.4 tube: π (1² − 0.8²) × 100 × 7.85
        assertEquals(Math.PI * 0.36 * 100 * 7.85, first(calculate(3, "圆管", "20", "2")), 1e-6);
        // J2.5 plate: 10 cm × 1 cm × 100 cm × 7.85
        assertEquals(7850.0, first(calculate(4, "板型", "100", "10")), 1e-6);
        // J2.6 cone: π (1 cm)² × 3 cm / 3 × 7.85
        assertEquals(Math.PI * 7.85, first(calculate(5, "圆锥型", "30", "20")), 1e-6);
        // the result card shows the weight in the output unit (千克) with the accuracy (3)
        assertEquals("2.466", text(row(round.resultList, 0), R.id.calItemVal));
    }

    @Test
    public void zeroOrEmptyDimensionIsRefused_J2_7() {
        // An empty diameter is refused with a prompt and leaves resultBeans empty; zero is refused
        // with its own message.
        CalculateActivity a = calculate(2, "圆型", "");
        assertTrue(toast(), toast().startsWith("请输入"));
        assertTrue(a.resultBeans.isEmpty());
        calculate(2, "圆型", "0");
        assertTrue(toast(), toast().contains("不能为0"));
    }

    @Test
    public void lengthModeComputesTheLengthFromAWeight_J2_8() {
        CalculateActivity a = open(2, "方型");
        // modeTwoButton switches to length mode (calculateType 2), swapping length row 9 for
        // weight row 10.
        a.modeTwoButton.performClick();
        assertEquals(2, a.calculateType);
        assertEquals(View.VISIBLE, a.inputRow10.getVisibility());
        assertEquals(View.GONE, a.inputRow9.getVisibility());
        // 10 mm square, 7.85 kg of steel: 7850 g / 7.85 / 1 cm² = 1000 cm
        a.inputField1.setText("10");
        a.inputField10.setText("7.85");
        a.inputField11.setText("1");
        a.shapeButton.performClick();
        assertEquals(1000.0, first(a), 1e-6);
        // reset clears the visible inputs and the results
        a.resetButton.performClick();
        assertEquals("", a.inputField1.getText().toString());
        assertTrue(a.resultBeans.isEmpty());
    }

    @Test
    public void unitsConvertBeforeTheFormula_J2_11() {
        // Section in centimetres and length in millimetres: 2 cm and 1000 mm equal the 20 mm and 1
        // m of the default case, so the weight must match it.
        CalculatorPrefs.putString("calculate", "sectionUnit", "厘米");
        CalculatorPrefs.putString("calculate", "inputLengthUnit", "毫米");
        // 2 cm round bar, 1000 mm long
        CalculateActivity a = open(2, "圆型");
        a.inputField1.setText("2");
        a.inputField9.setText("1000");
        a.shapeButton.performClick();
        assertEquals(Math.PI * 100 * 7.85, first(a), 1e-6);
        // count 2; the price is per input weight unit (吨 here): 3000 /t × 2466 g
        CalculatorPrefs.putString("calculate", "inputWeightUnit", "吨");
        a = open(2, "圆型");
        a.inputField1.setText("2");
        a.inputField9.setText("1000");
        a.inputField11.setText("2");
        a.inputField12.setText("3000");
        a.shapeButton.performClick();
        List<ResultBean> r = a.resultBeans;
        // Four results come back: the second is the total for the count, first × 2, and the third
        // the price, 2466.15 g ÷ 1e6 = 0.00246615 t, × 3000 ≈ 7.40.
        assertEquals(4, r.size());
        assertEquals(first(a) * 2, r.get(1).getResult(), 1e-6);
        assertEquals(first(a) * 3000 / 1e6, r.get(2).getResult(), 1e-9);
    }

    @Test
    public void unitPickerStoresTheSectionUnitAndRelabels_J2_11() {
        CalculateActivity a = open(2, "矩型");
        // Choosing index 2 in the section-unit picker stores 米 and relabels the first unit label.
        pick(a.unitRow1, 2);
        assertEquals("米", CalculatorPrefs.getSectionUnit());
        assertEquals("米", a.unitLabel1.getText().toString());
        // Z型's angle row (row 5) shows the label that the calculator writes 度 to
        assertEquals("度", text(open(5, "Z型").unitRow5, R.id.unit_label_7));
    }

    @Test
    public void saveMakesARecordThatReopensWithItsInputs_J2_13_J4_2() {
        // 圆管 in its inner-diameter variant: D 60, d 50
        CalculateActivity a = open(3, "圆管");
        // rightRow selects the inner-diameter variant, so field 2 is read as the inner diameter d
        // rather than as a wall thickness.
        a.rightRow.performClick();
        a.inputField1.setText("60");
        a.inputField2.setText("50");
        a.inputField9.setText("1");
        a.shapeButton.performClick();
        a.saveButton.performClick();
        idle();
        cn.rs.steel.dialog.SaveRecordDialog d = (cn.rs.steel.dialog.SaveRecordDialog) dialog();
        d.recordNameEt.setText("bar");
        // Confirming with a name saves the record, which is read back at index 0 of the record
        // list.
        d.sureBtn.performClick();
        assertEquals("保存成功!", toast());
        RecordBean record = CalculatorPrefs.getRecordList().get(0);
        assertEquals("bar", record.getRecordName());
        assertEquals("圆管", record.getTitle());
        assertEquals(3, record.getType());
        // Rebuilds the Intent a saved record opens with: initType 2 and the record as Gson JSON
        // restore the inputs and the shown results.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculateActivity.class);
        intent.putExtra("name", record.getTitle());
        intent.putExtra("type", record.getType());
        intent.putExtra("initType", 2);
        intent.putExtra("record", new com.google.gson.Gson().toJson(record));
        CalculateActivity restored = start(CalculateActivity.class, intent);
        assertEquals("60", restored.inputField1.getText().toString());
        assertEquals(View.VISIBLE, restored.resultCard.getVisibility());
        assertEquals(first(a), first(restored), 1e-6);
        // the restored calculator is on the saved variant, so it recalculates the same
        restored.shapeButton.performClick();
        assertEquals(first(a), first(restored), 1e-6);
    }

    @Test
    public void formulaDialogIsOnlyForPermanentMembers_J2_9() throws Exception {
        CalculateActivity a = open(2, "圆型");
        a.headerText.performClick();
        idle();
        // Without membership the formula dialog shows a fixed string resource instead of the
        // formula.
        assertEquals(RuntimeEnvironment.getApplication().getString(2131821030),
                text(dialog().getWindow().getDecorView(), R.id.bodyTv));
        // After loginAs with true, the same dialog shows the formula, which contains π.
        loginAs("13900000001", true);
        a = open(2, "圆型");
        a.headerText.performClick();
        idle();
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.bodyTv).contains("π"));
    }

    @Test
    public void materialChooserSetsTheDensityAndRemembersIt_J2_10() {
        CalculateActivity a = open(2, "圆型");
        assertEquals("7.85", a.densityView.getText().toString());
        a.coverLayout.performClick();
        idle();
        // The material chooser is a PopupWindow, fetched through Robolectric's shadow of the
        // application.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        androidx.recyclerview.widget.RecyclerView list = popup.getContentView().findViewById(R.id.material_rv);
        row(list, 1).performClick();
        assertEquals(CalculatorPrefs.getMaterialList().get(1).getDensity(), a.densityValue, 0);
        assertNotNull(CalculatorPrefs.getString("calculate", "lastMaterial"));
        // A new calculator reads the remembered material, so its density equals the one just
        // chosen.
        assertEquals(a.densityValue, open(2, "圆型").densityValue, 0);
    }

    @Test
    public void resultRowChangesTheOutputUnit_J2_12() {
        CalculateActivity a = calculate(2, "圆型", "20");
        // Picking index 0 in the first result row's unit picker stores 克 as the output weight
        // unit.
        pick(row(a.resultList, 0).findViewById(R.id.clickArea), 0);
        assertEquals("克", CalculatorPrefs.getOutputWeightUnit());
    }

    @Test
    public void collectAndHideTheCalculator_J2_14_J2_15() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculateActivity.class);
        intent.putExtra("name", "方管");
        intent.putExtra("type", 3);
        intent.putExtra("coverResourceId", R.drawable.pic_square_tube);
        CalculateActivity a = start(CalculateActivity.class, intent);
        // Two taps on helpLabel leave exactly one hidden entry, for this calculator.
        a.helpLabel.performClick();
        a.helpLabel.performClick();
        assertEquals(1, CalculatorPrefs.getHideList().size());
        assertEquals("方管", CalculatorPrefs.getHideList().get(0).getTitle());
        // tipImage offers to add a favourite; confirming the dialog stores it and finishes the
        // screen.
        a.tipImage.performClick();
        idle();
        dialog().findViewById(R.id.rightTv).performClick();
        assertEquals("方管", CalculatorPrefs.getCollectList().get(0).getTitle());
        assertTrue(a.isFinishing());
        CalculateActivity b = open(3, "方管");
        // already a favourite: no second add is offered
        b.tipImage.performClick();
        idle();
        assertFalse(dialog().isShowing());
        b.backLayout.performClick();
        assertTrue(b.isFinishing());
        assertNull(b.fullScreenAd);
    }

    @Test
    public void keypadTypesIntoTheFocusedFieldAndNextMovesOn_J2_7() {
        CalculateActivity a = open(2, "圆型");
        a.inputField1.requestFocus();
        // btnB then btnK type 2 and 0 into the focused field; btnL removes the last digit; btnN
        // moves focus on to field 9, the length.
        a.calcInput.findViewById(R.id.btnB).performClick();
        a.calcInput.findViewById(R.id.btnK).performClick();
        assertEquals("20", a.inputField1.getText().toString());
        a.calcInput.findViewById(R.id.btnL).performClick();
        assertEquals("2", a.inputField1.getText().toString());
        a.calcInput.findViewById(R.id.btnN).performClick();
        assertTrue(a.inputField9.hasFocus());
    }

    @Test
    public void eachFamilyRefusesBadInput_J2_2_to_J2_6() {
        calculate(1, "螺纹钢", "0");
        assertEquals("直径不能为0", toast());
        // A wall of 10 on a 20 diameter is refused: the wall must be less than half the outer
        // diameter, and 10 is not less than 10.
        calculate(3, "圆管", "20", "10");
        assertEquals("壁厚必须小于外径的一半", toast());
        // This checker plate takes its thickness from a picker, so typing only a width is refused
        // until one is chosen.
        calculate(4, "菱形花纹板", "100");
        assertEquals("请选择厚度", toast());
        CalculateActivity a = open(1, "钢筋");
        a.inputField1.setText("20");
        a.inputField9.setText("1");
        // Dimensions and length are valid, so only the zero count triggers the message.
        a.inputField11.setText("0");
        a.shapeButton.performClick();
        assertEquals("数量不能为0", toast());
        // a field holding only "." has no number: it is asked for, as an empty one
        calculate(1, "螺纹钢", ".");
        assertEquals("请输入直径", toast());
        calculate(2, "圆型", ".");
        assertEquals("请输入直径(D)", toast());
        calculate(4, "板型", "100", ".");
        assertEquals("请输入厚度(T)", toast());
    }

    @Test
    public void variantsAndPickersChangeTheInputs_J2_2_to_J2_6() {
        // rebar size picker fills the diameter without "φ"
        CalculateActivity rebar = open(1, "线材");
        assertEquals(View.VISIBLE, rebar.lengthRowLayout.getVisibility());
        pick(rebar.selectItemView, 3);
        assertEquals("10", rebar.inputField1.getText().toString());
        // checker plate thickness picker
        CalculateActivity plate = open(4, "扁豆花纹板");
        pick(plate.selectItemView, 1);
        assertEquals("3", plate.selectItemView.getText().toString());
        // H beam: asymmetric shows rows 3 and 6, symmetric hides them again
        CalculateActivity beam = open(2, "H型");
        // rightRow selects the asymmetric beam: row 6 appears and field 2 is relabelled as the
        // upper flange width.
        beam.rightRow.performClick();
        assertEquals(View.VISIBLE, beam.inputRow6.getVisibility());
        assertEquals("上腿宽(B1)", beam.inputLabel2.getText().toString());
        beam.leftRow.performClick();
        assertEquals(View.GONE, beam.inputRow6.getVisibility());
        // tubes: wall thickness or inner diameter
        CalculateActivity tube = open(3, "方管");
        // Going to the inner-diameter variant and back restores the wall-thickness label.
        tube.rightRow.performClick();
        tube.leftRow.performClick();
        assertEquals("壁厚(T)", tube.inputLabel2.getText().toString());
        // cross: equal or unequal legs
        CalculateActivity cross = open(5, "十字型");
        cross.rightRow.performClick();
        assertEquals(View.VISIBLE, cross.inputRow8.getVisibility());
        cross.leftRow.performClick();
        assertEquals(View.GONE, cross.inputRow8.getVisibility());
        assertEquals(5 + 3, cross.visibleInputs.size());
    }

    @Test
    public void accuracyRoundsTheShownResult_J2_7() {
        // Accuracy 1 rounds 2.46615 kg to 2.5.
        CalculatorPrefs.putInt("accuracy", 1);
        CalculateActivity a = calculate(2, "圆型", "20");
        assertEquals("2.5", text(row(a.resultList, 0), R.id.calItemVal));
    }
}
