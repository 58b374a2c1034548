/*
 * Settings screen for the calculator's default units, currency and accuracy. onCreate binds the
 * views with ButterKnife and fills each value label from CalculatorPrefs. It then gives the back
 * row, each unit row and the accuracy minus and plus icons their own listener. showWheelDialog
 * opens a WheelSelectDialog over a list of choices. It hands selection handling to a
 * UnitSelectListener that holds the target label, the list, a selector id and the dialog.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.ConfirmClickListener;
import app.callback.BackClickListener;
import app.callback.DispatchClickListener;
import app.callback.ActionClickListener;
import app.callback.ClickRouter;
import app.callback.MultiClickListener;
import app.callback.SubmitClickListener;
import app.callback.ButtonClickListener;
import app.callback.UnitSelectListener;
import app.callback.MainClickListener;

import cn.rs.steel.dialog.WheelSelectDialog;

import com.rs.steel.R;

import java.util.List;

import app.CalculatorPrefs;

public class SetParamsActivity extends AppCompatActivity {

    @BindView(com.rs.steel.R.id.back_ll)
    public LinearLayout backLl;
    @BindView(com.rs.steel.R.id.title_tv)
    public TextView titleTv;
    @BindView(com.rs.steel.R.id.set_tv)
    public TextView setTv;
    @BindView(com.rs.steel.R.id.section_unit_ll)
    public LinearLayout sectionUnitLL;
    @BindView(com.rs.steel.R.id.input_length_unit_ll)
    public LinearLayout inputLengthUnitLL;
    @BindView(com.rs.steel.R.id.input_weight_unit_ll)
    public LinearLayout inputWeightUnitLL;
    @BindView(com.rs.steel.R.id.currency_ll)
    public LinearLayout currencyLL;
    @BindView(com.rs.steel.R.id.section_unit_tv)
    public TextView sectionUnitTv;
    @BindView(com.rs.steel.R.id.input_length_unit_tv)
    public TextView inputLengthUnitTv;
    @BindView(com.rs.steel.R.id.input_weight_unit_tv)
    public TextView inputWeightUnitTv;
    @BindView(com.rs.steel.R.id.currency_tv)
    public TextView currencyTv;
    @BindView(com.rs.steel.R.id.output_length_unit_ll)
    public LinearLayout outputLengthUnitLL;
    @BindView(com.rs.steel.R.id.output_weight_unit_ll)
    public LinearLayout outputWeightUnitLL;
    @BindView(com.rs.steel.R.id.output_length_unit_tv)
    public TextView outputLengthUnitTv;
    @BindView(com.rs.steel.R.id.output_weight_unit_tv)
    public TextView outputWeightUnitTv;
    @BindView(com.rs.steel.R.id.reduce_iv)
    public ImageView reduceIv;
    @BindView(com.rs.steel.R.id.add_iv)
    public ImageView addIv;
    @BindView(com.rs.steel.R.id.accuracy_tv)
    public TextView accuracyTv;

    /************************** 单位 *******************************/
    public final String[] inputLengthUnits = {"毫米", "厘米", "米"};
    /**
     * Separate array holding the same three length units as inputLengthUnits.
     */
    public final String[] outputLengthUnits = {"毫米", "厘米", "米"};
    /**
     * Weight choices; there is a single array, with no separate input and output versions.
     */
    public final String[] weightUnits = {"克", "千克", "吨"};
    /**
     * Currency choices, in the order they would be listed.
     */
    public final String[] currencyUnits = {"元", "美元", "英镑", "欧元", "日元"};

    /**
     * Builds the dialog with the title, the whole choice list and defaultText. The listener is
     * attached before show, so it is in place when the dialog appears. source goes to both the
     * dialog and the listener, so both work from the same list. selectorId is passed through
     * unchanged, and tv is the label handed to the listener.
     */
    public void showWheelDialog(final TextView tv,
                                int selectorId, String title,
                                final List<String> source, String defaultText) {

        WheelSelectDialog dialog = new WheelSelectDialog(this, title, source, defaultText);
        dialog.listener = new UnitSelectListener(tv, source, selectorId, dialog);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_params);
        // Binding must come before any bound field is read below.
        ButterKnife.bind(this);

        titleTv.setText(com.rs.steel.R.string.set_default_params);

        // Labels show the stored preference strings directly rather than entries looked up in the
        // arrays above.
        sectionUnitTv.setText(CalculatorPrefs.getSectionUnit());
        inputLengthUnitTv.setText(CalculatorPrefs.getInputLengthUnit());
        inputWeightUnitTv.setText(CalculatorPrefs.getInputWeightUnit());
        currencyTv.setText(CalculatorPrefs.getCurrency());
        outputLengthUnitTv.setText(CalculatorPrefs.getOutputLengthUnit());
        outputWeightUnitTv.setText(CalculatorPrefs.getOutputWeightUnit());
        // Accuracy comes back as a number and is turned into text with String.valueOf; for
        // example, 2 shows as "2".
        accuracyTv.setText(String.valueOf(CalculatorPrefs.getAccuracy()));

        // Back, the six unit rows, the minus icon and the plus icon each get a separate listener
        // instance with an integer tag.
        backLl.setOnClickListener(new SubmitClickListener(this, 4));
        sectionUnitLL.setOnClickListener(new MultiClickListener(this, 3));
        inputLengthUnitLL.setOnClickListener(new ButtonClickListener(this, 3));
        inputWeightUnitLL.setOnClickListener(new MainClickListener(this, 4));
        currencyLL.setOnClickListener(new ConfirmClickListener(this, 4));
        outputLengthUnitLL.setOnClickListener(new BackClickListener(this, 5));
        outputWeightUnitLL.setOnClickListener(new ActionClickListener(this, 6));
        reduceIv.setOnClickListener(new DispatchClickListener(this, 5));
        addIv.setOnClickListener(new ClickRouter(this, 3));
    }
}
