/*
 * Plain RecyclerView adapter that fills activity_home_tab1_itme rows from a list of home tab
 * items. The constructor stores the caller's list reference, so later changes to that list show
 * once the adapter is notified. Each bind sets the title, a status line, a type tag and an
 * optional category tag. If a listener was registered, the bind also attaches a click handler that
 * reports the row position.
 */
package com.garvalio.zhaobiao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.HomeTab1Data;

import java.util.List;

public class HomeTab1Adapter extends RecyclerView.Adapter<HomeTab1Adapter.ViewHolder> {

  private ItemClickListener mItemClickListener;
  private List<HomeTab1Data.getAllData.getData> mylist;

  /**
   * Set this before rows are bound; a row bound earlier gets no click handler until it is bound
   * again.
   */
  public void setOnItemClickListener(ItemClickListener itemClickListener) {
    mItemClickListener = itemClickListener;
  }

  // data is passed into the constructor
  public HomeTab1Adapter(List<HomeTab1Data.getAllData.getData> mylist) {
    this.mylist = mylist;
  }

  // inflates the row layout from xml when needed
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.activity_home_tab1_itme, parent, false);
    return new ViewHolder(view);
  }

  // binds the data to the views in each row
  @Override
  public void onBindViewHolder(ViewHolder viewHolder, final int position) {
    viewHolder.tv_content.setText(mylist.get(position).getTitle());  //内容
    // The status line is the view count, two spaces, the province, one space, then the time.
    viewHolder.tv_status.setText(mylist.get(position).getSeeNum() +"  "+mylist.get(position).getProvince() +" "+mylist.get(position).getTime());  //浏览量 区域 时间
    viewHolder.btn_type.setText(mylist.get(position).getType()); //标签
    // An empty category hides the second tag. Holders are recycled, so the other branch must make
    // the tag visible again.
    if(mylist.get(position).getCate().equals("")){
      viewHolder.btn_cate.setVisibility(View.GONE);
    }else{
      viewHolder.btn_cate.setVisibility(View.VISIBLE);
      viewHolder.btn_cate.setText(mylist.get(position).getCate());

    }

    //添加listener
    if (mItemClickListener != null) {
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The position reported is the one captured when the row was bound, not the holder's
          // current position.
          mItemClickListener.onItemClick(position);

        }
      });
    }
  }

  // total number of rows
  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return mylist == null ? 0 : mylist.size();
  }

  // stores and recycles views as they are scrolled off screen
  public class ViewHolder extends RecyclerView.ViewHolder  {
    private TextView tv_content;
    private TextView tv_status;
    private ButtonBgUi btn_type;
    private ButtonBgUi btn_cate;



    public ViewHolder(View itemView) {
      super(itemView);
      tv_content = (TextView) itemView.findViewById(R.id.tv_content);
      tv_status = (TextView) itemView.findViewById(R.id.tv_status);
      // The type tag lives in btn_fu and the category tag in btn_fu1.
      btn_type = (ButtonBgUi) itemView.findViewById(R.id.btn_fu);
      btn_cate = (ButtonBgUi) itemView.findViewById(R.id.btn_fu1);

    }


  }

  /**
   * Callback that receives the bound position of a clicked row.
   */
  public interface ItemClickListener {
    void onItemClick(int position);
  }
}
