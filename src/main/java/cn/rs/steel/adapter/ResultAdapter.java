/*
 * Shows one row per ResultBean in a RecyclerView: the label, the value converted into the output
 * unit chosen in CalculatorPrefs and rounded to the stored accuracy, and the unit text. Weight
 * rows (type 1) and length rows (type 2) also get an icon and a UnitClickListener built from this
 * adapter and the row's bean. Each bind re-reads the prefs, so a changed unit or accuracy shows
 * once the rows are bound again.
 */
package cn.rs.steel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rs.steel.R;
import cn.rs.steel.bean.ResultBean;

import app.listener.UnitClickListener;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

import app.CalculatorPrefs;

//计算结果Adapter
public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;

    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it by position.
     */
    public List<ResultBean> results;
    public ResultListener listener;

    public ResultAdapter(Activity activity, List<ResultBean> results) {
        this.results = results;
        this.activity = activity;
    }

    /**
     * Swaps the list and redraws every row, which also re-reads the unit and accuracy prefs for
     * rows already on screen.
     */
    public void updateResults(List<ResultBean> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ResultBean result = results.get(position);

        // 设置算式名称
        viewHolder.labelView.setText(result.getLabel());

        // Only the maximum number of fraction digits is set, so with accuracy 2, 1.23456 shows as
        // "1.23" but 2.5 stays "2.5".
        int accuracy = CalculatorPrefs.getAccuracy();
        // 获取数字格式化器
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setGroupingUsed(false); // 去掉千分位分隔符
        numberFormat.setMaximumFractionDigits(accuracy); // 设置小数点后保留位数
        numberFormat.setRoundingMode(RoundingMode.HALF_UP); // 设置四舍五入模式


        // The divisors treat weight as grams and length as centimetres: 2500000 gives 2.5 with 吨
        // and 2500 with 千克, and 150 gives 1.5 with 米 and 1500 with 毫米. Any other unit string
        // leaves the value unchanged.
        double value;
        // 按所选输出单位换算结果
        if (result.getType() == 1) {
            //重量类型
            value = result.getResult();
            switch (CalculatorPrefs.getOutputWeightUnit()) {
                case "吨":
                    value = value / 1000000;
                    break;
                case "千克":
                    value = value / 1000;
                    break;
            }
        } else if (result.getType() == 2) {
            //长度类型
            value = result.getResult();
            switch (CalculatorPrefs.getOutputLengthUnit()) {
                case "米":
                    value = value / 100;
                    break;
                case "毫米":
                    value = value * 10;
                    break;
            }
        } else {
            value = result.getResult();
        }

        viewHolder.valueView.setText(numberFormat.format(value));
        viewHolder.unitView.setText(result.getUnit());

        // Only weight and length rows get the unit icon and a click handler. Other types have
        // neither, also when their holder showed another row before.
        if (result.getType() == 1 || result.getType() == 2) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.clickArea.setOnClickListener(new UnitClickListener(this, result));
        } else {
            viewHolder.iconView.setVisibility(View.GONE);
            viewHolder.clickArea.setOnClickListener(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores the type and always inflates item_result.
        return position;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Finds the row's views once so that binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout clickArea;
        public final TextView labelView;
        public final TextView valueView;
        public final TextView unitView;
        public final ImageView iconView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.calItem);
            valueView = itemView.findViewById(R.id.calItemVal);
            clickArea = itemView.findViewById(R.id.clickArea);
            unitView = itemView.findViewById(R.id.calItemValUnit);
            iconView = itemView.findViewById(R.id.chooseIcon);
        }
    }


    /**
     * Callback that takes a list of results; the adapter keeps it in the public listener field.
     */
    public interface ResultListener {
        void onResultsChanged(List<ResultBean> selectedResults);
    }
}
