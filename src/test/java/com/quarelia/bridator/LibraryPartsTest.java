/*
 * Exercises helper types one at a time, mostly by wrapping each in an ActionRunnable with a
 * numeric kind, running it on the test thread and checking the effect expected for that kind. The
 * kinds used are 0 for font loading, 1 to 3 for hand-offs, 4 for the B_2 counters, 5 to 7 and 18
 * for callbacks, 16 for value reports and 17 for activity recreation. Other tests drive the close
 * view, a sparse tree, d0 callbacks and DelayedAction directly. FlagStore, AnalyticsEvents and
 * EventNameMapper hold static state, so resetLibraryState restores them after every test.
 */
package com.quarelia.bridator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.SparseArray;

import adsclient.FlagStore;
import androidx.lifecycle.B_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.s_2;
import app.actions.ActionHolder;
import app.ads.*;
import app.bridator.listeners.DelayedAction;
import app.callbacks.ActionListener;
import app.compat.*;
import app.config.Config;
import app.emoji.LoadCallback;
import app.emoji.LoadResult;
import app.events.AnalyticsEvents;
import app.events.EventForwarder;
import app.queue.TaskQueue;
import app.reporting.ValueMap;
import app.services.ServiceIntentTask;
import app.services.SnapshotHolder;
import app.session.Target;
import app.storage.PendingWrite;
import app.tasks.*;
import collections.NameSet;
import com.google.android.gms.internal.ads.*;
import measurement.EventNameMapper;
import registrar.EventRegistrar;
import shared.EventFilter;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTrace;

/** The first commit's library parts, each driven as its library would drive it. */
public class LibraryPartsTest extends HostTest {

    @After
    public void resetLibraryState() {
        FlagStore.instance.reader.values.clear();
        AnalyticsEvents.excludedNames = new NameSet();
        EventNameMapper.sourceNames = EventNameMapper.targetNames = new String[0];
    }

    /** Counts what kind 0 asks of the loader. */
    static final class CountingLoader extends FontLoader {
        /**
         * Counts calls to the two overridden hooks, so the test can tell a skipped load from one
         * that ran.
         */
        int fetched, finished;

        CountingLoader(Uri font, LoadCallback callback) {
            // The callback may be null, and the last case of the font test relies on that.
            super(RuntimeEnvironment.getApplication(), new Config(0), font, callback);
        }

        @Override public B.k_2 fetchFontInfo() throws Exception { fetched++; return super.fetchFontInfo(); }

        @Override public void finish() { finished++; super.finish(); }
    }

    static final class Outcome implements LoadCallback {
        final List<Object> got = new ArrayList<>();
        @Override public void onSuccess(LoadResult result) { got.add(result); }
        @Override public void onFailure(Throwable error) { got.add(error); }
    }

    @Test
    public void fontLoadReportsItsOutcomeAndFinishesOnce() throws Exception {
        File font = File.createTempFile("font", ".ttf");
        Files.write(font.toPath(), new byte[]{1, 2, 3});
        Outcome ok = new Outcome();
        // The temp file holds three bytes, and the result's metadata must hold exactly those
        // bytes.
        CountingLoader loader = new CountingLoader(Uri.fromFile(font), ok);
        new ActionRunnable(0, loader).run();
        LoadResult result = (LoadResult) ok.got.get(0);
        assertNotNull(result.typeface);
        // remaining() sizes the array from the buffer's position to its limit, so the metadata
        // buffer must arrive positioned at its start.
        byte[] metadata = new byte[result.metadata.remaining()];
        result.metadata.get(metadata);
        assertArrayEquals(new byte[]{1, 2, 3}, metadata);
        assertEquals(1, ok.got.size());
        assertEquals(1, loader.finished);
        // An empty trace-section stack shows that every section the load opened was closed, on
        // success and on failure alike.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());

        // Status 1 (no font), and status 0 with a file that cannot be opened.
        for (Uri uri : new Uri[]{null, Uri.fromFile(new File(font + ".missing"))}) {
            Outcome failed = new Outcome();
            loader = new CountingLoader(uri, failed);
            new ActionRunnable(0, loader).run();
            assertEquals(1, failed.got.size());
            // Each failure reaches onFailure exactly once as a RuntimeException, and finish still
            // runs once.
            assertTrue(failed.got.get(0) instanceof RuntimeException);
            assertEquals(1, loader.finished);
            assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        }

        // With a null callback, neither fetchFontInfo nor finish may run.
        loader = new CountingLoader(Uri.fromFile(font), null);
        new ActionRunnable(0, loader).run();
        assertEquals(0, loader.fetched);
        assertEquals(0, loader.finished);
    }

    @Test
    public void handOffsReachTheirReceivers() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("queue", 0);
        // The separator follows every item, which is why the stored value ends with a comma: a and
        // b give "a,b,".
        PendingWrite write = new PendingWrite(prefs, "topics", ",");
        write.items.add("a");
        write.items.add("b");
        new ActionRunnable(1, write).run();
        assertEquals("a,b,", prefs.getString("topics", null));

        ServiceIntentTask task = new ServiceIntentTask(new Intent("msg"));
        new ActionRunnable(2, task).run();
        assertTrue(task.source.done);
        // Kind 2 must mark the task's source done with a null result.
        assertNull(task.source.result);

        ActionHolder holder = new ActionHolder(new TaskQueue());
        new ActionRunnable(3, holder).run();
        // Kind 3 does not run the holder itself. It queues an ActionListener of kind 8 whose
        // target is the holder.
        ActionListener queued = (ActionListener) holder.queue.items.get(0);
        assertEquals(8, queued.kind);
        assertSame(holder, queued.target);

        // There is one counter per callback kind. Running the same PendingRunnable twice still
        // leaves its counter at 1, so it fires at most once.
        int[] calls = new int[3];
        new ActionRunnable(5, (ActivityHost) () -> calls[0]++).run();
        new ActionRunnable(7, new ActionDispatcher(() -> calls[1]++)).run();
        PendingRunnable pending = new PendingRunnable(() -> calls[2]++);
        new ActionRunnable(6, pending).run();
        new ActionRunnable(6, pending).run();
        assertArrayEquals(new int[]{1, 1, 1}, calls);

        List<Object> completed = new ArrayList<>();
        // The list starts with a marker, so the null that kind 18 hands to the completion shows up
        // as a second element. A null target must not throw.
        completed.add("not yet");
        new ActionRunnable(18, (app.callbacks.Completion) completed::add).run();
        assertEquals(Arrays.asList("not yet", null), completed);
        new ActionRunnable(18, null).run();
    }

    @Test
    public void processLifecycleDispatchesPauseThenStopOnceCountersAreZero() {
        // With q and r at zero, kind 4 must record ON_PAUSE then ON_STOP and set s and t. With r
        // at 1 it records nothing. With q at 1 it records only ON_PAUSE and leaves t false.
        B_2 idle = new B_2(new s_2());
        new ActionRunnable(4, idle).run();
        assertEquals(Arrays.asList(k_2.ON_PAUSE, k_2.ON_STOP), idle.v.events);
        assertTrue(idle.s && idle.t);

        B_2 resumed = new B_2(new s_2());
        resumed.r = 1;
        new ActionRunnable(4, resumed).run();
        assertTrue(resumed.v.events.isEmpty());

        B_2 started = new B_2(new s_2());
        started.q = 1;
        new ActionRunnable(4, started).run();
        assertEquals(Arrays.asList(k_2.ON_PAUSE), started.v.events);
        assertFalse(started.t);
    }

    @Test
    public void customValuesAreReportedOncePerMark() {
        List<Object> reports = new ArrayList<>();
        // The lambda joins key, map and revision into one string, so s1, {level=3} and 7 become
        // "s1{level=3}7".
        SnapshotHolder holder = new SnapshotHolder(new Target((key, values, rev) -> reports.add(key + values + rev), "s1"), 7);
        ValueMap values = holder.state.getReference();
        values.values.put("level", "3");
        // After setting the mark with a pending value, two runs must yield one report and a
        // cleared pending value.
        holder.state.set(values, true);
        holder.pending.set("scheduled");
        ActionRunnable report = new ActionRunnable(16, holder);
        report.run();
        report.run();
        assertEquals(Arrays.asList("s1{level=3}7"), reports);
        assertNull(holder.pending.get());

        // The same map object is changed and marked again, so exactly one further report with the
        // new value follows.
        values.values.put("level", "4");
        holder.state.set(values, true);
        report.run();
        assertEquals(Arrays.asList("s1{level=3}7", "s1{level=4}7"), reports);
    }

    @Test
    public void onlyAnActivityThatIsNotFinishingIsRecreated() {
        ActivityController<Activity> finishing = Robolectric.buildActivity(Activity.class).setup();
        Activity first = finishing.get();
        first.finish();
        // On a finishing activity, kind 17 leaves the controller holding the same instance. On a
        // live one, the controller ends up with a new instance.
        new ActionRunnable(17, first).run();
        idle(10);
        assertSame(first, finishing.get());

        ActivityController<Activity> live = Robolectric.buildActivity(Activity.class).setup();
        Activity old = live.get();
        new ActionRunnable(17, old).run();
        idle(10);
        assertNotSame(old, live.get());
    }

    @Test
    public void eventsAreForwardedByMode() {
        List<Bundle> sent = new ArrayList<>();
        List<Integer> what = new ArrayList<>();
        // The sink records each message's code and bundle in parallel lists.
        messaging.MessageSink sink = (w, data) -> { what.add(w); sent.add(data); };
        EventFilter filter = new EventFilter(sink);
        filter.eventNames.addAll(Arrays.asList("level_up", "purchase"));
        EventNameMapper.sourceNames = new String[]{"level_up"};
        EventNameMapper.targetNames = new String[]{"levelUp"};
        // Mode 0 goes through EventFilter. Only listed names are sent, with code 2. A name found
        // in sourceNames is sent as the targetNames entry at the same index, so level_up goes out
        // as levelUp and other is dropped.
        EventForwarder names = new EventForwarder(0, filter);
        names.onEvent(1L, null, "app", "level_up");
        names.onEvent(1L, null, "app", "purchase");
        names.onEvent(1L, null, "app", "other");
        assertEquals(Arrays.asList(2, 2), what);
        assertEquals("levelUp", sent.get(0).getString("events"));
        assertEquals("purchase", sent.get(1).getString("events"));

        sent.clear();
        what.clear();
        AnalyticsEvents.excludedNames = new NameSet("secret");
        // Mode 1 goes through EventRegistrar and sends code 3 with the name, the timestamp and the
        // same params bundle. The call with a null origin and the call with the excluded name
        // secret send nothing, leaving one message.
        EventForwarder whole = new EventForwarder(1, new EventRegistrar(sink));
        Bundle params = new Bundle();
        whole.onEvent(42L, params, "app", "score");
        whole.onEvent(42L, params, null, "score");
        whole.onEvent(42L, params, "app", "secret");
        assertEquals(Arrays.asList(3), what);
        assertEquals("score", sent.get(0).getString("name"));
        assertEquals(42L, sent.get(0).getLong("timestampInMillis"));
        assertSame(params, sent.get(0).getBundle("params"));
    }

    private static InterstitialCloseView closeView(Activity activity) {
        // Each call builds a fresh view and makes it the activity's content, so flag values set
        // just before a call apply to that view.
        InterstitialCloseView view = new InterstitialCloseView(activity, new CloseButtonSpec(32, 10, 10, 8),
                new AdOverlayController(activity));
        activity.setContentView(view);
        return view;
    }

    @Test
    public void closeButtonLooksAsTheStyleFlagSaysAndTapCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] styles = {"white", "black", "default", "pink"};
        // Expected drawable per style, by index. pink, like default, must yield the platform's
        // btn_dialog drawable.
        int[] looks = {2131230801, 2131230800, android.R.drawable.btn_dialog, android.R.drawable.btn_dialog};
        for (int i = 0; i < styles.length; i++) {
            FlagStore.instance.reader.values.put(L7.Z0, styles[i]);
            InterstitialCloseView view = closeView(activity);
            assertEquals(styles[i], looks[i], shadowOf(view.closeButton.getDrawable()).getCreatedFromResId());
            assertEquals(1f, view.closeButton.getAlpha(), 0f);
        }

        // Tapping close must finish the hosting activity.
        closeView(activity).closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonFadesInAndIsDisabledUntilTheFadeEndsWhenFlagged() {
        // A paused choreographer lets the test step the animation frame by frame.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With L7.a1 at 500L, the button must start at alpha 0, be below 1 after one 16 ms frame,
        // and reach 1 after 41 frames, that is 656 ms.
        FlagStore.instance.reader.values.put(L7.a1, 500L);
        for (boolean disabledWhileFading : new boolean[]{true, false}) {
            FlagStore.instance.reader.values.put(L7.b1, disabledWhileFading);
            InterstitialCloseView view = closeView(activity);
            assertEquals(0f, view.closeButton.getAlpha(), 0f);
            idle(16); // the paused choreographer draws one frame per idle
            assertTrue(view.closeButton.getAlpha() < 1f);
            // L7.b1 true must keep both the button and the view disabled mid-fade, and false must
            // leave them enabled. In both cases they end up enabled.
            assertEquals(!disabledWhileFading, view.closeButton.isEnabled());
            assertEquals(!disabledWhileFading, view.isEnabled());
            for (int frame = 0; frame < 40; frame++) idle(16);
            assertEquals(1f, view.closeButton.getAlpha(), 0f);
            assertTrue(view.closeButton.isEnabled() && view.isEnabled());
        }
    }

    @Test
    public void insertStoresTheKeyWhereItsSlotsLead() {
        // Keys sharing slots 5 and 7 must share the path root, 5, 7. Their last slots, 9 and 1,
        // then pick separate leaves, so root keeps one child and inner nodes hold no value.
        SparseTreeNode root = new SparseTreeNode(4);
        SparseKey first = new SparseKey(5, 7, 9);
        SparseKey second = new SparseKey(5, 7, 1);
        root.insert(first, 0, 2);
        root.insert(second, 0, 2);
        SparseArray<?> shared = ((SparseTreeNode) ((SparseTreeNode) root.children.get(5)).children.get(7)).children;
        assertSame(first, ((SparseTreeNode) shared.get(9)).value);
        assertSame(second, ((SparseTreeNode) shared.get(1)).value);
        assertEquals(1, root.children.size());
        assertNull(((SparseTreeNode) root.children.get(5)).value);
    }

    @Test
    public void profileCallbacksGetTheirCodeAndInstallRunsOnItsOwnThread() throws Exception {
        List<Object> got = new ArrayList<>();
        d0.c_2 callback = new d0.c_2() {
            @Override public void d(int code, Serializable obj) { got.add(code); got.add(obj); }
            @Override public void m() { got.add("m"); }
        };
        // Running d0.a_2 with code 5 and a payload must reach the callback's d with both values
        // unchanged, and must not call m.
        new d0.a_2(new bp(callback), 5, "payload").run();
        assertEquals(Arrays.asList(5, "payload"), got);

        CountDownLatch ran = new CountDownLatch(1);
        Thread[] on = new Thread[1];
        // The wrapper records which thread asks for the package name and releases the latch, so
        // the test can check that d0.f's run did that work on another thread.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public String getPackageName() {
                on[0] = Thread.currentThread();
                ran.countDown();
                return super.getPackageName();
            }
        };
        new d0.f(context, 0).run();
        // Waiting up to five seconds on the latch makes sure the other thread has written on[0]
        // before the threads are compared.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), on[0]);
    }

    @Test
    public void mediationActionForwardsClosedAndOpened() {
        List<String> calls = new ArrayList<>();
        boolean[] failing = {false};
        // The fake records every call and, once failing is set, throws RemoteException after
        // recording.
        Ya remote = new Ya() {
            @Override public void c() throws RemoteException { calls.add("closed"); if (failing[0]) throw new RemoteException(); }
            @Override public void q() throws RemoteException { calls.add("opened"); if (failing[0]) throw new RemoteException(); }
        };
        DelayedAction action = new DelayedAction(new com.google.ads.mediation.AbstractAdViewAdapter() {}, new It(remote));
        // Together, e, a and c must record opened and then closed, and nothing more.
        action.e();
        action.a();
        action.c();
        assertEquals(Arrays.asList("opened", "closed"), calls);

        failing[0] = true;
        // With the fake throwing, the same calls still record both entries, and no exception
        // reaches the test.
        action.e();
        action.a();
        assertEquals(Arrays.asList("opened", "closed", "opened", "closed"), calls);
    }
}
