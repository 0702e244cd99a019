/*
 * Runs one of many deferred tasks, chosen by the integer kind given at construction, and casts the
 * stored target to the type that kind expects. The tasks include loading a font and its metadata
 * and reporting the result to a callback under the loader's lock, and saving a string queue to
 * preferences. Others send lifecycle pause and stop events, finish a game level with database and
 * preference updates, move between screens, decide the splash start-up path, recreate an activity
 * and report a changed value snapshot. Because the cast depends on kind, a target of the wrong
 * type throws ClassCastException only when run executes.
 */
package app.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.actions.ActionHolder;
import app.activity.LifecycleCallback;
import app.callbacks.Completion;
import app.compat.ActionDispatcher;
import app.compat.ActivityHost;
import app.compat.PendingRunnable;
import app.config.Config;
import app.database.LockInfoDbHelper;
import app.callbacks.ActionListener;
import app.emoji.LoadCallback;
import app.emoji.LoadResult;
import app.emoji.font.FontFiles;
import app.emoji.metadata.MetadataReader;
import app.labels.TraceLabels;
import app.listeners.SplashClickListener;
import app.prefs.AppPrefs;
import app.queue.TaskQueue;
import app.reporting.Reporter;
import app.reporting.ValueMap;
import app.services.ServiceIntentTask;
import app.services.SnapshotHolder;
import app.session.Target;
import app.bridator.listeners.AnimationEndListener;
import app.bridator.listeners.DialogActionClickListener;
import app.storage.PendingWrite;
import app.tracing.Tracing;

import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.vf;
import com.quarelia.bridator.game.NextLevel;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.info.About;
import com.quarelia.bridator.info.Credits;
import com.quarelia.bridator.info.HowToPlay;
import com.quarelia.bridator.info.Privacy;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Options;
import com.quarelia.bridator.principal.Splash;
import com.quarelia.bridator.utility.SemInternet;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.text.MessageFormat;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Any kind outside 0 to 18 takes the default branch, which only casts the target to s1_2 and calls
 * getClass on it, so a null target or a target of another type throws there.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    /**
     * Every branch dereferences this target except kind 18, which checks it for null first, so a
     * null target makes every other kind throw.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FontLoader fontLoader = (FontLoader) this.target;
                // The callback is checked under the loader's lock, so a loader whose callback is
                // already null returns at once without fetching or calling finish.
                synchronized (fontLoader.lock) {
                    Object obj = fontLoader.callback;
                    if (obj == null) {
                        return;
                    }
                }
                try {
                    B.k_2 fetchFontInfo = fontLoader.fetchFontInfo();
                    int i = fetchFontInfo.e;
                    if (i == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any result code other than 0 aborts the load: the RuntimeException lands in
                    // the outer catch and reaches onFailure, so a code of 1, for example, reports
                    // "fetchFonts result is not OK. (1)".
                    if (i != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
                    }
                    LoadResult loadResult;
                    try {
                        int i2 = Tracing.id;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Config config = fontLoader.config;
                        Context context = fontLoader.context;
                        config.getClass();
                        B.k_2[] fontInfoArr = {fetchFontInfo};
                        LoadCallback loadCallback = x.d_2.a;
                        // This inner trace section is closed in a finally, so it stays paired with
                        // its begin even when typeface creation throws.
                        Trace.beginSection(TraceLabels.label("TypefaceCompat.createFromFontInfo"));
                        Typeface createFromFontInfo;
                        try {
                            createFromFontInfo = x.d_2.a.createFromFontInfo(context, fontInfoArr, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer mapFile = FontFiles.mapFile(fontLoader.context, fetchFontInfo.a);
                        // The load needs both the typeface and the mapped font file, so if either
                        // is null it fails before any metadata is parsed.
                        if (mapFile == null || createFromFontInfo == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            loadResult = new LoadResult(createFromFontInfo, MetadataReader.read(mapFile));
                        } catch (Throwable th) {
                            // The metadata section is ended on both the thrown and the normal
                            // path, which keeps begin and end calls balanced.
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th2) {
                        // On any failure inside, the buildTypeface section is closed here and the
                        // throwable is rethrown to the failure handler below.
                        Trace.endSection();
                        throw th2;
                    }
                    Trace.endSection();
                    synchronized (fontLoader.lock) {
                        // The callback is read again under the lock rather than reused from the
                        // first check, because it may have been cleared while the font was
                        // loading.
                        LoadCallback loadCallback2 = fontLoader.callback;
                        if (loadCallback2 != null) {
                            loadCallback2.onSuccess(loadResult);
                        }
                    }
                    fontLoader.finish();
                    return;
                } catch (Throwable th3) {
                    synchronized (fontLoader.lock) {
                        LoadCallback loadCallback3 = fontLoader.callback;
                        if (loadCallback3 != null) {
                            loadCallback3.onFailure(th3);
                        }
                    }
                }
                // finish is reached after both success and failure, but not after the early return
                // taken when the callback was null at the start.
                fontLoader.finish();
                return;
            case 1:
                persistQueue();
                return;
            case 2:
                ServiceIntentTask serviceIntentTask = (ServiceIntentTask) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + serviceIntentTask.intent.getAction() + " finishing.");
                // The waiting result is completed with null after the warning, so the waiter is
                // released even though the intent was not fully processed.
                serviceIntentTask.source.setResult(null);
                return;
            case 3:
                ActionHolder actionHolder = (ActionHolder) this.target;
                actionHolder.getClass();
                // The holder is wrapped in an ActionListener of kind 8 and queued, not run on this
                // thread.
                ActionListener actionListener = new ActionListener(8, actionHolder);
                ((TaskQueue) actionHolder.queue).enqueue(actionListener);
                return;
            case 4:
                androidx.lifecycle.B_2 lifecycleTracker = (androidx.lifecycle.B_2) this.target;
                int resumed = lifecycleTracker.r;
                androidx.lifecycle.s_2 registry = lifecycleTracker.v;
                // When field r is 0, an ON_PAUSE event is sent and s is set; ON_STOP follows only
                // when q is also 0 and s is true, and t is then set.
                if (resumed == 0) {
                    lifecycleTracker.s = true;
                    registry.d(androidx.lifecycle.k_2.ON_PAUSE);
                }
                if (lifecycleTracker.q == 0 && lifecycleTracker.s) {
                    registry.d(androidx.lifecycle.k_2.ON_STOP);
                    lifecycleTracker.t = true;
                    return;
                }
                return;
            case 5:
                ((ActivityHost) this.target).invalidateOptionsMenu();
                return;
            case 6:
                PendingRunnable pendingRunnable = (PendingRunnable) this.target;
                Runnable runnable = pendingRunnable.runnable;
                // The stored runnable runs at most once: it is cleared after it returns, so a
                // second run does nothing, but if it throws it stays set.
                if (runnable != null) {
                    runnable.run();
                    pendingRunnable.runnable = null;
                    return;
                }
                return;
            case 7:
                ActionDispatcher.dispatch((ActionDispatcher) this.target);
                return;
            case 8:
                NextLevel nextLevel = (NextLevel) this.target;
                nextLevel.advanceLevel();
                return;
            case 9:
                AnimationEndListener animationEndListener = (AnimationEndListener) this.target;
                Play play = animationEndListener.play;
                ViewGroup leftBoard = play.leftBoard;
                // The last solvedPoints.size() children of each board are removed; for example,
                // with 10 children and 3 solved points, the views at indexes 7 to 9 go.
                leftBoard.removeViewsInLayout(leftBoard.getChildCount() - play.solvedPoints.size(), play.solvedPoints.size());
                ViewGroup rightBoard = play.rightBoard;
                rightBoard.removeViewsInLayout(rightBoard.getChildCount() - play.solvedPoints.size(), play.solvedPoints.size());
                // The timer is cancelled and the state saved before the solved points are cleared
                // and the stage advances.
                play.timerTask.cancel();
                play.saveState();
                play.solvedPoints.clear();
                Play.stage++;
                Context applicationContext = play.getApplicationContext();
                int stage = Play.stage;
                int level = stage - 1;
                try {
                    LockInfoDbHelper lockInfoDbHelper = new LockInfoDbHelper(applicationContext);
                    SQLiteDatabase writableDatabase = lockInfoDbHelper.getWritableDatabase();
                    // After the increment, the row whose _id is stage - 2 is unlocked and given
                    // level stage - 1; going from stage 3 to 4, for example, updates row 2 with
                    // level 3.
                    int rowId = stage - 2;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_id", rowId);
                    contentValues.put("level", level);
                    contentValues.put("locked", 0);
                    writableDatabase.update("LOCKINFO", contentValues, "_id=" + rowId, null);
                    lockInfoDbHelper.close();
                } catch (Exception unused) {
                }
                // While levels remain, resumeTime is added to the total in whole seconds after
                // integer division, so 45500 adds 45.
                if (Play.stage <= play.levels.size()) {
                    Play.totalScore = (Play.resumeTime / 1000) + Play.totalScore;
                    // The stage, hint count and total score are written after the reset, in that
                    // order.
                    AppPrefs.resetGame(play.getApplicationContext());
                    AppPrefs.setStage(play.getApplicationContext(), Play.stage);
                    AppPrefs.setHints(play.getApplicationContext(), Play.hintCount);
                    AppPrefs.getPrefs(play.getApplicationContext()).edit().putInt("totals", Play.totalScore).apply();
                    play.loadState();
                    // The game is marked paused and the music stopped before the next-level screen
                    // is started for a result with request code 0.
                    play.isPaused = true;
                    MainPage.stopMusic();
                    play.startActivityForResult(new Intent(play, NextLevel.class), 0);
                    return;
                }
                // Last level done: show the final score, and a record message when the high score is beaten
                Object[] scoreArgs = new Object[2];
                // The stored high score defaults to 0 when none is saved yet, and scoreArgs passes
                // the total as argument 0 and the high score as argument 1 to both message
                // formats.
                int highScore = play.getSharedPreferences("FIND_DIFF", Context.MODE_PRIVATE).getInt("HIGHSCORE", 0);
                String title = play.getString(2131755184);
                scoreArgs[0] = Play.totalScore;
                scoreArgs[1] = highScore;
                String message = MessageFormat.format(play.getString(2131755183), scoreArgs);
                int iconId;
                // Only a strictly greater total replaces the stored high score; an equal total
                // shows the normal message and icon.
                if (Play.totalScore > highScore) {
                    title = play.getString(2131755095);
                    message = MessageFormat.format(play.getString(2131755094), scoreArgs);
                    SharedPreferences.Editor edit = play.getSharedPreferences("FIND_DIFF", Context.MODE_PRIVATE).edit();
                    edit.putInt("HIGHSCORE", Play.totalScore);
                    edit.apply();
                    iconId = 2131230850;
                } else {
                    iconId = 2131230931;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(play);
                builder.setMessage(message);
                builder.setTitle(title);
                builder.setIcon(iconId);
                // The neutral button gets a DialogActionClickListener of kind 1 that holds the
                // animation listener.
                builder.setNeutralButton("OK", new DialogActionClickListener(1, animationEndListener));
                builder.show();
                // show does not block, so the game state is reset and reloaded while the dialog is
                // still on screen.
                AppPrefs.resetGame(play.getApplicationContext());
                play.loadState();
                return;
            case 10:
                About about = (About) this.target;
                // homeIntent is a shared static field, and each of these navigation branches
                // overwrites it before starting the activity.
                MainPage.homeIntent = new Intent(about, Options.class);
                // Activities above an existing target instance are closed instead of stacking a
                // new copy.
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                about.startActivity(MainPage.homeIntent);
                return;
            case 11:
                Credits credits = (Credits) this.target;
                MainPage.homeIntent = new Intent(credits, Options.class);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                credits.startActivity(MainPage.homeIntent);
                return;
            case 12:
                HowToPlay howToPlay = (HowToPlay) this.target;
                // Unlike the other info screens, this branch returns to MainPage, not Options.
                MainPage.homeIntent = new Intent(howToPlay, MainPage.class);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                howToPlay.startActivity(MainPage.homeIntent);
                return;
            case 13:
                Privacy privacy = (Privacy) this.target;
                MainPage.homeIntent = new Intent(privacy, Options.class);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                privacy.startActivity(MainPage.homeIntent);
                return;
            case 14:
                String savedPackage = AppPrefs.appPackageName;
                Splash splash = (Splash) this.target;
                String packageName;
                String savedVersion;
                String versionName;
                // If any of the four values (saved package, own package, saved version, own
                // version) is null or blank, the comparison is skipped and the ad-then-main path
                // at the end runs.
                if (savedPackage != null) {
                    if (!savedPackage.trim().isEmpty() && (packageName = splash.packageName) != null && !packageName.trim().isEmpty() && (savedVersion = AppPrefs.appVersionNumber) != null && !savedVersion.trim().isEmpty() && (versionName = splash.versionName) != null && !versionName.trim().isEmpty()) {
                        // A mismatch in either the package name or the version leads to the button
                        // layout when the network is up, or to the SemInternet screen when it is
                        // not.
                        if (!AppPrefs.appPackageName.equals(splash.packageName) || !AppPrefs.appVersionNumber.equals(splash.versionName)) {
                            if (MainPage.isNetworkAvailable(splash)) {
                                MainPage.playEffect(splash, 2131689484);
                                splash.logoView.clearAnimation();
                                // The logo is gone, not just hidden, so it gives its space to the
                                // content view.
                                splash.logoView.setVisibility(View.GONE);
                                splash.buttonLayout.setVisibility(View.VISIBLE);
                                // The two buttons get SplashClickListener kinds 2 and 3, so the
                                // flow goes on only through a button press.
                                splash.secondaryButton.setOnClickListener(new SplashClickListener(splash, 2));
                                splash.primaryButton.setOnClickListener(new SplashClickListener(splash, 3));
                                return;
                            }
                            MainPage.playEffect(splash, 2131689473);
                            MainPage.homeIntent = new Intent(splash, SemInternet.class);
                            MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            splash.startActivity(MainPage.homeIntent);
                            return;
                        } else if (Build.VERSION.SDK_INT >= 33) {
                            if (ContextCompat.checkSelfPermission(splash, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                                h.e_2 dialog = new B.j_2(splash).f();
                                // The dialog is kept in the static Splash.notificationDialog and is not
                                // cancelable, so only the button listener can move the flow on.
                                Splash.notificationDialog = dialog;
                                dialog.setCancelable(false);
                                View dialogView = splash.getLayoutInflater().inflate(2131558437, null);
                                h.d_2 alertController = Splash.notificationDialog.controller;
                                alertController.h = dialogView;
                                alertController.i = 0;
                                alertController.j = false;
                                dialogView.findViewById(2131361915).setOnClickListener(new SplashClickListener(splash, 0));
                                Splash.notificationDialog.show();
                                return;
                            }
                            splash.showAdThenMain();
                            return;
                        } else if (!NotificationManagerCompat.from(splash).areNotificationsEnabled()) {
                            h.e_2 dialog = new B.j_2(splash).f();
                            Splash.notificationDialog = dialog;
                            dialog.setCancelable(false);
                            View dialogView = splash.getLayoutInflater().inflate(2131558437, null);
                            h.d_2 alertController = Splash.notificationDialog.controller;
                            alertController.h = dialogView;
                            alertController.i = 0;
                            alertController.j = false;
                            ((TextView) dialogView.findViewById(2131362073)).setText(splash.getString(2131755139));
                            dialogView.findViewById(2131361915).setOnClickListener(new SplashClickListener(splash, 1));
                            Splash.notificationDialog.show();
                            return;
                        } else {
                            splash.showAdThenMain();
                            return;
                        }
                    }
                }
                splash.showAdThenMain();
                return;
            case 15:
                SemInternet semInternet = (SemInternet) this.target;
                MainPage.homeIntent = new Intent(semInternet, MainPage.class);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                semInternet.startActivity(MainPage.homeIntent);
                return;
            case 16:
                dispatchSnapshot();
                return;
            case 17:
                Activity activity = (Activity) this.target;
                // A finishing activity is not recreated at all.
                if (activity.isFinishing()) {
                    return;
                }
                int i13 = Build.VERSION.SDK_INT;
                // API 28 and above always use the plain recreate.
                if (i13 >= 28) {
                    Class recreatorClass = t.d_2.a;
                    activity.recreate();
                    return;
                }
                Class recreatorClass = t.d_2.a;
                // z is true only on API 26 and 27; the plain recreate is used if z is true but the
                // reflected Method is null, or if both t.d_2.e and t.d_2.d are null.
                boolean z = i13 == 26 || i13 == 27;
                Method method = t.d_2.f;
                if ((z && method == null) || (t.d_2.e == null && t.d_2.d == null)) {
                    activity.recreate();
                    return;
                }
                // Relaunch through the activity thread via reflection; any failure falls back to a plain recreate
                try {
                    Object obj2 = t.d_2.c.get(activity);
                    if (obj2 == null) {
                        activity.recreate();
                        return;
                    }
                    Object obj3 = t.d_2.b.get(activity);
                    if (obj3 == null) {
                        activity.recreate();
                        return;
                    }
                    Application application = activity.getApplication();
                    // A LifecycleCallback for this activity is registered before the relaunch, and
                    // work built from it is posted to the handler both before the attempt and,
                    // through finally, after it.
                    LifecycleCallback lifecycleCallback2 = new LifecycleCallback(activity);
                    application.registerActivityLifecycleCallbacks(lifecycleCallback2);
                    Handler handler = t.d_2.g;
                    handler.post(new of(lifecycleCallback2, 28, obj2));
                    try {
                        if (z) {
                            // On API 26 and 27 the reflected method is called on obj3, with obj2
                            // first and null, false and 0 for the other eight arguments.
                            method.invoke(obj3, obj2, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                        } else {
                            // API levels below 28 other than 26 and 27 recreate here, inside the
                            // try, so the finally post still runs.
                            activity.recreate();
                        }
                    } finally {
                        handler.post(new vf(application, 28, lifecycleCallback2));
                    }
                    return;
                } catch (Throwable unused2) {
                    activity.recreate();
                    return;
                }
            case 18:
                Completion completion = (Completion) this.target;
                // Kind 18 alone accepts a null target, and in that case it does nothing.
                if (completion != null) {
                    completion.complete(null);
                }
                return;
            default:
                ((s1_2) this.target).getClass();
                return;
        }
    }

    /**
     * The queue is written as a single string with the separator appended after each item,
     * including the last, so items a and b with separator ',' store "a,b,". The write uses commit,
     * which is synchronous.
     */
    private final void persistQueue() {
        PendingWrite pendingWrite = (PendingWrite) this.target;
        // Holding the deque's monitor while iterating means the stored string matches a single
        // state of the queue for any code that locks the same deque.
        synchronized ((ArrayDeque) pendingWrite.items) {
            SharedPreferences.Editor edit = ((SharedPreferences) pendingWrite.prefs).edit();
            String str = (String) pendingWrite.key;
            StringBuilder sb = new StringBuilder();
            Iterator it = ((ArrayDeque) pendingWrite.items).iterator();
            while (it.hasNext()) {
                sb.append((String) it.next());
                sb.append((String) pendingWrite.separator);
            }
            edit.putString(str, sb.toString()).commit();
        }
    }

    /**
     * pending is cleared first; a snapshot is taken only when state is marked, and the report is
     * made outside the holder's lock.
     */
    private final void dispatchSnapshot() {
        SnapshotHolder snapshotHolder = (SnapshotHolder) this.target;
        ((AtomicReference) snapshotHolder.pending).set(null);
        Map map = null;
        synchronized (snapshotHolder) {
            if (((AtomicMarkableReference) snapshotHolder.state).isMarked()) {
                ValueMap valueMap = (ValueMap) ((AtomicMarkableReference) snapshotHolder.state).getReference();
                synchronized (valueMap) {
                    // The values are copied under the ValueMap's own lock and wrapped as
                    // unmodifiable, so the report does not see later changes.
                    map = Collections.unmodifiableMap(new HashMap(valueMap.values));
                }
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) snapshotHolder.state;
                // The mark is cleared but the same ValueMap is kept, so a second run with no
                // change in between reports nothing.
                atomicMarkableReference.set((ValueMap) atomicMarkableReference.getReference(), false);
            }
        }
        if (map != null) {
            Target target = (Target) snapshotHolder.target;
            ((Reporter) target.reporter).report((String) target.key, map, snapshotHolder.revision);
        }
    }
}
