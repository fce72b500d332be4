/*
 * ThreadFactory whose kind picks how each new thread is built. Kinds 0 to 3 create differently
 * named or wrapped threads. Any other kind, DEFAULT included, creates a thread named
 * "ProcessStablePhenotypeFlag".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ConfigurableThreadFactory implements ThreadFactory {
    public final byte kind;
    public ConfigurableThreadFactory(byte kind){
        this.kind=kind;
    }
    /**
     * Kind 4 falls through to the default branch.
     */
    public static final ConfigurableThreadFactory DEFAULT=new ConfigurableThreadFactory((byte)4);
    @Override
    public final Thread newThread(Runnable runnable){
        switch (kind) {
            case 0:
                // The runnable is wrapped before it is given to the thread.
                return new Thread(new WrappedRunnable(runnable,(byte)0), "glide-active-resources");
            case 1:
                return new FactoryThread(runnable, (byte)1);
            case 2:
                return new FactoryThread(runnable,"fonts-androidx");
            case 3:
                return new FactoryThread(runnable,(byte)3);
            default:
                Object obj=PhenotypeFlagState.instance;
                return new Thread(runnable,"ProcessStablePhenotypeFlag");
        }
    }
}
