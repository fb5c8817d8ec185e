/*
 * Adds no behavior of its own: it passes activity, items and kind to DocumentListAdapter, which
 * builds and binds the rows.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * The adapter the admit cards (kind 0) and marksheets (kind 1) screens set on their lists; the rows
 * are DocumentListAdapter's.
 */
public final class CardListAdapter extends DocumentListAdapter {
    public CardListAdapter(Activity activity, List items, int kind) {
        super(activity, items, kind);
    }
}
