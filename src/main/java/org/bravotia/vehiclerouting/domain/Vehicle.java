package org.bravotia.vehiclerouting.domain;

/**
 * A stored vehicle and the number of visits it can take.
 */
public record Vehicle(long id, String name, int capacity) {
}
