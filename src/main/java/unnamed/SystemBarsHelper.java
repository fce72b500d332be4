/*
 * Static wrappers over Android window and SDK-extension calls. setSystemBarsAppearance(appearance,
 * mask) changes only the flags named in mask, setting each to its value in appearance. Passing the
 * flag as both arguments turns light bars on, and passing 0 with the flag as mask turns them off,
 * separately for status and navigation bars. WindowInsetsController and
 * SdkExtensions.getExtensionVersion need API level 30 or higher.
 */
package unnamed;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class SystemBarsHelper
{
	public static int getAdServicesExtensionVersion()
	{
		return android.os.ext.SdkExtensions.getExtensionVersion(1000000);
	}

	public static void setLightStatusBars(WindowInsetsController color)
	{
		color.setSystemBarsAppearance(
		 WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
		 WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	}

	public static int getSExtensionVersion()
	{
		return android.os.ext.SdkExtensions.getExtensionVersion(android.os.Build.VERSION_CODES.S);
	}

	public static void setDarkStatusBars(WindowInsetsController controller)
	{
		controller.setSystemBarsAppearance(
		 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	}

	public static void setLightNavigationBars(WindowInsetsController controller)
	{
		controller.setSystemBarsAppearance(
		 WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
		 WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
	}

	public static void setDarkNavigationBars(WindowInsetsController controller)
	{
		controller.setSystemBarsAppearance(
		 0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
	}

	// Applies an empty mask, so no appearance flag is changed
	public static void setEmptySystemBarsAppearance(WindowInsetsController controller)
	{
		controller.setSystemBarsAppearance(0, 0);
	}
}
