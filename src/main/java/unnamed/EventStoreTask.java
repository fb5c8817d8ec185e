/*
 * One callback object keeps three untyped slots (context, input, extra) and a kind number, and
 * casts them differently depending on which interface method is called. storeEvent wraps the
 * store, event and transport context in a kind 8 instance and passes it to the store's
 * runInTransaction, whose apply inserts the event rows. Kind 7 of apply rebuilds stored events
 * from a cursor, and other kinds build a dropped-event and storage snapshot. The remaining methods
 * are UI and task callbacks. Each instance must be built with slot objects that match the one
 * method it serves, or the casts throw ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.school.activity.AdmitCardsActivity;
import ixvavex.parentapp.school.activity.MainActivity;
import ixvavex.parentapp.school.activity.MarksheetsActivity;
import ixvavex.parentapp.school.adapters.main_activity.StoreOrdersAdapter;
import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

import org.json.JSONObject;

public final class EventStoreTask implements Invocable, Acceptor, RowFactory, OnCompleteListener, Applicable, Listener, EventStoreActions, StoreOrdersAdapter.PaymentActionListener {
    /**
     * Chooses the branch in apply and refreshActivity; every other method ignores it. The FCM
     * constructor always sets it to 3.
     */
    public final int kind;
    /**
     * Slot types change per use: storeEvent reads an EventPipeline, TransportContext and
     * EventInternal, while the kind 8 apply built from it reads the EventStore, EventInternal and
     * TransportContext in that slot order.
     */
    public final Object context;
    public final Object input;
    public final Object extra;

    // Used as the completion callback of the FCM token request
    public EventStoreTask(final String input, final AppPreferences context, final MainActivity extra) {
        this.kind = 3;
        this.input = input;
        this.context = context;
        this.extra = extra;
    }

    /**
     * Takes the Job from the context and wraps it in a Runner, which it registers with the args'
     * observer when one is present. It then launches StoreBlock on the dispatcher slot, in a scope
     * created from that same context, and returns the result of the launch.
     */
    @Override
    public final Object invoke(final InvokeArgs invokeArgs) {
        final ContextChain context = (ContextChain) this.context;
        final CoroutineDispatcher dispatcher = (CoroutineDispatcher)this.input;
        final Store state = (Store)this.extra;
        final Job job = (Job) context.get(CoroutineContextKeys.JOB_KEY);
        final Runner handle = new Runner(job, 4);
        final Observer observer = invokeArgs.observer;
        if (observer != null) {
            observer.register(handle, NoOp.INSTANCE);
        }
        return Coroutines.launch$default(Scopes.createScope(context), null, dispatcher, new StoreBlock(state, invokeArgs, null, 5), 1);
    }

    @Override
    public final void accept(final Object o) {
        // Forwards the event source's window type, together with the details and info slots, to
        // the Sink passed in.
        final EventSource eventSource = (EventSource) this.context;
        final EventDetails context = (EventDetails) this.input;
        final EventInfo eventInfo = (EventInfo) this.extra;
        ((Sink)o).handle(eventSource.windowType, context, eventInfo);
    }

    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        final DropReason drop_REASON = DropReason.CACHE_FULL;
        final Object extra = this.extra;
        final Object input = this.input;
        final EventStore context = (EventStore) this.context;
        // 7: read stored events, 8: insert an event, otherwise: collect client metrics
        switch (kind) {
            // Expects o to be a cursor of rows holding a log source name, a numeric drop reason
            // and a long, input to be the map to group into, and extra to be the builder whose
            // fields hold the snapshot parts.
            default: {
                final HashMap<String, List<DroppedEvent>> hashMap = (HashMap<String, List<DroppedEvent>>)input;
                final ActivityLoginBinding binding = (ActivityLoginBinding)extra;
                final ArrayList<EventBatch> list = (ArrayList<EventBatch>)binding.batches;
                final Cursor cursor = (Cursor)o;
                Objects.requireNonNull(context);
                while (cursor.moveToNext()) {
                    final String string = cursor.getString(0);
                    final int int1 = cursor.getInt(1);
                    DropReason drop_REASON_UNKNOWN = DropReason.REASON_UNKNOWN;
                    // Maps stored codes to reasons: 1 MESSAGE_TOO_OLD, 2 CACHE_FULL, 3
                    // PAYLOAD_TOO_BIG, 4 MAX_RETRIES_REACHED, 5 INVALID_PAYLOD and 6 SERVER_ERROR.
                    // A 0 keeps REASON_UNKNOWN.
                    if (int1 != 0) {
                        if (int1 != 1) {
                            if (int1 != 2) {
                                if (int1 != 3) {
                                    if (int1 != 4) {
                                        if (int1 != 5) {
                                            if (int1 != 6) {
                                                // Any other code, such as 9, is only logged and
                                                // still recorded, as REASON_UNKNOWN.
                                                Logging.warn("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", int1);
                                            } else {
                                                drop_REASON_UNKNOWN = DropReason.SERVER_ERROR;
                                            }
                                        }
                                        else {
                                            drop_REASON_UNKNOWN = DropReason.INVALID_PAYLOD;
                                        }
                                    }
                                    else {
                                        drop_REASON_UNKNOWN = DropReason.MAX_RETRIES_REACHED;
                                    }
                                }
                                else {
                                    drop_REASON_UNKNOWN = DropReason.PAYLOAD_TOO_BIG;
                                }
                            }
                            else {
                                drop_REASON_UNKNOWN = drop_REASON;
                            }
                        }
                        else {
                            drop_REASON_UNKNOWN = DropReason.MESSAGE_TOO_OLD;
                        }
                    }
                    final long long1 = cursor.getLong(2);
                    // Rows with the same name append to one list, so three rows for one source
                    // give a single list of three entries.
                    if (!hashMap.containsKey(string)) {
                        hashMap.put(string, new ArrayList<DroppedEvent>());
                    }
                    hashMap.get(string).add(new DroppedEvent(long1, drop_REASON_UNKNOWN));
                }
                // Builds one EventBatch per distinct name, each wrapping an unmodifiable view of
                // its list. HashMap iteration means the batch order is unspecified.
                for (final Map.Entry<String, List<DroppedEvent>> entry : hashMap.entrySet()) {
                    final int value = EventBatch.VERSION;
                    new ArrayList<DroppedEvent>();
                    list.add(new EventBatch((String)entry.getKey(), Collections.unmodifiableList((List<? extends DroppedEvent>)entry.getValue())));
                }
                final long nowMillis = context.clock.nowMillis();
                final SQLiteDatabase database = context.getDatabase();
                // Reads the stored last upload time inside a transaction and pairs it with the
                // current clock reading in a MetricsState. The cursor is closed before the
                // transaction ends.
                database.beginTransaction();
                MetricsState metrics;
                try {
                    final Cursor rawQuery = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        rawQuery.moveToNext();
                        final long long2 = rawQuery.getLong(0);
                        metrics = new MetricsState(long2, nowMillis);
                    }
                    finally {
                        rawQuery.close();
                    }
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                binding.metrics = metrics;
                // Database size in bytes is page_count × page_size; for example 1000 pages of 4096
                // bytes give 4,096,000 bytes. It is measured against the maximum from
                // StoreLimits.DEFAULT.
                final long simpleQueryForLong = context.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long n = context.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong;
                final long maxStorageBytes = StoreLimits.DEFAULT.maxStorageBytes;
                final ByteBudget budget = new ByteBudget(n, maxStorageBytes);
                binding.budget = new BudgetWrapper(budget);
                binding.appId = (String) context.appIdSupplier.get();
                // Assembles the result from the builder fields just assigned above, so those
                // assignments must come first.
                return new LogSnapshot((MetricsState)binding.metrics, Collections.unmodifiableList((List<? extends EventBatch>)list), (BudgetWrapper)binding.budget, (String)binding.appId);
            }
            case 8: {
                final EventInternal eventInternal = (EventInternal) input;
                final EncodedPayload payload = eventInternal.payload;
                final String transportName = eventInternal.transportName;
                final TransportContext transportContext = (TransportContext) extra;
                // o is the database passed in by the store's transaction runner, as set up in
                // storeEvent.
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
                final Integer value2 = 0;
                final long simpleQueryForLong2 = context.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long n2 = context.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong2;
                final StoreLimits limits = context.limits;
                // When the database is already at or over the limit, the event is not written. One
                // CACHE_FULL drop is recorded for its transport name and -1 is returned in place
                // of a row id.
                if (n2 >= limits.maxStorageBytes) {
                    context.recordDroppedEvent(1L, drop_REASON, transportName);
                    return -1L;
                }
                // Reuses the row id of an existing transport_contexts entry. Otherwise it inserts
                // a new one with next_request_ms 0 and, when present, the extras as Base64 (flag 0
                // is Base64.DEFAULT).
                final Long contextId = EventStore.findContextId(sqLiteDatabase, transportContext);
                long l;
                if (contextId != null) {
                    l = contextId;
                }
                else {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(transportContext.priority)));
                    contentValues.put("next_request_ms", value2);
                    final byte[] extras = transportContext.extras;
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    l = sqLiteDatabase.insert("transport_contexts", (String)null, contentValues);
                }
                final int maxPayloadBytes = limits.maxPayloadBytes;
                final byte[] bytes = payload.bytes;
                // A payload is stored inline only if it fits the limit. For example, with a limit
                // of 100, an 80-byte payload is inline and a 250-byte one is not.
                final boolean inline = bytes.length <= maxPayloadBytes;
                final ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", Long.valueOf(l));
                contentValues2.put("transport_name", transportName);
                contentValues2.put("timestamp_ms", Long.valueOf(eventInternal.timestampMillis));
                contentValues2.put("uptime_ms", Long.valueOf(eventInternal.uptimeMillis));
                contentValues2.put("payload_encoding", payload.encoding.name);
                contentValues2.put("code", eventInternal.code);
                contentValues2.put("num_attempts", value2);
                contentValues2.put("inline", Boolean.valueOf(inline));
                byte[] bytes2;
                if (inline) {
                    bytes2 = bytes;
                }
                else {
                    // Non-inline events get an empty payload column; their bytes live only in
                    // event_payloads, keyed by the new event id.
                    bytes2 = new byte[0];
                }
                contentValues2.put("payload", bytes2);
                final long insert = sqLiteDatabase.insert("events", (String)null, contentValues2);
                if (!inline) {
                    // Payloads larger than the limit are stored in chunks
                    for (int i = 1; i <= (int)Math.ceil(bytes.length / (double)maxPayloadBytes); ++i) {
                        // Chunk i covers bytes [(i-1)×max, min(i×max, length)). With max 100 and
                        // 250 bytes, ceil(2.5) = 3 chunks: 0–100, 100–200 and 200–250, with
                        // sequence numbers 1 to 3.
                        final byte[] copyOfRange = Arrays.copyOfRange(bytes, (i - 1) * maxPayloadBytes, Math.min(i * maxPayloadBytes, bytes.length));
                        final ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", Long.valueOf(insert));
                        contentValues3.put("sequence_num", Integer.valueOf(i));
                        contentValues3.put("bytes", copyOfRange);
                        sqLiteDatabase.insert("event_payloads", (String)null, contentValues3);
                    }
                }
                // Each metadata entry becomes its own event_metadata row linked by the event id;
                // an empty map adds no rows.
                for (final Map.Entry<String, String> entry2 : Collections.unmodifiableMap(eventInternal.metadata).entrySet()) {
                    final ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", Long.valueOf(insert));
                    contentValues4.put("name", (String)entry2.getKey());
                    contentValues4.put("value", (String)entry2.getValue());
                    sqLiteDatabase.insert("event_metadata", (String)null, contentValues4);
                }
                // Returns the events row id, which storeEvent receives from runInTransaction.
                return insert;
            }
            case 7: {
                final ArrayList<PersistedEvent> list2 = (ArrayList<PersistedEvent>)input;
                final TransportContext transportContext2 = (TransportContext)extra;
                // Cursor columns are 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding, 5
                // inline payload, 6 code and 7 inline flag. Results go into the input list, not
                // the return value.
                final Cursor cursor2 = (Cursor)o;
                while (cursor2.moveToNext()) {
                    final long long3 = cursor2.getLong(0);
                    final boolean b = cursor2.getInt(7) != 0;
                    final CtrHmacKeyBuilder ctrHmacKeyBuilder = new CtrHmacKeyBuilder();
                    ctrHmacKeyBuilder.metadata = new HashMap<String, String>();
                    final String string2 = cursor2.getString(1);
                    // A null transport name is reported and stops the loop. Rows after it are not
                    // read, but events already added stay in the list.
                    if (string2 == null) {
                        NullChecks.report("Null transportName");
                        break;
                    }
                    ctrHmacKeyBuilder.transportName = string2;
                    ctrHmacKeyBuilder.eventMillis = cursor2.getLong(2);
                    ctrHmacKeyBuilder.uptimeMillis = cursor2.getLong(3);
                    if (b) {
                        final String string3 = cursor2.getString(4);
                        Encoding no_ENCODING;
                        // A null encoding column falls back to EventStore.NO_ENCODING.
                        if (string3 == null) {
                            no_ENCODING = EventStore.NO_ENCODING;
                        }
                        else {
                            no_ENCODING = new Encoding(string3);
                        }
                        final byte[] blob = cursor2.getBlob(5);
                        ctrHmacKeyBuilder.payload = new EncodedPayload(no_ENCODING, blob);
                    }
                    else {
                        final String string4 = cursor2.getString(4);
                        Encoding no_ENCODING2;
                        if (string4 == null) {
                            no_ENCODING2 = EventStore.NO_ENCODING;
                        }
                        else {
                            no_ENCODING2 = new Encoding(string4);
                        }
                        final SQLiteDatabase database2 = context.getDatabase();
                        final String[] columns = { "bytes" };
                        final String[] selectionArgs = { String.valueOf(long3) };
                        // Reads the payload chunks for this event ordered by sequence_num, so they
                        // concatenate back in insertion order.
                        final Cursor query = database2.query("event_payloads", columns, "event_id = ?", selectionArgs, (String)null, (String)null, "sequence_num");
                        byte[] copy;
                        try {
                            final ArrayList<byte[]> list3 = new ArrayList<byte[]>();
                            int length = 0;
                            while (query.moveToNext()) {
                                final byte[] blob2 = query.getBlob(0);
                                list3.add(blob2);
                                length += blob2.length;
                            }
                            // First pass sums the chunk lengths and second pass copies each chunk
                            // at a running offset. Chunks of 100, 100 and 50 give a 250-byte array
                            // filled at offsets 0, 100 and 200.
                            copy = new byte[length];
                            int n3 = 0;
                            for (int j = 0; j < list3.size(); ++j) {
                                final byte[] array = list3.get(j);
                                System.arraycopy(array, 0, copy, n3, array.length);
                                n3 += array.length;
                            }
                        }
                        finally {
                            query.close();
                        }
                        ctrHmacKeyBuilder.payload = new EncodedPayload(no_ENCODING2, copy);
                    }
                    // The code is set only when the column is not NULL; otherwise the builder
                    // keeps its default.
                    if (!cursor2.isNull(6)) {
                        ctrHmacKeyBuilder.code = cursor2.getInt(6);
                    }
                    list2.add(new PersistedEvent(long3, transportContext2, ctrHmacKeyBuilder.build()));
                }
                return null;
            }
        }
    }

    @Override
    public final void refreshActivity() {
        // Kind 0 finishes the admit card screen and any other kind the marksheet screen. Both hide
        // progress, open the downloaded file with the document slot, then stop the swipe-refresh
        // spinner.
        switch (kind) {
            default: {
                final MarksheetsActivity marksheetsActivity = (MarksheetsActivity)context;
                final String document = (String)input;
                final File file = (File)extra;
                marksheetsActivity.hideProgress();
                marksheetsActivity.openFile(file, document);
                marksheetsActivity.binding.swipeRefresh.setRefreshing(false);
                return;
            }
            case 0: {
                final AdmitCardsActivity admitCardsActivity = (AdmitCardsActivity)context;
                final String document = (String)input;
                final File file = (File)extra;
                admitCardsActivity.hideProgress();
                admitCardsActivity.openFile(file, document);
                admitCardsActivity.binding.swipeRefresh.setRefreshing(false);
                return;
            }
        }
    }

    @Override
    public final Object storeEvent() {
        // Logs the store request, runs the kind 8 apply through the store's runInTransaction, and
        // only then asks the scheduler to schedule the transport context. Scheduling therefore
        // follows the write.
        final EventPipeline eventPipeline = (EventPipeline)this.context;
        final TransportContext transportContext = (TransportContext)this.input;
        final EventInternal eventInternal = (EventInternal)this.extra;
        final EventStore store = eventPipeline.store;
        Objects.requireNonNull(store);
        final Priority priority = transportContext.priority;
        final String transportName = eventInternal.transportName;
        final String backendName = transportContext.backendName;
        final String s = "TRuntime." + "SQLiteEventStore";
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable(s, 3)) {
            Log.d(s, "Storing event with priority=" + String.valueOf(priority) + ", name=" + transportName + " for destination " + backendName);
        }
        // Arguments are placed in the order apply expects for kind 8: store as context, event as
        // input, transport context as extra.
        final long longValue = (Long) store.runInTransaction(new EventStoreTask(store, eventInternal, transportContext, 8));
        eventPipeline.scheduler.schedule(transportContext, 1, false);
        return null;
    }

    @Override
    public final RouteLogger createTasks(final int n, final SequenceSpec sequenceSpec, final int[] array) {
        final Source source = (Source) this.context;
        final String s = (String) this.input;
        final String s2 = (String) this.extra;
        final ListBuilder<Object> builder = ListFactory.builder();
        for (int i = 0; i < sequenceSpec.count; ++i) {
            builder.add(new EventTask(n, sequenceSpec, i, source, array[i], s, s2));
        }
        return builder.build();
    }

    @Override
    public final void onComplete(final Task task) {
        final String previousToken = (String) this.input;
        final AppPreferences appPreferences = (AppPreferences) this.context;
        final MainActivity mainActivity = (MainActivity) this.extra;
        if (task.isSuccessful()) {
            final String token = (String)task.getResult();
            // The token is stored only when it is non-empty and differs from the previous one held
            // in the input slot. A repeated or empty token changes nothing.
            if (token != null && !token.isEmpty() && !token.equals(previousToken)) {
                final SharedPreferences.Editor editor = appPreferences.editor;
                editor.putString("latest_fcm_token", token);
                // commit writes synchronously, so the token is persisted before the delayed Runner
                // is posted.
                editor.commit();
                // The no-argument Handler uses the calling thread's Looper. The Runner built with
                // the activity runs one second later.
                new Handler().postDelayed(new Runner(mainActivity, 3), 1000L);
            }
            return;
        }
        // A failed task only logs a warning with its exception; the stored token is left as it
        // was.
        Log.w("FCM", "Fetching FCM registration token failed", task.getException());
    }

    @Override
    public final void onPaymentAction(final PaymentOrder paymentOrder, final boolean resume) {
        final StoreFragment storeFragment = (StoreFragment) this.context;
        final OrdersDialogViews ordersDialogViews = (OrdersDialogViews) this.input;
        final Dialog dialog = (Dialog) this.extra;
        // While an order request is in flight, further taps are ignored. The flag is set just
        // before the request and cleared here on exceptions.
        if (storeFragment.isPlacingOrder) {
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_number", paymentOrder.orderNumber);
            // Sends {"order_number": …, "action": "resume"} when resuming a payment, or "check"
            // otherwise.
            jsonObject.put("action", resume ? "resume" : "check");
            storeFragment.isPlacingOrder = true;
            StoreFragment.setEnabledRecursive((RecyclerView)ordersDialogViews.recycler, false);
            ((ProgressBar)ordersDialogViews.loader).setVisibility(View.VISIBLE);
            // ResponseHandler receives the fragment, the dialog views, the resume flag and the
            // dialog, so it can handle the reply for the same dialog.
            new ApiClient(storeFragment.hostActivity).post(storeFragment.buildApiUrl("/api/parent/post/inventory/order-payment.php"), jsonObject.toString(), new ResponseHandler(storeFragment, ordersDialogViews, resume, dialog));
        }
        catch (Exception ex) {
            // On any exception while building or sending, the flag is reset so the user can retry,
            // and a toast reports the failure.
            storeFragment.isPlacingOrder = false;
            storeFragment.showToast("Unable to check payment.");
        }
    }

    /**
     * General constructor used for every kind other than the FCM callback; its parameter order is
     * context, input, extra, kind.
     */
    public EventStoreTask(final Object context, final Object input, final Object extra, final int kind) {
        this.kind = kind;
        this.context = context;
        this.input = input;
        this.extra = extra;
    }
}
