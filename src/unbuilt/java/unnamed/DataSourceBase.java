/*
 * Abstract base with abstract start and cancel; getResult, setItems and attach throw
 * NullPointerException unless a subclass overrides them.
 */
package unnamed;

import java.util.List;

public abstract class DataSourceBase {
   public abstract void cancel();

   public Object getResult() {
      throw null;
   }

   public abstract void start();

   public void setItems(List list) {
      throw null;
   }

   public void attach(ResultSink sink) {
      throw null;
   }
}
