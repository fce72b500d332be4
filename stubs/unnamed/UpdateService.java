// Stand-in for Play in-app update: the service the update manager asks. There is no Play Store to
// bind here, so it has no connection and the app's own -9 failure path runs.
package unnamed;

public final class UpdateService {
    public static final VariantType logger = new VariantType("AppUpdateService");
    /** The connection to the Play Store's update service: none here. */
    public final ServiceConnector connection = null;
}
