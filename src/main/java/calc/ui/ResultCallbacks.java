package calc.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import cn.rs.steel.adapter.ResultAdapter;
import cn.rs.steel.calculate.CalculateActivity;

import app.CalculatorPrefs;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

import java.util.List;

/**
 * One object serves three interfaces, and each method casts target. It must be a BaseCalculator,
 * SearchView or MaskableFrameLayout to match the interface it is called through.
 */
public final class ResultCallbacks implements ResultAdapter.ResultListener, CanvasCompat.CanvasOperation, ViewUtils.OnApplyWindowInsetsListener {
    public final Object target;

    public ResultCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onResultsChanged(List result) {
        // Writes the adapter's new list back to the activity and reloads both output units from
        // preferences.
        BaseCalculator calculator = (BaseCalculator) target;
        CalculateActivity activity = calculator.activity;
        activity.resultBeans = result;
        activity.outputWeightUnit = CalculatorPrefs.getOutputWeightUnit();
        calculator.activity.outputLengthUnit = CalculatorPrefs.getOutputLengthUnit();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        return SearchView.a((SearchView) target, view, insets, padding);
    }

    @Override
    public final void run(Canvas canvas) {
        MaskableFrameLayout.a((MaskableFrameLayout) target, canvas);
    }
}
