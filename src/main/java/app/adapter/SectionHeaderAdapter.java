package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateTimeUtils;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Inserts date header rows into a grid around a wrapped adapter. Headers span the full row and use
 * view type 0, so wrapped view types are shifted up by 1.
 */
public class SectionHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private int headerLayoutRes;
    private int headerTextId;
    private RecyclerView.Adapter wrappedAdapter;
    private boolean hasData = true;
    private final Context context;
    private RecyclerView recyclerView;
    private RecyclerView.AdapterDataObserver dataObserver;
    /**
     * Keyed by the adjusted position, meaning the header's position in the combined list.
     */
    private SparseArray<Section> sections = new SparseArray<Section>();

    public SectionHeaderAdapter(Context context, int headerLayoutRes, int headerTextId, RecyclerView recyclerView,
                          RecyclerView.Adapter wrappedAdapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.headerLayoutRes = headerLayoutRes;
        this.headerTextId = headerTextId;
        this.wrappedAdapter = wrappedAdapter;
        this.context = context;
        this.recyclerView = recyclerView;

        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // An empty wrapped adapter hides the headers as well, so no orphan date titles
                // remain.
                hasData = SectionHeaderAdapter.this.wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                hasData = SectionHeaderAdapter.this.wrappedAdapter.getItemCount() > 0;
                // Wrapped positions do not include header offsets, so the whole list is refreshed.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                hasData = SectionHeaderAdapter.this.wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                hasData = SectionHeaderAdapter.this.wrappedAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }
        };
        wrappedAdapter.registerAdapterDataObserver(dataObserver);

        // Requires a GridLayoutManager on the RecyclerView; any other layout manager fails this
        // cast.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * This class is the representation of the Section Header.
     * Holds the title of the section and the item position of the Section when the Header
     * is taken as part of the whole list.
     */
    public static class Section {
        int position;
        /**
         * Set by setSections as position plus the number of earlier sections.
         */
        int adjustedPosition;
        CharSequence title;

        public Section(int position, CharSequence title) {
            this.position = position;
            this.title = title;
        }
    }
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderViewHolder(View view, int titleTextId) {
            super(view);
            titleView = (TextView) view.findViewById(titleTextId);
        }
    }
    /**
     * Will return whether the specified position is in the Header Position.
     *
     * @param position the position to check on
     * @return true if it's the header position, false otherwise.
     */
    public boolean isHeaderPosition(int position) {
        return sections.get(position) != null;
    }
    /**
     * As the Header is considered part of the list we need a way to get the position in the
     * wrapped adapter of the passed item position (which takes headers into account)
     *
     * @param position the position to check on
     * @return -1 if this is a header position, else it returns the position in the wrapped
     * adapter (excluding headers)
     */
    public int getWrappedPosition(int position) {
        if (isHeaderPosition(position)) {
            return -1;
        }

        // Subtracts one for each header at or before this position. Example: headers at 0 and 3
        // map position 4 to wrapped position 2.
        int offset = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (sections.valueAt(i).adjustedPosition <= position) {
                offset--;
            }
        }
        return position + offset;
    }
    public void setWrappedAdapter(ClassesAdapter adapter) {
        this.wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        this.wrappedAdapter = adapter;
        adapter.registerAdapterDataObserver(dataObserver);
        hasData = adapter.getItemCount() > 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero when the wrapped adapter is empty, even if sections are set.
        return hasData ? (wrappedAdapter.getItemCount() + sections.size()) : 0;
    }
    @Override
    public long getItemId(int position) {
        return isHeaderPosition(position)
                ? Integer.MAX_VALUE - sections.indexOfKey(position)
                : wrappedAdapter.getItemId(getWrappedPosition(position));
    }
    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position)
                ? 0
                : wrappedAdapter.getItemViewType(getWrappedPosition(position)) + 1;
    }
    /**
     * Sorts the input array in place by wrapped position, then shifts each header by the number of
     * headers before it. Example: sections at wrapped positions 0 and 2 go to adjusted positions 0
     * and 3.
     */
    public void setSections(Section[] sections) {
        this.sections.clear();

        Arrays.sort(sections, new Comparator<Section>() {
            @Override
            public int compare(Section lhs, Section rhs) {
                return (lhs.position == rhs.position) ? 0 : ((lhs.position < rhs.position) ? -1 : 1);
            }
        });

        int offset = 0; // offset positions for the headers we're adding
        for (Section section : sections) {
            section.adjustedPosition = section.position + offset;
            this.sections.append(section.adjustedPosition, section);
            ++offset;
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
        if (isHeaderPosition(position)) {
            HeaderViewHolder hvh = (HeaderViewHolder)sectionViewHolder;
            // Section titles must be date strings accepted by formatDateWithWeekday.
            String formattedDate = DateTimeUtils.formatDateWithWeekday(sections.get(position).title.toString());
            hvh.titleView.setText(formattedDate);
        } else {
            wrappedAdapter.onBindViewHolder(sectionViewHolder, getWrappedPosition(position));
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {

            View view = LayoutInflater.from(context).inflate(headerLayoutRes, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(view, headerTextId);
            return holder;
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType - 1);
        }
    }
}
