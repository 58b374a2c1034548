/*
 * Lists materials for picking, each row showing a name and a density. Every bind attaches a
 * MaterialItemClickListener built from this adapter and the row's MaterialBean, so the click
 * receives the bean itself rather than a position. The list is held by reference, so changes to it
 * appear only after the caller notifies the adapter.
 */
package cn.rs.steel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rs.steel.R;
import cn.rs.steel.bean.MaterialBean;

import listener.MaterialItemClickListener;

import java.util.List;

public class ChooseMaterialAdapter extends RecyclerView.Adapter<ChooseMaterialAdapter.ViewHolder> {
    public OnMaterialClickListener listener;
    public List<MaterialBean> materials;


    public ChooseMaterialAdapter(List<MaterialBean> materialBeans) {
        super();
        this.materials = materialBeans;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public final TextView nameText;
        public final TextView densityText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
            densityText = itemView.findViewById(R.id.densityText);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_material_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MaterialBean materialBean = materials.get(position);
        holder.nameText.setText(materialBean.getName());
        holder.densityText.setText(String.valueOf(materialBean.getDensity()));
        // A new listener is created on every bind and replaces the one left from the holder's
        // previous use.
        holder.itemView.setOnClickListener(new MaterialItemClickListener(this, materialBean));
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position;
        // onCreateViewHolder ignores the type.
        return position;
    }

    public interface OnMaterialClickListener {
    }
}
