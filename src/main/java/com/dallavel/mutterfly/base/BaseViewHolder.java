package com.dallavel.mutterfly.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Row holder: inflates its layout, binds its views, and passes taps on the row (or on any child
 * it listens to) with the bound item to onItemClick and onItemLongClick.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private T item;

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    void setItem(T item, int position) {
        this.item = item;
        bind(item, position);
    }

    public void bind(T item, int position) {
    }

    public void onItemClick(View view, T item) {
    }

    public boolean onItemLongClick(View view, T item) {
        return false;
    }

    @Override
    public void onClick(View view) {
        onItemClick(view, item);
    }

    @Override
    public boolean onLongClick(View view) {
        return onItemLongClick(view, item);
    }
}
