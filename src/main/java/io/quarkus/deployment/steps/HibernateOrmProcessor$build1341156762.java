/*
 * deploy_0 only stores suppliers and runs during static init. The Hibernate bootstrap waits until
 * the session factory supplier is first called, which must come after the runtime data source step
 * has stored "proxykey28". That supplier keeps the factory in a field, so later callers share one
 * instance. The session supplier opens a fresh Session on that shared factory each time.
 */
package io.quarkus.deployment.steps;

import io.agroal.api.AgroalDataSource;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.hibernate.orm.runtime.customized.QuarkusRuntimeProxyFactoryFactory;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.hibernate.orm.runtime.proxies.ProxyDefinitions;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity;
import org.bravotia.vehiclerouting.plugin.persistence.DistanceKey;
import org.bravotia.vehiclerouting.plugin.persistence.LocationEntity;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity;
import org.eclipse.microprofile.config.ConfigProvider;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceInitiator;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.bytecode.spi.ProxyFactoryFactory;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.service.spi.ServiceRegistryImplementor;

/**
 * Stores the JPA config support, session factory and session suppliers under "proxykey60",
 * "proxykey63" and "proxykey64", which SyntheticBeansProcessor.initStatic reads. The session
 * factory is bootstrapped on first use, on the data source that "proxykey28" supplies at runtime,
 * with the pre-generated proxy classes.
 */
public class HibernateOrmProcessor$build1341156762 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HibernateOrmRecorder recorder = new HibernateOrmRecorder();
        // There is one persistence unit, named "<default>".
        context.putValue("proxykey60", recorder.jpaConfigSupportSupplier(new JPAConfigSupport(Set.of("<default>"))));

        // Entity class name to its pre-generated proxy class, each implementing HibernateProxy.
        Map<String, PreGeneratedProxies.ProxyClassDetailsHolder> proxies = new HashMap<>();
        // Each entry maps an entity class name to the proxy class to use for it. All four mapped
        // classes, DistanceKey included, list HibernateProxy as their interface.
        proxies.put(LocationEntity.class.getName(), new PreGeneratedProxies.ProxyClassDetailsHolder("org.bravotia.vehiclerouting.plugin.persistence.LocationEntity$HibernateProxy$EYYPPlyx", Set.of(HibernateProxy.class.getName())));
        proxies.put(VehicleEntity.class.getName(), new PreGeneratedProxies.ProxyClassDetailsHolder("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity$HibernateProxy$nIn7IL2B", Set.of(HibernateProxy.class.getName())));
        proxies.put(DistanceEntity.class.getName(), new PreGeneratedProxies.ProxyClassDetailsHolder("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity$HibernateProxy$1kkrEVEd", Set.of(HibernateProxy.class.getName())));
        proxies.put(DistanceKey.class.getName(), new PreGeneratedProxies.ProxyClassDetailsHolder("org.bravotia.vehiclerouting.plugin.persistence.DistanceKey$HibernateProxy$nbVL7kRH", Set.of(HibernateProxy.class.getName())));
        final PreGeneratedProxies preGeneratedProxies = new PreGeneratedProxies();
        preGeneratedProxies.setProxies(proxies);

        final Supplier<SessionFactory> sessionFactorySupplier = new Supplier<SessionFactory>() {
            private SessionFactory sessionFactory;

            @Override
            public synchronized SessionFactory get() {
                if (sessionFactory == null) {
                    // The data source is looked up only here, at first use, which is why this
                    // supplier must not run before the data source step.
                    AgroalDataSource dataSource = ((Supplier<AgroalDataSource>) context.getValue("proxykey28")).get();
                    // A one-element array lets the anonymous initiator below read metadata that is
                    // only assigned later, since a captured local must be effectively final.
                    final Metadata[] metadata = new Metadata[1];
                    // The schema action comes from quarkus.hibernate-orm.database.generation. When
                    // the property is absent, "none" is used.
                    StandardServiceRegistryBuilder registryBuilder = new StandardServiceRegistryBuilder()
                            .applySetting(AvailableSettings.DATASOURCE, dataSource)
                            .applySetting(AvailableSettings.HBM2DDL_DATABASE_ACTION, ConfigProvider.getConfig()
                                    .getOptionalValue("quarkus.hibernate-orm.database.generation", String.class).orElse("none"));
                    // The proxy factory is asked for once the metadata it reads has been built.
                    registryBuilder.addInitiator(new StandardServiceInitiator<ProxyFactoryFactory>() {
                        @Override
                        public Class<ProxyFactoryFactory> getServiceInitiated() {
                            return ProxyFactoryFactory.class;
                        }

                        @Override
                        public ProxyFactoryFactory initiateService(Map configurationValues, ServiceRegistryImplementor registry) {
                            // This reads metadata[0] at the moment the service is requested, not
                            // when the initiator is registered.
                            return new QuarkusRuntimeProxyFactoryFactory(ProxyDefinitions.createFromMetadata(metadata[0], preGeneratedProxies));
                        }
                    });
                    // The registry is built with the data source, the schema action and the proxy
                    // initiator. The metadata is then built over the four annotated classes.
                    metadata[0] = new MetadataSources(registryBuilder.build())
                            .addAnnotatedClass(LocationEntity.class)
                            .addAnnotatedClass(VehicleEntity.class)
                            .addAnnotatedClass(DistanceEntity.class)
                            .addAnnotatedClass(DistanceKey.class)
                            .buildMetadata();
                    // metadata[0] is already assigned at this point, so a proxy factory requested
                    // during this build sees the finished metadata.
                    sessionFactory = metadata[0].buildSessionFactory();
                }
                return sessionFactory;
            }
        };
        // The same supplier object serves "proxykey64" and the startPersistenceUnits step, so all
        // three share one factory.
        context.putValue("proxykey63", sessionFactorySupplier);
        // Each get opens a new Session on the shared factory. The caller owns that Session and
        // must close it.
        context.putValue("proxykey64", (Supplier<Session>) () -> sessionFactorySupplier.get().openSession());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }
}
