/*
 * Binds SearchResultData items into item_tender_list rows showing poster name, company, title with
 * detail, a browse/city/sec line, a type label and a round avatar. The types flag passed to the
 * constructor decides whether the company may be blurred. Only when it is 1 is the stored
 * membership level read from MySharedPreferences, and levels other than 2 or 3 then get a blurred
 * company. Row taps report the bound position to an optional listener.
 */
package com.garvalio.zhaobiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.SearchResultData;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.zhaobiao.utils.MyTextUtil;

import java.util.List;

public class SearchResult1Adapter extends RecyclerView.Adapter<SearchResult1Adapter.ViewHolder> {
    private List<SearchResultData> list;
    private Context context;
    /**
     * A value of 1 turns on the membership check for company names; any other value always shows
     * them plainly.
     */
    private int types;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private ItemClickListener mItemClickListener;


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public SearchResult1Adapter(Context context, List<SearchResultData> list, int types) {
        this.list = list;
        this.types = types;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tender_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Every item must carry a non-null getUserinfo(), since name and company are read from it
        // without a check.
        viewHolder.tv_name.setText(list.get(position).getUserinfo().getRealname());

        if (types==1){
            // The stored level defaults to 0 when the key is absent; e.g. a stored 0 or 1 falls
            // through to the blurred branch, while 2 or 3 shows the company as-is.
            int type=(Integer) MySharedPreferences.get(viewHolder.itemView.getContext(),"type",0);
            //身份：0普通用户 1企业用户 2vip用户 3svip用户
            if (type==2){
                viewHolder.tv_company.setText(list.get(position).getUserinfo().getCompany());
            }else if (type==3){
                viewHolder.tv_company.setText(list.get(position).getUserinfo().getCompany());
            }else {
                MyTextUtil.textBlurry(viewHolder.tv_company,list.get(position).getUserinfo().getCompany());
            }
        }else {
            viewHolder.tv_company.setText(list.get(position).getUserinfo().getCompany());
        }
        viewHolder.tv_title.setText(list.get(position).getTitle()+"  "+list.get(position).getDetail());
        // Browse count, city and sec are joined with two and then four spaces; a null field prints
        // as "null".
        viewHolder.tv_status.setText(list.get(position).getBrowse()+"  "+list.get(position).getCity()+"    "+list.get(position).getSec());
        // btn_fu is hidden on every row here, while btn_zb shows the item's type as its label.
        viewHolder.btn_fu.setVisibility(View.GONE);
        viewHolder.btn_zb.setText(list.get(position).getType());
        // getUser() and getUserinfo() must not be null. A null img shows the placeholder head.
        if (list.get(position).getUser().getImg()!=null){
            MyGlide.loadCircleHeadImage(context,list.get(position).getUser().getImg(),viewHolder.iv_head);
        }else {
            MyGlide.loadCircleHeadImage(context,null,viewHolder.iv_head);
        }

        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    mItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_company, tv_title, tv_status;
        private ButtonBgUi btn_fu, btn_zb;
        private ImageView iv_head;

        public ViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.img_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_company = view.findViewById(R.id.tv_company);
            tv_title = view.findViewById(R.id.tv_content);
            tv_status = view.findViewById(R.id.tv_status);
            btn_fu = view.findViewById(R.id.btn_fu);
            btn_zb = view.findViewById(R.id.btn_zb);
        }
    }
}
