/*
 * Serves a list of TestFirstData groups, each holding its own list of TestSecondData children, to
 * an ExpandableListView. Counts and items are read from the lists on every call, and row views
 * come from the platform's built-in one- and two-line list layouts, which are reused when the list
 * hands back an old row.
 */
package com.garvalio.zhaobiao.widget.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garvalio.zhaobiao.bean.TestFirstData;
import com.garvalio.zhaobiao.bean.TestSecondData;

import java.util.List;

/**
 * Two-level choice list of the calculators: a group row shows the group's name, a child row shows
 * the item's name and its coefficient.
 */
public class MyExtendableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list is kept by reference, so later edits to it are what the adapter shows.
     */
    private final List<TestFirstData> groups;
    private final LayoutInflater inflater;

    public MyExtendableListViewAdapter(List<TestFirstData> groups, Context context) {
        this.groups = groups;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getList() must return a list; its size is read afresh on every call.
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public TestFirstData getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public TestSecondData getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so the third group has id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child's id is its index inside its own group, so the first child of every group has id
        // 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent only for layout params, not attached; a recycled row skips
            // this and just gets new text.
            convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
        }
        // For a coefficient of 1.2 the second line reads "系数：1.2".
        TestSecondData child = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(child.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("系数：" + child.getCoefficient());
        return convertView;
    }

    // Child rows must be selectable, or the calculators' child click listeners never fire.
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
