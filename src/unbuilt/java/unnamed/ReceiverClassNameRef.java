/*
 * Bound property reference that returns the simple class name of its receiver, for example
 * "String" for a String.
 */
package unnamed;

public final class ReceiverClassNameRef extends BoundPropertyRef implements Producer {
   public ReceiverClassNameRef(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      return this.receiver.getClass().getSimpleName();
   }
}
