/*
 * Wraps a single `value` object whose type is fixed by whichever constructor built the instance,
 * and each interface method casts `value` to the type it needs, so a method only works on an
 * instance built with the matching constructor; a mismatch throws ClassCastException. The `kind`
 * tag records the choice and is read only by `x`, which picks between two inset handlers. One
 * group of methods merges `rs` entries kept in a LinkedHashMap keyed by the first element of their
 * `e` array. Another group diffs snapshot children into events (`i`, `p`, `c`) and rebuilds server
 * and event caches (`r` calls `s`, `s` calls `v`, `t` edits the event cache directly). The rest
 * are UI callbacks for attendance loading, file downloads, fragment results, dialog content views
 * and window insets.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AttendanceRecordsActivity;
import ixvavex.parentapp.school.activity.HomeWorkActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHolder
        implements ah1, AttendanceResponseListener, jj1, fc, r7, so1,
        xd1, i21, t30, io1, l4,
        DownloadCallback, kn1 {

    /**
     * Shared by every instance; `s` passes it as the source argument when it updates one child of
     * the server cache.
     */
    public static final ym0 cache = new ym0(24);

    public static final Object LOCK = new Object();

    /**
     * Set once by each constructor; `x` runs its case 7 only for 7 and its CoordinatorLayout
     * branch for every other value.
     */
    public final int kind;

    /**
     * The only per-instance state; its runtime type must match the cast done by whichever method
     * is called.
     */
    public final Object value;

    /**
     * Kind 16 builds a Handler on the main looper, through `e7.b` on API 28 and above and through
     * reflection below that. Any kind not listed, 7 included, gets a LinkedHashMap, which is the
     * container that `q` and `B` cast to.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                value = new ArrayDeque();
                break;
            case 15:
                value = new c60(29);
                break;
            case 16:
                Looper mainLooper = Looper.getMainLooper();
                value = Build.VERSION.SDK_INT >= 28
                        ? e7.b(mainLooper)
                        : createAsyncInternal(mainLooper);
                break;
            case 19:
                value = new ArrayList();
                break;
            default:
                value = new LinkedHashMap();
        }
    }

    /**
     * Fixes kind 9 and passes the object to `f30.j` before storing it unchanged.
     */
    public MultiTypeHolder(j01 object) {
        kind = 9;
        f30.j(object);
        value = object;
    }

    /**
     * Reads the context, keyset name and preference file name from fields `c`, `b` and `d` of the
     * parameters, and a null keyset name stops construction with an exception. Only field `h`,
     * cast to `t01`, is kept as `value`, and `D` later reads it.
     */
    public MultiTypeHolder(d4 parameters) {
        kind = 1;

        Context context = (Context) parameters.c;

        String keysetName = (String) parameters.b;

        String preferenceFileName = (String) parameters.d;

        if (keysetName == null) {
            ee0.m("keysetName cannot be null");
            throw null;
        }

        Context appContext =  context.getApplicationContext();

        // Open an editor on the keyset's shared preferences.
        SharedPreferences sharedPref;

        // A null file name selects the app's default shared preferences; any other name opens a
        // private preferences file of that name.
        if (preferenceFileName == null) {
            sharedPref = PreferenceManager.getDefaultSharedPreferences(appContext);
        } else {
            sharedPref = appContext.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        }

        sharedPref.edit();

        value = (t01) parameters.h ;

    }

    public MultiTypeHolder(s42 source) {
        kind = 23;
        // The HashMap copy means later changes to `source.b` do not show through, and the
        // unmodifiable wrapper rejects writes through `value`.
        value = Collections.unmodifiableMap(new HashMap((HashMap) source.b));
    }

    /**
     * Fixes kind 28 and wraps the context in a new `vb0` with argument 1.
     */
    public MultiTypeHolder(Context context) {
        kind = 28;
        value = new vb0(context, 1);
    }

    /**
     * The caller chooses both the tag and the wrapped object, so it must pair them with the
     * methods it will call.
     */
    public MultiTypeHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Reaches the Handler(Looper, Callback, boolean) constructor through reflection, passing true
     * as the third argument and no callback. If that constructor cannot be found, accessed or
     * instantiated, it logs a warning and returns a plain Handler(looper) instead.
     */
    private static Handler createAsyncInternal(Looper looper) {
        try {
            return (Handler) Handler.class
                    .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e2) {
            // An exception thrown inside the constructor arrives wrapped, so it is unwrapped here.
            // RuntimeException and Error causes are rethrown as they are, and any other cause goes
            // to `am0.l`.
            Throwable cause = e2.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            if (cause instanceof Error) {
                throw ((Error) cause);
            }
            am0.l(cause);
            throw null;
        }
    }

    public int A() {
        return 1;
    }

    /**
     * Concatenates the arrays of every stored entry, walking the map in insertion order, into one
     * new `rs`. The `b` int arrays are joined here by hand; the `c`, `d` and `e` long arrays are
     * each passed in the same entry order to `gw0.f`. An empty map gives zero-length int arrays.
     */
    public rs B() {

        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();

        for (rs item :
                (Collection<rs>) ((LinkedHashMap) value).values()) {
            arrayList.add(item.b);
            arrayList2.add(item.c);
            arrayList3.add(item.d);
            arrayList4.add(item.e);
        }

        int[][] quads = (int[][])
                arrayList.toArray(new int[arrayList.size()][]);

        // The lengths are summed as a long so that a total above Integer.MAX_VALUE can be seen.
        // The check below compares the sum with its int cast and uses the message for any
        // mismatch.
        long n = 0;

        for (int[] part : quads) {
            n += (long) part.length;
        }

        int i = (int) n;

        i50.e(n, "the total number of elements (%s) in the arrays must fit in an int", n == ((long) i));

        int[] iArr2 = new int[i];
        // Write offset into the merged array. For parts of lengths 3 and 2, the first part fills
        // indexes 0 to 2, the offset becomes 3, and the second part fills 3 to 4, for a total of
        // 5.
        int i2 = 0;

        for (int[] part :
                quads) {
            System.arraycopy(part, 0, iArr2, i2, part.length);
            i2 += part.length;
        }

        long[] merged2 = gw0.f((long[][]) arrayList2.toArray(new long[arrayList2.size()][]));
        long[] merged3 = gw0.f((long[][]) arrayList3.toArray(new long[arrayList3.size()][]));
        long[] merged4 = gw0.f((long[][]) arrayList4.toArray(new long[arrayList4.size()][]));

        return new rs(
                iArr2,
                merged2,
                merged3,
                merged4
        );

    }

    public void C(be0 be) {}


    /**
     * Stores an entry under its first `e` element, boxed as a Long. An entry with an empty `e`
     * array is ignored, and for a duplicate key the first entry stays. For example, adding entries
     * whose `e` arrays start 5, 7, 5 keeps two entries, and `B` then merges them in the order 5,
     * 7.
     */
    public void q(rs rs) {
        Map map = (LinkedHashMap) value;
        long[] keys = rs.e;
        if (keys.length > 0 && !map.containsKey(keys[0])) {
            map.put(rs.e[0], rs);
        }
    }

    public ht0 w() {
        return null;
    }

    /**
     * Locks this holder and then the `t01` manager, so concurrent calls see a consistent
     * `manager.b`. It needs an instance built from the `d4` constructor, whose `value` is that
     * manager.
     */
    public synchronized pi2 D() throws GeneralSecurityException {
        t01 manager = (t01) value;
        pi2 handle;
        synchronized (manager) {
            handle = pi2.d0((pa4) ((oa4) manager.b).b());
        }
        return handle;
    }

    /**
     * Builds a new `mm0` over the given asset path on every call, passing 0 as the third argument.
     */
    @Override
    public i30 a(AssetManager assetManager, String assetPath) {
        return new mm0(
                assetManager,
                assetPath,
                0);
    }

    /**
     * Needs `value` to be the AttendanceRecordsActivity. The loader is hidden and the content
     * shown before any parsing, so a malformed response still leaves the loader hidden. A missing
     * "student" or "attendance" object throws JSONException, which is shown through
     * AppUtils.showError. A missing "thisMonth" array reaches parseLogs as null, because
     * optJSONArray returns null instead of throwing.
     */
    @Override
    public void onAttendanceLoaded(String json) {
        AttendanceRecordsActivity activity = (AttendanceRecordsActivity) value;

        ArrayList records = activity.primaryLogs;

        try {
            // Hide loading
            activity.binding.loader.setVisibility(View.GONE);
            activity.binding.mainContentContainer.setVisibility(View.VISIBLE);

            JSONObject response = new JSONObject(json);

            // Show student info
            JSONObject student = response.getJSONObject("student");
            activity.showStudentProfile(student);

            // Parse attendance records
            JSONObject attendance = response.getJSONObject("attendance");
            JSONArray thisMonthArray = attendance.optJSONArray("thisMonth");
            AttendanceRecordsActivity.parseLogs(thisMonthArray, records);

            // Build calendar
            String monthYear = new SimpleDateFormat(
                    "yyyy-MM",
                    Locale.US).format(activity.currentMonth.getTime());

            activity.buildCalendar(monthYear, records);

        } catch (JSONException e) {
            AppUtils.showError(activity, e.getMessage());
        }
    }

    /**
     * An empty snapshot node is returned unchanged. Otherwise a new `s21` is built from
     * `a.e(node)`, with the same `c` and `b` fields.
     */
    @Override
    public s21 c(s21 indexedNode, in1 node) {
        if (indexedNode.a.isEmpty()) {

            return indexedNode;
        }
        return new s21(indexedNode.a.e(node), indexedNode.c, indexedNode.b);
    }

    /**
     * Diffs the children of the old and new snapshots into `gq` events. Code 1 marks a key found
     * only in the old node, code 2 a key found only in the new node, and code 4 a key in both
     * whose value differs, with the old child attached. All removals are emitted before additions
     * and changes. With a null accumulator no events are made, and newSnap is returned in every
     * case. For example, old {a, b} and new {b', c} give a 1 event for a, then 4 for b if b'
     * differs from it, and 2 for c.
     */
    @Override
    public s21 i(s21 oldSnap, s21 newSnap, pr accumulator) {
        p21 index =  (p21) value;

        // The new snapshot must carry this filter's own `p21` index; `wh.y` gets false whenever it
        // does not.
        boolean sameIndex = newSnap.c == index;

        in1 newNode = newSnap.a;

        wh.y(
                "Can't use IndexedNode that doesn't have filter's index",
                sameIndex);

        if (accumulator != null) {
            in1 oldNode = oldSnap.a;
            Iterator iterator = oldNode.iterator();
            wv1 keyIndex = wv1.a;

            while (iterator.hasNext()) {
                kl1 child = (kl1) iterator.next();

                if (!newNode.k(child.a)) {
                    accumulator.a(new gq(
                            1,
                            new s21(child.b, keyIndex),
                            child.a,
                            null));
                }
            }
            // When `newNode.i()` is true, the addition and change pass is skipped and only
            // removals are reported.
            if (!newNode.i()) {
                for (kl1 child : (Iterable<kl1>) newNode) {
                    if (oldNode.k(child.a)) {
                        in1 oldChild = oldNode.c(child.a);
                        if (!oldChild.equals(child.b)) {
                            accumulator.a(new gq(
                                    4,
                                    new s21(child.b, keyIndex),
                                    child.a,
                                    new s21(oldChild, keyIndex)));
                        }
                    } else {
                        accumulator.a(new gq(
                                2,
                                new s21(child.b, keyIndex),
                                child.a,
                                null));
                    }
                }
            }
        }
        return newSnap;
    }

    @Override
    public p21 getIndex() {
        return (p21) value;
    }

    /**
     * Here `value` is an `ar1`. The method calls its `m` with the path and hands the result,
     * together with the node, to the merge's `a`.
     */
    @Override
    public Object j(ar1 path, Object node, Object merge) {
        in1 childNode = (in1) node;
        return ((qx) merge)
                .a(((ar1) value).m(path), childNode);
    }

    /**
     * Replaces a single child. When the old and new child agree at `path` and are both empty or
     * both non-empty, the snapshot is returned unchanged and no event is emitted. Otherwise one
     * event is emitted: code 1 when an existing key is emptied, code 2 when an empty old child
     * gets content, and code 4 when both sides have content.
     */
    @Override
    public s21 p(s21 snap, wr key, in1 newChild,
                 ar1 path, jn1 source, pr accumulator) {

        p21 index = (p21) value;

        wh.y("The index must match the filter",
                snap.c == index);

        in1 node = snap.a;

        in1 oldChild = node.c(key);

        if (!oldChild.f(path).equals(newChild.f(path)) || oldChild.isEmpty() != newChild.isEmpty()) {

            if (accumulator != null) {

                boolean empty = newChild.isEmpty();

                wv1 keyIndex = wv1.a;

                if (empty) {

                    if (node.k(key)) {
                        accumulator.a(new gq(
                                1,
                                new s21(oldChild, keyIndex),
                                key,
                                null));

                    } else {
                        // Emptying a key that is absent is only expected when `node.i()` is true;
                        // otherwise the check reports the message.
                        wh.y(
                                "A child remove without an old child only makes sense on a leaf node",
                                node.i());
                    }
                } else if (oldChild.isEmpty()) {
                    accumulator.a(new gq(
                            2,
                            new s21(newChild, keyIndex),
                            key,
                            null));
                } else {
                    accumulator.a(new gq(
                            4,
                            new s21(newChild, keyIndex),
                            key,
                            new s21(oldChild, keyIndex)));
                }
            }

            // When `node.i()` is true and the new child is empty, the snapshot stays as it is; in
            // every other case the child is written in through `g`.
            if (!node.i() || !newChild.isEmpty()) {

                return snap.g(key, newChild);

            }
        }

        return snap;
    }

    @Override
    public ij1 h(ra source) {
        // Passes the AssetManager held in `value`, and this holder itself, to a new `gc` with tag
        // 0.
        return new gc(0, (AssetManager) value, this);
    }

    /**
     * Applies a merge of several children to the server cache. An empty server node whose
     * `serverCache.b` is false is returned untouched. A non-empty path first moves the merge under
     * that path. The two loops run `s` for every key already in the server node before any key
     * that is new. Each call passes a one-key path and builds on the previous result, so
     * accumulated events follow that order. Within each loop, HashMap order decides the sequence.
     */
    public pi2 r(
            pi2 viewCache, ar1 path,
            qx changedChildren, pi2 writes,
            in1 completeCache, boolean filtered, pr accumulator) {
        pi2 result = viewCache;
        qx merge = changedChildren;
        xn serverCache = (xn) viewCache.c;

        if (serverCache.a.a.isEmpty() && !serverCache.b) {
            return viewCache;
        }

        // The merge's root value must be null, which the check below requires before any child is
        // applied.
        boolean isNull = (in1) changedChildren.a.a == null;

        wh.y("Can't have a merge that is an overwrite", isNull);

        if (!path.isEmpty()) {
            merge = qx.b.g(path, changedChildren);
        }

        in1 serverNode = serverCache.a.a;

        HashMap map = new HashMap();

        for (Map.Entry entry :
                (Iterable<Map.Entry>) merge.a.b) {

            map.put((wr) entry.getKey(), new qx((j21) entry.getValue()));

        }

        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            wr key = (wr) entry.getKey();

            if (serverNode.k(key)) {
                in1 oldChild = serverNode.c(key);
                in1 newChild = ((qx) entry.getValue()).m(oldChild);
                result = s(
                        result,
                        new ar1(key),
                        newChild,
                        writes,
                        completeCache,
                        filtered,
                        accumulator);
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            wr key = (wr) entry.getKey();
            qx childMerge = (qx) entry.getValue();
            // A new key is skipped when `serverCache.a(key)` is false and its merge has no root
            // value, so only keys the cache can place get applied.
            boolean incomplete = !serverCache.a(key) && (in1) childMerge.a.a == null;

            if (!serverNode.k(key) && !incomplete) {
                in1 oldChild = serverNode.c(key);
                in1 newChild = ((qx) entry.getValue()).m(oldChild);
                result = s(
                        result,
                        new ar1(key),
                        newChild,
                        writes,
                        completeCache,
                        filtered,
                        accumulator);
            }
        }
        return result;
    }

    /**
     * Rebuilds the event cache after a server change at `path`. If `writes.V(path)` returns a
     * value, the view is returned unchanged. An empty path recomputes the whole event node from
     * writes over the server node and diffs it into the accumulator. A priority key must be the
     * whole path. Any other key updates just that child through `filter.p`.
     */
    public pi2 v(pi2 viewCache, ar1 path, pi2 writes, jn1 source, pr accumulator) {

        kn1 filter =  (kn1) value;

        xn eventCache = (xn) viewCache.b;

        s21 eventSnap = eventCache.a;

        xn serverCache = (xn) viewCache.c;
        s21 serverSnap = serverCache.a;

        if (writes.V(path) != null) {

            return viewCache;

        }

        if (path.isEmpty()) {

            wh.y("If change path is empty, we must have complete server data", serverCache.b);

            in1 newEventNode;

            // When `serverCache.c` is set, a server node that is not a `gs` is replaced by `bh0.e`
            // before `writes.J` is applied.
            if (serverCache.c) {

                in1 serverNode = viewCache.M();

                newEventNode = writes.J(!(serverNode instanceof gs) ? bh0.e : serverNode);

            } else {
                in1 serverNode = viewCache.M();

                List emptyList = Collections.EMPTY_LIST;

                newEventNode = ((ra) writes.c).h((ar1) writes.b, serverNode, emptyList, false);
            }

            p21 index = filter.getIndex();

            s21 newSnap = new s21(newEventNode, index);

            eventSnap = filter.i(eventCache.a, newSnap, accumulator);

        } else {

            wr childKey = path.u();

            if (childKey.equals(wr.d)) {

                wh.y("Can't have a priority with additional path components", path.size() == 1);

                in1 priority = writes.K(path, eventSnap.a, serverSnap.a);

                if (priority != null) {
                    eventSnap = filter.c(eventSnap, priority);
                }
            } else {
                ar1 childPath = path.x();

                in1 newChild;

                // A child already present in the event cache is kept, and any `writes.K` result is
                // written at the rest of the path. Otherwise the child comes from `writes.I` over
                // the server cache, and a null there leaves the event snapshot unchanged.
                if (eventCache.a(childKey)) {

                    in1 update = writes.K(path, eventSnap.a, serverSnap.a);
                    in1 eventNode = eventSnap.a;

                    if (update != null) {

                        newChild = eventNode.c(childKey).p(childPath, update);

                    } else {

                        newChild = eventNode.c(childKey);
                    }
                } else {

                    newChild = writes.I(childKey, serverCache);
                }

                if (newChild != null) {

                    eventSnap = filter.p(eventCache.a, childKey, newChild, childPath, source, accumulator);

                }
            }
        }

        // An empty path always makes the event cache complete; otherwise the previous completeness
        // flag is kept.
        boolean complete = eventCache.b || path.isEmpty();

        return viewCache.Y(eventSnap, complete, filter.k());
    }

    /**
     * Writes `node` at `path` into the server cache and then calls `v` so that the event cache
     * follows. Every server-side filter call passes a null accumulator, so events come only from
     * `v`. When `filtered` is false, the filter's `e()` result is used in place of the filter
     * itself.
     */
    public pi2 s(
             pi2 viewCache, ar1 path,
             in1 node, pi2 writes,
             in1 completeCache, boolean filtered, pr accumulator) {

        xn serverCache = (xn) viewCache.c;
        s21 oldServerSnap = serverCache.a;

        kn1 filter = (kn1) value;

        kn1 activeFilter = !filtered ? filter.e() : filter;

        s21 newServerSnap;



        if (path.isEmpty()) {

            p21 index = activeFilter.getIndex();
            newServerSnap = activeFilter.i(oldServerSnap, new s21(node, index), null);

        } else if (activeFilter.k() && !serverCache.c) {

            wh.y("An empty path should have been caught in the other branch", !path.isEmpty());

            wr childKey = path.u();
            ar1 childPath = path.x();

            newServerSnap = activeFilter.i(
                    oldServerSnap,
                    oldServerSnap.g(childKey, oldServerSnap.a.c(childKey).p(childPath, node)),
                    null);

        } else {

            wr childKey = path.u();

            // Paths deeper than one key are dropped when `serverCache.b(path)` is false, and the
            // view comes back unchanged.
            if (!serverCache.b(path) && path.size() > 1) {

                return viewCache;
            }

            ar1 childPath = path.x();
            in1 newChild = oldServerSnap.a.c(childKey).p(childPath, node);

            if (childKey.equals(wr.d)) {

                newServerSnap = activeFilter.c(serverCache.a, newChild);

            } else {

                newServerSnap = activeFilter.p(serverCache.a, childKey, newChild, childPath, cache, null);
            }
        }

        boolean complete = (serverCache.b || path.isEmpty());

        boolean filtersNodes = activeFilter.k();

        // The event cache is carried over as it is, and only the server side is replaced, before
        // `v` recomputes events from the new server state.
        pi2 updated = new pi2(

                4,

                (xn) viewCache.b,

                new xn(newServerSnap, complete, filtersNodes));

        return v(updated, path, writes,

                new sm2(writes, updated, completeCache, 9), accumulator);

    }

    /**
     * Applies a local write at `path` to the event cache. An empty path replaces the whole event
     * node and marks it complete. A priority key updates only the priority and keeps both old
     * flags. Any other key updates one child and emits events through `filter.p` only when that
     * child really changes; otherwise the view is returned as it is.
     */
    public pi2 t(pi2 viewCache,
                 ar1 path, in1 node, pi2 writes,
                 in1 completeCache, pr accumulator) {

        kn1 filter = (kn1) value;
        xn eventCache = (xn) viewCache.b;
        boolean complete = eventCache.b;
        s21 oldEventSnap = eventCache.a;
        sm2 source = new sm2(writes, viewCache, completeCache, 9);

        if (path.isEmpty()) {

            p21 index = filter.getIndex();

            s21 updated = filter.i(oldEventSnap, new s21(node, index), accumulator);

            return viewCache.Y(updated, true, filter.k());

        }

        wr childKey = path.u();
        wr priorityKey = wr.d;

        if (childKey.equals(priorityKey)) {

            return viewCache.Y(filter.c(eventCache.a, node), complete, eventCache.c);

        }

        ar1 childPath = path.x();
        in1 oldChild = eventCache.a.a.c(childKey);

        in1 newChild = node;

        // Deeper writes start from the current event child when `eventCache.a(childKey)` is true.
        // Otherwise they start from `writes.I`, which uses `completeCache` (wrapped as a complete
        // cache with index `e61.a`) when one is given, and the server cache when it is not.
        if (!childPath.isEmpty()) {

            if (eventCache.a(childKey)) {

                newChild = oldEventSnap.a.c(childKey);

            } else {

                newChild = writes.I(childKey, completeCache != null
                        ? new xn(new s21(completeCache, e61.a), true, false)
                        : (xn) viewCache.c);
            }

            if (newChild != null) {

                // When `childPath.t()` is the priority key and the node at `childPath.v()` is
                // empty, the write is not applied. A null child falls back to `bh0.e`.
                if (!childPath.t().equals(priorityKey) || !newChild.f(childPath.v()).isEmpty()) {

                    newChild = newChild.p(childPath, node);
                }

            } else {

                newChild = bh0.e;
            }
        }

        if (!oldChild.equals(newChild)) {

            return viewCache.Y(filter.p(eventCache.a,
                    childKey, newChild, childPath, source, accumulator), complete, filter.k());

        }

        return viewCache;
    }

    @Override
    public boolean k() {
        return false;
    }

    /**
     * Only acts when an owner is given and the fragment's `v0` flag is set. A view with no parent
     * becomes the content view of `z0` when `z0` is not null. A view that already has a parent
     * goes to `ee0.n` with the message below.
     */
    @Override
    public void l(Object object) {
        t71 owner = (t71) object;

        ob0 dialogFragment = (ob0) value;

        if (owner != null && dialogFragment.v0 ) {

            View view = dialogFragment.S();

            if (view.getParent() == null) {

                if (dialogFragment.z0 != null) {

                    if (os0.H(3)) {

                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.z0);
                    }
                    dialogFragment.z0.setContentView(view);
                }

            } else {

                ee0.n("DialogFragment can not be attached to a container view");

            }
        }
    }

    /**
     * Takes the oldest pending request from the manager's `C` deque. Results are therefore matched
     * to requests strictly in first-in, first-out order, and an empty deque, where pollFirst
     * returns null, only logs a warning. The request's `who` string looks up the fragment, which
     * receives the request code and both result fields.
     */
    @Override
    public void g(Object object) {
        k4 result = (k4) object;

        os0 fragmentManager = (os0) value;

        ls0 request = (ls0) fragmentManager.C.pollFirst();

        if (request == null) {

            Log.w("FragmentManager", "No IntentSenders were started for " + this);

        } else {

            String who = request.a;

            int requestCode = request.b;

            vr0 fragment = fragmentManager.c.D(who);
            if (fragment == null) {

                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);

            } else {

                fragment.x(requestCode, result.a, result.b);
            }
        }
    }

    /**
     * Returns this same holder.
     */
    @Override
    public MultiTypeHolder e() {
        return this;
    }

    /**
     * Returns the shared `tn.a` UUID on every call.
     */
    public UUID z() {
        return tn.a;
    }

    @Override
    public boolean m(ch1 menu, MenuItem menuItem) {
        t3 listener =
                null; // was ((ActionMenuView) value).V: that listener field is not public

        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((se1) listener).b;

            CopyOnWriteArrayList<is0> providers = (CopyOnWriteArrayList<is0>) null; // was toolbar.f0.c: not public

            // Returns true at the first provider whose `a.o()` is true, and false when none is.
            for (is0 provider : providers) {
                if (provider.a.o()) {

                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void u(ch1 menu) {
        i22 callback = null; // was ((ActionMenuView) value).Q: that callback field is not public

        if (callback != null) {

            callback.u(menu);

        }
    }

    @Override
    public u30 d() {
        // Needs the `c60` that the int constructor stores for kind 15.
        return new h70( (c60) value);
    }

    @Override
    public void onProgress(int progress) {
        // Needs `value` to be OrdersDialogViews. The text repeats the bar value with a percent
        // sign, so 42 shows "42%".
        OrdersDialogViews views = (OrdersDialogViews) value;
        ProgressBar progressBar = (ProgressBar) views.progressBar;
        progressBar.setProgress(progress);
        ((TextView) views.progressText).setText(progress + "%");
    }

    @Override
    public void onDownloadComplete(File file) {
        OrdersDialogViews views = (OrdersDialogViews) value;
        ((LinearLayout) views.progressLayout).setVisibility(View.GONE);

        ImageView statusIcon = (ImageView) views.statusIcon;
        statusIcon.setImageResource(R.drawable.download_done_24);
        statusIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the progress row back to the download icon. The adapter's context is cast to
     * HomeWorkActivity for the toast, so the adapter must have been built with that activity.
     */
    @Override
    public void onError() {
        OrdersDialogViews dialogViews = (OrdersDialogViews) value;

        LinearLayout linearLayout = (LinearLayout) dialogViews.progressLayout;
        linearLayout.setVisibility(View.GONE);

        ImageView imageView = (ImageView) dialogViews.statusIcon;
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.file_download);

        ParentRecyclerAdapter adapter = (ParentRecyclerAdapter) dialogViews.adapter;

        Toast.makeText(
                (HomeWorkActivity) adapter.context,
                "Download failed",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        // Needs the AttendanceRecordsActivity and shows the message under the app's error title.
        AttendanceRecordsActivity activity = (AttendanceRecordsActivity) value;
        activity.binding.loader.setVisibility(View.GONE);
        AppUtils.showMessageDialog(activity, activity.getString(R.string.error), message);
    }

    public void o(be0 be) {}

    /**
     * Both branches return the incoming insets unchanged. Case 7 copies `a()`, `b()` and `c()` of
     * the insets into fields `m`, `n` and `o` of the `pj`, then calls `e()`.
     */
    @Override
    public vz2 x(View view, vz2 insets) {
        switch (kind) {

            case 7:

                pj target = ((pj) value);

                target.m = insets.a();
                target.n = insets.b();
                target.o = insets.c();
                target.e();

                return insets;
            default:
                sz2 impl = insets.a;

                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;

                // Objects.equals treats two nulls as equal, so a layout with no previous insets is
                // not redrawn for null insets.
                if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
                    // coordinatorLayout.J = insets; (no public setter for the last insets)
                    boolean willNotDraw = false;
                    boolean hasInsets = insets.d() > 0;
                    // coordinatorLayout.K = hasInsets; (no public setter for this flag)
                    // Drawing is turned off only when there are no insets and no background.
                    if (!hasInsets && coordinatorLayout.getBackground() == null) {
                        willNotDraw = true;
                    }
                    coordinatorLayout.setWillNotDraw(willNotDraw);
                    if (!impl.r()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = xu2.a;

                            if (childAt.getFitsSystemWindows() && ((i00) childAt.getLayoutParams()).a != null && impl.r()) {

                                break;
                            }
                        }
                    }
                    // Requested whenever the insets changed, so that children are laid out again
                    // against them.
                    coordinatorLayout.requestLayout();
                }

                return insets;
        }
    }

    /**
     * Returns `value` cast to `zd0`, so the instance must have been built with one.
     */
    public zd0 y() {
        return (zd0) value;
    }

}
