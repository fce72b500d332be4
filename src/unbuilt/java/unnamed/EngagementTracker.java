/*
 * Measures the time between engagement records. When at least a second has passed, or the caller
 * forces it, it logs the duration, builds a parameter bundle, may send an "auto" event and
 * reschedules its timer. startTime marks the last recorded point and lastTime the point that
 * durations are taken from. Both begin at SystemClock.elapsedRealtime, so timestamps must come
 * from that same clock.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTracker extends ComponentBase {
    public final EngagementHandler timer;
    public long lastTime;
    public long startTime;

    public EngagementTracker(MeasurementContext measurementContext) {
        super(measurementContext);
        this.timer = new EngagementHandler(this, (MeasurementContext) context, (byte) 1);

        ((MeasurementContext) context).clock.getClass();
        this.startTime = this.lastTime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns true when a record was made. pauseLongTrack forces recording under one second, and
     * stopLongTrack keeps the delta measured from startTime, leaves lastTime untouched and skips
     * sending the event.
     */
    public final boolean recordEngagement(boolean pauseLongTrack, boolean stopLongTrack, long timestamp) {
        checkInitialized();
        final MeasurementContext service = (MeasurementContext) context;
        boolean eventsEnabled = service.isEnabled();

        MeasurementLogger logger = service.logger;
        if (eventsEnabled) {
            Storage storage = service.storage;
            MeasurementContext.checkStorage(storage);
            SessionStorage engagementTime = storage.lastEngagementTime;

            service.clock.getClass();
            engagementTime.set(System.currentTimeMillis());
        }
        // For example, startTime 5000 and timestamp 5600 give a delta of 600, so without
        // pauseLongTrack nothing is recorded and false is returned.
        long delta = timestamp - startTime;
        if (pauseLongTrack || delta >= 1000) {
            if (!stopLongTrack) {
                delta = timestamp - lastTime;
                lastTime = timestamp;
            }
            MeasurementContext.checkLogger(logger);
            logger.verbose.log(delta, "Recording user engagement, ms");
            Bundle bundle = new Bundle();
            bundle.putLong("", delta);
            boolean isAdsCollectionEnabled = !service.config.isAdsCollectionDisabled();
            ParamBuilder paramBuilder = service.paramBuilder;
            MeasurementContext.checkComponent(paramBuilder);
            MeasurementHelper.addParams(paramBuilder.buildParams(isAdsCollectionEnabled), bundle, true);
            if (!stopLongTrack) {
                EventLogger eventLogger = service.eventLogger;
                MeasurementContext.checkComponent(eventLogger);
                eventLogger.logEvent("auto", "", bundle);
            }
            // Resets the window, so the next one-second check counts from this record.
            startTime = timestamp;
            EngagementHandler delayedTimer = this.timer;
            // Cancelling first drops any pending run before a new one is scheduled at the
            // engagementInterval flag's delay.
            delayedTimer.cancel();
            delayedTimer.schedule((Long) Flags.engagementInterval.get(null));
            return true;
        }
        MeasurementContext.checkLogger(logger);
        logger.verbose.log(delta, "Screen exposed for less than 1000 ms. Event not sent. time");
        return false;
    }
}
