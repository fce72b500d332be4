/*
 * Task that reports the start or end of an ad unit's exposure to the manager's analytics API,
 * passing the timestamp held by the base task.
 */
package unnamed;

import java.util.Objects;

public final class AdUnitExposureTask extends ClientTask {
    public final byte type; // 0 begins the exposure, any other value ends it
    public final String adUnitId;
    public final ClientHolder manager;

    public AdUnitExposureTask(ClientHolder manager, String adUnitId, byte type) {
        super(manager, true);
        this.type = type;
        // Both branches store the same fields and reject a null manager, so the type only matters
        // when execute runs.
        switch (type) {
            case 1 -> {
                this.adUnitId = adUnitId;
                Objects.requireNonNull(manager);
                this.manager = manager;
            }

            default -> {
                this.adUnitId = adUnitId;
                Objects.requireNonNull(manager);
                this.manager = manager;
            }
        }

    }

    @Override
    public final void execute() {
        // The analytics API is read from the manager at run time, not at construction, and is
        // guarded by Checks.checkNotNull before use.
        switch (this.type) {
            case 0 -> {
                ClientHolder m = this.manager;
                AnalyticsApi api = m.analyticsApi;
                Checks.checkNotNull(api);
                api.beginAdUnitExposure(this.adUnitId, this.timestamp);
            }

            default -> {
                ClientHolder m = this.manager;
                AnalyticsApi api = m.analyticsApi;
                Checks.checkNotNull(api);
                api.endAdUnitExposure(this.adUnitId, this.timestamp);
            }
        }

    }
}
