/*
 * Forwards platform events to a DelegateSource, with the event kind chosen by the byte given at
 * construction: 0 for a Configuration, 1 for an Integer level, 2 for MultiWindowModeInfo, and any
 * other value for PictureInPictureModeInfo. Each branch dispatches only while the owner reports
 * isActive(), and always passes false.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigEventConsumer implements ValueConsumer {
    public final byte kind;
    public final DelegateSource owner;

    public ConfigEventConsumer(DelegateSource delegateSource, byte kind) {
        this.kind = kind;
        this.owner = delegateSource;
    }

    @Override
    public final void accept(Object obj) {
        // An object that does not match the chosen kind throws ClassCastException at its cast.
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                DelegateSource delegateSource = this.owner;
                if (delegateSource.isActive()) {
                    delegateSource.dispatchConfigurationChanged(false);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                DelegateSource delegateSource2 = this.owner;
                // Only a level of exactly 80 triggers dispatchLowMemory; any other value is
                // dropped.
                if (delegateSource2.isActive() && num.intValue() == 80) {
                    delegateSource2.dispatchLowMemory(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeInfo multiWindowInfo = (MultiWindowModeInfo) obj;
                DelegateSource delegateSource3 = this.owner;
                if (delegateSource3.isActive()) {
                    boolean inMultiWindowMode = multiWindowInfo.inMultiWindowMode;
                    delegateSource3.dispatchMultiWindowModeChanged(false);
                    return;
                }
                return;
            default:
                PictureInPictureModeInfo pictureInPictureInfo = (PictureInPictureModeInfo) obj;
                DelegateSource delegateSource4 = this.owner;
                if (delegateSource4.isActive()) {
                    boolean inPictureInPictureMode = pictureInPictureInfo.inPictureInPictureMode;
                    delegateSource4.dispatchPictureInPictureModeChanged(false);
                    return;
                }
                return;
        }
    }
}
