package org.bravotia.vehiclerouting.plugin.persistence;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.persistence.EntityNotFoundException;

import org.bravotia.vehiclerouting.domain.Location;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * Stores locations, and with each one its distances to and from every other stored location.
 */
public class LocationRepository {

    private static final double EARTH_RADIUS_METRES = 6_371_000;

    private final SessionFactory sessionFactory;

    public LocationRepository(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Stores a location with its distances. One at a time, so that each sees every location
     * stored before it.
     */
    public synchronized Location createLocation(BigDecimal latitude, BigDecimal longitude, String description) {
        return inTransaction(sessionFactory, session -> {
            List<LocationEntity> others = session.createQuery("from LocationEntity", LocationEntity.class).list();
            LocationEntity location = new LocationEntity(0, latitude, longitude, description);
            session.persist(location);
            for (LocationEntity other : others) {
                long distance = distance(location, other);
                session.persist(new DistanceEntity(new DistanceKey(location.getId(), other.getId()), distance));
                session.persist(new DistanceEntity(new DistanceKey(other.getId(), location.getId()), distance));
            }
            return toDomain(location);
        });
    }

    /**
     * Removes the location and its distances; false when no location has this id.
     */
    public boolean removeLocation(long id) {
        return ifStored(sessionFactory, session -> {
            session.delete(session.load(LocationEntity.class, id));
            session.createQuery("delete from DistanceEntity where key.fromId = :id or key.toId = :id")
                    .setParameter("id", id)
                    .executeUpdate();
        });
    }

    /**
     * All locations in the order they were stored: the depot first.
     */
    public List<Location> locations() {
        return inTransaction(sessionFactory, session -> session
                .createQuery("from LocationEntity order by id", LocationEntity.class)
                .stream().map(LocationRepository::toDomain).toList());
    }

    /**
     * Distances in metres by the id of the location they start from, then the one they go to.
     */
    public Map<Long, Map<Long, Long>> distances() {
        return inTransaction(sessionFactory, session -> {
            Map<Long, Map<Long, Long>> distances = new HashMap<>();
            for (DistanceEntity distance : session.createQuery("from DistanceEntity", DistanceEntity.class).list()) {
                distances.computeIfAbsent(distance.getKey().getFromId(), id -> new HashMap<>())
                        .put(distance.getKey().getToId(), distance.getDistance());
            }
            return distances;
        });
    }

    public void removeAll() {
        inTransaction(sessionFactory, session -> {
            session.createQuery("delete from DistanceEntity").executeUpdate();
            return session.createQuery("delete from LocationEntity").executeUpdate();
        });
    }

    /**
     * Great-circle distance in metres.
     */
    static long distance(LocationEntity from, LocationEntity to) {
        double fromLatitude = Math.toRadians(from.getLatitude().doubleValue());
        double toLatitude = Math.toRadians(to.getLatitude().doubleValue());
        double latitudeDelta = toLatitude - fromLatitude;
        double longitudeDelta = Math.toRadians(to.getLongitude().doubleValue() - from.getLongitude().doubleValue());
        double a = Math.pow(Math.sin(latitudeDelta / 2), 2)
                + Math.cos(fromLatitude) * Math.cos(toLatitude) * Math.pow(Math.sin(longitudeDelta / 2), 2);
        return Math.round(2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a)));
    }

    private static Location toDomain(LocationEntity location) {
        return new Location(location.getId(), location.getLatitude(), location.getLongitude(), location.getDescription());
    }

    static <T> T inTransaction(SessionFactory sessionFactory, Function<Session, T> work) {
        try (Session session = sessionFactory.openSession()) {
            Transaction transaction = session.beginTransaction();
            try {
                T result = work.apply(session);
                transaction.commit();
                return result;
            } catch (RuntimeException e) {
                transaction.rollback();
                throw e;
            }
        }
    }

    /**
     * Runs work that loads a stored entity by reference; false, and nothing changed, when there is
     * no such entity.
     */
    static boolean ifStored(SessionFactory sessionFactory, Consumer<Session> work) {
        try {
            return inTransaction(sessionFactory, session -> {
                work.accept(session);
                return true;
            });
        } catch (ObjectNotFoundException | EntityNotFoundException e) {
            return false;
        }
    }
}
