/*
 * Exercises custom formulas: adding them through the add screen's keypad, listing them on the main
 * screen, computing with them, editing, deleting, and the limit for non-members. Formulas are
 * stored through CalculatorPrefs, which the tests read back to check the saved text, parameters
 * and ids. The add, open and compute helpers wrap the add screen and the formula calculator;
 * compute writes values into the parameter rows in order and returns the shown result.
 */
package cn.rs.steel.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.CalculatorPrefs;
import cn.rs.steel.AppTestCase;
import cn.rs.steel.R;
import cn.rs.steel.activity.AddFormulaActivity;
import cn.rs.steel.activity.FormulaCalActivity;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.bean.FormulaBean;

/** J6.1–J6.5: custom formulas. */
public class FormulaTest extends AppTestCase {
    /** Types name and formula on the add screen, the symbols through its keypad, and saves. */
    static AddFormulaActivity add(Intent intent, String name, String... parts) {
        AddFormulaActivity a = start(AddFormulaActivity.class, intent);
        a.nameEt.setText(name);
        // Clears the formula field first, so a formula prefilled by an edit Intent is replaced.
        a.formulaEt.setText("");
        for (String part : parts) {
            // A part starting with # is a view id to click on the keypad; any other part is
            // appended, and the cursor is moved to the end so keypad symbols are inserted after
            // it.
            if (part.startsWith("#")) {
                click(a.getWindow().getDecorView(), Integer.parseInt(part.substring(1)));
            } else {
                a.formulaEt.getText().append(part);
                a.formulaEt.setSelection(a.formulaEt.length());
            }
        }
        // tv_set saves the formula; on success the add screen finishes.
        click(a.getWindow().getDecorView(), R.id.tv_set);
        return a;
    }

    static FormulaCalActivity open(FormulaBean bean) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FormulaCalActivity.class);
        // The formula reaches the calculator as Gson JSON in the formula extra.
        return start(FormulaCalActivity.class, intent.putExtra("formula", new com.google.gson.Gson().toJson(bean)));
    }

    static String compute(FormulaCalActivity a, String... values) {
        // Values go into the parameter rows in list order; rows past the last value keep their
        // text.
        for (int i = 0; i < values.length; i++) {
            ((EditText) row(a.dataRv, i).findViewById(R.id.valueInput)).setText(values[i]);
        }
        a.calculateBtn.performClick();
        return a.resultTv.getText().toString();
    }

    @Test
    public void addListComputeEditAndDelete_J6_1_to_J6_5() {
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.iv_back);
        Intent intent = nextStarted();
        assertEquals(AddFormulaActivity.class.getName(), intent.getComponent().getClassName());
        AddFormulaActivity add = add(intent, "面积", "a", "#" + R.id.tv_multiply, "b", "#" + R.id.tv_add,
                "#" + R.id.tv_sin, "#" + R.id.tv_left, "30", "#" + R.id.tv_right);
        assertTrue(add.isFinishing());
        FormulaBean saved = CalculatorPrefs.getFormulaList().get(0);
        // Keypad symbols arrive as ×, + and sin( … ), and the letter parameters a and b are taken
        // out in order.
        assertEquals("a×b+sin(30)", saved.getFormula());
        assertEquals(Arrays.asList("a", "b"), saved.getParamList());
        // J6.1 listed
        RecyclerView list = main.findViewById(R.id.fm_list);
        assertEquals("面积", text(row(list, 0), R.id.itemTitle));
        // J6.5 compute: a row opens the calculator
        row(list, 0).performClick();
        FormulaCalActivity cal = start(FormulaCalActivity.class, nextStarted());
        compute(cal, "2", "");
        assertEquals("请输入b", toast());
        // In degrees, 2 × 3 + sin(30) = 6 + 0.5 = 6.500.
        assertEquals("6.500", compute(cal, "2", "3"));
        // reset clears the inputs and the result
        cal.resetBtn.performClick();
        assertEquals("", text(row(cal.dataRv, 0), R.id.valueInput));
        assertEquals("", cal.resultTv.getText().toString());
        // J6.3 edit keeps the id
        click(row(list, 0), R.id.editText);
        // The edit Intent carries the existing formula, so saving replaces it in place: still one
        // formula, with the same id.
        add(nextStarted(), "面积2", "a×b");
        List<FormulaBean> formulas = CalculatorPrefs.getFormulaList();
        assertEquals(1, formulas.size());
        assertEquals(saved.getId(), formulas.get(0).getId());
        assertEquals("a×b", formulas.get(0).getFormula());
        // J6.4 delete
        click(row(list, 0), R.id.deleteText);
        assertTrue(CalculatorPrefs.getFormulaList().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty_view).getVisibility());
    }

    @Test
    public void unbalancedBracketsAreNotSaved_J6_2() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddFormulaActivity.class);
        add(intent, "x", "(a+b");
        assertEquals("请检查公式是否有误", toast());
        // Mismatched bracket kinds are refused too, so nothing has been saved.
        add(intent, "x", "[a+b)");
        assertTrue(CalculatorPrefs.getFormulaList().isEmpty());
    }

    @Test
    public void functionsWorkInDegrees_J6_5() {
        FormulaBean bean = new FormulaBean();
        bean.setName("f");
        // With x = 1: √16 + lg100 + 1 = 4 + 2 + 1 = 7; sin⁻¹0.5 = 30, giving 31; cos60 + 3² + 1 =
        // 0.5 + 9 + 1 = 10.5; 2π ≈ 6.283; an unclosed bracket gives the error text.
        String[][] cases = {{"√(16)+lg100+x", "7.000"}, {"sin⁻¹0.5+x", "31.000"}, {"cos60+3²+x", "10.500"},
                {"sin⁻¹(0.5)+x", "31.000"}, {"2π×x", "6.283"}, {"(x", "无法计算！请检查公式或参数"}};
        for (String[] c : cases) {
            bean.setFormula(c[0]);
            bean.setParamList(Arrays.asList("x"));
            assertEquals(c[0], c[1], compute(open(bean), "1"));
        }
    }

    @Test
    public void fourthFormulaNeedsVip_J6_2() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddFormulaActivity.class);
        // With three formulas saved, the fourth add opens a dialog instead of the add screen.
        for (int i = 0; i < 3; i++) {
            add(intent, "f" + i, "a+" + i);
        }
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.iv_back);
        assertEquals(null, nextStarted());
        // Confirming that dialog leads to the VIP screen.
        click(dialog().getWindow().getDecorView(), R.id.rightTv);
        assertEquals(OpenVipActivity.class.getName(), nextStarted().getComponent().getClassName());
        // a member (isVip == 1, set on the server by the test) may add more
        loginAs("13900000002", true);
        click(main.getWindow().getDecorView(), R.id.iv_back);
        assertEquals(AddFormulaActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
