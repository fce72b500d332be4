/*
 * Routes each broadcast to one handler, chosen by the type byte fixed at construction, and casts
 * the stored payload to the class that branch expects. Type 0 notifies a connection listener only
 * when the active network is connected. Type 1 forwards to a broadcast target. Type 2 turns
 * airplane-mode and connectivity broadcasts into handler messages 10 and 9. Any other type checks
 * the intent and action, then posts a scheduler task when batches are available and logs a warning
 * otherwise.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public final class DispatchingReceiver extends BroadcastReceiver {

    /**
     * Selects the branch in onReceive; the payload must match that branch's cast, or a
     * ClassCastException is thrown.
     */
    public final byte type;
    public final Object payload;

    public DispatchingReceiver(byte type,Object object,boolean flag){
        this.type = type;
        this.payload = object;
    }

    public DispatchingReceiver(Object object,byte type){
        this.type=type;
        this.payload = object;
    }


    /**
     * This method is called when this BroadcastReceiver receives a broadcast whose
     * IntentFilter field matches the broadcast.
     *
     * @param context The Context in which a receiver is running.
     * @param intent  The Intent being received.
     */

    @Override
    public final void onReceive(Context context, Intent intent) {
        byte byte0 = type;
        Object obj = payload;
        switch (byte0)
        {
            case 0:
                // A null active NetworkInfo means there is no network, and in that case the
                // listener is not called.
                NetworkInfo networkinfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
                if(networkinfo != null && networkinfo.isConnected())
                {
                    ((ConnectionRequest)obj).listener.onConnected();
                }
                return;
            case 1:
                ((BroadcastTarget)obj).onBroadcast();
                return;
            case 2:
                Handler handler = ((NetworkDispatcher)obj).handler;
                if(intent != null)
                {
                    String s = intent.getAction();
                    if("android.intent.action.AIRPLANE_MODE".equals(s))
                    {
                        // The state extra becomes arg1 as 1 or 0; when the extra is absent,
                        // nothing is posted.
                        if(intent.hasExtra("state"))
                            handler.sendMessage(handler.obtainMessage(10, intent.getBooleanExtra("state", false) ? 1 : 0, 0));
                    } else
                    if("android.net.conn.CONNECTIVITY_CHANGE".equals(s))
                    {
                        StringBuilder keyBuilder = DispatchUtils.KEY_BUILDER;
                        // Message 9 carries the current active NetworkInfo as obj, which is null
                        // when no network is active.
                        handler.sendMessage(handler.obtainMessage(9, ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo()));
                    }
                }
                return;
            default:
                g95 measurement = (g95)obj;
                // A null intent and a null action each log a warning and return before any action
                // comparison.
                if (intent == null)
                {
                    g95.checkInitialized(measurement.logger);
                    measurement.logger.warning.log("App receiver called with null intent");
                    return;
                }
                String s = intent.getAction();
                if (s == null)
                {
                    g95.checkInitialized(measurement.logger);
                    measurement.logger.warning.log("App receiver called with null action");
                    return;
                }
                if ("com.google.android.gms.measurement.BATCHES_AVAILABLE".equals(s))
                {
                    g95.checkInitialized(measurement.logger);
                    measurement.logger.verbose.log("[sgtm] App Receiver notified batches are available");
                    MeasurementScheduler scheduler = measurement.scheduler;
                    g95.checkInitialized(scheduler);
                    // The batch work runs later on the scheduler rather than inside onReceive; the
                    // task carries this receiver and the tag 21.
                    scheduler.post(new MeasurementTask(this, (byte)21));
                    return;
                }
                g95.checkInitialized(measurement.logger);
                // Any other action is dropped after a warning.
                measurement.logger.warning.log("App receiver called with unknown action");
                return;
        }

    }
}
