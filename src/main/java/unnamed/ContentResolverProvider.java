/*
 * Holds a ContentResolver, a notify flag and an int type, and hands itself to each
 * ContentResolverLoader it creates so the loader can read those values from it.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentResolverProvider implements LoaderFactory {
    public final int type;
    public final ContentResolver resolver;
    public final boolean notifyOnChange;

    public ContentResolverProvider(ContentResolver contentResolver, boolean notifyOnChange, int type) {
        this.type = type;
        this.resolver = contentResolver;
        this.notifyOnChange = notifyOnChange;
    }

    @Override // unnamed.LoaderFactory
    public final Loader create(FeesViews views) {
        // Every type value, including ones other than 0 and 1, yields the same loader class built
        // from this provider.
        switch (this.type) {
            case 0:
                return new ContentResolverLoader(this);
            case 1:
                return new ContentResolverLoader(this);
            default:
                return new ContentResolverLoader(this);
        }
    }
}
