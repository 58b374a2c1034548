/*
 * Shows a stored formula for calculation. The FormulaBean arrives as JSON in the "formula" intent
 * extra: its name becomes the title, its formula text is shown, and its parameter list feeds a
 * FormulaParamAdapter in a vertical RecyclerView. The back row and the calculate and reset buttons
 * use the same three listener classes as AboutUsActivity, but with flag 1.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.BackClickListener;
import app.callback.ActionClickListener;
import app.callback.DispatchClickListener;

import cn.rs.steel.R;
import cn.rs.steel.adapter.FormulaParamAdapter;
import cn.rs.steel.bean.FormulaBean;

import com.google.gson.Gson;

public class FormulaCalActivity extends AppCompatActivity {

    /**
     * 标志值
     */
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.back_ll)
    public LinearLayout backLl;

    @BindView(R.id.title_tv)
    public TextView titleTv;

    @BindView(R.id.set_tv)
    public TextView setTv;

    @BindView(R.id.formula_tv)
    public TextView formulaTv;

    @BindView(R.id.data_rv)
    public RecyclerView dataRv;

    @BindView(R.id.calculate_btn)
    public Button calculateBtn;

    @BindView(R.id.reset_btn)
    public Button resetBtn;

    @BindView(R.id.result_tv)
    public TextView resultTv;

    /**
     * Set once in onCreate from the intent extra.
     */
    public FormulaBean formulaBean;

    public FormulaParamAdapter paramAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492869);
        ButterKnife.bind(this);

        Gson gson = new Gson();
        String formulaString = this.getIntent().getStringExtra("formula");
        // Unlike AddFormulaActivity, there is no emptiness check here, so the extra must be
        // present. Gson returns null for a null string, and the next line would then throw.
        this.formulaBean = gson.fromJson(formulaString, FormulaBean.class);

        this.titleTv.setText(formulaBean.getName());
        this.formulaTv.setText(this.formulaBean.getFormula());

        // The adapter is built from the bean's parameter list, so the bean has to be parsed first.
        this.paramAdapter = new FormulaParamAdapter(formulaBean.getParamList());
        RecyclerView.LayoutManager fileLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.dataRv.setLayoutManager(fileLayoutManager);
        this.dataRv.setAdapter(paramAdapter);
        // Turns off nested scrolling for the list, so it does not dispatch nested scroll events to
        // a scrolling parent.
        this.dataRv.setNestedScrollingEnabled(false);

        this.backLl.setOnClickListener(new BackClickListener(this, 1));
        this.calculateBtn.setOnClickListener(new ActionClickListener(this, 1));
        this.resetBtn.setOnClickListener(new DispatchClickListener(this, 1));
    }
}
