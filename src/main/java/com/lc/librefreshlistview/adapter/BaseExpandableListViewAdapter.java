/*
 * Base adapter for an ExpandableListView that leaves layouts and binding to subclasses. It
 * inflates a view only when none is recycled, or, for children, also when reuse is switched off.
 * It then calls the bind method with the positions. Group and child counts are left for subclasses
 * to supply.
 */
package com.lc.librefreshlistview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lc.librefreshlistview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListView 的 adapter 基类：父项与子项各自的布局与绑定由子类完成，
 * childrenLists 按父项位置存放子项绑定用的数据
 */
public abstract class BaseExpandableListViewAdapter<T, E> extends BaseExpandableListAdapter {

    /**
     * Not assigned in this class; subclasses must set it before the list asks for views, since
     * inflation uses it.
     */
    protected Context context;
    protected List<T> childrenLists = new ArrayList<>();
    /**
     * true 时复用子项的 convertView；false 时每次都新建子项视图
     */
    protected boolean isChildrenOveried = true;

    public void setChildrenLists(List<T> childrenLists) {
        // Keeps the caller's list itself, not a copy.
        this.childrenLists = childrenLists;
        notifyDataSetChanged();
    }

    public abstract int getParentLayout();

    public abstract int getChildrenLayout();

    public abstract void bindParentView(View parentView, int groupPosition);

    public abstract void bindChildrenView(View convertView, int groupPosition, int childPosition);

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getParentLayout(), parent, false);
        }
        bindParentView(convertView, groupPosition);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // With reuse off, each call inflates a fresh child view instead of rebinding a recycled
        // one.
        if (convertView == null || !isChildrenOveried) {
            convertView = LayoutInflater.from(context).inflate(getChildrenLayout(), parent, false);
        }
        bindChildrenView(convertView, groupPosition, childPosition);
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself as an Integer, not an item; binders read data by position
        // instead.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids equal positions, which shift when the data changes, so they are not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 获取对应的布局控件
     */
    protected <V extends View> V getWidget(View view, int res) {
        return ViewHolder.get(view, res);
    }

    /**
     * 字符串解析
     * :
     */
    protected String[] parsePart(String msg) {
        // split takes a regex, but ":", "/" and "," have no special meaning. Trailing empty pieces
        // are dropped, so "a:b::" gives ["a", "b"], and a null msg throws NullPointerException.
        return msg.split(":");
    }

    /**
     * 字符串解析
     * /
     */
    protected String[] parseKeyPart(String msg) {
        return msg.split("/");
    }

    /**
     * 字符串解析
     * ,
     */
    protected String[] parseDouyPart(String msg) {
        return msg.split(",");
    }
}
