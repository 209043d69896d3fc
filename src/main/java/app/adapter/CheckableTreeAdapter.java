/*
 * Drives a two-level checkable list. A root adapter shows group rows in the compact layout, and
 * each compact row binds a nested adapter over that group's child list in the expanded layout,
 * passing the root along. A change in a child's check is reported back to the root, which sets the
 * group's checked state from that child list. Toggling a group cascades down to its children. Each
 * item's getParentPosition must be a valid index into the root adapter's list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PreferenceItemBinding;
import app.databinding.PreferencesItemBinding;

import java.util.ArrayList;

import interfaces.ToggleItem;
import app.model.ToggleItemBinder;

public class CheckableTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows of this adapter. In the root these are the groups; in a nested adapter they are one
     * group's children.
     */
    ArrayList<ToggleItem> items;
    Boolean showExpandedLayout;
    Context context;
    /**
     * The top-level adapter. It is this adapter itself for the root and the creator's root for
     * nested adapters, so child changes can update the group row.
     */
    CheckableTreeAdapter rootAdapter;

    public <T extends ToggleItem> CheckableTreeAdapter(ArrayList<T> _categories, Context ctx, Boolean _showExpandedInfo) {
        // The list is cast through the raw type, so no copy is made and the adapter works on the
        // caller's list.
        items = (ArrayList<ToggleItem>) (ArrayList) _categories;
        context = ctx;
        showExpandedLayout = _showExpandedInfo;
        rootAdapter = this;
    }

    public CheckableTreeAdapter(ArrayList<ToggleItem> _items, Context ctx, Boolean _showExpandedInfo, CheckableTreeAdapter _rootAdapter) {
        items = _items;
        context = ctx;
        showExpandedLayout = _showExpandedInfo;
        rootAdapter = _rootAdapter;
    }

    private ToggleItemBinder asBindable(RecyclerView.ViewHolder viewHolder) {
        // The holder's type must match the one createHolder made under the same flag, or this cast
        // fails.
        return showExpandedLayout ? (ExpandedViewHolder) viewHolder : (CompactViewHolder) viewHolder;
    }

    private RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        return showExpandedLayout ?
                new ExpandedViewHolder(PreferenceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)) :
                new CompactViewHolder(PreferencesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private static boolean isItemChecked(ToggleItem category) {
        return category.getIsChecked();
    }

    private static boolean isChildChecked(ToggleItem subcategory) {
        return subcategory.getIsChecked();
    }

    private static void checkItem(ToggleItem subcategory) {
        subcategory.setIsChecked(true);
    }

    private static void uncheckItem(ToggleItem subcategory) {
        subcategory.setIsChecked(false);
    }

    @Override
    public int getItemCount() { return this.items.size(); }


    /**
     * Sets the group's check to whether any item in this adapter is checked, and redraws the root
     * row only when that value flips. For example, unchecking the last checked child turns the
     * group off and notifies the root.
     */
    public void onItemCheckChanged(ToggleItem model, boolean isChecked) {
        model.setIsChecked(isChecked);
        boolean adapterChecked = rootAdapter.items.get(model.getParentPosition()).getIsChecked();
        rootAdapter.items.get(model.getParentPosition()).setIsChecked(items.stream().anyMatch(CheckableTreeAdapter::isItemChecked));
        if(adapterChecked != rootAdapter.items.get(model.getParentPosition()).getIsChecked()) {
            rootAdapter.notifyItemChanged(model.getParentPosition());
        }
    }

    /**
     * Checking a group with no checked children checks all of them. Checking one that already has
     * some checked children leaves them as they are. Unchecking clears every child. All rows are
     * then rebound.
     */
    public void onGroupCheckChanged(ToggleItem model, boolean isChecked) {
        model.setIsChecked(isChecked);
        int selectedCount = (int) model.getChildList().stream().filter(CheckableTreeAdapter::isChildChecked).count();
        if(isChecked && selectedCount == 0) {
            model.getChildList().stream().forEach(CheckableTreeAdapter::checkItem);
        } else if(!isChecked) {
            model.getChildList().stream().forEach(CheckableTreeAdapter::uncheckItem);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        asBindable(viewHolder).bind(items.get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    class ExpandedViewHolder extends RecyclerView.ViewHolder implements ToggleItemBinder {
        PreferenceItemBinding binding;

        public ExpandedViewHolder(PreferenceItemBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }

        @Override
        public <T extends ToggleItem> void bind(T model) {
            binding.setFeedViewModel(model);
            // Hands this adapter to the layout so its views can call the check handlers.
            binding.setSettingsViewModel(CheckableTreeAdapter.this);
        }
    }

    class CompactViewHolder extends RecyclerView.ViewHolder implements ToggleItemBinder {
        PreferencesItemBinding binding;

        public CompactViewHolder(PreferencesItemBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }

        @Override
        public <T extends ToggleItem> void bind(T model) {
            binding.setPreferenceModel(model);
            // Each group row builds a fresh expanded adapter over its children that shares the
            // same root.
            binding.setPreferences(new CheckableTreeAdapter((ArrayList<ToggleItem>) model.getChildList(), context, true, rootAdapter));
        }
    }
}
