/*
 * Lists saved formulas by name, with edit and delete actions on each row. onBindViewHolder wires
 * three listeners per row. The edit listener gets the FormulaBean and its position. The delete and
 * row-click listeners get a Gson instance and the position, so they must look the bean up in
 * formulas by index. The context is held in a public field next to the list.
 */
package cn.rs.steel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rs.steel.R;
import cn.rs.steel.bean.FormulaBean;

import listener.FormulaDeleteListener;
import listener.ItemActionListener;
import listener.ItemClickListener;

import com.google.gson.Gson;

import java.util.List;

public class FormulaAdapter extends RecyclerView.Adapter<FormulaAdapter.ViewHolder> {
    public final Context context;
    public List<FormulaBean> formulas;

    public FormulaAdapter(Context context,List<FormulaBean> mFormulas) {
        super();
        this.formulas = mFormulas;
        this.context = context;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView deleteButton;
        public final TextView editButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.itemTitle);
            editButton = itemView.findViewById(R.id.editText);
            deleteButton = itemView.findViewById(R.id.deleteText);

        }
    }
    @NonNull
    @Override
    public FormulaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.formula_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // One Gson is made per bind and shared by this row's delete and row-click listeners.
        Gson gson = new Gson();
        FormulaBean formulaBean = formulas.get(position);
        holder.nameText.setText(formulaBean.getName());
        // Positions are captured at bind time, so after items are removed the rows must be rebound
        // before the listeners see current indexes.
        holder.editButton.setOnClickListener(new ItemActionListener(this, formulaBean, position));
        holder.deleteButton.setOnClickListener(new FormulaDeleteListener(this, gson, position));
        holder.itemView.setOnClickListener(new ItemClickListener(this, gson, position));
    }

    @Override
    public int getItemCount() {
        return formulas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position means holders never move between positions; onCreateViewHolder
        // inflates the same layout whatever the type.
        return position;
    }

}
