/*
 * Keeps the text typed for each parameter in values, keyed by the name shown in the same row. Each
 * holder owns one TextWatcher that reads the row's nameText whenever the text changes, so the key
 * follows whichever parameter the holder was last bound to. onBindViewHolder therefore sets the
 * name before the value: the value's setText fires the watcher, which records the text under the
 * new name.
 */
package cn.rs.steel.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rs.steel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter that shows one input row per parameter name. Entered values are also kept in values,
 * by parameter name, so a row that is bound again shows them.
 */
public class FormulaParamAdapter extends RecyclerView.Adapter<FormulaParamAdapter.ViewHolder>{

    public List<String> params;
    /** 已输入的参数值, 以参数名为键; 重置时清空 */
    public final Map<String, String> values = new HashMap<>();

    public FormulaParamAdapter(List<String> strings) {
        super();
        this.params = strings;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public final TextView nameText;
        public final EditText valueInput;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.paramText);
            valueInput = itemView.findViewById(R.id.valueInput);
            valueInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires for typing and for the setText in onBindViewHolder alike; the key is
                    // the label's current text, not a captured position.
                    values.put(nameText.getText().toString(), s.toString());
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.formula_param_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String paramName = params.get(position);
        // Must come before the value setText below; if the two were swapped, the watcher would
        // store the new row's value under the previous parameter's name. For a parameter with
        // nothing typed, values.get returns null, the EditText shows empty, and the watcher stores
        // an empty string for that name.
        holder.nameText.setText(paramName);
        // The input shows what was typed for this parameter, or nothing after a reset.
        holder.valueInput.setText(values.get(paramName));
    }

    @Override
    public int getItemCount() {
        return params.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder and its watcher stay with a single
        // position.
        return position;
    }
}
