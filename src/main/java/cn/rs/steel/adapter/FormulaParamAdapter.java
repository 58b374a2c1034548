package cn.rs.steel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rs.steel.R;

import java.util.List;

/**
 * Adapter that shows one input row per parameter name. Entered values are held only in the
 * EditText views, not in this adapter.
 */
public class FormulaParamAdapter extends RecyclerView.Adapter<FormulaParamAdapter.ViewHolder>{

    public List<String> params;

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
        holder.nameText.setText(paramName);
        // The input is cleared on every bind, so anything typed is lost whenever the row is
        // rebound.
        holder.valueInput.setText("");
    }

    @Override
    public int getItemCount() {
        return params.size();
    }

    /**
     * Returning the position gives each row its own view type, so a holder keeps only one row's
     * input.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
