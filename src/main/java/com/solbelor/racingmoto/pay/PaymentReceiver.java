package com.solbelor.racingmoto.pay;

import android.content.Context;

import com.solbelor.pay.FelpayReceiver;
import com.solbelor.pay.PayInfo;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.game.PlayerData;
import com.solbelor.util.storage.PrefsUtil;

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
			switch(paymentInfo.kind){
			
			case 0:
			case 1:
			case 2:
				GameManager.effectManager.addCoins(paymentInfo.totalCoins);

				PrefsUtil.putLong(context, "Racing_Coins", GameManager.effectManager.getCoins());

				if (GameManager.stage != null) {
					GameManager.stage.shop.refreshCoins();
				}
			break;
			case 3:
				PrefsUtil.putBoolean(GameManager.context, "exbuy1", false);
				PlayerData.dailyLifeMax += paymentInfo.totalCoins;
				PlayerData.dailyLife = PlayerData.dailyLifeMax;
				PrefsUtil.putInt(GameManager.context,
						"daily_life",
						PlayerData.dailyLife);
				PrefsUtil.putInt(GameManager.context,
						"daily_life_up",
						PlayerData.dailyLifeMax);
				break;
			case 4:
				PrefsUtil.putBoolean(GameManager.context, "exbuy2", false);
				PlayerData.dailyLifeMax += paymentInfo.totalCoins;
				PlayerData.dailyLife = PlayerData.dailyLifeMax;
				PrefsUtil.putInt(GameManager.context,
						"daily_life",
						PlayerData.dailyLife);
				PrefsUtil.putInt(GameManager.context,
						"daily_life_up",
						PlayerData.dailyLifeMax);
				break;
			case 5:
				PlayerData.dailyLife = PlayerData.dailyLifeMax;
				PrefsUtil.putInt(GameManager.context,
						"daily_life",
						PlayerData.dailyLife);
				break;
			}
		}else{		
			switch(paymentInfo.kind){
			
			case 0:
			case 1:
			case 2:
			this.addCoins(context, paymentInfo.totalCoins);
			break;
			
			case 3:
			PrefsUtil.putBoolean(GameManager.context, "exbuy1", false);
			this.addDailyLife(context, paymentInfo.totalCoins);
			break;
			
			case 4:
			PrefsUtil.putBoolean(GameManager.context, "exbuy2", false);
			this.addDailyLife(context, paymentInfo.totalCoins);
			break;
			
			case 5:
			this.restoreDailyLife(context, paymentInfo.totalCoins);
			break;
			}
		}
	}
    
    public void addCoins(Context context,int add){
    	long coins = PrefsUtil.getLong(context,"Racing_Coins", 0L);
    	coins += add;
    	PrefsUtil.putLong(context,"Racing_Coins", coins);
    }
    
    public void restoreDailyLife(Context context,int value){
    	PrefsUtil.getInt(context, "daily_life", 0);
    	PrefsUtil.putInt(context,"daily_life", PlayerData.dailyLifeMax);
		PlayerData.dailyLife = PrefsUtil.getInt(context, "daily_life", 5);
		if (PlayerData.dailyLife >= PlayerData.dailyLifeMax) {
			PlayerData.dailyLife = PlayerData.dailyLifeMax;
		}
    }
    
    public void addDailyLife(Context context,int value){
    	int dailyLifeUp = PrefsUtil.getInt(context, "daily_life_up", 5);
		dailyLifeUp += value;
		PrefsUtil.putInt(context, "daily_life_up",
				dailyLifeUp);		
		PrefsUtil.putInt(context, "daily_life",
				dailyLifeUp);
		PlayerData.dailyLife = PrefsUtil.getInt(context, "daily_life", 5);
		PlayerData.dailyLifeMax = PrefsUtil.getInt(context, "daily_life_up", 5);
    }
}
