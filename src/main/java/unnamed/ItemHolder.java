/*
 * Pairs a required owner, with null rejected by getClass(), with an initially empty entry list.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public final ArrayList entries;
    public final ItemOwner owner;

    public ItemHolder(ItemOwner owner) {
        owner.getClass();
        this.owner = owner;
        this.entries = new ArrayList();
    }
}
