package dispatch.base;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DispatchBase extends CoroutineDispatcher implements ContinuationInterceptor {
   /**
    * Private, so subclasses must go through the DefaultConstructorMarker-taking constructor.
    */
   private DispatchBase() {
   }

   public DispatchBase(DefaultConstructorMarker marker) {
      this();
   }
}
