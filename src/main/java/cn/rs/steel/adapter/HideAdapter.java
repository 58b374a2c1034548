/*
 * Lists HomeBean items with a cover image, a title and one action text per row. Images load
 * through Glide from each bean's src. The action's HideActionListener receives this adapter and
 * the row position, so it works on the items list by index. The list is held by reference, not
 * copied.
 */
package cn.rs.steel.adapter;

import android.content.Context;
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

import listener.HideActionListener;

import java.util.List;

public class HideAdapter extends RecyclerView.Adapter<HideAdapter.ViewHolder> {
    public List<HomeBean> items;
    public final Context context;

    public HideAdapter(Context context, List<HomeBean> items) {
        super();
        this.items = items;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView coverImage;
        public final TextView titleText;
        public final TextView actionText;

        public ViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.hideImage);
            titleText = view.findViewById(R.id.itemTitle);
            actionText = view.findViewById(R.id.editText);
        }
    }

    @NonNull
    @Override
    public HideAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeBean homeBean = items.get(position);
        // Glide's into() replaces any earlier load on the reused ImageView, so a recycled row does
        // not end up showing an old cover.
        Glide.with(holder.itemView).load(homeBean.getSrc()).into(holder.coverImage);
        holder.titleText.setText(String.valueOf(homeBean.getTitle()));
        // The position is fixed when the row binds; after the list shrinks, rows must be rebound
        // before the listener's index matches items again.
        holder.actionText.setOnClickListener(new HideActionListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never recycled across positions.
        return position;
    }
}
