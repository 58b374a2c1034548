/*
 * Click listener for the add-formula screen's buttons. Index 0 inserts "tan" at the cursor, and
 * every other index inserts the superscript-three sign.
 */
package app.callback;

import android.view.View;

import cn.rs.steel.activity.AddFormulaActivity;

public final class FormulaButtonListener implements View.OnClickListener {

     public final int index;
     public final AddFormulaActivity activity;

     public FormulaButtonListener(AddFormulaActivity activity, int index) {
          this.index = index;
          this.activity = activity;
     }

     @Override
     public final void onClick(View v) {
          switch (index) {
               case 0 -> activity.insertAtCursor("tan");
               default -> activity.insertAtCursor("³");
          }
     }
}
