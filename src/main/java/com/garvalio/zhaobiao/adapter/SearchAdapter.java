/*
 * Shows a list of strings, one per activity_search_item row, and reports row taps by position to
 * an optional listener. The list is held by reference, so callers that change it must notify the
 * adapter themselves.
 */
package com.garvalio.zhaobiao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.R;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private List<String>list;
    public interface ItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Stays null until set; while it is null, rows are bound without a click handler.
     */
    private ItemClickListener mItemClickListener;


    /**
     * Takes effect only for rows bound afterwards, because the listener is checked in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }
    public SearchAdapter(List<String>list){
        this.list=list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_search_item,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tv_history.setText(list.get(position));
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, and it stays correct only if
                    // the list is not changed without a rebind.
                    mItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_history;

        public ViewHolder(View view){
            super(view);
            tv_history = view.findViewById(R.id.tv_item_history);
        }
    }
}
