/*
 * Drives the material management screen: it reads the stored defaults, adds a material through the
 * edit dialog, edits the first row, deletes it and leaves the screen. After each dialog
 * confirmation the list is read back from CalculatorPrefs, so every step checks both the
 * validation toasts and what was persisted.
 */
package cn.rs.steel.material;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.List;

import org.junit.Test;

import app.CalculatorPrefs;
import cn.rs.steel.AppTestCase;
import cn.rs.steel.R;
import cn.rs.steel.activity.ManageMaterialActivity;
import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.dialog.MaterialEditDialog;

/** J5.1: the material list — defaults, add, edit, delete. */
public class MaterialTest extends AppTestCase {
    @Test
    public void addEditAndDeleteMaterials_J5_1() {
        ManageMaterialActivity a = start(ManageMaterialActivity.class);
        List<MaterialBean> defaults = CalculatorPrefs.getMaterialList();
        // The default list holds 34 materials, with "钢" as the first row.
        assertEquals(34, defaults.size());
        assertEquals("钢", text(row(a.materialRv, 0), R.id.nameText));
        // add: name, then density are required
        click(a.getWindow().getDecorView(), R.id.add_iv);
        MaterialEditDialog d = (MaterialEditDialog) dialog();
        d.sureBtn.performClick();
        assertEquals("请输入材质", toast());
        d.materialEt.setText("Q235");
        d.sureBtn.performClick();
        assertEquals("请输入密度", toast());
        // A lone "." is not accepted as a density and gets the same prompt as an empty field.
        d.densityEt.setText(".");
        d.sureBtn.performClick();
        assertEquals("请输入密度", toast());
        d.densityEt.setText("7.86");
        d.sureBtn.performClick();
        // The new material is appended after the 34 defaults, at index 34.
        assertEquals(35, CalculatorPrefs.getMaterialList().size());
        assertEquals(7.86, CalculatorPrefs.getMaterialList().get(34).getDensity(), 0);
        // edit the first row
        click(row(a.materialRv, 0), R.id.editText);
        d = (MaterialEditDialog) dialog();
        d.materialEt.setText("不锈钢");
        // An invalid density rejects the whole edit: the name stays unchanged even though a new
        // one was typed.
        d.densityEt.setText(".");
        d.sureBtn.performClick();
        assertEquals("钢", CalculatorPrefs.getMaterialList().get(0).getName());
        d.densityEt.setText("7.93");
        d.sureBtn.performClick();
        assertEquals("不锈钢", CalculatorPrefs.getMaterialList().get(0).getName());
        assertEquals("7.93", text(row(a.materialRv, 0), R.id.densityText).replace("g/cm³", "").trim());
        // delete it
        click(row(a.materialRv, 0), R.id.deleteText);
        // Deleting row 0 brings the count back to 34 and shifts the second default to the top.
        assertEquals(34, CalculatorPrefs.getMaterialList().size());
        assertEquals(defaults.get(1).getName(), CalculatorPrefs.getMaterialList().get(0).getName());
        click(a.getWindow().getDecorView(), R.id.back_ll);
        assertEquals(true, a.isFinishing());
    }
}
