// Stand-in for Play in-app update: the failure of an update request, with its error code
// (-9: the Play Store's service is not available).
package unnamed;

public class UpdateException extends Exception {
    public UpdateException(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
