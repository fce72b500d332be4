/*
 * Runnable holding a byte tag and a target object; run switches on the tag to one of many
 * unrelated jobs and casts the target to the type that branch needs. The branches cover stream
 * reset, queued delivery, reference cleanup, transport teardown, list auto-scrolling, bottom sheet
 * settling, drawer peeking, dialog dismissal, pending value posting, channel shutdown and
 * keepalive tuning. The two fields are all the branches share, so each run stands alone. A branch
 * that reposts this object, as the scroll branch does, repeats the same job on a later animation
 * frame.
 */
package unnamed;

// Library-only roles of the merged ActionRunnable2, moved unchanged out of
// src/main/java/unnamed/ActionRunnable2.java (not built). The app keeps cases 6, 15, 19 and default.

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.RasiTurnActivity2;

public final class ActionRunnable2 implements Runnable {
    /**
     * The tag must match the target's runtime class, or the cast in the chosen branch throws
     * ClassCastException.
     */
    public final byte type;
    public final Object target;

    /**
     * Fixes the tag at 9, so an object made here always runs the case 9 branch with the check as
     * its target.
     */
    public ActionRunnable2(TerminationCheck check, RpcStatus status) {
        this.type = 9;
        this.target = check;
    }

    @Override
    public final void run() {
        byte action = this.type;
        Object obj = this.target;
        // A tag with no case below falls out of the switch and run returns without doing anything.
        switch (action) {
            case 0:
                ResettableState resettable = (ResettableState) obj;
                // Moves to the initial phase with RESET status only when a reset is needed;
                // otherwise nothing changes.
                if (resettable.needsReset()) {
                    resettable.moveTo(StreamPhase.Initial, RpcStatus.RESET);
                    return;
                }
                return;
            case 1:
                DeliveryRequest request = (DeliveryRequest) obj;
                try {
                    // Delivery runs inside a tracing section, and any throwable from tracing or
                    // delivery, including one rethrown from the inner catch, ends in request.fail.
                    TaskTracing.begin();
                    DefaultHolder scope;
                    try {
                        scope = TaskTracing.SCOPE;
                        scope.getClass();
                        DeliveryQueue queue = request.queue;
                        // A closed queue is left untouched; otherwise the pending count rises by
                        // one before deliver runs, so deliver already sees the new item counted.
                        if (!queue.isClosed()) {
                            queue.pendingDeliveries += 1;
                            queue.deliver();
                        }
                    } catch (Throwable error) {
                        // The close step runs again on the error path, and a failure there is
                        // attached as suppressed, so the original error is the one that
                        // propagates.
                        try {
                            TaskTracing.SCOPE.getClass();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    scope.getClass();
                } catch (Throwable failure) {
                    request.fail(failure);
                }
                return;
            case 2:
                ReferenceCleaner cleaner = (ReferenceCleaner) obj;
                // Blocks on the reference queue and cleans up each reference as it is enqueued,
                // looping until the thread is interrupted.
                while (true) {
                    try {
                        cleaner.cleanUp((TrackedReference) ((ReferenceQueue) cleaner.queue).remove());
                    } catch (InterruptedException interrupted) {
                        // Restores the interrupt flag before leaving, so code further up the stack
                        // can still see it.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 3:
                TransportSink transportSink = (TransportSink) obj;
                ClientTransport transport = (ClientTransport) transportSink.transport;
                // The flush, the sink close and the socket close each have their own try, so an
                // IOException in one still lets the later steps run; every failure goes to
                // transport.onException.
                try {
                    FrameSink sink = transportSink.sink;
                    if (sink != null) {
                        SegmentBuffer buffer = transportSink.buffer;
                        long size = buffer.size;
                        // Writes only when bytes are buffered; a size of 0 skips the write.
                        if (size > 0) {
                            sink.write(size, buffer);
                        }
                    }
                } catch (IOException e) {
                    transport.onException(e);
                }
                try {
                    FrameSink sink = transportSink.sink;
                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException e2) {
                    transport.onException(e2);
                }
                try {
                    Socket socket = transportSink.socket;
                    if (socket != null) {
                        socket.close();
                        return;
                    }
                    return;
                } catch (IOException e3) {
                    transport.onException(e3);
                    return;
                }
            case 4:
                ListAutoScroller autoScroller = (ListAutoScroller) obj;
                DropDownList list = autoScroller.target;
                ScrollRamp ramp = autoScroller.scroller;
                // Does nothing unless animating; the first run after a start resets the ramp's
                // start, stop and last times and sets stopValue to 0.5.
                if (autoScroller.animating) {
                    if (autoScroller.needsStart) {
                        autoScroller.needsStart = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1;
                        ramp.lastTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // Scrolling continues while no stop time is set, or until the stop time plus
                    // rampDown has passed, and only while the list can still scroll; otherwise
                    // animating is cleared and this runnable is not reposted.
                    if ((ramp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= ramp.stopTime + ramp.rampDown) && autoScroller.canScroll()) {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL; it is sent once, when needsCancel is set,
                            // so the list ends its current touch stream before scripted scrolling
                            // starts.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            list.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A lastTime of zero means the ramp was never started, which is reported
                        // as an error instead of scrolling.
                        if (ramp.lastTime != 0) {
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float value = ramp.valueAt(now);
                            long elapsed = now - ramp.lastTime;
                            ramp.lastTime = now;
                            // Scales elapsed time by 4v(1 - v). For example, 16 ms at value 0.5
                            // gives 16 × 1 × velocity, and value 0.25 gives 16 × 0.75 × velocity.
                            // The int cast truncates toward zero.
                            int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.velocity);
                            autoScroller.listView.scrollListBy(delta);
                            WeakHashMap animators = ViewState.animators;
                            // Reposting this runnable makes the scroll run again each frame until
                            // a stop condition above is met.
                            list.postOnAnimation(this);
                            return;
                        } else {
                            ErrorReporter.report("Cannot compute scroll delta before calling start()");
                            return;
                        }
                    } else {
                        autoScroller.animating = false;
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                SettleTracker tracker = (SettleTracker) obj;
                // Cleared first, so a new settle task may be posted while this one runs.
                tracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.O1;
                // While the drag helper is still settling, settleTo is called again with the
                // target state; once settling ends, M is called with the target state only when N1
                // is 2.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    int sheetState = bottomSheetBehavior.N1;
                    if (sheetState == 2) {
                        bottomSheetBehavior.M(tracker.targetState);
                        return;
                    }
                    return;
                }
                tracker.settleTo(tracker.targetState);
                return;
            case 7:
                // Two known failures are swallowed: dismissing after the state is saved, and a
                // null host handler. Any other IllegalStateException or NullPointerException is
                // rethrown.
                try {
                    FragmentDismisser.dismissNow((FragmentDismisser) obj);
                    return;
                } catch (IllegalStateException stateError) {
                    if (!TextUtils.equals(stateError.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw stateError;
                    }
                    return;
                } catch (NullPointerException nullError) {
                    if (!TextUtils.equals(nullError.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw nullError;
                    }
                    return;
                }
            case 8:
                ReadyCallback readyCallback = (ReadyCallback) obj;
                // Once a failure is recorded, this branch skips the listener; a throw from onReady
                // is stored as CALLBACK_FAILED with its cause and is also reported to errorSink.
                if (readyCallback.failure == null) {
                    try {
                        readyCallback.listener.onReady();
                        return;
                    } catch (Throwable error) {
                        readyCallback.failure = RpcStatus.CALLBACK_FAILED.withCause(error).withDescription("Failed to call onReady.");
                        readyCallback.errorSink.report("Failed to call onReady.", error);
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                // Passes the message and the channel's shutdown flag to ox0.z; the channel is
                // reached through the check's channelRef.
                ox0.z("Channel must have been shut down", ((ChannelCore) ((TerminationCheck) obj).channelRef.value).shutdown.get());
                return;
            case 10:
                ((Serializable2) ((DeferredAction) obj).target).invoke();
                return;
            case 11:
                FragmentBase fragmentBase = (FragmentBase) obj;
                fragmentBase.dismissListener.onDismiss(fragmentBase.dialog);
                return;
            case 12:
                DrawerPeekTask peekTask = (DrawerPeekTask) obj;
                DrawerLayout drawerLayout = peekTask.drawer;
                int edgeSize = peekTask.dragHelper.edgeSize;
                byte gravity = peekTask.gravity;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT; the drawer is looked up
                // through f for the matching side.
                boolean isLeft = gravity == 3;
                View drawerView = isLeft ? drawerLayout.f(3) : drawerLayout.f(5);
                // The target left edge leaves edgeSize pixels showing. A left drawer 300 wide with
                // an edge of 20 gives -280, and a right drawer in a 1080-wide layout gives 1060. A
                // missing left drawer gives edgeSize.
                int finalLeft = isLeft ? (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize : drawerLayout.getWidth() - edgeSize;
                // Peeks only if the drawer exists, still lies further out than the target and i
                // returns 0 for it.
                if (drawerView != null && ((isLeft && drawerView.getLeft() < finalLeft) || (!isLeft && drawerView.getLeft() > finalLeft)) && drawerLayout.i(drawerView) == 0) {
                    DrawerParams params = (DrawerParams) drawerView.getLayoutParams();
                    peekTask.dragHelper.slideTo(drawerView, finalLeft, drawerView.getTop());
                    params.peeking = true;
                    drawerLayout.invalidate();
                    // The drawer on the opposite side is passed to c with true before touches are
                    // cancelled.
                    View otherDrawer = drawerLayout.f(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.c(otherDrawer, true);
                    }
                    if (!drawerLayout.I) {
                        long eventTime = SystemClock.uptimeMillis();
                        MotionEvent drawerCancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(drawerCancelEvent);
                        }
                        drawerCancelEvent.recycle();
                        drawerLayout.I = true;
                        return;
                    }
                    return;
                }
                return;
            case 13:
                DropDownList dropDownList = (DropDownList) obj;
                // Clears the pending task reference before refreshing the drawable state, so the
                // list no longer points at this task.
                dropDownList.pendingTask = null;
                dropDownList.drawableStateChanged();
                return;
            case 14:
                ((RefreshableView) obj).refresh();
                return;
            case 16:
                FadeController fadeController = (FadeController) obj;
                ValueAnimator valueAnimator = fadeController.animator;
                byte animationState = fadeController.animationState;
                // State 1 cancels the running animator first and state 2 fades from where it is;
                // any other state returns. Both move to state 3 and animate from the current value
                // down to 0 over 500 ms.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fadeController.animationState = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 17:
                PendingHost pendingHost = (PendingHost) obj;
                // Flushes only when something is pending.
                if (pendingHost.pending != null) {
                    pendingHost.flush();
                    return;
                }
                return;
            case 18:
                ((DelegateSource) obj).update(true);
                return;
            case 20:
                SubchannelState subchannel = (SubchannelState) ((AddressChange) obj).subchannel;
                // The active transport is read before both fields are cleared, so shutdown reaches
                // the transport that was current when this ran.
                ManagedTransport activeTransport = subchannel.activeTransport;
                subchannel.pendingTransport = null;
                subchannel.activeTransport = null;
                activeTransport.shutdown(RpcStatus.TRANSPORT_CLOSED.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            case 21:
                MutableData data = (MutableData) obj;
                Object pending;
                // Takes the pending value and resets it to NOT_SET under the lock, then applies it
                // outside the lock, so setValue runs without holding dataLock.
                synchronized (data.dataLock) {
                    pending = data.pendingData;
                    data.pendingData = MutableData.NOT_SET;
                }
                data.setValue(pending);
                return;
            case 22:
                ChannelCore channel = ((ChannelTask) obj).channel;
                Logger logger = ChannelCore.LOGGER;
                // Queued tasks are drained before the name resolver refresh, which happens only
                // while the channel is active.
                channel.taskQueue.drain();
                if (channel.active) {
                    channel.nameResolver.refresh();
                    return;
                }
                return;
            case 23:
                SubchannelState holderSubchannel = ((SubchannelHolder) obj).subchannel;
                RpcStatus shutdownStatus = ChannelCore.SHUTDOWN_STATUS;
                // Shutdown is not done here; it is queued on the subchannel's own executor with
                // the channel's shutdown status.
                holderSubchannel.executor.execute(new ShutdownTask(holderSubchannel, shutdownStatus, (byte) 0));
                return;
            case 24:
                KeepAliveBump bump = (KeepAliveBump) obj;
                long current = bump.current;
                // Doubles the keepalive time, so 10 s in nanos becomes 20 s; if doubling overflows
                // to a negative value, Math.max keeps the current one.
                long max = Math.max(2 * current, current);
                KeepAliveTuner tuner = (KeepAliveTuner) bump.tuner;
                // compareAndSet succeeds only if no other thread changed the value since current
                // was read, so bumps made from the same reading raise it once and log once.
                if (tuner.keepAliveNanos.compareAndSet(current, max)) {
                    KeepAliveTuner.LOGGER.log(Level.WARNING, "Increased {0} to {1}", new Object[]{"keepalive time nanos", Long.valueOf(max)});
                    return;
                }
                return;
            case 25:
                ClientTransport clientTransport = (ClientTransport) obj;
                // Under the lock the stream limit is raised to Integer.MAX_VALUE, and whether
                // pending streams are empty is passed to ox0.z with its message; the start task
                // runs on the executor after the lock is released.
                synchronized (clientTransport.lock) {
                    ClientTransport lockedTransport = (ClientTransport) obj;
                    lockedTransport.streamLimit = Integer.MAX_VALUE;
                    ox0.z("Pending streams detected during transport start. RPCs should not be started before transport is ready.", lockedTransport.pendingStreams.isEmpty());
                }
                ClientTransport startingTransport = (ClientTransport) obj;
                startingTransport.executor.execute(startingTransport.startTask);
                return;
            case 26:
                // Rethrows the stored exception, wrapped in a RuntimeException, on whichever
                // thread runs this.
                throw new RuntimeException((Exception) obj);
            case 27:
                ViewGroup viewGroup = ((ListHost) obj).listContainer;
                // The container reports itself as an available focusable view.
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            case 28:
                ((RedrawTarget) obj).redraw();
                return;
        }
    }
}
