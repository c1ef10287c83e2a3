/*
 * Creates a location through the REST API, loads it by reference in a new Hibernate session, and
 * checks that the object is a LocationEntity$HibernateProxy$EYYPPlyx that still returns the stored
 * description.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bravotia.vehiclerouting.TestServer;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;

class LocationEntityProxyTest {

    @Test
    void locationLoadedByReferenceIsThePreGeneratedProxy() throws Exception {
        TestServer.start();
        long id = TestServer.json(TestServer.send("POST", "/api/location",
                "{\"latitude\": 50.1, \"longitude\": 4.2, \"description\": \"Proxied\"}")).get("id").asLong();
        try (Session session = Arc.container().instance(SessionFactory.class).get().openSession()) {
            // load hands back a reference without reading the row; getDescription below makes it
            // load.
            LocationEntity location = session.load(LocationEntity.class, id);
            assertEquals(LocationEntity$HibernateProxy$EYYPPlyx.class, location.getClass());
            assertEquals("Proxied", location.getDescription());
        }
    }
}
