/*
 * Runs one of many unrelated actions, chosen by the byte classId fixed at construction, against a
 * target object that each branch casts to the type it expects. A mismatched pair only fails when
 * run() executes, with a ClassCastException. The branches do several kinds of work: marking a
 * stream open and arming a timeout, and recreating an activity. They also advance spring-driven
 * animations frame by frame, rethrow background errors, load an emoji font and report to a
 * callback under a lock, and reschedule periodic jobs by queueing a fresh instance of this class.
 * The two final fields are the only state held here; everything mutable lives in the targets, and
 * any classId with no case reaches the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;

import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.cloud.CustomerEdit;

/**
 * Library-only remainder of the merged DispatchRunnable (the app's roles, kinds 15, 16 and 20,
 * are in src/main/java/unnamed/DispatchRunnable.java). Not built.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the switch branch in run(); final, so one instance always performs the same action.
     */
    public final byte classId;
    /**
     * Object the selected branch works on; its runtime type must match that branch's cast.
     */
    public final Object target;

    /**
     * Stores both values without checks; pairing a classId with the right target type is the
     * caller's duty.
     */
    public DispatchRunnable(Object target, byte classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Each call executes exactly one branch and returns or throws; no branch falls through into
     * another.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            // Logs at level 1 with the stream's identity hash formatted as hex, sets its state to
            // Open and calls l.a().
            case 0:
                f20 callback = (f20) this.target;
                b2 stream = (b2) callback.d;
                sp0.c(1, stream.getClass().getSimpleName(), "(%x) Stream is open", Integer.valueOf(System.identityHashCode(stream)));
                stream.h = in2.Open;
                stream.l.a();
                // The timer is armed only when field a is empty, so repeated open events do not
                // stack timers.
                if (stream.a == null) {
                    // Schedules a 10000 ms task under HEALTH_CHECK_TIMEOUT and keeps its handle in
                    // a, which the null check above reads next time.
                    stream.a = stream.f.b(qc.HEALTH_CHECK_TIMEOUT, 10000L, new u1(stream, (byte) 1));
                    return;
                }
                return;
            case 1:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone; none of the recreate paths run.
                if (!activity.isFinishing()) {
                    Handler handler = n4.g;
                    Method relaunchMethod = n4.f;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate is used directly and the reflective path
                    // is skipped.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // The reflective path is attempted only if, on API 26 or 27, the reflected
                    // method exists, and at least one of n4.e or n4.d is non-null; otherwise
                    // control drops to the plain recreate below.
                    if (((sdkInt != 26 && sdkInt != 27) || relaunchMethod != null) && (n4.e != null || n4.d != null)) {
                        // Any Throwable here, including one from the reflective invoke, is
                        // swallowed and ends in the plain recreate call after this block.
                        try {
                            Object token = n4.c.get(activity);
                            // A null token or a null object from field b skips the reflective work
                            // and also falls back to plain recreate.
                            if (token != null) {
                                Object activityThread = n4.b.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    m4 callbacks = new m4(activity);
                                    // The callbacks are registered before the relaunch so they are
                                    // in place for the lifecycle events the relaunch causes.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new jw4(callbacks, token, (byte) 2));
                                    boolean relaunch = sdkInt == 26 || sdkInt == 27;
                                    try {
                                        if (relaunch) {
                                            // Nine positional arguments (token, nulls, 0 and false
                                            // flags) must match the reflected method's parameter
                                            // list, or invoke throws and the catch below takes
                                            // over.
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // In a finally block, so this second posted task is queued
                                        // even when the relaunch or recreate throws.
                                        handler.post(new jw4(application, callbacks, (byte) 3));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Fallback for old API levels without the reflected members, null tokens and
                    // any failure above.
                    activity.recreate();
                }
                return;
            case 2:
                ((pd0) this.target).a();
                return;
            case 3:
                // The frame handler is reached through the target's c.b; frameTime stamps every
                // animation stepped in this frame.
                r6 animationHandler = (r6) ((r6) this.target).c.b;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = animationHandler.b;
                long now = SystemClock.uptimeMillis();
                // Finished animations are set to null rather than removed, so the size and indices
                // stay stable during this loop; null slots are skipped and compacted after it.
                for (int index = 0; index < animations.size(); index++) {
                    cl2 animation = (cl2) animations.get(index);
                    if (animation != null) {
                        hj2 delayedStartTimes = animationHandler.a;
                        Long startTime = (Long) delayedStartTimes.get(animation);
                        // A delayed animation is skipped while its start time is at or after now;
                        // once passed, its entry is dropped and it animates this frame.
                        if (startTime != null) {
                            if (startTime.longValue() >= now) {
                                continue;
                            }
                            delayedStartTimes.remove(animation);
                        }
                        long lastFrameTime = animation.g;
                        // A zero last-frame time marks the first frame: the time is recorded and
                        // the current value published without a physics step.
                        if (lastFrameTime == 0) {
                            animation.g = frameTime;
                            animation.c(animation.b);
                        } else {
                            animation.g = frameTime;
                            float durationScale = cl2.b().g;
                            // A duration scale of 0 makes the step 2147483647 ms, which drives the
                            // spring to rest at once; otherwise elapsed time is divided by the
                            // scale, e.g. 16 ms at scale 0.5 becomes 32 ms.
                            long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                            float pendingPosition = animation.l;
                            boolean finished;
                            // When m is set the physics step is skipped: the value snaps to the
                            // spring's final position k.i, velocity becomes 0 and the animation
                            // finishes.
                            if (animation.m) {
                                // Float.MAX_VALUE in l is the sentinel for no pending final
                                // position; the pending one is applied and the sentinel restored.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animation.k.i = pendingPosition;
                                    animation.l = Float.MAX_VALUE;
                                }
                                animation.b = (float) animation.k.i;
                                animation.a = 0.0f;
                                animation.m = false;
                                finished = true;
                            } else {
                                float position;
                                // With a pending final position the step is split: half the delta
                                // toward the old target, then the new target is set and the other
                                // half stepped; a 33 ms delta gives two 16 ms halves.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    long halfDelta = deltaTime / 2L;
                                    tf0 halfState = animation.k.c(animation.b, animation.a, halfDelta);
                                    dl2 spring = animation.k;
                                    spring.i = animation.l;
                                    animation.l = Float.MAX_VALUE;
                                    tf0 state = spring.c(halfState.a, halfState.b, halfDelta);
                                    position = state.a;
                                    animation.b = position;
                                    animation.a = state.b;
                                } else {
                                    tf0 state = animation.k.c(animation.b, animation.a, deltaTime);
                                    position = state.a;
                                    animation.b = position;
                                    animation.a = state.b;
                                }
                                // Clamps the value into [-Float.MAX_VALUE, Float.MAX_VALUE];
                                // -3.4028235E38F is -Float.MAX_VALUE.
                                float max = Math.max(position, -3.4028235E38F);
                                animation.b = max;
                                float clamped = Math.min(max, Float.MAX_VALUE);
                                animation.b = clamped;
                                float velocity = animation.a;
                                dl2 finalSpring = animation.k;
                                // Finished only when both |velocity| < e and |position - target| <
                                // d; a NaN fails both comparisons and keeps it running.
                                if (!(Math.abs(velocity) < finalSpring.e) || !(Math.abs(clamped - ((float) finalSpring.i)) < finalSpring.d)) {
                                    finished = false;
                                } else {
                                    animation.b = (float) animation.k.i;
                                    animation.a = 0.0f;
                                    finished = true;
                                }
                            }
                            float min = Math.min(animation.b, Float.MAX_VALUE);
                            animation.b = min;
                            animation.b = Math.max(min, -3.4028235E38F);
                            // The clamped value is published on every stepped frame, including the
                            // final one.
                            animation.c(animation.b);
                            // Finishing clears f and removes the animation from the delayed map.
                            // Its list slot is nulled so the outer loop's indices stay valid, and
                            // the handler's f flag is raised so the slot is compacted after the
                            // loop.
                            if (finished) {
                                ArrayList listeners = animation.i;
                                animation.f = false;
                                r6 currentHandler = cl2.b();
                                currentHandler.a.remove(animation);
                                ArrayList handlerAnimations = currentHandler.b;
                                int indexOf = handlerAnimations.indexOf(animation);
                                if (indexOf >= 0) {
                                    handlerAnimations.set(indexOf, null);
                                    currentHandler.f = true;
                                }
                                animation.g = 0L;
                                animation.c = false;
                                // Listener work happens only when the progress drawable is at
                                // level 10000, the top of the Drawable level range.
                                for (int listenerIndex = 0; listenerIndex < listeners.size(); listenerIndex++) {
                                    if (listeners.get(listenerIndex) != null) {
                                        oi progressView = ((li) listeners.get(listenerIndex)).a;
                                        if (progressView.getProgressDrawable() != null && progressView.getProgressDrawable().getLevel() == 10000) {
                                            mi showRunnable = progressView.C;
                                            // A view that is not VISIBLE (0) just has callback B
                                            // removed; a visible one runs C now or after the
                                            // remaining minimum show time.
                                            if (progressView.getVisibility() != 0) {
                                                progressView.removeCallbacks(progressView.B);
                                            } else {
                                                progressView.removeCallbacks(showRunnable);
                                                long elapsed = SystemClock.uptimeMillis() - progressView.e;
                                                long minShowTime = progressView.d;
                                                // E.g. shown at 1000 ms with a 500 ms minimum and
                                                // now 1200 ms: elapsed is 200, so C is posted with a
                                                // 300 ms delay.
                                                if (elapsed >= minShowTime) {
                                                    showRunnable.run();
                                                } else {
                                                    progressView.postDelayed(showRunnable, minShowTime - elapsed);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Null listener entries are removed back to front so each removal
                                // does not shift entries still to be checked.
                                for (int size = listeners.size() - 1; size >= 0; size--) {
                                    if (listeners.get(size) == null) {
                                        listeners.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                // Null slots are compacted once per frame, only when a finish flagged the list,
                // and back to front for the same index reason.
                if (animationHandler.f) {
                    for (int removeIndex = animations.size() - 1; removeIndex >= 0; removeIndex--) {
                        if (animations.get(removeIndex) == null) {
                            animations.remove(removeIndex);
                        }
                    }
                    // On API 33 and later, once no animations remain, the duration-scale listener
                    // is unregistered and its holder cleared.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        q8 scaleListenerHolder = animationHandler.h;
                        ValueAnimator.unregisterDurationScaleChangeListener((p6) scaleListenerHolder.b);
                        scaleListenerHolder.b = null;
                    }
                    animationHandler.f = false;
                }
                // The next frame callback is posted only while animations remain; an empty list
                // ends the frame chain.
                if (animations.size() > 0) {
                    q8 choreographerHolder = animationHandler.e;
                    DispatchRunnable frameRunnable = animationHandler.d;
                    ((Choreographer) choreographerHolder.b).postFrameCallback(new q6(frameRunnable));
                    return;
                }
                return;
            case 4:
                // Always throws on the running thread. An OutOfMemoryError is rethrown as a new
                // OutOfMemoryError with the original as cause, so handlers for that type still
                // match; anything else is wrapped in a RuntimeException.
                Throwable throwable = (Throwable) this.target;
                if (throwable instanceof OutOfMemoryError) {
                    OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (27.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemoryError.initCause(throwable);
                    throw outOfMemoryError;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (27.0.0).", throwable);
            case 5:
                // Calls d() on the rc in field d first. Then, only if the ScheduledFuture in b is
                // non-null, it calls J() and runs the Runnable in c; a null future skips both.
                w9 delayedTask = (w9) this.target;
                ((rc) delayedTask.d).d();
                if (((ScheduledFuture) delayedTask.b) != null) {
                    delayedTask.J();
                    ((Runnable) delayedTask.c).run();
                    return;
                }
                return;
            case 6:
                hh host = (hh) this.target;
                h12 pendingCall = host.d;
                // c() is called only when neither the d nor the c flag of the call state is set;
                // host.c is cleared whatever happens, including when d is null.
                if (pendingCall != null) {
                    zp2 callState = (zp2) pendingCall.b;
                    if (!callState.d && !callState.c) {
                        pendingCall.c();
                    }
                }
                host.c = null;
                return;
            case 7:
                zj task = (zj) this.target;
                task.b.e(task);
                return;
            case 8:
                ((CarouselLayoutManager) this.target).q0();
                return;
            case 9:
                ((qs) this.target).s(true);
                return;
            case 10:
                ((sw) this.target).invalidateOptionsMenu();
                return;
            case 11:
                // Runs the pending Runnable once and clears it, so running this dispatch again
                // does nothing; if the Runnable throws, the field is not cleared.
                qw pendingHolder = (qw) this.target;
                Runnable runnable = pendingHolder.b;
                if (runnable != null) {
                    runnable.run();
                    pendingHolder.b = null;
                    return;
                }
                return;
            case 12:
                vw.b((vw) this.target);
                return;
            case 13:
                ((g10) this.target).d().g(new mw0("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", (byte) 3));
                return;
            case 14:
                ((n10) this.target).d().g(new mw0("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", (byte) 3));
                return;
            case 17:
                rf0 dropdown = (rf0) this.target;
                // s() is passed the current popup state before m is updated, so it can still read
                // the previous value from m.
                boolean popupShowing = dropdown.h.isPopupShowing();
                dropdown.s(popupShowing);
                dropdown.m = popupShowing;
                return;
            case 18:
                kr0 loader = (kr0) this.target;
                // With no callback n registered, the font is not fetched at all; the check is
                // taken under lock c, the same lock later result delivery uses.
                synchronized (loader.c) {
                    if (loader.n == null) {
                        return;
                    }
                }
                try {
                    ur0 font = loader.b();
                    int status = font.e;
                    if (status == 2) {
                        synchronized (loader.c) {
                        }
                    }
                    // Any status other than 0, including 2, throws; the catch below turns it into
                    // an error callback.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    gh2 metadataRepo;
                    try {
                        Method beginMethod = ev2.b;
                        // Trace sections must be ended on the thread that began them; each
                        // endSection sits in a finally so a failed build still closes its section.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        ur0[] fonts = {font};
                        wy2 impl = lw2.a;
                        qh5.e("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = lw2.a.h(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = xp.s(loader.a, font.a);
                        // A null buffer or a null typeface becomes a RuntimeException and is
                        // reported through the error path.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new gh2(typeface, oj3.g(buffer));
                        } finally {
                            Method endMethod = ev2.b;
                            Trace.endSection();
                        }
                    } finally {
                        Method outerEndMethod = ev2.b;
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // since the first check; a null callback means the result is dropped.
                    synchronized (loader.c) {
                        l41 loadCallback = loader.n;
                        if (loadCallback != null) {
                            loadCallback.r(metadataRepo);
                        }
                    }
                    // a() is called on both the success and failure paths, after the callback has
                    // been notified.
                    loader.a();
                    return;
                } catch (Throwable error) {
                    synchronized (loader.c) {
                        l41 errorCallback = loader.n;
                        if (errorCallback != null) {
                            errorCallback.q(error);
                        }
                    }
                    loader.a();
                    return;
                }
            case 19:
                xs0 fragment = (xs0) this.target;
                // The saved Bundle is handed to fragmentState.e.C and then nulled, so it is
                // consumed only once.
                zt0 fragmentState = fragment.N1;
                Bundle savedState = fragment.d;
                fragmentState.e.C(savedState);
                fragment.d = null;
                return;
            case 21:
                pq0 backfillScheduler = (pq0) this.target;
                gh2 backfiller = (gh2) backfillScheduler.c;
                // Runs the backfill through h() under the label "Backfill Indexes" and logs the
                // returned document count.
                sp0.c(1, "IndexBackfiller", "Documents written: %s", (Integer) ((nd2) backfiller.b).h("Backfill Indexes", new u5(backfiller, (byte) 12)));
                ((rc) backfillScheduler.b).b(qc.INDEX_BACKFILL, 60000L, new DispatchRunnable(backfillScheduler, (byte) 21));
                return;
            case 22:
                bk gcScheduler = (bk) this.target;
                te collector = (te) gcScheduler.d;
                zx0 referenceSet = (zx0) gcScheduler.e;
                // Runs collection through h() under "Collect garbage", then sets b and queues the
                // next run 300000 ms (5 min) later.
                ag1 gcResults = (ag1) ((nd2) collector.b).h("Collect garbage", new uj(collector, referenceSet, (byte) 7));
                gcScheduler.b = true;
                ((rc) gcScheduler.c).b(qc.GARBAGE_COLLECTION, 300000L, new DispatchRunnable(gcScheduler, (byte) 22));
                return;
            case 23:
                MaterialButton materialButton = (MaterialButton) this.target;
                int[] drawableState = MaterialButton.P1;
                // Calls r() on the button.
                materialButton.r();
                return;
            case 24:
                y71 popupTask = (y71) this.target;
                qj1 popupCallback = (qj1) popupTask.b;
                // With no callback in b, nothing happens; otherwise it receives c, d and true.
                if (popupCallback != null) {
                    popupCallback.b((pj1) popupTask.c, (View) popupTask.d, true);
                }
                return;
            case 25:
                wu1 tracker = (wu1) this.target;
                // Clears the timer field first. It then requires state 1, failing with the given
                // message otherwise, logs the timeout text and moves to state 3.
                tracker.c = null;
                sc4.k(tracker.a == 1, "Timer should be canceled if we transitioned to a different state.");
                Locale locale = Locale.ENGLISH;
                tracker.a("Backend didn't respond within 10 seconds\n");
                tracker.b(3);
                return;
            case 26:
                ((ey1) this.target).s();
                return;
            case 27:
                ((hy1) this.target).s();
                return;
            case 28:
                ActivityLifecycleObserver observer = (ActivityLifecycleObserver) this.target;
                ub1 registry = observer.registry;
                // With no resumed activities, pendingResume is set and ON_PAUSE dispatched; with
                // none started as well, ON_STOP follows, so both counts at 0 give ON_PAUSE then
                // ON_STOP.
                if (observer.resumedCount == 0) {
                    observer.pendingResume = true;
                    registry.d(fb1.ON_PAUSE);
                }
                // ON_STOP also fires when resumedCount is nonzero but pendingResume was already
                // set by an earlier run and startedCount is 0.
                if (observer.startedCount == 0 && observer.pendingResume) {
                    registry.d(fb1.ON_STOP);
                    observer.stopped = true;
                    return;
                }
                return;
            default:
                ((i52) this.target).m();
                return;
        }
    }
}
