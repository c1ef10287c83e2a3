/*
 * Stands in for a DistanceKey by forwarding each overridden method to
 * ProxyConfiguration$InterceptorDispatcher.intercept with its reflected handle, its arguments, a
 * fallback and the interceptor held in one instance field. The getters cast the dispatcher's
 * result to Long, while setFromId and setToId send their single argument and discard whatever
 * comes back. The static block looks up all ten handles on DistanceKey, Object or HibernateProxy
 * once, when the class is initialized. The interceptor is installed only by
 * $$_hibernate_set_interceptor after construction.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class DistanceKey$HibernateProxy$nbVL7kRH extends DistanceKey implements HibernateProxy, ProxyConfiguration {
  /**
   * Stays null until $$_hibernate_set_interceptor runs; each forwarding method reads it on every
   * call rather than caching it.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  private static final Method toStringMethod;
  private static final Method hashCodeMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method equalsMethod;
  private static final Method getFromIdMethod;
  private static final Method writeReplaceMethod;
  private static final Method cloneMethod;
  private static final Method setFromIdMethod;
  private static final Method setToIdMethod;
  private static final Method getToIdMethod;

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
    // false and 0 are used as fallbacks for equals and hashCode because their results are unboxed
    // to primitives, and a null there would throw NullPointerException.
    return (Boolean) ProxyConfiguration$InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
  }

  @Override
  public int hashCode() {
    return (Integer) ProxyConfiguration$InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  Long getFromId() {
    return (Long) ProxyConfiguration$InterceptorDispatcher.intercept(this, getFromIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  void setFromId(Long fromId) {
    // The boxed fromId is wrapped in a one-element array; a null fromId travels as a null element.
    // The dispatcher's result is ignored because the method is void.
    ProxyConfiguration$InterceptorDispatcher.intercept(this, setFromIdMethod, new Object[]{fromId}, null, this.$$_hibernate_interceptor);
  }

  Long getToId() {
    return (Long) ProxyConfiguration$InterceptorDispatcher.intercept(this, getToIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  void setToId(Long toId) {
    ProxyConfiguration$InterceptorDispatcher.intercept(this, setToIdMethod, new Object[]{toId}, null, this.$$_hibernate_interceptor);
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

  public DistanceKey$HibernateProxy$nbVL7kRH() {
  }

  /**
   * Takes primitive ids for the DistanceKey constructor, while the setters take Long and so can
   * carry null.
   */
  public DistanceKey$HibernateProxy$nbVL7kRH(long fromId, long toId) {
    super(fromId, toId);
  }

  static {
    // Any lookup failure propagates unchecked through rethrow and surfaces as
    // ExceptionInInitializerError, which leaves the class unusable.
    try {
      toStringMethod = Object.class.getMethod("toString");
      hashCodeMethod = DistanceKey.class.getMethod("hashCode");
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      equalsMethod = DistanceKey.class.getMethod("equals", Object.class);
      // The id accessors are not public, so getDeclaredMethod on DistanceKey is needed to find
      // them.
      getFromIdMethod = DistanceKey.class.getDeclaredMethod("getFromId");
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      cloneMethod = Object.class.getDeclaredMethod("clone");
      // The parameter type must be Long.class to match the overridden setFromId(Long); long.class
      // would find no method and fail initialization.
      setFromIdMethod = DistanceKey.class.getDeclaredMethod("setFromId", Long.class);
      setToIdMethod = DistanceKey.class.getDeclaredMethod("setToId", Long.class);
      getToIdMethod = DistanceKey.class.getDeclaredMethod("getToId");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable unchecked, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast never checks anything, so the original throwable keeps its type; the return
    // type exists only so callers can write throw rethrow(...).
    throw (T) thrown;
  }
}
