// Stand-in for MultiType 3.x: picks which of the binders registered for one item class shows an item.
package me.drakeet.multitype;

public interface ClassLinker<T> {
    Class<? extends ItemViewBinder<T, ?>> index(int position, T t);
}
