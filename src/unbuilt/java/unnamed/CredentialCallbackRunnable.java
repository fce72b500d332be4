/*
 * Runnable that acts on a CredentialCallback according to a mode byte. Modes 0 to 6 each call a
 * different static helper on CredentialProviderPlayServicesImpl with the callback. Mode 7 delivers
 * an error saying the selector UI could not launch, and any other value delivers a "No provider
 * data returned." error. Both errors are built as CredentialError with kind byte 3.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class CredentialCallbackRunnable implements Runnable {
    /**
     * Set once in the constructor and read on each run to pick the branch.
     */
    public final byte mode;
    public final CredentialCallback callback;

    public CredentialCallbackRunnable(CredentialCallback callback, byte mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.mode;
        CredentialCallback credentialCallback = this.callback;
        switch (b) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(credentialCallback);
                break;
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(credentialCallback);
                break;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(credentialCallback);
                break;
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(credentialCallback);
                break;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(credentialCallback);
                break;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(credentialCallback);
                break;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(credentialCallback);
                break;
            case 7:
                // This error says the context passed in should be based on an Activity.
                credentialCallback.deliverError(new CredentialError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", (byte) 3));
                break;
            // Covers 8 and above and also negative bytes.
            default:
                credentialCallback.deliverError(new CredentialError("No provider data returned.", (byte) 3));
                break;
        }
    }
}
