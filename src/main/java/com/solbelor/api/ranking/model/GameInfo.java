/*
 * A serializable record of one listed game's public fields, filled from the server's games array.
 */
package com.solbelor.api.ranking.model;

import java.io.Serializable;

public class GameInfo implements Serializable {
	public String labelName;
	public String packageName;
	public String iconLink;
	public String downloadURI;
	public String desc;
	public boolean isHot;
	public boolean isOwn;
	public int downloadCnt;
	public int clickCnt;
}
