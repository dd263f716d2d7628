// Stand-in for MultiType 3.x: a RecyclerView adapter whose items are shown by the binder registered for their class
// (one binder, or several with a ClassLinker choosing per item).
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** One registered binder: the item class it shows and the linker shared by the class's binders. */
    private static final class Entry {
        final Class<?> clazz;
        final ItemViewBinder<?, ?> binder;
        ClassLinker<?> linker;

        Entry(Class<?> clazz, ItemViewBinder<?, ?> binder) {
            this.clazz = clazz;
            this.binder = binder;
        }
    }

    /** register(Class).to(binders...).withClassLinker(linker). */
    public final class OneToManyFlow<T> {
        private final Class<? extends T> clazz;

        OneToManyFlow(Class<? extends T> clazz) {
            this.clazz = clazz;
        }

        @SafeVarargs
        public final OneToManyEndpoint<T> to(ItemViewBinder<T, ?>... binders) {
            List<Entry> added = new ArrayList<>();
            for (ItemViewBinder<T, ?> binder : binders) {
                added.add(add(clazz, binder));
            }
            return new OneToManyEndpoint<>(added);
        }
    }

    public final class OneToManyEndpoint<T> {
        private final List<Entry> entries;

        OneToManyEndpoint(List<Entry> entries) {
            this.entries = entries;
        }

        public void withClassLinker(ClassLinker<T> linker) {
            for (Entry e : entries) {
                e.linker = linker;
            }
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    /** Registers the binder of the class, replacing one registered alone for it before. */
    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).clazz == clazz && entries.get(i).linker == null) {
                entries.set(i, new Entry(clazz, binder));
                binder.adapter = this;
                return;
            }
        }
        add(clazz, binder);
    }

    public <T> OneToManyFlow<T> register(Class<? extends T> clazz) {
        return new OneToManyFlow<>(clazz);
    }

    private Entry add(Class<?> clazz, ItemViewBinder<?, ?> binder) {
        binder.adapter = this;
        Entry e = new Entry(clazz, binder);
        entries.add(e);
        return e;
    }

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        // A null list becomes empty here, while the library rejects null.
        this.items = items == null ? Collections.emptyList() : items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int first = -1;
        for (int pass = 0; pass < 2 && first < 0; pass++) {
            for (int i = 0; i < entries.size(); i++) {
                Class<?> c = entries.get(i).clazz;
                if (pass == 0 ? c == item.getClass() : c.isInstance(item)) {
                    first = i;
                    break;
                }
            }
        }
        if (first < 0) {
            throw new IllegalStateException("no binder registered for " + item.getClass());
        }
        Entry entry = entries.get(first);
        if (entry.linker == null) {
            return first;
        }
        Class<?> binderClass = ((ClassLinker) entry.linker).index(position, item);
        for (int i = first; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (e.clazz == entry.clazz && e.binder.getClass() == binderClass) {
                return i;
            }
        }
        throw new IllegalStateException("linker gave an unregistered binder " + binderClass);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return entries.get(viewType).binder.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    /**
     * The library binds through the payload overload with an empty list; calling the two-argument
     * one directly skips a binder's payload override on full binds.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewBinder) entries.get(holder.getItemViewType()).binder).onBindViewHolder(holder, items.get(position));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ((ItemViewBinder) entries.get(holder.getItemViewType()).binder)
                .onBindViewHolder(holder, items.get(position), payloads);
    }
}
