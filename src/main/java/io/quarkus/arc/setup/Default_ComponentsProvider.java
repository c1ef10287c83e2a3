/*
 * Beans are registered as SingletonBean entries, each pairing a type with a factory lambda. No
 * factory runs while the list is built. A factory runs only when the container first resolves that
 * bean through the singleton context. The application factories call instance, which goes back to
 * the container, so dependencies are built on demand. For example, a first lookup of DemoResource
 * builds ClearResource, both repositories, SessionFactory and RoutePlanner. Synthetic beans are
 * read from ArcRecorder.supplierMap, whose keys must be filled before their bean is first
 * requested.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.bravotia.vehiclerouting.plugin.persistence.LocationRepository;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleRepository;
import org.bravotia.vehiclerouting.plugin.planner.RoutePlanner;
import org.bravotia.vehiclerouting.plugin.rest.ClearResource;
import org.bravotia.vehiclerouting.plugin.rest.DataSetDownloadResource;
import org.bravotia.vehiclerouting.plugin.rest.DemoResource;
import org.bravotia.vehiclerouting.plugin.rest.LocationResource;
import org.bravotia.vehiclerouting.plugin.rest.RouteEventResource;
import org.bravotia.vehiclerouting.plugin.rest.ServerInfoResource;
import org.bravotia.vehiclerouting.plugin.rest.VehicleResource;
import org.hibernate.SessionFactory;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;
import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

/**
 * The program's beans, as ArC would generate them: the synthetic beans that the
 * SyntheticBeansProcessor steps supply, the beans the Quarkus runtime looks up, and the
 * application's beans, each built by its constructor. All are singletons.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Registration order does not matter, because every factory is deferred and resolves its
     * dependencies lazily.
     */
    @Override
    public Components getComponents() {
        // Each type appears once in this list, which keeps the identifiers built from class names
        // distinct.
        List<InjectableBean<?>> beans = new ArrayList<>();
        // The key is only read when the lambda runs, so supplierMap may still be empty while
        // getComponents executes.
        beans.add(new SingletonBean<>(SolverConfig.class, () -> synthetic("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c")));
        beans.add(new SingletonBean<>(SolverManagerConfig.class, () -> synthetic("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c")));
        beans.add(new SingletonBean<>(SessionFactory.class, () -> synthetic("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb")));
        // This has a no-argument constructor and needs no dependencies.
        beans.add(new SingletonBean<>(CurrentVertxRequest.class, CurrentVertxRequest::new));
        // This returns the shared static config object held by Config rather than building a new
        // one.
        beans.add(new SingletonBean<>(OptaPlannerRuntimeConfig.class, () -> Config.OptaPlannerRuntimeConfig));

        // Both repositories receive the same SessionFactory instance, since that bean is itself a
        // singleton.
        beans.add(new SingletonBean<>(LocationRepository.class, () -> new LocationRepository(instance(SessionFactory.class))));
        beans.add(new SingletonBean<>(VehicleRepository.class, () -> new VehicleRepository(instance(SessionFactory.class))));
        // Resolving RoutePlanner pulls in both synthetic solver configs and both repositories. The
        // first resource that needs the planner therefore triggers this whole chain.
        beans.add(new SingletonBean<>(RoutePlanner.class, () -> new RoutePlanner(instance(SolverConfig.class),
                instance(SolverManagerConfig.class), instance(LocationRepository.class), instance(VehicleRepository.class))));
        beans.add(new SingletonBean<>(LocationResource.class, () -> new LocationResource(instance(LocationRepository.class), instance(RoutePlanner.class))));
        beans.add(new SingletonBean<>(VehicleResource.class, () -> new VehicleResource(instance(VehicleRepository.class), instance(RoutePlanner.class))));
        beans.add(new SingletonBean<>(RouteEventResource.class, () -> new RouteEventResource(instance(RoutePlanner.class))));
        beans.add(new SingletonBean<>(ClearResource.class, () -> new ClearResource(instance(LocationRepository.class),
                instance(VehicleRepository.class), instance(RoutePlanner.class))));
        // The ClearResource passed in is the same singleton the container hands out for
        // ClearResource lookups.
        beans.add(new SingletonBean<>(DemoResource.class, () -> new DemoResource(instance(ClearResource.class),
                instance(LocationRepository.class), instance(VehicleRepository.class), instance(RoutePlanner.class))));
        beans.add(new SingletonBean<>(ServerInfoResource.class, ServerInfoResource::new));
        beans.add(new SingletonBean<>(DataSetDownloadResource.class, () -> new DataSetDownloadResource(instance(LocationRepository.class),
                instance(VehicleRepository.class))));
        // Only beans are registered; the other three arguments are empty.
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /**
     * The cast is unchecked. A supplier of the wrong type only fails at the caller, when the
     * result is used as T.
     */
    @SuppressWarnings("unchecked")
    private static <T> T synthetic(String key) {
        // The supplier is invoked on every call. Single creation comes from the singleton context
        // in SingletonBean.get, not from here.
        return (T) ArcRecorder.supplierMap.get(key).get();
    }

    /**
     * This goes through the container, so the caller gets the container-held singleton, created on
     * first use.
     */
    private static <T> T instance(Class<T> type) {
        return Arc.container().instance(type).get();
    }

    /**
     * A bean of one type, created once by its factory and destroyed, when it can be closed, with
     * the container.
     */
    static final class SingletonBean<T> implements InjectableBean<T> {

        /**
         * The same class serves as identifier, bean class and main bean type.
         */
        private final Class<T> type;
        private final Supplier<T> factory;

        SingletonBean(Class<T> type, Supplier<T> factory) {
            this.type = type;
            this.factory = factory;
        }

        @Override
        public String getIdentifier() {
            // The identifier is the fully qualified class name. It stays unique only while each
            // type is registered once.
            return type.getName();
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public Set<Type> getTypes() {
            // Only the class itself and Object are bean types. A lookup by an interface or
            // superclass of the class will not match this bean.
            return Set.of(type, Object.class);
        }

        @Override
        public Class<Singleton> getScope() {
            return Singleton.class;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            // Each call builds a new object. Holding one instance is left to the singleton context
            // that calls this.
            return factory.get();
        }

        @Override
        public T get(CreationalContext<T> creationalContext) {
            // The active Singleton context returns its stored instance, or creates one through
            // create on the first request.
            return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
        }

        @Override
        public void destroy(T instance, CreationalContext<T> creationalContext) {
            // Only AutoCloseable instances are closed. Any other instance is simply dropped.
            if (instance instanceof AutoCloseable closeable) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    // A failing close surfaces as an IllegalStateException carrying the original
                    // exception as its cause.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
