/*
 * BaseAdapter for a ListView-style widget that shows membership privileges, each with an image and
 * a description. It uses the view-holder pattern. A new row is inflated once and its two child
 * views are cached in the row's tag. A recycled row reads them back from the tag, so binding skips
 * findViewById.
 */
package com.garvalio.zhaobiao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.MemberM;

import java.util.ArrayList;
import java.util.List;

public class MyCompanyAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor argument. getCount calls size on it, so the
     * argument must be non-null.
     */
    List<MemberM.PrivilegeBean> pri = new ArrayList<>();

    public MyCompanyAdapter(List<MemberM.PrivilegeBean> pri) {
        this.pri = pri;
    }

    @Override
    public int getCount() {
        return pri.size();
    }

    @Override
    public Object getItem(int position) {
        return pri.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHorder viewHorder;
        View view;
        // A null convertview means no row can be recycled, so a new one is inflated and its holder
        // is cached in its tag.
        if (convertview == null) {
            viewHorder = new ViewHorder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_company_item,null);
            viewHorder.textView = (TextView) view.findViewById(R.id.my_company_item_tv);
            viewHorder.imageView = (ImageView) view.findViewById(R.id.my_company_item_iv);
            view.setTag(viewHorder);
        }else{
            view = convertview;
            viewHorder = (ViewHorder) view.getTag();
        }

        // Every call rebinds both views, so a recycled row never keeps the previous privilege's
        // image or text.
        MyGlide.loadImage(parent.getContext(),pri.get(position).getImg(),viewHorder.imageView);
        viewHorder.textView.setText(pri.get(position).getDescribe());
        return view;
    }


    /**
     * Caches the description and image views of one row.
     */
    class ViewHorder{
        TextView textView;
        ImageView imageView;
    }
}
