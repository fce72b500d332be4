package unnamed;

public abstract class AppConstants
{
    public static final SettingsProfile DEFAULT_SETTINGS;
    
    static {
        DEFAULT_SETTINGS = SettingsProfile.DEFAULT;
        // Reading the value makes sure InitState is initialized.
        int initValue = InitState.value;
    }
}
