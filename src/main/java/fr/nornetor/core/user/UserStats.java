package fr.nornetor.core.user;

/**
 * The user's totals sent with the account ("distance_total").
 */
public class UserStats {
    public int totalDistance;
}
