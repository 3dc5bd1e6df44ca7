/*
 * A thin wrapper that passes the emptiness check straight to Hutool's ObjectUtil.
 */
package com.lc.ibps.base.core.util;

import cn.hutool.core.util.ObjectUtil;

/**
 * 对象工具类
 *
 */
public class BeanUtils {

	/**
	 * 是否不为空：null、""、空集合、空Map、空数组为空
	 *
	 * @param obj
	 * @return
	 */
	public static boolean isNotEmpty(Object obj) {
		return ObjectUtil.isNotEmpty(obj);
	}

}
