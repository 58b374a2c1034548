/*
 * Shows home entries as rows with an image and a title. A click on a row goes to a
 * MainItemListener given this adapter and the bound HomeBean, so it acts on the bean rather than
 * on an index. The Activity and the list reference are both final, so the data can change only by
 * mutating that same list.
 */
package cn.rs.steel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rs.steel.R;
import cn.rs.steel.bean.HomeBean;

import com.bumptech.glide.Glide;

import listener.MainItemListener;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    public final Activity activity;
    public final List<HomeBean> items;

    public MainAdapter(Activity activity, List<HomeBean> items) {
        super();
        this.items = items;
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView coverImage;
        public final TextView titleText;

        public ViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.coverImage);
            titleText = view.findViewById(R.id.title);
        }
    }

    @NonNull
    @Override
    public MainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeBean homeBean = items.get(position);
        // Glide ties the load to the row view, and into() replaces any earlier request on the
        // recycled ImageView.
        Glide.with(holder.itemView).load(homeBean.getSrc()).into(holder.coverImage);
        holder.titleText.setText(homeBean.getTitle());
        holder.itemView.setOnClickListener(new MainItemListener(this, homeBean));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position keeps each holder tied to one position.
        return position;
    }
}
