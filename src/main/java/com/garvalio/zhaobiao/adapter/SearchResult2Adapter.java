/*
 * Binds SearchResultData1 items into item_tender_list1 rows with title, type and a
 * view-count/province line, and forwards row taps by position to an optional listener set through
 * setOnItemClickListener. The list is kept by reference, and the given context is used for
 * inflation.
 */
package com.garvalio.zhaobiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.SearchResultData1;

import java.util.List;

public class SearchResult2Adapter extends RecyclerView.Adapter<SearchResult2Adapter.ViewHolder> {
    private List<SearchResultData1>list;
    private Context context;
    public interface ItemClickListener{
        void onItemClick(int position);
    }
    /**
     * The listener is checked at bind time, so it must be set before rows are bound for them to
     * become clickable.
     */
    private ItemClickListener mItemClickListener;


    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }
    public SearchResult2Adapter(Context context,List<SearchResultData1>list){
        this.list=list;
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tender_list1,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tv_name.setText(list.get(position).getTitle());
        viewHolder.tv_type.setText(list.get(position).getType());
        // View count and province are joined with one space; a null count prints as "null", e.g.
        // null and "X" give "null X".
        viewHolder.tv_status.setText(list.get(position).getSeeNum()+" "+list.get(position).getProvince());


        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound.
                    mItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return list == null ?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name,tv_type,tv_status;

        public ViewHolder(View view){
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_type=view.findViewById(R.id.tv_type);
            tv_status=view.findViewById(R.id.tv_status);

        }
    }
}
