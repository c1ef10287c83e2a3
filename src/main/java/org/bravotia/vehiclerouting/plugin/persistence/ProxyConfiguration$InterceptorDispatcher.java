package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.ProxyConfiguration;

/**
 * What the pre-generated proxies call as ProxyConfiguration$InterceptorDispatcher: javac cannot
 * name Hibernate's nested dispatcher that way, and its intercept declares Throwable. This one
 * hands each call on to it and rethrows what it throws, unchanged.
 */
final class ProxyConfiguration$InterceptorDispatcher {

  private ProxyConfiguration$InterceptorDispatcher() {
  }

  static Object intercept(Object proxy, Method method, Object[] arguments, Object defaultValue, ProxyConfiguration.Interceptor interceptor) {
    try {
      return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, defaultValue, interceptor);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable unchecked, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
