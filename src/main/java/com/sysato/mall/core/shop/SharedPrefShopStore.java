/*
 * Persists shop data in two private SharedPreferences files: the current shop id under a single
 * key in a general preferences file, and a snapshot of ShopEntity fields in a separate shop file.
 */
package com.sysato.mall.core.shop;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysato.common.base.BaseApplication;
import com.sysato.mall.core.bean.ShopEntity;

public class SharedPrefShopStore implements ShopStore {

	private final String shopIdKey = "current_shopid";

	private final SharedPreferences prefs;
	private final SharedPreferences shopInfoPrefs;

	public SharedPrefShopStore() {
		prefs = BaseApplication.getInstance().getSharedPreferences("sysato_preference", Context.MODE_PRIVATE);
		shopInfoPrefs = BaseApplication.getInstance().getSharedPreferences("shop_info", Context.MODE_PRIVATE);
	}

	@Override
	public long getValue() {
		// Returns 0 when no shop id has been stored yet.
		return prefs.getLong(shopIdKey, 0L);
	}

	@Override
	public void setValue(long value) {
		prefs.edit().putLong(shopIdKey, value).apply();
	}

	@Override
	public void saveShopInfo(ShopEntity info) {
		// info must be non-null; all six fields go into one edit, and apply updates the in-memory
		// values at once while writing to disk in the background.
		shopInfoPrefs.edit()
				.putInt("fans_count", info.getFansCount())
				.putInt("prod_count", info.getProdCount())
				.putLong("shop_id", info.getShopId())
				.putString("intro", info.getIntro())
				.putString("shop_logo", info.getShopLogo())
				.putString("shop_name", info.getShopName())
				.apply();
	}
}
