/*
 * Stands in for a LocationEntity: equals, hashCode, clone, toString and the id, latitude,
 * longitude and description getters each pass their reflected handle, arguments and a fallback to
 * ProxyConfiguration$InterceptorDispatcher.intercept, along with the interceptor held in one
 * instance field. Each result is cast back to the declared type, and the id is unboxed from Long.
 * The static block resolves every handle once. The interceptor starts null and is set only through
 * $$_hibernate_set_interceptor, which must happen before the forwarding methods are relied on.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class LocationEntity$HibernateProxy$EYYPPlyx extends LocationEntity implements HibernateProxy, ProxyConfiguration {
  /**
   * Shared by all forwarding methods and read fresh on each call; both constructors leave it null.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method getDescriptionMethod;
  private static final Method getLongitudeMethod;
  private static final Method equalsMethod;
  private static final Method toStringMethod;
  private static final Method getIdMethod;
  private static final Method writeReplaceMethod;
  private static final Method cloneMethod;
  private static final Method hashCodeMethod;
  private static final Method getLatitudeMethod;

  @Override
  public boolean equals(Object o) {
    // false is the fallback because the result is unboxed to boolean; null would make the unboxing
    // throw NullPointerException.
    return (Boolean) ProxyConfiguration$InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
  }

  @Override
  public int hashCode() {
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

  long getId() {
    // The fallback is 0L, a Long, because the result is cast to Long and then unboxed to long. An
    // Integer 0 fallback would fail that cast if it were ever returned, and null would fail the
    // unboxing.
    return (Long) ProxyConfiguration$InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], 0L, this.$$_hibernate_interceptor);
  }

  BigDecimal getLatitude() {
    // Latitude and longitude come back as BigDecimal with a null fallback, since no unboxing
    // follows.
    return (BigDecimal) ProxyConfiguration$InterceptorDispatcher.intercept(this, getLatitudeMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  BigDecimal getLongitude() {
    return (BigDecimal) ProxyConfiguration$InterceptorDispatcher.intercept(this, getLongitudeMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  String getDescription() {
    return (String) ProxyConfiguration$InterceptorDispatcher.intercept(this, getDescriptionMethod, new Object[0], null, this.$$_hibernate_interceptor);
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

  public LocationEntity$HibernateProxy$EYYPPlyx() {
  }

  /**
   * Passes all four values to the LocationEntity constructor; the interceptor is still unset
   * afterwards.
   */
  public LocationEntity$HibernateProxy$EYYPPlyx(long id, BigDecimal latitude, BigDecimal longitude, String description) {
    super(id, latitude, longitude, description);
  }

  static {
    // A missing method is rethrown unchecked and turns into ExceptionInInitializerError, so the
    // class cannot be initialized.
    try {
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      // The getters are not public, so their handles come from getDeclaredMethod on
      // LocationEntity.
      getDescriptionMethod = LocationEntity.class.getDeclaredMethod("getDescription");
      getLongitudeMethod = LocationEntity.class.getDeclaredMethod("getLongitude");
      // equals and hashCode are looked up on Object, while toString is looked up on
      // LocationEntity, so the dispatcher receives Object's handles for the first two.
      equalsMethod = Object.class.getMethod("equals", Object.class);
      toStringMethod = LocationEntity.class.getMethod("toString");
      getIdMethod = LocationEntity.class.getDeclaredMethod("getId");
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      // clone is protected on Object, so getMethod would not find it and getDeclaredMethod is
      // used.
      cloneMethod = Object.class.getDeclaredMethod("clone");
      hashCodeMethod = Object.class.getMethod("hashCode");
      getLatitudeMethod = LocationEntity.class.getDeclaredMethod("getLatitude");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable unchecked, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure removes the cast to T, so any throwable passes through unwrapped; the declared
    // RuntimeException return only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
