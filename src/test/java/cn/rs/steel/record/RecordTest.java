/*
 * Tests the record tab of the main screen using records made by saveRoundBar, which fills in the
 * calculator, saves the result and names it in the save dialog. Each test saves one or two
 * records, opens MainActivity and checks the record list. The checks cover row text and totals,
 * reopening a record in the calculator, renaming with validation, and deletion behind a
 * confirmation dialog; stored records are read back through CalculatorPrefs.
 */
package cn.rs.steel.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.CalculatorPrefs;
import cn.rs.steel.AppTestCase;
import cn.rs.steel.R;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.SaveRecordDialog;

/** J4.1–J4.5: the record tab. */
public class RecordTest extends AppTestCase {
    /** A round bar 20 mm × 1 m, two pieces at 3000 元/千克, saved under the name. */
    static void saveRoundBar(String name) {
        // The calculator is opened for the round shape by its name and type 2.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CalculateActivity.class)
                .putExtra("name", "圆型").putExtra("type", 2);
        CalculateActivity a = start(CalculateActivity.class, intent);
        a.inputField1.setText("20");
        a.inputField9.setText("1");
        a.inputField11.setText("2");
        a.inputField12.setText("3000");
        // The calculation must run before saving; idle() flushes the main looper so the save
        // dialog exists when dialog() is called.
        a.shapeButton.performClick();
        a.saveButton.performClick();
        idle();
        SaveRecordDialog d = (SaveRecordDialog) dialog();
        d.recordNameEt.setText(name);
        // idle() again lets the record write finish before callers read the list.
        d.sureBtn.performClick();
        idle();
    }

    @Test
    public void recordsAreListedWithTheirTotals_J4_1() {
        saveRoundBar("first");
        MainActivity main = start(MainActivity.class);
        // This record is saved while MainActivity is already open, so the list must refresh by
        // itself; the newest record comes first.
        saveRoundBar("second");
        RecyclerView list = main.findViewById(R.id.rd_list);
        View row = row(list, 0);
        assertEquals("second", text(row, R.id.recordNameText));
        assertEquals("圆型", text(row, R.id.title));
        // The material line ends with the default density 7.85g/cm³.
        assertTrue(text(row, R.id.nameText), text(row, R.id.nameText).endsWith("7.85g/cm³"));
        // four results: the total weight and the total price only
        String results = text(row, R.id.resultText);
        // Worked total: the cross-section π×1 cm² ≈ 3.1416 cm², times 100 cm gives 314.16 cm³,
        // times 7.85 g/cm³ gives 2466.2 g, and two pieces give 4932.3 g, shown as 4.932 kg.
        assertTrue(results, results.startsWith("总重量4.932千克\t总价格"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void cardAndIconReopenTheRecord_J4_2_J4_5() {
        saveRoundBar("bar");
        MainActivity main = start(MainActivity.class);
        View row = row(main.findViewById(R.id.rd_list), 0);
        // Both the card and the icon must start the calculator with initType 2 and the shape name;
        // opening that intent restores the saved price and four result rows.
        for (int id : new int[]{R.id.cardView, R.id.iconImage}) {
            click(row, id);
            Intent intent = nextStarted();
            assertEquals(2, intent.getIntExtra("initType", 0));
            assertEquals("圆型", intent.getStringExtra("name"));
            CalculateActivity a = start(CalculateActivity.class, intent);
            assertEquals("3000", a.inputField12.getText().toString());
            assertEquals(4, a.resultBeans.size());
        }
    }

    @Test
    public void renameNeedsAName_J4_3() {
        saveRoundBar("old");
        MainActivity main = start(MainActivity.class);
        click(row(main.findViewById(R.id.rd_list), 0), R.id.editText);
        SaveRecordDialog d = (SaveRecordDialog) dialog();
        // An empty name is refused with a toast, and the dialog stays open for a second try.
        d.recordNameEt.setText("");
        d.sureBtn.performClick();
        assertEquals("记录名不能为空", toast());
        d.recordNameEt.setText("new");
        d.sureBtn.performClick();
        assertEquals("new", CalculatorPrefs.getRecordList().get(0).getRecordName());
        assertEquals("new", text(row(main.findViewById(R.id.rd_list), 0), R.id.recordNameText));
    }

    @Test
    public void deleteAsksThenRemoves_J4_4() {
        saveRoundBar("gone");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rd_list);
        click(row(list, 0), R.id.deleteText);
        // leftTv closes the confirmation without deleting; rightTv deletes, and once the list is
        // empty the empty-state view becomes visible.
        click(dialog().getWindow().getDecorView(), R.id.leftTv);
        assertEquals(1, CalculatorPrefs.getRecordList().size());
        click(row(list, 0), R.id.deleteText);
        click(dialog().getWindow().getDecorView(), R.id.rightTv);
        assertTrue(CalculatorPrefs.getRecordList().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_record_empty).getVisibility());
    }
}
