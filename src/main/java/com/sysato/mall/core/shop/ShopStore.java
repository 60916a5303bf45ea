/*
 * Contract for reading and writing the current shop id and for saving shop details.
 */
package com.sysato.mall.core.shop;

import com.sysato.mall.core.bean.ShopEntity;

public interface ShopStore {
	long getValue();

	void setValue(long value);

	void saveShopInfo(ShopEntity body);
}
