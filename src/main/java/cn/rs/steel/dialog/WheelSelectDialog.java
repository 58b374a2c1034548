/*
 * AlertDialog listing string items in a WheelView under a title, with an edit entry and cancel and
 * confirm buttons. onCreate loads the items into the wheel. When selectedValue is non-empty, it
 * finds that value's position with one of two matching rules, picked by the first item, and passes
 * the position to setSeletion. The only constructor sets the final mode to 1, so the edit entry is
 * always hidden.
 */
package cn.rs.steel.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.SubmitClickListener;
import app.callback.ClickRouter;
import app.callback.DispatchClickListener;

import cn.rs.steel.R;
import cn.rs.steel.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelSelectDialog extends AlertDialog {
    public OnItemSelectedListener listener;

    public final Context context;
    public final String title;
    public final List<String> items;
    public String selectedValue;
    /**对话框模式，1：隐藏编辑入口；其他：显示编辑入口*/
    public final int mode;

    @BindView(R.id.titleTv)     public TextView    titleTv;
    @BindView(R.id.editTv)      public TextView    editTv;
    @BindView(R.id.selectWv)    public WheelView   selectWv;
    @BindView(R.id.cancelBtn)   public Button      cancelBtn;
    @BindView(R.id.sureBtn)     public Button      sureBtn;

    public WheelSelectDialog(Context context, String title, List<String> items, String selectedValue) {
        super(context);
        this.context = context;
        this.title = title;
        this.items = items;
        this.selectedValue = selectedValue;
        mode = 1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492916);
        ButterKnife.bind(this);
        titleTv.setText(title);
        selectWv.setItems(items);

        if(mode == 1) {
            editTv.setVisibility(View.GONE);
        } else {
            editTv.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(selectedValue)) {
            // If the first item contains "g", only the text before each item's first space is
            // compared: items "10g a" and "20g b" give "10g" and "20g", so "20g" selects 1. items
            // must be non-empty here, or get(0) throws.
            if(items.get(0).contains("g")) {
                List<String> value = new ArrayList<>();

                // 只比较每项空格前的部分
                for(String v: items) {
                    String[] temp = v.split(" ");
                    value.add(temp[0]);
                }

                // indexOf gives -1 when nothing matches, and that -1 is passed to setSeletion as
                // is.
                selectWv.setSeletion(value.indexOf(selectedValue));
            }

            else {
                if(selectedValue.contains("/")){
                    // Keeps the part after the first slash, so "a/b" and "a/b/c" both become "b",
                    // and the field keeps that shortened value. "a/" splits into one element, so
                    // [1] throws.
                    selectedValue = selectedValue.split("/")[1];
                }
                selectWv.setSeletion(items.indexOf(selectedValue));
            }
        }

        editTv.setOnClickListener(new DispatchClickListener(this, 9));
        cancelBtn.setOnClickListener(new ClickRouter(this, 7));
        sureBtn.setOnClickListener(new SubmitClickListener(this, 8));
    }

    public interface OnItemSelectedListener {void onItemSelected(int position);}
}
