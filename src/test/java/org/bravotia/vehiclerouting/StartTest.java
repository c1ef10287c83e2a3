/*
 * Boots the application through TestServer and checks that the root page answers 200 and refers to
 * the /api/events stream.
 */
package org.bravotia.vehiclerouting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void bootsThroughApplicationImplAndServesThePage() throws Exception {
        TestServer.start();
        HttpResponse<String> page = TestServer.send("GET", "/", null);
        assertEquals(200, page.statusCode());
        // The page body is passed as the failure message, so a mismatch shows what was served.
        assertTrue(page.body().contains("/api/events"), page.body());
    }
}
