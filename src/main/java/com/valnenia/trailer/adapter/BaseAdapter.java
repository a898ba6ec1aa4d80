/*
 * Generic RecyclerView adapter that keeps its items in a list and leaves only the view binding and
 * the binding logic to subclasses. onCreateViewHolder asks makeViewBinding for a binding and wraps
 * it in a BaseViewHolder. onBindViewHolder passes the item at that position to the holder, which
 * calls the abstract bindView with its own binding.
 */
package com.valnenia.trailer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<B extends ViewBinding, M> extends RecyclerView.Adapter<BaseAdapter<B, M>.BaseViewHolder> {

    protected List<M> list = new ArrayList<>();
    /**
     * Created from the first parent's context and reused for every later holder.
     */
    protected LayoutInflater layoutInflater;

    @NonNull
    @Override
    public BaseAdapter<B, M>.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());
        return new BaseViewHolder(this.makeViewBinding(layoutInflater, parent));
    }

    protected abstract B makeViewBinding(LayoutInflater layoutInflater, ViewGroup parent);

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter<B, M>.BaseViewHolder holder, int position) {
        holder.bindView(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Appends rather than replaces and announces only the new range: with 3 items and 2 models,
     * positions 3 and 4 are reported as inserted.
     */
    public void submitList(List<M> models) {
        int start = this.list.size();
        this.list.addAll(models);
        notifyItemRangeInserted(start, models.size());
    }

    public void updateList(List<M> models) {
        // The passed list itself becomes the backing list, and the whole view is redrawn.
        this.list = models;
        notifyDataSetChanged();
    }

    protected BaseAdapter() {
    }

    /**
     * Keeps the given list as the backing store, so submitList adds into that same list.
     */
    protected BaseAdapter(List<M> list) {
        this.list = list;
    }

    protected abstract void bindView(B binding, M model, int position);

    /**
     * Declared as an inner class so that each holder can call the enclosing adapter's bindView.
     */
    protected class BaseViewHolder extends RecyclerView.ViewHolder {
        private final B binding;

        public BaseViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindView(M model, int position) {
            BaseAdapter.this.bindView(binding, model, position);
        }
    }
}
