/*
 * Abstract base whose constructor passes 0 to BaseObject's constructor.
 */
package app.startup.base;

import app.core.BaseObject;

public abstract class ComponentInitializerBase extends BaseObject {
   public ComponentInitializerBase() {
      super(0);
   }
}
