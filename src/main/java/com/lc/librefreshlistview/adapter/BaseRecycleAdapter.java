/*
 * Abstract RecyclerView adapter over a list of T. Subclasses give the layout through getLayout and
 * fill each row in onBindViewHolder. onCreateViewHolder inflates that layout into a
 * SimpleRecycleViewHodler, and getWidget finds child views through ViewHolder's tag cache.
 * setLists stores the caller's list reference, so after changing that list call changeAdapter to
 * redraw. Toasts are skipped while context is null.
 */
package com.lc.librefreshlistview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.librefreshlistview.holder.SimpleRecycleViewHodler;
import com.lc.librefreshlistview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 支持RecycleView.Holder的adapter
 */

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<SimpleRecycleViewHodler> {
    /**
     * 当前adapter对应列表数据
     */
    protected ArrayList<T> lists;
    @Override
    public SimpleRecycleViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params
        // without adding the view. Every view type uses the same layout.
        View view= LayoutInflater.from(parent.getContext()).inflate(getLayout(),parent,false);
        SimpleRecycleViewHodler simpleRecycleViewHodler=new SimpleRecycleViewHodler(view);
        return simpleRecycleViewHodler;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return lists != null ? lists.size() : 0;
    }
    public  interface OperateConstans
    {
        String SELECT_YES="1";
        String SELECT_NO="0";
    }


    protected  T t;
    /**
     * 刷新数据
     */
    public  void changeAdapter()
    {
        // Rebinds every visible row, with no per-item change animations.
        notifyDataSetChanged();
    }
    protected  Context context;
    protected  OnItemClick onItemClick;
    public  void setOnItemClick(OnItemClick onItemClick)
    {
        this.onItemClick=onItemClick;
    }
    /**
     * 获取布局文件
     */
    protected  abstract  int getLayout();

    protected HashMap<Integer, RecyclerView. ViewHolder> holderHashMap;

    @Override
    public abstract void onBindViewHolder(SimpleRecycleViewHodler holder, final int position);

    /**
     * 获取对应的布局空间
     */
    protected <V extends View> V getWidget(final SimpleRecycleViewHodler holder, int res)
    {
        // The child lookup is cached on the item view's tag, so each id costs one findViewById per
        // item view.
        V view= ViewHolder.get(holder.getView(), res);
        return view;
    }

    public BaseRecycleAdapter() {
    }

    public void setLists(ArrayList<T> lists) {
        this.lists = lists;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
    /**
     * 安全提示弹框
     */
    protected  void toast(int res)
    {
        // The toast is shown only when a context has been set.
        if(context !=null)
        {
            Toast.makeText(context,res,Toast.LENGTH_SHORT).show();
        }
    }
    protected  void toast(String msg)
    {
        if(context !=null)
        {
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 字符串解析
     * :
     */
    protected String[] parseMaohao(String msg)
    {
        // String.split takes a regex and drops trailing empty strings, so "a:b:" gives ["a","b"].
        // A null msg throws NullPointerException. The two methods below work the same way.
        String[] strings=msg.split(":");
        return strings;
    }
    /**
     * 字符串解析
     * /
     */
    protected String[] parseXiegang(String msg)
    {
        String[] strings=msg.split("/");
        return strings;
    }
    /**
     * 字符串解析
     * ,
     */
    protected String[] parseDouHao(String msg)
    {
        String[] strings=msg.split(",");
        return strings;
    }
    /**
     * 点击添加-点击事件
     */
    public interface OnItemClick<T> {
        /**
         * Receives the row position and the item for that row.
         */
        void onItemClick(int position, T t);
    }
}
