/*
 * Exercises the demo life cycle over HTTP against the shared TestServer. The server info lists the
 * Brussels demo, loading it yields a plan, exporting returns a downloadable data set, and clearing
 * empties the plan. The steps must run in this order because each check reads the state the
 * request before it left.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;

import org.bravotia.vehiclerouting.TestServer;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class DemoDataSetTest {

    @Test
    void listsLoadsExportsAndClearsTheDemo() throws Exception {
        TestServer.start();
        JsonNode demo = TestServer.json(TestServer.send("GET", "/api/serverInfo", null)).get("demos").get(0);
        assertEquals("Brussels", demo.get("name").asText());
        assertEquals(10, demo.get("visits").asInt());
        // A name missing from the demo list answers 404.
        assertEquals(404, TestServer.send("PUT", "/api/demo/Nowhere", null).statusCode());

        assertEquals(204, TestServer.send("PUT", "/api/demo/Brussels", null).statusCode());
        // All ten demo visits must be split over exactly two routes; the condition leaves open how
        // many each route gets.
        TestServer.plan(plan -> plan.get("routes").size() == 2
                && plan.get("routes").get(0).get("visits").size() + plan.get("routes").get(1).get("visits").size() == 10);

        HttpResponse<String> export = TestServer.send("GET", "/api/dataset/export", null);
        assertEquals("attachment; filename=\"vrp_data_set.json\"", export.headers().firstValue("Content-Disposition").orElseThrow());
        JsonNode dataSet = TestServer.json(export);
        assertEquals("Grand-Place", dataSet.get("depot").get("description").asText());
        assertEquals(10, dataSet.get("visits").size());
        assertEquals("Van 2", dataSet.get("vehicles").get(1).get("name").asText());

        assertEquals(204, TestServer.send("DELETE", "/api/clear", null).statusCode());
        // The depot must come back as JSON null, since calling isNull on a missing field would
        // fail, and visits and routes must be empty arrays.
        TestServer.plan(plan -> plan.get("depot").isNull() && plan.get("visits").isEmpty() && plan.get("routes").isEmpty());
    }
}
