package com.solbelor.pay;

/**
 * One Felpay payment: quality is the goods' index in the game's shop and count how many of them
 * (coins or lives) the payment buys.
 */
public class PayInfo {
	public String orderId;
	public String goodsId;
	public String userId;
	public String name;
	public int count;
	public float amount;
	public int quality;
	public int type;
	public int[] enableTypeArray;
}
