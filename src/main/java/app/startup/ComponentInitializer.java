/*
 * Creates each startup component class at most once, in dependency order, and caches the result.
 * getInstance builds a single instance lazily with double-checked locking on the volatile field.
 * initialize creates each listed dependency before the component itself, passing the same
 * initializing set down the recursion to catch cycles. All of this runs under the static lock,
 * which Java monitors let the recursive calls take again.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import app.errors.InitializationException;
import app.tracing.TraceHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ComponentInitializer {
   public static volatile ComponentInitializer instance;
   public static final Object lock = new Object();
   public final Context appContext;
   public final HashSet<Class<?>> initializing;
   public final HashMap<Class<?>, Object> components;

   public ComponentInitializer(final Context context) {
      // Holding the application context means components never keep a short-lived Activity that a
      // caller passed in.
      this.appContext = context.getApplicationContext();
      this.initializing = new HashSet<>();
      this.components = new HashMap<>();
   }

   public static ComponentInitializer getInstance(final Context context) {
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               instance = new ComponentInitializer(context);
            }
         }
      }

      return instance;
   }

   public final Object initialize(Class<?> clazz, HashSet<Class<?>> initializing) {
      Object component;
      synchronized (lock) {
         boolean tracing = TraceHelper.isEnabled();
         try {
            if (tracing) {
               Trace.beginSection(clazz.getSimpleName());
            }
            // A class already being initialized further up the chain means a dependency cycle
            if (initializing.contains(clazz)) {
               String message = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
               // E.g. A depends on B and B on A: the nested call for A throws here, and because it
               // runs inside the try blocks of B and of A, each wraps it, so the caller gets an
               // InitializationException.
               throw new IllegalStateException(message);
            }
            if (!this.components.containsKey(clazz)) {
               initializing.add(clazz);
               try {
                  StartupComponent startupComponent = (StartupComponent) clazz.getDeclaredConstructor().newInstance();
                  List dependencies = startupComponent.dependencies();
                  if (!dependencies.isEmpty()) {
                     for (Class<?> dependency : (List<Class<?>>) dependencies) {
                        if (!this.components.containsKey(dependency)) {
                           this.initialize(dependency, initializing);
                        }
                     }
                  }
                  // create runs only after every listed dependency is in components.
                  component = startupComponent.create(this.appContext);
                  initializing.remove(clazz);
                  this.components.put(clazz, component);
               } catch (Throwable e) {
                  // Every failure surfaces as InitializationException, including reflection errors
                  // and a class that is not a StartupComponent.
                  throw new InitializationException(e);
               }
            } else {
               component = this.components.get(clazz);
            }
         } finally {
            Trace.endSection();
         }
      }

      return component;
   }
}
