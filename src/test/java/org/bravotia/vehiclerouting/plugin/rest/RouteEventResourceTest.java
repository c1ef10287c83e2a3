/*
 * Drives the routing over HTTP. Locations and vehicles are posted, then TestServer.plan is given a
 * condition on the plan JSON, and the plan it returns is checked further. Each test starts from a
 * cleared server. One posted location is never counted among the visits: five locations give four
 * visits and two give one.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bravotia.vehiclerouting.TestServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class RouteEventResourceTest {

    @BeforeEach
    void clear() throws Exception {
        TestServer.start();
        assertEquals(204, TestServer.send("DELETE", "/api/clear", null).statusCode());
    }

    private static void addLocation(double latitude, double longitude) throws Exception {
        // The description is sent empty, since only the coordinates matter to these tests.
        TestServer.send("POST", "/api/location", "{\"latitude\": " + latitude + ", \"longitude\": " + longitude + ", \"description\": \"\"}");
    }

    /**
     * Collects the visit count of each route in route order, so comparing with List.of(2, 2) also
     * checks that there are exactly two routes.
     */
    private static List<Integer> routeSizes(JsonNode plan) {
        List<Integer> sizes = new ArrayList<>();
        plan.get("routes").forEach(route -> sizes.add(route.get("visits").size()));
        return sizes;
    }

    @Test
    void twoVehiclesOfCapacityTwoDriveTwoVisitsEach() throws Exception {
        addLocation(50.85, 4.35);
        addLocation(50.89, 4.34);
        addLocation(50.84, 4.39);
        addLocation(50.82, 4.37);
        addLocation(50.84, 4.32);
        for (int i = 0; i < 2; i++) {
            long id = TestServer.json(TestServer.send("POST", "/api/vehicle", null)).get("id").asLong();
            // The capacity body is a bare number, not a JSON object.
            TestServer.send("PUT", "/api/vehicle/" + id + "/capacity", "2");
        }
        JsonNode plan = TestServer.plan(candidate -> routeSizes(candidate).equals(List.of(2, 2)));
        assertEquals(4, plan.get("visits").size());

        // The plan follows a change: with one vehicle left, it drives all four.
        TestServer.send("DELETE", "/api/vehicle/" + plan.get("vehicles").get(0).get("id").asLong(), null);
        TestServer.plan(candidate -> routeSizes(candidate).equals(List.of(4)));
    }

    @Test
    void withoutVehicleThePlanHasNoRoute() throws Exception {
        addLocation(50.85, 4.35);
        addLocation(50.89, 4.34);
        JsonNode plan = TestServer.plan(candidate -> candidate.get("visits").size() == 1);
        assertEquals(0, plan.get("routes").size());
        // With no route, the total distance is 0.
        assertEquals(0, plan.get("distance").asLong());
    }
}
