package dispatch.base;

import runtime.Key;

import dispatch.ContinuationInterceptor;
import dispatch.CoroutineDispatcher;

public abstract class DispatchBase extends CoroutineDispatcher implements ContinuationInterceptor {
   /**
    * Private, so subclasses must go through the Key-taking constructor.
    */
   private DispatchBase() {
   }

   public DispatchBase(Key marker) {
      this();
   }
}
