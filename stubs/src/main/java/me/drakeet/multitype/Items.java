// Stand-in for MultiType 3.x: the item list of a MultiTypeAdapter.
package me.drakeet.multitype;

import java.util.ArrayList;
import java.util.Collection;

public class Items extends ArrayList<Object> {
    public Items() {
        super();
    }

    public Items(Collection<?> c) {
        super(c);
    }
}
