/*
 * Timeout exception that records an empty stack trace, since Throwable's constructor calls the
 * overridden fillInStackTrace.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

/** Lightweight exception that doesn't have a stacktrace. */
public final class LightweightTimeoutException extends TimeoutException {

  public LightweightTimeoutException(String message) {
    super(message);
  }

  @Override
  public final synchronized Throwable fillInStackTrace() {
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
