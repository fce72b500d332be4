/*
 * Runnable that finishes a measurement-service connection; mode 0 logs to the debug log, and every
 * other mode logs to the verbose log and then stops the client's executor. Both paths clear the
 * connecting flag under the connection's lock. If the client is not already connected, they then
 * check the worker thread, store the bound service, reset the idle timer and flush pending work.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectedTask implements Runnable {
   public final byte mode;
   public final MeasurementService binder;
   public final MeasurementServiceConnection connection;

   public ServiceConnectedTask(MeasurementServiceConnection connection, MeasurementService binder, byte mode) {
      this.mode = mode;
      this.binder = binder;
      this.connection = connection;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0: {
         MeasurementServiceConnection owner = this.connection;
         // Holding the connection's monitor keeps the flag change and the service hand-off
         // together as one step.
         synchronized(owner) {
            owner.connecting = false;
            MeasurementClient client = owner.client;
            // A client that is already connected keeps its current service.
            if (!client.isConnected()) {
               MeasurementLogger logger = ((MeasurementHost)client.host).logger;
               MeasurementHost.ensureInitialized(logger);
               logger.debugLog.log("Connected to service");
               MeasurementService service = this.binder;
               client.checkOnWorker();
               client.service = service;
               client.resetIdleTimer();
               // Flushing comes after the service is stored, so queued work can use it.
               client.flushPending();
            }
         }
         return;
      }
      default: {
         MeasurementServiceConnection owner = this.connection;
         synchronized(owner) {
            owner.connecting = false;
            MeasurementClient client = owner.client;
            if (!client.isConnected()) {
               MeasurementLogger logger = ((MeasurementHost)client.host).logger;
               MeasurementHost.ensureInitialized(logger);
               logger.verboseLog.log("Connected to remote service");
               MeasurementService service = this.binder;
               client.checkOnWorker();
               client.service = service;
               client.resetIdleTimer();
               client.flushPending();
            }
         }

         // The executor is stopped outside the lock, and the field is nulled so that a second run
         // skips it.
         MeasurementClient client = this.connection.client;
         ExecutorService executor = client.executor;
         if (executor != null) {
            executor.shutdownNow();
            client.executor = null;
         }

         return;
      }
      }
   }
}
