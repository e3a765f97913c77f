/*
 * Applies a completed payment to the player's coins or daily lives, chosen by the payment's
 * quality code. When the effect manager exists, it updates live game state and then saves it.
 * Otherwise it changes only stored preferences and the PlayerData statics, through the helper
 * methods. Codes 0 to 2 add coins, 3 and 4 clear their own purchase flag and raise the daily-life
 * cap, and 5 refills lives to the cap.
 */
package com.solbelor.racingmoto.pay;

import android.content.Context;

import com.solbelor.pay.FelpayReceiver;
import com.solbelor.pay.PayInfo;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;
import com.solbelor.util.prefs.Prefs;

/**
 * Use this class to receive the payment feedback event.
 */
public class PaymentReceiver extends FelpayReceiver{
	
	public static boolean paymentEnabled = false;
	
	
	@Override
    public void onPayment(Context context,
            PayInfo paymentInfo)
	{
		if(GameManager.effectManager!=null)
		{
			// Quality codes outside 0 to 5 change nothing.
			switch(paymentInfo.quality){
			
			case 0:
			case 1:
			case 2:
				GameManager.effectManager.addCoins(paymentInfo.count);

				Prefs.putLong(context, "Racing_Coins", GameManager.effectManager.getCoins());

				if (GameManager.stage != null) {
					GameManager.stage.shop.refreshCoins();
				}
			break;
			case 3:
				Prefs.putBoolean(GameManager.context, "exbuy1", false);
				// With a cap of 5 and a count of 3, the cap becomes 8 and current lives are
				// refilled to 8, and both are saved.
				PlayerData.dailyLifeMax += paymentInfo.count;
				PlayerData.dailyLife = PlayerData.dailyLifeMax;
				Prefs.putInt(GameManager.context,
						"daily_life",
						PlayerData.dailyLife);
				Prefs.putInt(GameManager.context,
						"daily_life_up",
						PlayerData.dailyLifeMax);
				break;
			case 4:
				Prefs.putBoolean(GameManager.context, "exbuy2", false);
				PlayerData.dailyLifeMax += paymentInfo.count;
				PlayerData.dailyLife = PlayerData.dailyLifeMax;
				Prefs.putInt(GameManager.context,
						"daily_life",
						PlayerData.dailyLife);
				Prefs.putInt(GameManager.context,
						"daily_life_up",
						PlayerData.dailyLifeMax);
				break;
			case 5:
				PlayerData.dailyLife = PlayerData.dailyLifeMax;
				Prefs.putInt(GameManager.context,
						"daily_life",
						PlayerData.dailyLife);
				break;
			}
		}else{		
			switch(paymentInfo.quality){
			
			case 0:
			case 1:
			case 2:
			this.addCoins(context, paymentInfo.count);
			break;
			
			case 3:
			Prefs.putBoolean(context, "exbuy1", false);
			this.addDailyLife(context, paymentInfo.count);
			break;
			
			case 4:
			Prefs.putBoolean(context, "exbuy2", false);
			this.addDailyLife(context, paymentInfo.count);
			break;
			
			case 5:
			this.restoreDailyLife(context, paymentInfo.count);
			break;
			}
		}
	}
    
    /**
     * Reads the stored coins (0 if none), adds the amount and writes the total back; 120 stored
     * plus 30 saves 150.
     */
    public void addCoins(Context context,int add){
    	long coins = Prefs.getLong(context,"Racing_Coins", 0L);
    	coins += add;
    	Prefs.putLong(context,"Racing_Coins", coins);
    }
    
    /**
     * Stores the in-memory cap as the life count, reads it back into PlayerData and clamps it to
     * the cap.
     */
    public void restoreDailyLife(Context context,int value){
    	Prefs.getInt(context, "daily_life", 0);
    	Prefs.putInt(context,"daily_life", PlayerData.dailyLifeMax);
		PlayerData.dailyLife = Prefs.getInt(context, "daily_life", 5);
		if (PlayerData.dailyLife >= PlayerData.dailyLifeMax) {
			PlayerData.dailyLife = PlayerData.dailyLifeMax;
		}
    }
    
    /**
     * The stored cap defaults to 5. With the default cap and a value of 2, it stores 7 as both cap
     * and lives, then copies both into PlayerData.
     */
    public void addDailyLife(Context context,int value){
    	int dailyLifeUp = Prefs.getInt(context, "daily_life_up", 5);
		dailyLifeUp += value;
		Prefs.putInt(context, "daily_life_up",
				dailyLifeUp);		
		Prefs.putInt(context, "daily_life",
				dailyLifeUp);
		PlayerData.dailyLife = Prefs.getInt(context, "daily_life", 5);
		PlayerData.dailyLifeMax = Prefs.getInt(context, "daily_life_up", 5);
    }
}
