/*
 * Embedded composite key of a directed distance, holding the start and end location ids. JPA needs
 * it to be Serializable and to compare by value. Equality and hash use both ids in order, so (1,
 * 2) and (2, 1) are different keys, which lets each direction be stored as its own row.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * The id of a distance: the location it starts from and the one it goes to.
 */
@Embeddable
public class DistanceKey implements Serializable {

    private Long fromId;

    private Long toId;

    protected DistanceKey() {
    }

    public DistanceKey(long fromId, long toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    Long getFromId() {
        return fromId;
    }

    void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    Long getToId() {
        return toId;
    }

    void setToId(Long toId) {
        this.toId = toId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DistanceKey)) {
            return false;
        }
        DistanceKey other = (DistanceKey) o;
        // Objects.equals lets two keys with null ids, as a key has right after the protected
        // constructor, still compare equal.
        return Objects.equals(fromId, other.fromId) && Objects.equals(toId, other.toId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fromId, toId);
    }
}
