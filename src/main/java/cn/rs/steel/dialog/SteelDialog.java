/*
 * AlertDialog whose title, body and two labels are chosen by the type number fixed at
 * construction. Type 1 shows title, body, leftText and rightText from the fields, and type 8 uses
 * only body. Types 2 to 7 use string resources, and type 9 uses string resources with a literal
 * body. A type outside 1 to 9 matches no case, so the texts, colours and visibility from the
 * layout stay as they are.
 */
package cn.rs.steel.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.ActionClickListener;
import app.callback.BackClickListener;

import cn.rs.steel.R;

public class SteelDialog extends AlertDialog {

    public OnRightClickListener rightListener;
    public OnLeftClickListener leftListener;

    /**
     * Read only by type 1; every other type sets the title itself.
     */
    public String title;
    /** 对话框内容<br/><strong>注意：</strong>传入body仅使用在type为 <strong>1</strong> 和 <strong>8</strong> 上*/
    public String body;
    /** 左侧标签<br/><strong>注意：</strong>传入leftText仅使用在type为 <strong>1</strong> 上*/
    public String leftText = "取消";
    /** 右侧标签<br/><strong>注意：</strong>传入rightText仅使用在type为 <strong>1</strong> 上*/
    public String rightText = "确定";
    /** 对话框类型，取值1~9，决定标题、正文与按钮文本 */
    public final int type;

    @BindView(R.id.titleTv)     public TextView    titleTv;
    @BindView(R.id.closeTv)     public TextView    closeTv;
    @BindView(R.id.saveTv)      public TextView    saveTv;
    @BindView(R.id.bodyTv)      public TextView    bodyTv;
    @BindView(R.id.resultLl)    public LinearLayout resultLl;
    @BindView(R.id.result1Tv)   public TextView    result1Tv;
    @BindView(R.id.result2Tv)   public TextView    result2Tv;
    @BindView(R.id.result3Tv)   public TextView    result3Tv;
    @BindView(R.id.result4Tv)   public TextView    result4Tv;
    @BindView(R.id.leftTv)      public TextView    leftTv;
    @BindView(R.id.rightTv)     public TextView    rightTv;

    /**
     * Labels keep their defaults, and title and body stay null, which types other than 1 and 8
     * never read.
     */
    public SteelDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public SteelDialog(Context context, int type, String title, String body, String leftText, String rightText) {
        super(context);
        this.type = type;
        this.title = title;
        this.body = body;
        // A null label here replaces the default, and type 1 then shows an empty label.
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492914);
        ButterKnife.bind(this);

        switch (type) {
            case 1: {
                // Every case makes bodyTv visible itself, so its visibility from the layout
                // applies only when no case matches.
                bodyTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
                bodyTv.setText(body);
                leftTv.setText(leftText);
                rightTv.setText(rightText);
                break;
            }

            case 2: {
                // The int overload of setText loads a string resource by ID and throws
                // Resources.NotFoundException if it is absent.
                titleTv.setText(2131820847);

                bodyTv.setVisibility(View.VISIBLE);
                bodyTv.setText(2131820827);
                leftTv.setText(2131821038);
                rightTv.setText(2131820793);

                // Types 2, 4, 5, 6, 7 and 9 colour the left label red and the right label white;
                // types 1 and 3 keep the layout colours, and type 8 sets only the right label.
                leftTv.setTextColor(Color.RED);
                rightTv.setTextColor(Color.WHITE);
                break;
            }

            case 3: {
                titleTv.setText(2131820847);

                bodyTv.setVisibility(View.VISIBLE);
                bodyTv.setText(2131820828);
                // Types 3 and 8 hide the left label, leaving one button; a GONE view receives no
                // taps, so its handler below never fires.
                leftTv.setVisibility(View.GONE);
                rightTv.setText(2131820845);
                break;
            }

            case 4: {
                titleTv.setText(2131820847);

                bodyTv.setVisibility(View.VISIBLE);
                bodyTv.setText(2131820786);
                leftTv.setText(2131821037);
                rightTv.setText(2131820793);

                leftTv.setTextColor(Color.RED);
                rightTv.setTextColor(Color.WHITE);
                break;
            }

            case 5: {
                titleTv.setText(2131820847);

                bodyTv.setVisibility(View.VISIBLE);
                bodyTv.setText(2131821033);
                leftTv.setText(2131821037);
                rightTv.setText(2131820793);

                leftTv.setTextColor(Color.RED);
                rightTv.setTextColor(Color.WHITE);
                break;
            }

            case 6: {
                titleTv.setText(2131820847);

                bodyTv.setVisibility(View.VISIBLE);
                bodyTv.setText(2131820644);
                leftTv.setText(2131820600);
                rightTv.setText(2131820845);

                leftTv.setTextColor(Color.RED);
                rightTv.setTextColor(Color.WHITE);
                break;
            }

            case 7: {
                titleTv.setText(2131820847);

                bodyTv.setVisibility(View.VISIBLE);
                bodyTv.setText(2131821030);
                leftTv.setText(2131820600);
                rightTv.setText(2131820792);

                leftTv.setTextColor(Color.RED);
                rightTv.setTextColor(Color.WHITE);
                break;
            }

            case 8: {
                titleTv.setText(2131821032);

                bodyTv.setVisibility(View.VISIBLE);
                // Type 8 shows whatever body holds, so body must be set before the dialog is
                // shown; null gives an empty body.
                bodyTv.setText(body);
                leftTv.setVisibility(View.GONE);
                rightTv.setText(2131820646);

                rightTv.setTextColor(Color.WHITE);
                break;
            }

            case 9: {
                titleTv.setText(2131820847);

                bodyTv.setVisibility(View.VISIBLE);
                bodyTv.setText("免费额度已用光\n开通会员后无公式数量限制！");
                leftTv.setText(2131820600);
                rightTv.setText(2131820792);

                leftTv.setTextColor(Color.RED);
                rightTv.setTextColor(Color.WHITE);
                break;
            }
        }

        // Attached after the switch, so every type, including unmatched ones, gets both handlers.
        leftTv.setOnClickListener(new BackClickListener(this, 8));
        rightTv.setOnClickListener(new ActionClickListener(this, 10));
    }


    public interface OnLeftClickListener {void onLeftClick();}
    public interface OnRightClickListener {void onRightClick();}
}
