/*
 * Binds one row of FormulaParamAdapter by hand, outside any activity, to check that its label and
 * input are found under fixed numeric ids and that binding the row again keeps a typed value.
 */
package cn.rs.steel.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.rs.steel.adapter.FormulaParamAdapter;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6.5: the formula screen's parameter rows: the pinned ids 2131296973 / 2131296472, and the typed values. */
@RunWith(RobolectricTestRunner.class)
public class FormulaParamRowTest {
    @Test
    public void paramRowIsFoundByThePinnedIds() {
        FormulaParamAdapter adapter = new FormulaParamAdapter(Arrays.asList("a", "b"));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FormulaParamAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 1);
        // Position 1 binds the second parameter name, b.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("b", ((TextView) holder.itemView.findViewById(2131296973)).getText().toString());
        assertTrue(holder.itemView.findViewById(2131296472) instanceof EditText);
        // a row bound again (scrolled off and back) keeps what was typed
        holder.valueInput.setText("5");
        // Binding again must not overwrite the input with an empty value.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("5", holder.valueInput.getText().toString());
    }
}
