/*
 * Opens the settings screen from the main screen's ll_coupon row and picks an option in every unit
 * row. It then checks that each choice is stored in CalculatorPrefs under its own getter and that
 * the currency label follows. Finally it presses the accuracy buttons past both ends and leaves
 * the screen.
 */
package cn.rs.steel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.CalculatorPrefs;
import cn.rs.steel.AppTestCase;
import cn.rs.steel.R;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.SetParamsActivity;

/** J7.1: default units and accuracy. */
public class SettingsTest extends AppTestCase {
    @Test
    public void eachRowStoresItsUnitAndAccuracyStaysWithinOneToSix_J7_1() {
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.ll_coupon);
        SetParamsActivity a = start(SetParamsActivity.class, nextStarted());
        assertEquals("毫米", text(a.getWindow().getDecorView(), R.id.section_unit_tv));
        assertEquals("元", a.currencyTv.getText().toString());
        // pick takes an option index; the stored values below show, for example, index 1 of the
        // section row is "厘米" and index 2 of the input weight row is "吨".
        pick(a.findViewById(R.id.section_unit_ll), 1);
        pick(a.findViewById(R.id.input_length_unit_ll), 0);
        pick(a.findViewById(R.id.input_weight_unit_ll), 2);
        pick(a.findViewById(R.id.currency_ll), 1);
        pick(a.findViewById(R.id.output_length_unit_ll), 1);
        pick(a.findViewById(R.id.output_weight_unit_ll), 0);
        assertEquals("厘米", CalculatorPrefs.getSectionUnit());
        assertEquals("毫米", CalculatorPrefs.getInputLengthUnit());
        assertEquals("吨", CalculatorPrefs.getInputWeightUnit());
        assertEquals("美元", CalculatorPrefs.getCurrency());
        assertEquals("厘米", CalculatorPrefs.getOutputLengthUnit());
        assertEquals("克", CalculatorPrefs.getOutputWeightUnit());
        // The currency choice shows on screen as well as in prefs.
        assertEquals("美元", a.currencyTv.getText().toString());
        // accuracy: default 3, up to 6, down to 1
        for (int i = 0; i < 5; i++) {
            a.addIv.performClick();
        }
        // Five presses up from 3 would give 8, but the value stops at 6.
        assertEquals(6, CalculatorPrefs.getAccuracy());
        for (int i = 0; i < 8; i++) {
            a.reduceIv.performClick();
        }
        // Eight presses down from 6 would pass zero, but the value stops at 1, and the label shows
        // the same clamped value.
        assertEquals(1, CalculatorPrefs.getAccuracy());
        assertEquals("1", a.accuracyTv.getText().toString());
        click(a.getWindow().getDecorView(), R.id.back_ll);
        assertTrue(a.isFinishing());
    }
}
