/*
 * RecyclerView adapter for a single item layout: it inflates each row through data binding and
 * leaves filling the row to a callback. The caller supplies data with initList and row logic with
 * setOnBindViewHolder. onBindViewHolder hands the row binding and position to that callback, then
 * flushes pending bindings.
 */
package com.norretor.caika.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的RecyclerView适配器, item用DataBinding加载
 */
public class BaseAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<BaseAdapter.BindingHolder<V>> {

    private final Context context;
    private final int layoutId;
    /**
     * Never null, because initList replaces null with an empty list; a non-null list is kept as
     * given, not copied.
     */
    private List<T> list = new ArrayList<>();
    private BindView<V> bindView;

    public BaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void initList(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
        // Any size change redraws everything; getItemCount reads the size of this list.
        notifyDataSetChanged();
    }

    public void setOnBindViewHolder(BindView<V> bindView) {
        this.bindView = bindView;
    }

    @NonNull
    @Override
    public BindingHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView can attach the row itself.
        V binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<V> holder, int position) {
        if (bindView != null) {
            bindView.onBindViewHolder(holder.binding, position);
        }
        // Applies binding changes now rather than on the next frame, so the row is correct before
        // it is laid out; this runs even when no callback is set.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class BindingHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final V binding;

        BindingHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface BindView<V> {
        void onBindViewHolder(V binding, int position);
    }
}
