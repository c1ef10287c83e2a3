/*
 * Walks one vehicle through adding, a capacity change and removal. Each step checks both the REST
 * answer and the repository bean read from the Arc container.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bravotia.vehiclerouting.TestServer;
import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleRepository;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.arc.Arc;

class VehicleResourceTest {

    @Test
    void addsChangesAndRemovesVehicles() throws Exception {
        TestServer.start();
        assertEquals(204, TestServer.send("DELETE", "/api/clear", null).statusCode());
        JsonNode added = TestServer.json(TestServer.send("POST", "/api/vehicle", null));
        long id = added.get("id").asLong();
        assertEquals("Vehicle " + id, added.get("name").asText());
        // A new vehicle is named after its id and starts with capacity 10.
        assertEquals(10, added.get("capacity").asInt());

        assertEquals(204, TestServer.send("PUT", "/api/vehicle/" + id + "/capacity", "3").statusCode());
        VehicleRepository repository = Arc.container().instance(VehicleRepository.class).get();
        // The list must equal a Vehicle with this id, name and the new capacity 3.
        assertEquals(List.of(new Vehicle(id, "Vehicle " + id, 3)), repository.vehicles());

        assertEquals(204, TestServer.send("DELETE", "/api/vehicle/" + id, null).statusCode());
        assertEquals(List.of(), repository.vehicles());
        assertEquals(404, TestServer.send("DELETE", "/api/vehicle/" + id, null).statusCode());
        // Once the vehicle is removed, both deleting it again and changing its capacity answer
        // 404.
        assertEquals(404, TestServer.send("PUT", "/api/vehicle/" + id + "/capacity", "3").statusCode());
    }
}
