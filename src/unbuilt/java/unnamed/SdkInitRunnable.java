/*
 * Runnable that logs start-up measurement events with a timestamp fixed at construction, through
 * the event logger in the D field of the g95 it holds. The constructor that takes the dynamite
 * service gives mode 0, and the other gives mode 1.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class SdkInitRunnable implements Runnable {
	// 0: started by the dynamite service, otherwise only the sdk_init event is logged
	public final byte mode;
	public final g95 service;
	public final long timestamp;

	public SdkInitRunnable(AppMeasurementDynamiteService dynamiteService, g95 appMeasurement, long timestamp) {
		mode = 0;
		service = appMeasurement;
		this.timestamp = timestamp;
	}

	public SdkInitRunnable(g95 appMeasurement, long timestamp) {
		mode = 1;
		service = appMeasurement;
		this.timestamp = timestamp;
	}

	@Override
	public final void run() {
		byte mode = this.mode;
		long timestamp = this.timestamp;
		g95 service = this.service;
		switch (mode) {
			case 0: {
				qq3 config = service.d;
				we5 eventLogger = service.D;
				// The two checks are independent, so a run may log legacy_initialize, sdk_init,
				// both or neither; sdk_init needs both k45.l1 and k45.S0 to pass.
				if (config.W0(null, k45.g1)) {
					g95.l(eventLogger);
					eventLogger.m1("legacy_initialize");
				}
				if (config.W0(null, k45.l1) && config.W0(null, k45.S0)) {
					g95.l(eventLogger);
					eventLogger.o1("sdk_init", timestamp);
				}
				break;
			}
			default: {
				we5 eventLogger = service.D;
				g95.l(eventLogger);
				eventLogger.o1("sdk_init", timestamp);
				break;
			}
		}
	}
}
