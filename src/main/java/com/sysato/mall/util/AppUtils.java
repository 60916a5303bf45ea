/*
 * Stateless Android helpers. They turn a thrown error into display text, vibrate, open the dialer,
 * space TabLayout tabs by reflection, check mobile and landline number formats, and detect whether
 * WeChat is installed.
 */
package com.sysato.mall.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Vibrator;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.HttpException;

public class AppUtils {

	public static String getErrorMessage(Throwable throwable) {
		// Only a Retrofit HttpException has its error body read; any other throwable, or one whose
		// body cannot be read, falls through to getMessage, which may return null.
		if (throwable instanceof HttpException) {
			HttpException exception = (HttpException) throwable;
			try {
				String errorString = exception.response().errorBody().string();

				// An empty body gives a fixed network-error text instead of an empty string.
				return TextUtils.isEmpty(errorString) ? "网络错误" : errorString;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return throwable.getMessage();
	}

	/**
	 * 震动
	 *
	 * @param milliseconds
	 */
	public static void vibrate(Context context, long milliseconds) {
		Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);

	}

	public static void dialPhone(Context context, String phoneNumber) {
		// ACTION_DIAL only opens the dialer with the number filled in; it places no call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
		context.startActivity(intent);
	}

	/**
	 * 设置tablayout选项卡之间的空格
	 *
	 * @param tabLayout
	 * @param leftDip
	 * @param rightDip
	 */
	public static void setTabSpacing(final TabLayout tabLayout, final int leftDip, final int rightDip) {
		if (tabLayout == null) {
			return;
		}
		Class<?> tabLayoutClazz = tabLayout.getClass();
		Field tabStrip;
		try {
			// getDeclaredField looks only at the runtime class, so a TabLayout subclass or a build
			// without this private field ends here with the tabs unchanged.
			tabStrip = tabLayoutClazz.getDeclaredField("mTabStrip");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			return;
		}
		tabStrip.setAccessible(true);
		LinearLayout tstrip;
		try {
			tstrip = (LinearLayout) tabStrip.get(tabLayout);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return;
		}

		// Dip values become pixels using the system display density and are truncated by the cast;
		// 8 dip at density 1.5 gives 12 px.
		int leftHalf = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
		int rightHalf = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

		for (int i = 0; i < tstrip.getChildCount(); i++) {
			View tv = tstrip.getChildAt(i);
			tv.setPadding(0, 0, 0, 0);
			// Width 0 with weight 1.0 gives every tab an equal share of the strip's width,
			// regardless of its own content width.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			layoutParams.leftMargin = leftHalf;
			layoutParams.rightMargin = rightHalf;

			tv.setLayoutParams(layoutParams);
			tv.invalidate();
		}

	}

	/**
	 * 校验手机号码
	 *
	 * @param phone
	 * @return
	 */
	public static boolean isMobileNumber(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return false;
		}
		// Accepts exactly 11 digits starting with 1, for example 12345678901; spaces, a plus sign
		// or a country prefix make it fail.
		String regex = "^1\\d{10}$";
		return phone.matches(regex);

	}



	/**
	 * 是否安装微信
	 *
	 * @return
	 */
	public static boolean isWeChatInstalled(Context context, String appId) {
		// The SDK check runs first; only when it reports no WeChat are all installed packages
		// scanned for the WeChat package name.
		if (WXAPIFactory.createWXAPI(context, appId).isWXAppInstalled()) {
			return true;
		}

		PackageInfo info = null;
		List<PackageInfo> infoList = context.getPackageManager().getInstalledPackages(0);
		if (infoList == null) {
			return false;
		}
		for (int i = 0; i < infoList.size(); i++) {
			info = infoList.get(i);
			if (info.packageName.equalsIgnoreCase("com.tencent.mm")) {
				return true;
			}
		}
		return false;
	}

	public static boolean isPhoneNumber(String str) {
		Pattern p1 = Pattern.compile("^[0][0-9]{2,3}-[0-9]{5,10}$");  // 验证带区号的
		Pattern p2 = Pattern.compile("^[1-9]{1}[0-9]{5,8}$");         // 验证没有区号的
		// str must be non-null. Inputs over 9 characters must match the area-code form: 0, two or
		// three digits 0-9, a hyphen, then 5 to 10 digits. Shorter inputs must be 6 to 9 digits
		// not starting with 0.
		if (str.length() > 9) {
			// For example 010-12345678 has 12 characters, takes this branch and matches, while a
			// bare 11-digit number also lands here and fails for lack of a hyphen.
			Matcher m = p1.matcher(str);
			return m.matches();
		} else {
			Matcher m = p2.matcher(str);
			return m.matches();
		}
	}

}
