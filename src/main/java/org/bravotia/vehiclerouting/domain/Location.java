package org.bravotia.vehiclerouting.domain;

import java.math.BigDecimal;

/**
 * A stored location: the first one is the depot, the others are visits.
 */
public record Location(long id, BigDecimal latitude, BigDecimal longitude, String description) {
}
