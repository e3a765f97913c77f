package com.solbelor.api.gift.model;

public class GiftResult {
	/**
	 * resource type
	 * */
	public int type;
	/**
	 * resource count
	 * */
	public int count;
}
