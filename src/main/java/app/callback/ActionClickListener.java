/*
 * Routes clicks for many unrelated screens through one listener: the constructor stores a target
 * object and an integer kind, and onClick switches on kind, casts target to the type that branch
 * expects and works on that object's fields. Kind and target type must be paired correctly when
 * the listener is built, because the cast only happens on click and a mismatch throws
 * ClassCastException then. Any kind other than 0 to 11 falls to the default branch, which expects
 * a MineFragment. The largest branch reads every row of the formula screen, substitutes the
 * entered values into the formula text, rewrites its symbols into exp4j syntax and evaluates it.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import calc.ShapeCalculator;

import cn.rs.steel.activity.AboutUsActivity;
import cn.rs.steel.activity.ForgetPasswordActivity;
import cn.rs.steel.activity.FormulaCalActivity;
import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.activity.RegisterActivity;
import cn.rs.steel.activity.SetParamsActivity;
import cn.rs.steel.activity.WxLoginActivity;
import cn.rs.steel.dialog.SteelDialog;
import cn.rs.steel.fragment.HomeFragment;
import cn.rs.steel.fragment.MineFragment;

import dialogs.InputDialog;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import res.ResourceUtils;

import toast.ToastUtil;

import com.blankj.utilcode.util.StringUtils;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch taken in onClick; fixed at construction.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must be the one that branch casts to.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AboutUsActivity aboutUsActivity = (AboutUsActivity) target;
                // When the version status text equals the string resource, a toast says the app is
                // already up to date; otherwise the store page is opened through a market: URI
                // built from the package name, and startActivity throws ActivityNotFoundException
                // if no installed app handles that URI.
                if (ResourceUtils.getString(2131820576).equals(aboutUsActivity.versionStatus.getText().toString())) {
                    ToastUtil.show("已是最新版本，无需更新");
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=" + aboutUsActivity.getPackageName()));
                    aboutUsActivity.startActivity(intent);
                }
                return;
            }
            case 1: {
                FormulaCalActivity activity = (FormulaCalActivity) target;
                // Parameter name shown in each row mapped to the text typed in that row.
                HashMap<String, String> values = new HashMap<>();
                // Walks the child views currently attached to dataRv, reading the name label and
                // value field of each.
                for (int i = 0; i < activity.dataRv.getChildCount(); i++) {
                    View childAt = activity.dataRv.getChildAt(i);
                    TextView nameTv = childAt.findViewById(2131296973);
                    EditText valueEt = childAt.findViewById(2131296472);
                    String name = nameTv.getText().toString().trim();
                    String value = valueEt.getText().toString().trim();
                    // Stops at the first empty field with a toast naming that parameter; resultTv
                    // is left unchanged.
                    if (StringUtils.isEmpty(value)) {
                        ToastUtil.show("请输入" + name);
                        return;
                    }
                    // If two rows share a name, the later row's value overwrites the earlier one.
                    values.put(name, value);
                }
                // Longest names first, so that a short name is not replaced inside a longer one
                Map<String, String> sortedValues = values.entrySet().stream()
                        .sorted(Map.Entry.comparingByKey(Comparator.comparingInt(String::length).reversed()))
                        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (first, second) -> first, LinkedHashMap::new));
                String formula = activity.formulaBean.getFormula();
                // Replacement is plain text substitution, so every occurrence is replaced, even
                // inside longer words. With a=2, ab=5 and formula "ab+a", replacing ab first gives
                // "5+a" and then "5+2"; replacing a first would have produced "2b+2".
                for (String name : sortedValues.keySet()) {
                    String value = values.get(name);
                    Objects.requireNonNull(value);
                    formula = formula.replace(name, value);
                }
                // Turns the displayed symbols into evaluator syntax; trigonometric functions work in degrees
                String expressionString = formula.replaceAll("×", "*").replaceAll("÷", "/").replaceAll("√", "sqrt")
                        .replaceAll("ln(\\d+)", "log($1)").replaceAll("ln\\(([^)]+)\\)", "log($1)")
                        .replaceAll("lg(\\d+)", "log10($1)").replaceAll("lg\\(([^)]+)\\)", "log10($1)")
                        .replaceAll("²", "^2").replaceAll("³", "^3").replaceAll("sin⁻¹", "asin")
                        .replaceAll("cos⁻¹", "acos").replaceAll("tan⁻¹", "atan")
                        .replaceAll("(?<!a)(sin|cos|tan)\\s*\\(\\s*([^)]+)\\s*\\)", "$1(($2)*(π/180))")
                        .replaceAll("\\b(sin|cos|tan)\\s*(\\d+)\\b", "$1($2*(π/180))")
                        .replaceAll("\\b(asin|acos|atan)(\\d+\\.?\\d*)\\b", "$1($2)")
                        .replaceAll("(asin|acos|atan)\\s*\\(\\s*([^)]+)\\s*\\)", "toDegrees($1($2))");
                // Always three decimal places, for example 2.5 shows as "2.500" and 1.23456 as
                // "1.235".
                NumberFormat decimalFormat = new DecimalFormat("0.000");
                try {
                    // build() refuses a malformed expression (such as a value of ".") by throwing
                    Expression expression = new ExpressionBuilder(expressionString)
                            .function(new ToDegreesFunction())
                            .variables("pi")
                            .build()
                            .setVariable("pi", Math.PI);
                    activity.resultTv.setText(decimalFormat.format(expression.evaluate()));
                } catch (Exception e) {
                    // Any exception from building or evaluating ends here, and the result shows a
                    // message asking the user to check the formula or parameters.
                    activity.resultTv.setText("无法计算！请检查公式或参数");
                }
                return;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                Intent intent = new Intent(activity, ForgetPasswordActivity.class);
                // With CLEAR_TOP, an existing instance of the target activity in the task is
                // brought forward and the activities above it are closed, instead of a second copy
                // being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) target;
                // Moves the pager and the tab bar to index 3 together, so the page and the
                // highlighted tab agree.
                activity.vpMain.setCurrentItem(3);
                activity.selectTab(3);
                return;
            }
            case 4:
                ((OpenVipActivity) target).finish();
                return;
            case 5:
                ((RegisterActivity) target).finish();
                return;
            case 6: {
                SetParamsActivity setParamsActivity = (SetParamsActivity) target;
                // Fixed-size list view over the weightUnits array, passed as the wheel's options
                // together with the unit label's current text.
                List list = Arrays.asList(setParamsActivity.weightUnits);
                setParamsActivity.showWheelDialog(setParamsActivity.outputWeightUnitTv, 6, ResourceUtils.getString(2131821040), list,
                        setParamsActivity.outputWeightUnitTv.getText().toString());
                return;
            }
            case 7: {
                WxLoginActivity activity = (WxLoginActivity) target;
                // The drawable is chosen from the value before the flip: true selects the first
                // id, false the second. The same two ids serve as the check images in the
                // shape-variant branches.
                int drawableId = activity.agreed ? 2131230922 : 2131230933;
                activity.rootLayout.setBackground(ResourceUtils.getDrawable(drawableId));
                activity.agreed = !activity.agreed;
                return;
            }
            case 8: {
                final ShapeCalculator calculator = (ShapeCalculator) target;
                // Variant 1 gives the first check image one id and the second the other, the
                // reverse of variant 2 in DispatchClickListener. Shape type 1 only shows row 2;
                // type 3 shows rows 2 to 5, hides 6 to 8 and relabels the fields as height, width,
                // leg width, web thickness and leg thickness. Other shape types change only the
                // variant and check images.
                calculator.variant = 1;
                calculator.activity.checkImageOne.setImageResource(2131230933);
                calculator.activity.checkImageTwo.setImageResource(2131230922);
                switch (calculator.shapeType) {
                    case 1:
                        calculator.activity.helpImage.setImageResource(2131231007);
                        calculator.activity.inputRow2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        calculator.activity.helpImage.setImageResource(2131231008);
                        calculator.activity.inputRow2.setVisibility(View.VISIBLE);
                        calculator.activity.inputRow3.setVisibility(View.VISIBLE);
                        calculator.activity.inputRow4.setVisibility(View.VISIBLE);
                        calculator.activity.inputRow5.setVisibility(View.VISIBLE);
                        calculator.activity.inputRow6.setVisibility(View.GONE);
                        calculator.activity.inputRow7.setVisibility(View.GONE);
                        calculator.activity.inputRow8.setVisibility(View.GONE);
                        calculator.activity.inputLabel1.setText("高度(H)");
                        calculator.activity.inputField1.setHint("请输入高度");
                        calculator.activity.inputLabel2.setText("宽度(W)");
                        calculator.activity.inputField2.setHint("请输入宽度");
                        calculator.activity.inputLabel3.setText("腿宽(B)");
                        calculator.activity.inputField3.setHint("请输入腿宽");
                        calculator.activity.inputLabel4.setText("腰厚(Tw)");
                        calculator.activity.inputField4.setHint("请输入腰厚");
                        calculator.activity.inputLabel5.setText("腿厚(T)");
                        calculator.activity.inputField5.setHint("请输入腿厚");
                        break;
                }
                // Runs after all visibility changes, so it sees the rows as just shown or hidden.
                calculator.activity.collectVisibleInputs();
                return;
            }
            case 9:
                ((InputDialog) target).dismiss();
                return;
            case 10:
                ((SteelDialog) target).rightListener.onRightClick();
                return;
            case 11: {
                HomeFragment homeFragment = (HomeFragment) target;
                // Toggles the third home section's list together with its arrow.
                homeFragment.toggleSection(homeFragment.list3, homeFragment.arrowSection3);
                return;
            }
            default: {
                // Also reached by any unrecognised kind. Only a logged-out user is sent to the
                // login screen; for a logged-in user the click does nothing.
                MineFragment fragment = (MineFragment) target;
                if (!fragment.isLoggedIn()) {
                    Intent intent = new Intent(fragment.getActivity(), WxLoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                }
                return;
            }
        }
    }
}
