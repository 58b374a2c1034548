/*
 * Dialog with a material name input and a density input, or only the density input when mode is
 * anything but 1. The constructors store title, content and density. onCreate sets the content
 * view, binds the views with ButterKnife, pre-fills the inputs according to mode, then attaches a
 * click handler to each button. mode is read only in onCreate, so it must be set before the dialog
 * is first shown.
 */
package cn.rs.steel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.SubmitClickListener;
import app.callback.ClickRouter;

import cn.rs.steel.R;

public class MaterialEditDialog extends Dialog {
    public OnConfirmListener listener;
    /**对话框模式，1：添加、编辑材料；其他：仅编辑比重*/
    public int mode = 1;
    public final String title;
    public String content;
    public double density;

    @BindView(R.id.titleTv)         public TextView        titleTv;
    @BindView(R.id.materialLl)      public LinearLayout    materialLl;
    @BindView(R.id.materialEt)      public EditText        materialEt;
    @BindView(R.id.densityEt)       public EditText        densityEt;
    @BindView(R.id.cancelBtn)       public Button          cancelBtn;
    @BindView(R.id.sureBtn)         public Button          sureBtn;

    public MaterialEditDialog(Context context) {
        super(context);
        // Only title is set here, so content stays null and density 0.0, and in mode 1 onCreate
        // leaves both inputs empty.
        this.title = "添加材料";
    }

    public MaterialEditDialog(Context context, String title, String content, double density) {
        super(context);
        this.title = title;
        this.content = content;
        this.density = density;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492910);
        // Binding must follow setContentView because the views are looked up in the dialog's
        // content; until then every view field is null.
        ButterKnife.bind(this);
        titleTv.setText(title);

        if(mode == 1) {
            if(!TextUtils.isEmpty(content)) {
                materialEt.setText(content);
            }

            // In mode 1, 0.0 counts as no density, so a real zero is not shown.
            if(density != 0.0) {
                densityEt.setText(String.valueOf(density));
            }
        }

        else {
            materialLl.setVisibility(View.GONE);
            densityEt.setText(String.valueOf(density));
        }

        cancelBtn.setOnClickListener(new ClickRouter(this, 6));
        sureBtn.setOnClickListener(new SubmitClickListener(this, 7));
    }

    public interface OnConfirmListener {void onConfirm(String content, String density);}
}
