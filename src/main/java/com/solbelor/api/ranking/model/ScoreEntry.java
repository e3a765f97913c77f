/*
 * One leaderboard row filled by RankingApi.getTopScores, serializable for passing whole.
 */
package com.solbelor.api.ranking.model;

import java.io.Serializable;

public class ScoreEntry implements Serializable {
	public String userName;
	public String packageName;
	public int score;
	public long dateTime;
	public String locale;

}
