/*
 * Checks that posting locations fills the location repository and its distance matrix, and that
 * deleting one removes it from both. The repository bean is read straight from the Arc container,
 * so it is the instance the REST calls change. The clear at the start makes the size checks exact.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.bravotia.vehiclerouting.TestServer;
import org.bravotia.vehiclerouting.plugin.persistence.LocationRepository;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.arc.Arc;

class LocationResourceTest {

    @Test
    void addsAndRemovesLocationsWithTheirDistances() throws Exception {
        TestServer.start();
        assertEquals(204, TestServer.send("DELETE", "/api/clear", null).statusCode());
        JsonNode first = TestServer.json(TestServer.send("POST", "/api/location",
                "{\"latitude\": 50.0, \"longitude\": 4.0, \"description\": \"First\"}"));
        JsonNode second = TestServer.json(TestServer.send("POST", "/api/location",
                "{\"latitude\": 51.0, \"longitude\": 4.0, \"description\": \"Second\"}"));
        assertEquals("Second", second.get("description").asText());
        long firstId = first.get("id").asLong();
        long secondId = second.get("id").asLong();

        LocationRepository repository = Arc.container().instance(LocationRepository.class).get();
        assertEquals(2, repository.locations().size());
        // One degree of latitude along a meridian.
        Map<Long, Map<Long, Long>> distances = repository.distances();
        // Both directions hold the same value. 111,195 m is one degree on a sphere of radius 6,371
        // km (6,371,000 × π / 180).
        assertEquals(111_195, distances.get(firstId).get(secondId));
        assertEquals(111_195, distances.get(secondId).get(firstId));

        assertEquals(204, TestServer.send("DELETE", "/api/location/" + firstId, null).statusCode());
        assertEquals(1, repository.locations().size());
        assertNull(repository.distances().get(firstId));
        // With one location left there is no pair, so the remaining location has no row either.
        assertFalse(repository.distances().containsKey(secondId));
        // Deleting the same id a second time answers 404.
        assertEquals(404, TestServer.send("DELETE", "/api/location/" + firstId, null).statusCode());
    }
}
