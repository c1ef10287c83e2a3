/*
 * Creates and removes stored locations over JSON and refreshes the planner after each successful
 * change, so the plan follows the data.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.plugin.persistence.LocationRepository;
import org.bravotia.vehiclerouting.plugin.planner.RoutePlanner;

@Path("api/location")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class LocationResource {

    private final LocationRepository locationRepository;
    private final RoutePlanner routePlanner;

    // RESTEasy picks a resource class by its public no-argument constructor; the instance it
    // serves with is the bean built by the other one.
    public LocationResource() {
        this(null, null);
    }

    public LocationResource(LocationRepository locationRepository, RoutePlanner routePlanner) {
        this.locationRepository = locationRepository;
        this.routePlanner = routePlanner;
    }

    @POST
    public Location addLocation(Location request) {
        // Only latitude, longitude and description are taken from the request. Any id it carries
        // is ignored, and the response is the location as stored.
        Location location = locationRepository.createLocation(request.latitude(), request.longitude(), request.description());
        routePlanner.refresh();
        return location;
    }

    @DELETE
    @Path("{id}")
    public void removeLocation(@PathParam("id") long id) {
        // A false result means no such id: this answers 404 and skips the refresh.
        if (!locationRepository.removeLocation(id)) {
            throw new NotFoundException();
        }
        routePlanner.refresh();
    }
}
