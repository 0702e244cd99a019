// Stand-in for a support library's collection iterator; walks a copy, so the collection may change meanwhile.
package p;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class a_2 implements Iterator<Object> {
    private final Iterator<?> items;

    public a_2(Collection<?> collection) {
        this.items = new ArrayList<>(collection).iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
