package com.lc.ibps.base.core.util.string;

/**
 * 字符串工具类
 *
 */
public class StringUtil {

	/**
	 * 是否为空：null或""为空，空白字符不算空
	 *
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		// The null test runs first, so isEmpty is never called on null.
		return str == null || str.isEmpty();
	}

}
