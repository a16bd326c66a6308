/*
 * Binds the activity's RecyclerView, SwipeRefreshLayout and TabLayout fields to views looked up by
 * id, and clears them again on unbind.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvalio.zhaobiao.R;

public class MyCollectActivity_ViewBinding implements Unbinder
{
    private MyCollectActivity target;

    public MyCollectActivity_ViewBinding( MyCollectActivity target )
    {
        // With no source view given, lookups search the whole window's decor view.
        this( target , target.getWindow().getDecorView() );
    }

    public MyCollectActivity_ViewBinding( MyCollectActivity target , View source )
    {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or of another
        // type.
        target.rey_view = Utils.findRequiredViewAsType( source , R.id.rey_view , "field 'rey_view'" , RecyclerView.class );
        target.swf_view = Utils.findRequiredViewAsType( source , R.id.swf_view , "field 'swf_view'" , SwipeRefreshLayout.class );
        target.tab = Utils.findRequiredViewAsType( source , R.id.tab , "field 'tab'" , TabLayout.class );
    }

    @Override
    public void unbind()
    {
        MyCollectActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.rey_view = null;
        target.swf_view = null;
        target.tab = null;
    }
}
