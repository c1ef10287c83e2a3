/*
 * Stands in for a VehicleEntity by routing every overridden method, including the name and
 * capacity getters and setters and getId, through
 * ProxyConfiguration$InterceptorDispatcher.intercept. Each call passes the method's reflected
 * handle, its arguments, a fallback and the interceptor held in one instance field. Getters cast
 * and, where the type is primitive, unbox the dispatcher's result; setters send their argument and
 * discard the result. The static block resolves all eleven handles once, when the class is
 * initialized. $$_hibernate_set_interceptor must supply the interceptor, which neither constructor
 * sets.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class VehicleEntity$HibernateProxy$nIn7IL2B extends VehicleEntity implements HibernateProxy, ProxyConfiguration {
  /**
   * Null until $$_hibernate_set_interceptor assigns it; every forwarding method reads it on each
   * call.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method setNameMethod;
  private static final Method getCapacityMethod;
  private static final Method toStringMethod;
  private static final Method getIdMethod;
  private static final Method setCapacityMethod;
  private static final Method equalsMethod;
  private static final Method writeReplaceMethod;
  private static final Method getNameMethod;
  private static final Method cloneMethod;
  private static final Method hashCodeMethod;

  @Override
  public boolean equals(Object o) {
    return (Boolean) ProxyConfiguration$InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
  }

  @Override
  public int hashCode() {
    // The fallback 0 is an Integer, matching the cast; null would throw NullPointerException when
    // the result is unboxed to int.
    return (Integer) ProxyConfiguration$InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  @Override
  protected Object clone() throws CloneNotSupportedException {
    return ProxyConfiguration$InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @Override
  public String toString() {
    return (String) ProxyConfiguration$InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public String getName() {
    return (String) ProxyConfiguration$InterceptorDispatcher.intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void setName(String name) {
    // The name goes into a one-element array; the dispatcher's result is dropped because setName
    // is void.
    ProxyConfiguration$InterceptorDispatcher.intercept(this, setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
  }

  public long getId() {
    // The fallback must be the Long 0L, not an int 0, for the cast to Long to succeed before
    // unboxing to long.
    return (Long) ProxyConfiguration$InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], 0L, this.$$_hibernate_interceptor);
  }

  public int getCapacity() {
    // As with hashCode, the Integer fallback 0 keeps the unboxing to int away from null.
    return (Integer) ProxyConfiguration$InterceptorDispatcher.intercept(this, getCapacityMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public void setCapacity(int capacity) {
    // capacity is autoboxed to Integer to fit in the Object array, so the interceptor receives an
    // Integer, not an int.
    ProxyConfiguration$InterceptorDispatcher.intercept(this, setCapacityMethod, new Object[]{capacity}, null, this.$$_hibernate_interceptor);
  }

  public Object writeReplace() {
    return ProxyConfiguration$InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer() {
    return (LazyInitializer) ProxyConfiguration$InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
    this.$$_hibernate_interceptor = interceptor;
  }

  public VehicleEntity$HibernateProxy$nIn7IL2B() {
  }

  /**
   * Forwards id, name and capacity to the VehicleEntity constructor; the interceptor stays null
   * afterwards.
   */
  public VehicleEntity$HibernateProxy$nIn7IL2B(long id, String name, int capacity) {
    super(id, name, capacity);
  }

  static {
    // A failed lookup escapes unchecked through rethrow and becomes ExceptionInInitializerError,
    // so the class cannot be loaded for use.
    try {
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      // The accessors are public, so getMethod on VehicleEntity is enough to find them.
      setNameMethod = VehicleEntity.class.getMethod("setName", String.class);
      getCapacityMethod = VehicleEntity.class.getMethod("getCapacity");
      toStringMethod = VehicleEntity.class.getMethod("toString");
      getIdMethod = VehicleEntity.class.getMethod("getId");
      // The lookup uses int.class to match the primitive parameter of setCapacity; Integer.class
      // would find no method.
      setCapacityMethod = VehicleEntity.class.getMethod("setCapacity", int.class);
      // equals and hashCode are resolved on Object, while toString is resolved on VehicleEntity.
      equalsMethod = Object.class.getMethod("equals", Object.class);
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      getNameMethod = VehicleEntity.class.getMethod("getName");
      // clone is protected, so it is visible only to getDeclaredMethod on Object.
      cloneMethod = Object.class.getDeclaredMethod("clone");
      hashCodeMethod = Object.class.getMethod("hashCode");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable unchecked, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased and never checked, so the throwable escapes with its own type;
    // the return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
