/*
 * Feedback screen: after binding views it sets the title from a string resource. The submit button
 * gets a SubmitClickListener and the back row a MultiClickListener, each built with this activity
 * and flag 0. The content and phone fields are bound here but are not read in this class.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.MultiClickListener;
import app.callback.SubmitClickListener;

import cn.rs.steel.R;

import res.ResourceUtils;

public class FeedbackActivity extends AppCompatActivity {

    /**
     * 标志值
     */
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.ll_back)
    public LinearLayout backLl;

    @BindView(R.id.tv_title)
    public TextView titleTv;

    @BindView(R.id.et_content)
    public EditText contentEt;

    @BindView(R.id.et_phone)
    public EditText phoneEt;

    @BindView(R.id.btn_submit)
    public Button submitBtn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492867);
        // Must follow setContentView so the bound ids exist in the content view.
        ButterKnife.bind(this);

        this.titleTv.setText(ResourceUtils.getString(2131820639));

        this.submitBtn.setOnClickListener(new SubmitClickListener(this, 0));
        this.backLl.setOnClickListener(new MultiClickListener(this, DEFAULT_FLAG));
    }
}
