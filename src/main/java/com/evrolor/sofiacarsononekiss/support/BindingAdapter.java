/*
 * Runs a RecyclerView from one BindingItemAdapter, which supplies the row layout, the item list,
 * the ids of clickable child views and the bind step. The row count comes straight from the item
 * list. Each new holder inflates the layout and registers itself as the click listener of every
 * listed child. Binding and clicks both index into that same list by position. Setting a new item
 * adapter refreshes every row; with none set the list shows nothing.
 */
package com.evrolor.sofiacarsononekiss.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// A RecyclerView adapter whose rows are bound layouts; the item adapter binds each row and hears its child views' clicks.
@SuppressWarnings({"rawtypes", "unchecked"})
public class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.BindingHolder> {
    private BindingItemAdapter itemAdapter;

    public void setItemAdapter(BindingItemAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no item adapter the count is zero, so RecyclerView never calls the create or bind
        // methods, which would otherwise dereference the null adapter.
        return itemAdapter == null ? 0 : itemAdapter.items.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder holder = new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemAdapter.layout, parent, false));
        // Child ids are read when a holder is created, so ids added after rows exist reach only
        // rows created later.
        for (Object id : itemAdapter.childClickViewIds) {
            // Each listed id must exist in the row layout; otherwise findViewById returns null and
            // this call throws.
            holder.binding.getRoot().findViewById((Integer) id).setOnClickListener(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        itemAdapter.bind(holder.binding, itemAdapter.items.get(position), position);
    }

    public class BindingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, not bind time, so a row that has moved since it
            // was bound still reports its current item.
            int position = getAdapterPosition();
            itemAdapter.onItemChildClick(view, binding, itemAdapter.items.get(position), position);
        }
    }

    public abstract static class BindingItemAdapter<T, B extends ViewDataBinding> {
        private final int layout;
        private final List<T> items;
        private final List<Integer> childClickViewIds = new ArrayList<>();

        public BindingItemAdapter(int layout, List<T> items) {
            this.layout = layout;
            this.items = items;
        }

        public void addChildClickViewIds(int... ids) {
            for (int id : ids) {
                childClickViewIds.add(id);
            }
        }

        public List<T> getItems() {
            return items;
        }

        protected abstract void bind(B binding, T item, int position);

        protected void onItemChildClick(View view, B binding, T item, int position) {
        }
    }
}
