/*
 * Click handler with three roles chosen by mode: 0 inserts "cos", 1 saves the edited formula, and
 * any other value inserts "√". Saving works in steps. It reads the stored formula list, then finds
 * or creates the bean held by the activity. It normalizes the typed text and checks that the
 * bracket counts balance. It then extracts parameter names, writes the list back as JSON, posts a
 * refresh event and closes the activity.
 */
package app.callback;

import android.view.View;

import cn.rs.steel.activity.AddFormulaActivity;
import cn.rs.steel.bean.FormulaBean;

import org.greenrobot.eventbus.EventBus;
import event.FlushRecordEvent;
import com.google.gson.Gson;
import toast.ToastUtil;
import app.CalculatorPrefs;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 输入"cos"，保存公式，输入"√"
 */
public final class CosSaveSqrtKeyListener implements View.OnClickListener {

    public final int mode;
    public final AddFormulaActivity activity;

    public CosSaveSqrtKeyListener(AddFormulaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.insertAtCursor("cos");
                break;
            case 1:
                List<FormulaBean> formulaList = CalculatorPrefs.getFormulaList();
                boolean newCreate = false;
                if (activity.formulaBean == null) {
                    activity.formulaBean = new FormulaBean();
                    // A new formula takes the current time in milliseconds as its id, which
                    // FormulaIdPredicate matches on later.
                    activity.formulaBean.setId(System.currentTimeMillis());
                    newCreate = true;
                } else {
                    // When editing, the activity's bean is replaced by the stored entry with the
                    // same id, so the field updates below change the object inside formulaList and
                    // are saved with it. get(0) throws if no stored entry matches.
                    activity.formulaBean = formulaList.stream().filter(new FormulaIdPredicate(activity)).collect(Collectors.toList()).get(0);
                }
                activity.formulaBean.setName(activity.nameEt.getText().toString());
                // Full-width parentheses become ASCII ones, and '*' and '/' become the '×' and '÷'
                // that the keypad inserts. Spaces are removed, so "（a*b）/2" is stored as
                // "(a×b)÷2".
                String formulaText = activity.formulaEt.getText().toString()
                        .replaceAll("（", "(")
                        .replaceAll("）", ")")
                        .replaceAll("\\*", "×")
                        .replaceAll("/", "÷")
                        .replaceAll(" ", "");
                long leftBracketCount = formulaText.chars().filter(OpenParenPredicate.INSTANCE).count();
                long rightBracketCount = formulaText.chars().filter(CloseParenPredicate.INSTANCE).count();
                long leftParenCount = formulaText.chars().filter(OpenBracketPredicate.INSTANCE).count();
                long rightParenCount = formulaText.chars().filter(CloseBracketPredicate.INSTANCE).count();
                // Both pairs of character counts must be equal. Otherwise a toast asks the user to
                // check the formula, nothing is saved and the activity stays open.
                if (leftBracketCount == rightBracketCount && leftParenCount == rightParenCount) {
                    activity.formulaBean.setFormula(formulaText);
                    // Function names, then runs of operators, digits, brackets and π, are each
                    // replaced by '|', and the result is split on '|'. Example: "sin(a)×b+a"
                    // becomes "|(a)×b+a", then "||a|b|a". That splits into "", "", "a", "b", "a",
                    // and after dropping blanks and duplicates gives [a, b].
                    List<String> paramList = Arrays.stream(formulaText
                                    .replaceAll("(sin⁻¹|cos⁻¹|tan⁻¹|sin|cos|tan|ln|lg|log|log10|sqrt)", "|")
                                    .replaceAll("[+\\-×÷^√π()²³.\\d]+(?:\\.\\d+)?", "|")
                                    .split("\\|"))
                            .filter(UnknownTokenPredicate.INSTANCE)
                            .distinct()
                            .collect(Collectors.toList());
                    activity.formulaBean.setParamList(paramList);
                    // Only a new bean is appended; an edited one is already an element of
                    // formulaList.
                    if (newCreate) {
                        formulaList.add(activity.formulaBean);
                    }
                    // The whole list is written back as JSON under the "calculate" and
                    // "formulaList" keys. A FlushRecordEvent tagged "FLUSH_FX" is posted on the
                    // default EventBus before the activity closes.
                    CalculatorPrefs.putString("calculate", "formulaList", new Gson().toJson(formulaList));
                    EventBus.getDefault().post(new FlushRecordEvent("FLUSH_FX"));
                    activity.finish();
                } else {
                    ToastUtil.show("请检查公式是否有误");
                }
                break;
            default:
                activity.insertAtCursor("√");
        }
    }
}
