// Stand-in for Groupie's GroupAdapter (com.xwray.groupie), which no registry here serves: written
// from this app's callers, not from the library. A RecyclerView adapter over a list of groups: each
// item's layout is its view type, rows are inflated from it and bound by the item, and taps on
// clickable rows go to the OnItemClickListener.
package com.xwray.groupie;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();
    /** For each view type (layout) an item that has it, to make the holder. */
    private final SparseArray<Item> itemsByViewType = new SparseArray<>();
    @Nullable
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void add(@NonNull Group group) {
        int start = getItemCount();
        groups.add(group);
        attach(group, this);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            groups.add(group);
            attach(group, this);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(start, count);
    }

    public void remove(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index < 0) {
            return;
        }
        int start = positionOfGroup(index);
        groups.remove(index);
        attach(group, null);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void clear() {
        int count = getItemCount();
        for (Group group : groups) {
            attach(group, null);
        }
        groups.clear();
        notifyItemRangeRemoved(0, count);
    }

    /** Replaces every group with the given ones. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        // All groups are dropped and the new ones added, followed by one notifyDataSetChanged with
        // no diffing, unlike Groupie, whose update compares old and new items with DiffUtil and
        // sends only the changes.
        for (Group group : groups) {
            attach(group, null);
        }
        groups.clear();
        for (Group group : newGroups) {
            groups.add(group);
            attach(group, this);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @NonNull
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < offset + size) {
                return group.getItem(position - offset);
            }
            offset += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + offset + " items");
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        int layout = item.getLayout();
        itemsByViewType.put(layout, item);
        return layout;
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) itemsByViewType.get(viewType).createViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final Item item = getItem(position);
        item.bind(holder, position);
        final OnItemClickListener listener = onItemClickListener;
        if (listener != null && item.isClickable()) {
            holder.itemView.setOnClickListener(view -> listener.onItemClick(item, view));
            holder.clickListenerSet = true;
        } else if (holder.clickListenerSet) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.clickListenerSet = false;
        }
    }

    /** Called by Item.notifyChanged: binds the item's row again. */
    void onItemChanged(@NonNull Item item) {
        for (int position = 0, count = getItemCount(); position < count; position++) {
            if (getItem(position) == item) {
                notifyItemChanged(position);
            }
        }
    }

    private int positionOfGroup(int groupIndex) {
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position += groups.get(i).getItemCount();
        }
        return position;
    }

    private static void attach(Group group, @Nullable GroupAdapter<?> adapter) {
        for (int i = 0; i < group.getItemCount(); i++) {
            group.getItem(i).adapter = adapter;
        }
    }
}
