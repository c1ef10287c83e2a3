/*
 * Stands in for a DistanceEntity by forwarding every overridden method, including getKey,
 * getDistance and the Object methods, to ProxyConfiguration$InterceptorDispatcher.intercept. Each
 * call passes this proxy, that method's reflected handle, its arguments, a fallback value and the
 * interceptor held in one instance field, then casts the result to the declared return type. The
 * static block resolves all handles once, when the class is initialized. Neither constructor sets
 * the interceptor, so $$_hibernate_set_interceptor must be called before the forwarding methods
 * are used.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class DistanceEntity$HibernateProxy$1kkrEVEd extends DistanceEntity implements HibernateProxy, ProxyConfiguration {
  /**
   * Null after either constructor; only $$_hibernate_set_interceptor writes it, and every
   * forwarding method reads it on each call.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  private static final Method toStringMethod;
  private static final Method getDistanceMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method hashCodeMethod;
  private static final Method getKeyMethod;
  private static final Method writeReplaceMethod;
  private static final Method cloneMethod;
  private static final Method equalsMethod;

  @Override
  public String toString() {
    return (String) ProxyConfiguration$InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @Override
  protected Object clone() throws CloneNotSupportedException {
    return ProxyConfiguration$InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @Override
  public boolean equals(Object o) {
    // The fallback is false rather than null because the result is unboxed to boolean, and
    // unboxing null would throw NullPointerException.
    return (Boolean) ProxyConfiguration$InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
  }

  @Override
  public int hashCode() {
    return (Integer) ProxyConfiguration$InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  DistanceKey getKey() {
    return (DistanceKey) ProxyConfiguration$InterceptorDispatcher.intercept(this, getKeyMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  Long getDistance() {
    return (Long) ProxyConfiguration$InterceptorDispatcher.intercept(this, getDistanceMethod, new Object[0], null, this.$$_hibernate_interceptor);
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

  public DistanceEntity$HibernateProxy$1kkrEVEd() {
  }

  /**
   * Hands the key and distance to the DistanceEntity constructor but still leaves the interceptor
   * null.
   */
  public DistanceEntity$HibernateProxy$1kkrEVEd(DistanceKey key, Long distance) {
    super(key, distance);
  }

  static {
    // A missing method raises NoSuchMethodException, which rethrow lets out unchecked; the JVM
    // then wraps it in ExceptionInInitializerError and the class cannot be used.
    try {
      toStringMethod = Object.class.getMethod("toString");
      // getKey and getDistance are not public, so they need getDeclaredMethod on DistanceEntity,
      // since getMethod finds only public members.
      getDistanceMethod = DistanceEntity.class.getDeclaredMethod("getDistance");
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      hashCodeMethod = DistanceEntity.class.getMethod("hashCode");
      getKeyMethod = DistanceEntity.class.getDeclaredMethod("getKey");
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      // clone is protected on Object, so only getDeclaredMethod finds it.
      cloneMethod = Object.class.getDeclaredMethod("clone");
      equalsMethod = DistanceEntity.class.getMethod("equals", Object.class);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable unchecked, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is erased and never checked, so the throwable passes through
    // unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
