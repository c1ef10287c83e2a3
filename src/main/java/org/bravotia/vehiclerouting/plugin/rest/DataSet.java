package org.bravotia.vehiclerouting.plugin.rest;

import java.util.List;

import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.domain.Vehicle;

/**
 * The format of the demo data sets and of the exported data set.
 */
public record DataSet(String name, Location depot, List<Location> visits, List<Vehicle> vehicles) {
}
