/*
 * Edits a named formula. The screen is bound and titled and its top-right text is shown; then, if
 * the "formula" intent extra is present, a FormulaBean is parsed from it as JSON to prefill the
 * name and formula fields. Every keypad TextView, the back row and setTv get click listeners built
 * with this activity and an int flag. insertAtCursor is the helper for putting text into the
 * formula field at the cursor.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.CosOrMinusKeyListener;
import app.callback.CosSaveSqrtKeyListener;
import app.callback.FinishOrPiOrCloseKeyListener;
import app.callback.FormulaButtonListener;
import app.callback.LgOrOpenParenKeyListener;
import app.callback.LnOrDivideKeyListener;
import app.callback.SinOrPlusKeyListener;
import app.callback.SinSquarePowerKeyListener;
import app.callback.TanOrTimesKeyListener;

import cn.rs.steel.R;
import cn.rs.steel.bean.FormulaBean;

import com.blankj.utilcode.util.StringUtils;

import com.google.gson.Gson;

public class AddFormulaActivity extends AppCompatActivity {

    /**
     * 标志值
     */
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.ll_back)
    public LinearLayout backLl;

    @BindView(R.id.tv_title)
    public TextView titleTv;

    @BindView(R.id.tv_set)
    public TextView setTv;

    @BindView(R.id.et_name)
    public EditText nameEt;

    @BindView(R.id.et_formula)
    public EditText formulaEt;

    @BindView(R.id.tv_add)
    public TextView addTv;

    @BindView(R.id.tv_reduce)
    public TextView reduceTv;

    @BindView(R.id.tv_multiply)
    public TextView multiplyTv;

    @BindView(R.id.tv_divide)
    public TextView divideTv;

    @BindView(R.id.tv_left)
    public TextView leftTv;

    @BindView(R.id.tv_right)
    public TextView rightTv;

    @BindView(R.id.tv_power)
    public TextView powerTv;

    @BindView(R.id.tv_radical)
    public TextView radicalTv;

    @BindView(R.id.tv_sin)
    public TextView sinTv;

    @BindView(R.id.tv_cos)
    public TextView cosTv;

    @BindView(R.id.tv_tan)
    public TextView tanTv;

    @BindView(R.id.tv_arcsin)
    public TextView arcsinTv;

    @BindView(R.id.tv_arccos)
    public TextView arccosTv;

    @BindView(R.id.tv_arctan)
    public TextView arctanTv;

    @BindView(R.id.tv_ln)
    public TextView lnTv;

    @BindView(R.id.tv_lg)
    public TextView lgTv;

    @BindView(R.id.tv_pi)
    public TextView piTv;

    @BindView(R.id.tv_pingfang)
    public TextView pingfangTv;

    @BindView(R.id.tv_sanfang)
    public TextView sanfangTv;

    /**
     * Stays null when the screen opens without a "formula" extra; it is set only when the extra is
     * non-empty.
     */
    public FormulaBean formulaBean;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492865);
        // Must follow setContentView so the annotated ids can be found in the content view.
        ButterKnife.bind(this);

        this.titleTv.setText("万能公式");
        // Made visible explicitly here, with its text taken from a string resource id.
        this.setTv.setVisibility(View.VISIBLE);
        this.setTv.setText(2131820829);

        Gson gson = new Gson();
        String formulaJson = this.getIntent().getStringExtra("formula");
        // StringUtils.isEmpty treats null and "" alike, so a missing extra skips parsing instead
        // of handing null to Gson.
        if (!StringUtils.isEmpty(formulaJson)) {
            formulaBean = gson.fromJson(formulaJson, FormulaBean.class);
            this.nameEt.setText(formulaBean.getName());
            this.formulaEt.setText(formulaBean.getFormula());
        }

        // Listener classes are shared across keys. FinishOrPiOrCloseKeyListener serves back (flag
        // 0), piTv (1) and rightTv (2), and SinSquarePowerKeyListener serves sinTv (0), pingfangTv
        // (1) and powerTv (2). A key is therefore identified by its class and flag pair, not by
        // its class alone.
        backLl.setOnClickListener(new FinishOrPiOrCloseKeyListener(this, DEFAULT_FLAG));
        // setTv shares CosSaveSqrtKeyListener with cosTv (flag 0) and radicalTv (flag 2).
        this.setTv.setOnClickListener(new CosSaveSqrtKeyListener(this, 1));
        // The four operator keys and leftTv use flag 1; each of those five classes is reused with
        // flag 0 for one function key below.
        this.addTv.setOnClickListener(new SinOrPlusKeyListener(this, 1));
        this.reduceTv.setOnClickListener(new CosOrMinusKeyListener(this, 1));
        this.multiplyTv.setOnClickListener(new TanOrTimesKeyListener(this, 1));
        this.divideTv.setOnClickListener(new LnOrDivideKeyListener(this, 1));
        this.leftTv.setOnClickListener(new LgOrOpenParenKeyListener(this, 1));
        this.rightTv.setOnClickListener(new FinishOrPiOrCloseKeyListener(this, 2));

        this.powerTv.setOnClickListener(new SinSquarePowerKeyListener(this, 2));
        this.radicalTv.setOnClickListener(new CosSaveSqrtKeyListener(this, 2));
        this.sinTv.setOnClickListener(new SinSquarePowerKeyListener(this, DEFAULT_FLAG));
        this.cosTv.setOnClickListener(new CosSaveSqrtKeyListener(this, DEFAULT_FLAG));
        // FormulaButtonListener is used in this screen only for tanTv (flag 0) and sanfangTv (flag
        // 1).
        this.tanTv.setOnClickListener(new FormulaButtonListener(this, DEFAULT_FLAG));
        this.arcsinTv.setOnClickListener(new SinOrPlusKeyListener(this, DEFAULT_FLAG));
        this.arccosTv.setOnClickListener(new CosOrMinusKeyListener(this, DEFAULT_FLAG));
        this.arctanTv.setOnClickListener(new TanOrTimesKeyListener(this, DEFAULT_FLAG));
        this.lnTv.setOnClickListener(new LnOrDivideKeyListener(this, DEFAULT_FLAG));
        this.lgTv.setOnClickListener(new LgOrOpenParenKeyListener(this, DEFAULT_FLAG));
        this.piTv.setOnClickListener(new FinishOrPiOrCloseKeyListener(this, 1));
        this.pingfangTv.setOnClickListener(new SinSquarePowerKeyListener(this, 1));
        this.sanfangTv.setOnClickListener(new FormulaButtonListener(this, 1));
    }

    /**
     * Inserts at the selection start without replacing any selected range. For example, with text
     * "a+b" and the cursor at 2, inserting "sin(" gives "a+sin(b" and moves the cursor to 6.
     */
    public final void insertAtCursor(String value) {
        int start = this.formulaEt.getSelectionStart();
        this.formulaEt.getText().insert(start, value);
        // Placing the cursor at start plus the inserted length leaves it right after the new text,
        // so repeated key presses build the expression in order.
        this.formulaEt.setSelection(start + value.length());
    }
}
