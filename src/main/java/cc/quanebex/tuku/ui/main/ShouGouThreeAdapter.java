/*
 * Shows the news list rows in a RecyclerView. Each row inflates adapter_head_view_four_list and
 * shows that row's title. A tap is reported back only as a position through OnItemClickListener,
 * so the caller maps that position back to its own list to find the row's url.
 */
package cc.quanebex.tuku.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.quanebex.tuku.R;

import java.util.List;

public class ShouGouThreeAdapter extends RecyclerView.Adapter<ShouGouThreeAdapter.ViewHolder> {
    /**
     * Held by reference and never copied, so a change to the caller's list shows only after the
     * caller notifies the adapter; it must not be null, since getItemCount reads its size.
     */
    private List<ListBean.DataListBean> dataList;
    private Context context;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ShouGouThreeAdapter(List<ListBean.DataListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_head_view_four_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_title.setText(dataList.get(position).getTitle());
        // The listener is set again on every bind because holders are reused for other rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time rather than captured at bind, so it stays
                    // right after items move; it is NO_POSITION (-1) once the holder is detached
                    // from the adapter.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
