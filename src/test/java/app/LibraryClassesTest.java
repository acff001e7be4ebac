/*
 * Checks a set of small library classes under Robolectric through their visible results. It covers
 * pairs, a pool, array copying, map building, a worker executor, SQL binding, asset pack checks
 * and device kinds. It also covers the callback classes FeatureCallbacks, DisplayCallbacks and
 * ServiceCallbacks, whose behaviour depends on the kind or mode number passed to their
 * constructors. Each test builds its own objects, so tests share nothing but the application
 * context.
 */
package app;

import android.content.*;
import android.content.pm.PackageManager;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Looper;

import app.assetpack.AssetPackStateTask;
import app.belderel.handlers.*;
import app.collections.*;
import app.executor.WorkerExecutor;
import app.util.*;

import builder.ParamBuilder;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import database.SqlStatement;
import params.ParamValue;
import shared.*;
import tuple.Tuple2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;
import java.util.concurrent.*;

import static app.belderel.handlers.FeatureCallbacks.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pairEqualsHashAndText() {
        // Equality holds with a null second part.
        assertEquals(new Pair<>("a", null), new Pair<>("a", null));
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        // The hash of ("a","b") equals that of ("b","a"), so here the hash does not depend on
        // which part is which.
        assertEquals(new Pair<>("a", "b").hashCode(), new Pair<>("b", "a").hashCode());
        assertEquals("Pair{a 1}", new Pair<>("a", 1).toString());
    }

    @Test
    public void poolReuseAndRefusals() {
        // With capacity 1, the first release fills the pool and a second object is refused with
        // false.
        var pool = new SynchronizedPool<>(1);
        var one = new Object();
        assertTrue(pool.release(one));
        assertFalse(pool.release(new Object()));
        // Releasing the already pooled object again throws even though the pool is full, so the
        // duplicate check comes before the capacity check.
        assertThrows(IllegalStateException.class, () -> pool.release(one));
        // acquire hands back the very object that was released.
        assertSame(one, pool.acquire());
    }

    @Test
    public void copyIntoRanges() {
        Object[] src = {1, 2, 3, 4, 5};
        // With the last argument 14, the three 9s are out of range for five elements, yet the call
        // still copies the whole source, so they are not used.
        assertArrayEquals(src, ArrayCopyKt.copyInto(src, new Object[5], 9, 9, 9, 14));
        // With 0, the other arguments apply: elements 1 and 2 of src land at positions 1 and 2,
        // and the rest stays null.
        assertArrayEquals(new Object[] {null, 2, 3, null}, ArrayCopyKt.copyInto(src, new Object[4], 1, 1, 3, 0));
    }

    @Test
    public void toMapEmptySingleMany() {
        // No pairs gives the shared EmptyMap instance, not a new map.
        assertSame(EmptyMap.INSTANCE, PairMapKt.toMap(new ArrayList<>()));
        assertEquals(Map.of("k", 1), PairMapKt.toMap(new ArrayList<>(List.of(new Tuple2<>("k", 1)))));
        // The duplicate key b keeps its first position but takes the last value, 3.
        Map many = PairMapKt.toMap(new ArrayList<>(List.of(new Tuple2<>("b", 1), new Tuple2<>("a", 2), new Tuple2<>("b", 3))));
        assertEquals(List.of("b", "a"), new ArrayList<>(many.keySet()));
        assertEquals(3, many.get("b"));
        // A Set and a fixed-size list give the same result, so toMap accepts any collection.
        assertEquals(Map.of("k", 1), PairMapKt.toMap(Set.of(new Tuple2<>("k", 1))));
        assertEquals(Map.of("a", 1, "b", 2), PairMapKt.toMap(Arrays.asList(new Tuple2<>("a", 1), new Tuple2<>("b", 2))));
    }

    @Test
    public void workerThreads() throws Exception {
        WorkerExecutor worker = WorkerExecutor.getInstance();
        // Robolectric runs the test on the main looper's thread, so isMainThread is true here and
        // false on the executor's thread.
        assertTrue(worker.isMainThread());
        var onMain = new FutureTask<>(worker::isMainThread);
        WorkerExecutor.executor.execute(onMain);
        assertFalse(onMain.get(5, TimeUnit.SECONDS));
        var ran = new ArrayList<>();
        worker.postRunnable(() -> ran.add("posted"));
        // postRunnable only queues the runnable; it runs once the paused main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("posted"), ran);
    }

    @Test
    public void bindEachTypeRefuseOther() {
        // Uses an in-memory database. quote turns a bound null into NULL and hex turns the byte 7
        // into 07, so every bound value shows up in one string.
        var select = SQLiteDatabase.create(null).compileStatement("SELECT quote(?)||hex(?)||?||' '||?||?||?||?||?||?||?");
        new AssetPackStateTask(null, new Object[] {null, new byte[] {7}, 1.5f, 2.5, 3L, 4, (short) 5, (byte) 6, "s", true}, 4)
                .bind(new SqlStatement(select));
        // Read left to right: NULL, 07, 1.5, a space, 2.5, then 3, 4, 5 and 6 as integers, s, and
        // 1 for true.
        assertEquals("NULL071.5 2.53456s1", select.simpleQueryForString());
        // A Character is refused with IllegalArgumentException, and the message counts positions
        // from 1.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new AssetPackStateTask(null, new Object[] {'c'}, 4)
                .bind(new SqlStatement(select))).getMessage().startsWith("Cannot bind c at index 1"));
    }

    @Test
    public void sessionStatus() {
        var manager = new SessionManager();
        // Session 1 is stored with status 2 and session 2 with status 6.
        manager.sessions.put(1, new SessionInfo(2));
        manager.sessions.put(2, new SessionInfo(6));
        var bundle = new Bundle();
        bundle.putStringArrayList("pack_names", new ArrayList<>(List.of("pack")));
        bundle.putInt("status:pack", 2);
        var check = new AssetPackStateTask(manager, bundle, 3);
        // Without a session_id the check answers true.
        assertEquals(true, check.get());
        bundle.putInt("session_id", 1);
        // Session 1 with the pack at status 2 gives false; with the pack at 3 it gives true.
        assertEquals(false, check.get());
        bundle.putInt("status:pack", 3);
        assertEquals(true, check.get());
        bundle.putInt("session_id", 2);
        // Session 2, stored with 6, gives false even with the pack at 3.
        assertEquals(false, check.get());
    }

    @Test
    public void statesSupplierEnablesServices() {
        var states = new AssetPackStates();
        var provider = new ContextProvider(context);
        // A supplier that returns null makes get throw NullPointerException. The loop below still
        // finds both services enabled, so they are enabled before the supplied value is used.
        assertThrows(NullPointerException.class, () -> new AssetPackStateTask((inject.Supplier) () -> null, provider, 0).get());
        for (String service : new String[] {"AssetPackExtraction", "ExtractionForeground"}) {
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager().getComponentEnabledSetting(
                    new ComponentName(context, "com.google.android.play.core.assetpacks." + service + "Service")));
        }
        // get returns the supplied instance itself.
        assertSame(states, new AssetPackStateTask((inject.Supplier) () -> states, provider, 0).get());
    }

    @Test
    public void keyAndBuildOnCopy() {
        var original = new ParamBuilder();
        var value = new ParamValue(3);
        // build works on a copy: the value lands under "size" in params with TRUE in values, while
        // the original builder stays empty.
        var built = new AssetPackStateTask(original, "size").build(value);
        assertSame(value, built.params.get("size"));
        assertEquals(Boolean.TRUE, built.values.get("size"));
        assertTrue(original.params.isEmpty() && original.values.isEmpty());
        assertEquals("size", new AssetPackStateTask("size").key());
    }

    @Test
    public void deviceTypeOrder() {
        var pm = shadowOf(context.getPackageManager());
        // With no hardware-type feature declared, the result is the empty string.
        assertEquals("", ZERO_KIND.f(context));
        pm.setSystemFeature("android.hardware.type.embedded", true);
        pm.setSystemFeature("android.hardware.type.watch", true);
        // With embedded and watch both declared, watch wins. Adding television then gives tv, so
        // television outranks watch, which outranks embedded.
        assertEquals("watch", ZERO_KIND.f(context));
        pm.setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", ZERO_KIND.f(context));
    }

    @Test
    public void frameIds() {
        FeatureCallbacks ids = ZERO_KIND;
        // c takes a number and four characters. 3 with COMM and 4 with MLLT match, a changed last
        // letter does not, and 2 matches with a zero fourth character.
        assertTrue(ids.c(3, 'C', 'O', 'M', 'M') && ids.c(4, 'M', 'L', 'L', 'T'));
        assertFalse(ids.c(3, 'C', 'O', 'M', 'X'));
        assertTrue(ids.c(2, 'C', 'O', 'M', 0));
    }

    @Test
    public void creatorPerKind() {
        var bundle = new Bundle();
        // Without the int under t4.u1_2.s, g throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ZERO_KIND.g(bundle));
        bundle.putInt(t4.u1_2.s, 3);
        // With that int set to 3 and neither boolean set, ZERO_KIND gives a c2_2 that is not
        // rated.
        assertFalse(((t4.c2_2) ZERO_KIND.g(bundle)).rated);
        bundle.putBoolean(t4.c2_2.w, true);
        bundle.putBoolean(t4.c2_2.x, true);
        // With both booleans set, THREE_KIND gives a c2_2 with thumbsUp.
        assertTrue(((t4.c2_2) THREE_KIND.g(bundle)).thumbsUp);
        // TWO_KIND wraps the very same bundle object in an o1_2.
        assertSame(bundle, ((t4.o1_2) TWO_KIND.g(bundle)).bundle);
    }

    @Test
    public void applyRowsAndSql() {
        // The store's clock supplier always answers 42.
        var store = new p4.z_2(() -> 42L);
        var rows = new MatrixCursor(new String[] {"n", "s"});
        rows.addRow(List.of(2, "log"));
        rows.addRow(List.of(3, "log"));
        new DisplayCallbacks(store).apply(rows);
        // The two rows for source log add up, 2 + 3 = 5, under the key log/MESSAGE_TOO_OLD. A
        // separate DisplayCallbacks reads the count back, so it is kept in the store.
        assertEquals(Map.of("log/MESSAGE_TOO_OLD", 5), new DisplayCallbacks(store).a());
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log_event_dropped AS SELECT 1 n");
        db.execSQL("CREATE TABLE global_log_event_state AS SELECT 0 last_metrics_upload_ms");
        // Mode 0 empties log_event_dropped and writes the clock's 42 as last_metrics_upload_ms.
        new ServiceCallbacks(store, 0).apply(db);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(42, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }

    @Test
    public void refreshPeriod() {
        var helper = new m6.l_2();
        // Display 0 gives k = 16,666,666 ns, one second divided by 60 and truncated, and l =
        // 13,333,332, which is 80% of k with the fraction dropped.
        new DisplayCallbacks(helper).b(context.getSystemService(DisplayManager.class).getDisplay(0));
        assertArrayEquals(new long[] {16_666_666L, 13_333_332L}, new long[] {helper.k, helper.l});
        // A null display sets both fields to Long.MIN_VALUE + 1.
        new DisplayCallbacks(helper).b(null);
        assertArrayEquals(new long[] {Long.MIN_VALUE + 1, Long.MIN_VALUE + 1}, new long[] {helper.k, helper.l});
    }

    @Test
    public void cancelAndTaskForwarding() {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> future = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
        // onComplete cancels the held future; the hour-long delay makes sure it cannot finish
        // first.
        new ServiceCallbacks(future, 0).onComplete(null);
        assertTrue(future.isCancelled());
        scheduler.shutdown();
        TaskCompletionSource<Object> done = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>(), first = new TaskCompletionSource<>(), second = new TaskCompletionSource<>();
        done.setResult("r");
        failed.setException(new Exception());
        // then copies a task's outcome into the held source: the result "r" for first, and the
        // very same exception object for second.
        new DisplayCallbacks(first).then(done.task);
        new ServiceCallbacks(second, 0).then(failed.task);
        assertEquals("r", first.task.getResult());
        assertSame(failed.task.getException(), second.task.getException());
    }

    @Test
    public void analyticsRegistration() {
        var connector = new ra.a_2();
        var queued = new db.a_2() { };
        var registrar = new ab.a_2();
        registrar.c.add(queued);
        // The first registration takes the name clx and moves the queued handler from c into b's
        // handlers.
        new ServiceCallbacks(registrar, 0).b(() -> connector);
        assertTrue(connector.listeners.containsKey("clx"));
        assertEquals(List.of(queued), registrar.b.handlers);
        ab.a_2 second = new ab.a_2(), third = new ab.a_2();
        // With clx taken, the next registrar gets crash and has a set.
        new ServiceCallbacks(second, 0).b(() -> connector);
        assertTrue(connector.listeners.containsKey("crash") && second.a != null);
        // With both names taken, the third registrar keeps a and b null.
        new ServiceCallbacks(third, 0).b(() -> connector);
        assertTrue(third.a == null && third.b == null);
    }

    @Test
    public void listenerEventPerKind() {
        var got = new ArrayList<>();
        var listener = new t4.r1_2.c_2() {
            public void d(Exception error) { got.add(error); }
            public void E(l5.a_2 metadata) { got.add(metadata); }
        };
        var error = new Exception();
        var metadata = new l5.a_2();
        // Kind 3 passes the error to d and kind 5 passes the metadata to E, in that order.
        new ServiceCallbacks(new t4.p1_2(error), 3).c(listener);
        new ServiceCallbacks(metadata, 5).c(listener);
        assertEquals(List.of(error, metadata), got);
    }

    @Test
    public void topicsSyncWhenIdle() {
        var subscriber = new mc.d0_2();
        subscriber.h.queue.add("S!news");
        var on = new ServiceCallbacks(new FirebaseMessaging(true), 1);
        subscriber.g = true;
        // With g true, onSuccess leaves the queued S!news in place.
        on.onSuccess(subscriber);
        assertEquals("S!news", subscriber.h.a());
        subscriber.g = false;
        // With g false, onSuccess works through the queue, and a() then finds it empty.
        on.onSuccess(subscriber);
        assertNull(subscriber.h.a());
    }
}
