/*
 * Provides an on-screen keypad that types into whichever EditText in the window has focus. Fifteen
 * label keys insert their own text and an image key deletes, while the next key gets a listener
 * only through setBtnNext. No field is stored: each press looks up focus again, so one keypad can
 * serve several fields.
 */
package cn.rs.steel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ButtonClickListener;

import cn.rs.steel.R;

public class InputView extends ConstraintLayout {
    public static final int DEFAULT_STYLE = 0;
    public Button nextButton;

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_STYLE);
    }

    public InputView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,DEFAULT_STYLE);
        // Attaching the inflated layout to this view is what lets the findViewById calls below
        // find the keys.
        LayoutInflater.from(getContext()).inflate(R.layout.key_view, this, true);
        Button buttonA = findViewById(R.id.btnA);
        Button buttonB = findViewById(R.id.btnB);
        Button buttonC = findViewById(R.id.btnC);
        Button buttonD = findViewById(R.id.btnD);
        Button buttonE = findViewById(R.id.btnE);
        Button buttonF = findViewById(R.id.btnF);
        Button buttonG = findViewById(R.id.btnG);
        Button buttonH = findViewById(R.id.btnH);
        Button buttonI = findViewById(R.id.btnI);
        Button buttonJ = findViewById(R.id.btnJ);
        Button buttonK = findViewById(R.id.btnK);
        nextButton = findViewById(R.id.btnN);
        ImageButton buttonL = findViewById(R.id.btnL);
        Button buttonM = findViewById(R.id.btnM);
        Button buttonO = findViewById(R.id.btnO);
        Button buttonP = findViewById(R.id.btnP);
        Button buttonQ = findViewById(R.id.btnQ);
        for (Button key : new Button[]{buttonA, buttonB, buttonC, buttonD, buttonE, buttonF, buttonG, buttonH,
                buttonI, buttonJ, buttonK, buttonM, buttonO, buttonP, buttonQ}) {
            // All fifteen keys share typeKey, which reads the label of whichever key was pressed.
            key.setOnClickListener(this::typeKey);
        }
        buttonL.setOnClickListener(this::deleteKey);
    }

    /**
     * Types the key's label into the focused input field at its cursor.
     */
    public void typeKey(View key) {
        // Searching from the root view covers the whole window, not just this keypad; a press with
        // no focused EditText is ignored.
        View focus = getRootView().findFocus();
        if (focus instanceof EditText) {
            EditText field = (EditText) focus;
            // With no cursor the selection start is -1, so it is clamped to 0; with a selection,
            // the label goes in at the selection start and the selected text is kept.
            field.getText().insert(Math.max(field.getSelectionStart(), 0), ((Button) key).getText());
        }
    }

    /**
     * Deletes the selection, or the character before the cursor, in the focused input field.
     */
    public void deleteKey(View key) {
        View focus = getRootView().findFocus();
        if (focus instanceof EditText) {
            EditText field = (EditText) focus;
            int start = field.getSelectionStart(), end = field.getSelectionEnd();
            // The larger bound ends the span, so reversed selections work: start 5 and end 2
            // deletes 2..5, a cursor at 4 deletes 3..4, and a cursor at 0 deletes nothing.
            int last = Math.max(Math.max(start, end), 0);
            field.getText().delete(start == end ? Math.max(last - 1, 0) : Math.min(start, end), last);
        }
    }

    public void setBtnNext(Button button) {
        nextButton.setOnClickListener(new ButtonClickListener(button, 5));
    }
}
