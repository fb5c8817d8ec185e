/*
 * Immutable record of a preferences source, a label, a Long tag and an extra holder.
 */
package unnamed;

public final class TaggedItem {
    public final AppPreferences source;
    public final ItemLabel label;
    public final Long tag;
    public final MultiTypeHolder2 extra;

    public TaggedItem(AppPreferences source, ItemLabel label, Long tag, MultiTypeHolder2 extra) {
        this.source = source;
        this.label = label;
        this.extra = extra;
        this.tag = tag;
    }

    @Override
    public final String toString() {
        // label must be non-null; e.g. label Inbox with tag 5 prints Inbox (Tag: 5), and a null
        // tag prints as null.
        return this.label.toString() + " (Tag: " + this.tag + ")";
    }
}
