/*
 * Callback that hands a selected delivery time to a listener as one DeliveryTimeForm holding the
 * chosen bean, date text, period text and time-slot list.
 */
package com.sysato.mall.ui.callback;

import com.sysato.mall.core.bean.DeliveryTimeBean;

import java.util.List;

public interface DeliveryTimeCallback {
	void onSelected(DeliveryTimeForm form);

	class DeliveryTimeForm {
		/**
		 * Fields are package-private, so code in this package can set them without the setters;
		 * all of them start null.
		 */
		DeliveryTimeBean deliveryTime;
		String date;
		String period;
		List<Long> timeSlots;

		public DeliveryTimeBean getDeliveryTime() {
			return deliveryTime;
		}

		public void setDeliveryTime(DeliveryTimeBean deliveryTime) {
			this.deliveryTime = deliveryTime;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public void setTimeSlots(List<Long> timeSlots) {
			this.timeSlots = timeSlots;
		}

		public String getDate() {
			return date;
		}

		public void setPeriod(String period) {
			this.period = period;
		}

		public String getPeriod() {

			return period;
		}

		public List<Long> getTimeSlots() {
			return timeSlots;
		}
	}
}
