/*
 * Future transform that applies an ExceptionFunction to the failure cause and passes a successful
 * input value through unchanged.
 */
package unnamed;

public final class ExceptionallyTransform extends AbstractFutureTransform {

  @Override
  public final Object transformException(Object function, Throwable cause) {
    return ((ExceptionFunction) function).apply(cause);
  }

  @Override
  public final void onSuccess(Object successValue) {
    set(successValue);
  }

  public ExceptionallyTransform(PendingFuture input, Class exceptionType, Object function) {
    super(input, exceptionType, function);
  }
}
