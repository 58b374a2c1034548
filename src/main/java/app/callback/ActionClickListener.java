package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

import exp4j.Expression;

import function.Function;
import function.Functions;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.stream.Collectors;

import operator.Operator;

import res.ResourceUtils;

import toast.ToastUtil;

import tokenizer.OperatorToken;
import tokenizer.Token;
import tokenizer.Tokenizer;

import utils.StringUtils;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AboutUsActivity activity7 = (AboutUsActivity) target;
                if (ResourceUtils.getString(2131820576).equals(activity7.versionStatus.getText().toString())) {
                    ToastUtil.showText("已是最新版本，无需更新");
                } else {
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setData(Uri.parse("market://details?id=" + activity7.getPackageName()));
                    activity7.startActivity(intent3);
                }
                return;
            }
            case 1: {
                FormulaCalActivity activity = (FormulaCalActivity) target;
                HashMap<String, String> values = new HashMap<>();
                for (int i = 0; i < activity.dataRv.getChildCount(); i++) {
                    View childAt = activity.dataRv.getChildAt(i);
                    TextView nameTv = (TextView) childAt.findViewById(2131296973);
                    EditText valueEt = (EditText) childAt.findViewById(2131296472);
                    String name = nameTv.getText().toString().trim();
                    String value = valueEt.getText().toString().trim();
                    if (StringUtils.isEmpty(value)) {
                        ToastUtil.showText("请输入" + name);
                        return;
                    }
                    values.put(name, value);
                }
                // Longest names first, so that a short name is not replaced inside a longer one
                Map<String, String> sortedValues = values.entrySet().stream()
                        .sorted(Map.Entry.comparingByKey(Comparator.comparingInt(String::length).reversed()))
                        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (first, second) -> first, LinkedHashMap::new));
                String formula = activity.formulaItem.getFormula();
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
                        .replaceAll("(sin|cos|tan)\\s*\\(\\s*([^)]+)\\s*\\)", "$1(($2)*(π/180))")
                        .replaceAll("\\b(sin|cos|tan)\\s*(\\d+)\\b", "$1($2*(π/180))")
                        .replaceAll("\\b(asin|acos|atan)(\\d+\\.?\\d*)\\b", "$1($2)")
                        .replaceAll("(asin|acos|atan)\\s*\\(\\s*([^)]+)\\s*\\)", "toDegrees($1($2))");
                Function toDegrees = new ToDegreesFunction();
                if (expressionString == null || expressionString.trim().length() == 0) {
                    throw new IllegalArgumentException("Expression can not be empty");
                }
                HashMap<String, Operator> userOperators = new HashMap<>(4);
                HashMap<String, Function> userFunctions = new HashMap<>(4);
                HashSet<String> variableNames = new HashSet<>(4);
                Collections.addAll(variableNames, new String[]{"pi"});
                userFunctions.put(toDegrees.name, toDegrees);
                if (expressionString.length() == 0) {
                    throw new IllegalArgumentException("The expression can not be empty");
                }
                variableNames.add("pi");
                variableNames.add("π");
                variableNames.add("e");
                variableNames.add("φ");
                for (String variableName : variableNames) {
                    if (Functions.getBuiltinFunction(variableName) != null || userFunctions.containsKey(variableName)) {
                        throw new IllegalArgumentException("A variable can not have the same name as a function [" + variableName + "]");
                    }
                }
                // Shunting-yard conversion of the tokens into reverse Polish notation
                Stack<Token> stack = new Stack<>();
                ArrayList<Token> output = new ArrayList<>();
                Tokenizer tokenizer = new Tokenizer(expressionString, userFunctions, userOperators, variableNames);
                while (tokenizer.expression.length > tokenizer.pos) {
                    Token token = tokenizer.nextToken();
                    switch (token.getType()) {
                        case 1:
                        case 6:
                            break;
                        case 2:
                            while (!stack.empty() && stack.peek().getType() == 2) {
                                OperatorToken currentToken = (OperatorToken) token;
                                OperatorToken topToken = (OperatorToken) stack.peek();
                                Operator currentOperator = currentToken.operator;
                                if (currentOperator.numOperands == 1 && topToken.operator.numOperands == 2
                                        || (!currentOperator.leftAssociative || currentOperator.precedence > topToken.operator.precedence)
                                        && currentOperator.precedence >= topToken.operator.precedence) {
                                    break;
                                }
                                output.add(stack.pop());
                            }
                            stack.push(token);
                            continue;
                        case 3:
                            stack.add(token);
                            continue;
                        case 4:
                            stack.push(token);
                            continue;
                        case 5:
                            while (stack.peek().getType() != 4) {
                                output.add(stack.pop());
                            }
                            stack.pop();
                            if (!stack.isEmpty() && stack.peek().getType() == 3) {
                                token = stack.pop();
                                break;
                            }
                            continue;
                        case 7:
                            while (!stack.empty() && stack.peek().getType() != 4) {
                                output.add(stack.pop());
                            }
                            if (stack.empty() || stack.peek().getType() != 4) {
                                throw new IllegalArgumentException("Misplaced function separator ',' or mismatched parentheses");
                            }
                            continue;
                        default:
                            throw new IllegalArgumentException("Unknown Token type encountered. This should not happen");
                    }
                    output.add(token);
                }
                while (!stack.empty()) {
                    Token token = stack.pop();
                    if (token.getType() == 5 || token.getType() == 4) {
                        throw new IllegalArgumentException("Mismatched parentheses detected. Please check the expression");
                    }
                    output.add(token);
                }
                Token[] tokens = output.toArray(new Token[output.size()]);
                Expression expression = new Expression(tokens, userFunctions.keySet());
                if (expression.userFunctionNames.contains("pi") || Functions.getBuiltinFunction("pi") != null) {
                    throw new IllegalArgumentException("The variable name 'pi' is invalid. Since there exists a function with the same name");
                }
                expression.variables.put("pi", Math.PI);
                NumberFormat decimalFormat = new DecimalFormat("0.000");
                try {
                    activity.resultTv.setText(decimalFormat.format(expression.evaluate()));
                } catch (Exception e) {
                    activity.resultTv.setText("无法计算！请检查公式或参数");
                }
                return;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                Intent intent = new Intent(activity, ForgetPasswordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) target;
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
                SetParamsActivity activity14 = (SetParamsActivity) target;
                List list = Arrays.asList(activity14.weightUnits);
                activity14.showWheelDialog(activity14.outputWeightUnitTv, 6, ResourceUtils.getString(2131821040), list,
                        activity14.outputWeightUnitTv.getText().toString());
                return;
            }
            case 7: {
                WxLoginActivity activity = (WxLoginActivity) target;
                int drawableId = activity.agreed ? 2131230922 : 2131230933;
                activity.agreeView.setBackground(ResourceUtils.getDrawable(drawableId));
                activity.agreed = !activity.agreed;
                return;
            }
            case 8: {
                final ShapeCalculator calculator = (ShapeCalculator) target;
                calculator.variant = 1;
                calculator.host.optionOneIv.setImageResource(2131230933);
                calculator.host.optionTwoIv.setImageResource(2131230922);
                switch (calculator.shapeType) {
                    case 1:
                        calculator.host.shapeIv.setImageResource(2131231007);
                        calculator.host.paramRow1.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        calculator.host.shapeIv.setImageResource(2131231008);
                        calculator.host.paramRow1.setVisibility(View.VISIBLE);
                        calculator.host.paramRow2.setVisibility(View.VISIBLE);
                        calculator.host.paramRow3.setVisibility(View.VISIBLE);
                        calculator.host.paramRow4.setVisibility(View.VISIBLE);
                        calculator.host.paramRow5.setVisibility(View.GONE);
                        calculator.host.paramRow6.setVisibility(View.GONE);
                        calculator.host.paramRow7.setVisibility(View.GONE);
                        calculator.host.paramLabel1.setText("高度(H)");
                        calculator.host.paramInput1.setHint("请输入高度");
                        calculator.host.paramLabel2.setText("宽度(W)");
                        calculator.host.paramInput2.setHint("请输入宽度");
                        calculator.host.paramLabel3.setText("腿宽(B)");
                        calculator.host.paramInput3.setHint("请输入腿宽");
                        calculator.host.paramLabel4.setText("腰厚(Tw)");
                        calculator.host.paramInput4.setHint("请输入腰厚");
                        calculator.host.paramLabel5.setText("腿厚(T)");
                        calculator.host.paramInput5.setHint("请输入腿厚");
                        break;
                }
                calculator.host.recalculate();
                return;
            }
            case 9:
                ((InputDialog) target).dismiss();
                return;
            case 10:
                ((SteelDialog) target).leftListener.onRightClick();
                return;
            case 11: {
                HomeFragment fragment2 = (HomeFragment) target;
                fragment2.toggleSection(fragment2.list3, fragment2.arrowSection3);
                return;
            }
            default: {
                MineFragment fragment = (MineFragment) target;
                if (!fragment.isLoggedIn()) {
                    FragmentActivity activity4 = fragment.getActivity();
                    Intent intent3 = new Intent(activity4, WxLoginActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent3);
                }
                return;
            }
        }
    }
}
