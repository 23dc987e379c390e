/*
 * Serializable leaderboard entry: user name, progress, bonus and rank.
 */
package fr.nornetor.core.community;

import java.io.Serializable;

public class CommunityGroupChallengeRank implements Serializable {

    public String username;
    public double progressValue;
    public int currentBonus;
    public int rank;

}
