/*
 * Lists materials with name, density, and edit and delete actions. The edit listener gets the
 * bean, its position and a Gson; the delete text gets an ItemClickListener with the position and a
 * Gson. setMaterials swaps the whole list and rebinds every row, and getItemViewType gives each
 * position its own type.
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
import cn.rs.steel.bean.MaterialBean;

import listener.ItemClickListener;
import listener.MaterialEditListener;

import com.google.gson.Gson;

import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> {
    public final Context context;
    public List<MaterialBean> materials;

    public MaterialAdapter(Context context,List<MaterialBean> materialBeans) {
        super();
        this.materials = materialBeans;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView densityText;
        public final TextView deleteText;
        public final TextView editText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
            densityText = itemView.findViewById(R.id.densityText);
            editText = itemView.findViewById(R.id.editText);
            deleteText = itemView.findViewById(R.id.deleteText);

        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A Gson is created per bind and passed to both row listeners.
        Gson gson = new Gson();
        MaterialBean materialBean = materials.get(position);
        holder.nameText.setText(materialBean.getName());
        // The density is shown as String.valueOf renders it, with no rounding and no unit.
        holder.densityText.setText(String.valueOf(materialBean.getDensity()));
        holder.editText.setOnClickListener(new MaterialEditListener(this, materialBean, position, gson));
        holder.deleteText.setOnClickListener(new ItemClickListener(this, position, gson));
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every row so the
     * position-based listeners get current indexes.
     */
    public void setMaterials(List<MaterialBean> materialBeans) {
        this.materials = materialBeans;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return materials.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
