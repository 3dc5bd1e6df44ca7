package com.lc.ibps.base.core.util;

import cn.hutool.core.util.ReflectUtil;

import com.lc.ibps.base.core.util.string.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.env.Environment;

/**
 * 环境工具类
 *
 */
public class EnvUtil {

	/**
	 * 获取配置，设置默认值
	 *
	 * @param env
	 * @param property
	 * @param defaultValue
	 * @return
	 */
	public static String getProperty(Environment env, String property, String defaultValue) {
		return env.getProperty(property, defaultValue);
	}

    /**
     * 获取配置，无默认值
     *
     * @param env
     * @param property
     * @param targetType
     * @param <T>
     * @return
     */
	public static <T> T getProperty(Environment env, String property, Class<T> targetType) {
		 return env.getProperty(property, targetType);
	}

    /**
     * 获取配置项
     *
     * @param env
     * @param property
     * @param targetType
     * @param defaultValue
     * @param <T>
     * @return
     */
	public static <T> T getProperty(Environment env, String property, Class<T> targetType, T defaultValue) {
		 return env.getProperty(property, targetType, defaultValue);
	}

	/**
	 * 获取配置
	 * 不允许空时，如果值是""，直接取予默认值
	 *
	 * @param env
	 * @param property
	 * @param defaultValue
	 * @param allowBlank   是否允许空，true允许
	 * @return
	 */
	public static String getProperty(Environment env, String property, String defaultValue, boolean allowBlank) {
		String v = env.getProperty(property);
		if (allowBlank) {
			// Only a missing key falls back to the default here; a value of "" is returned as "".
			return v == null ? defaultValue : v.trim();
		}
		// Both a missing key and "" fall back to the default. Any other value is returned trimmed.
		return StringUtil.isEmpty(v) ? defaultValue : v.trim();
	}

	/**
	 * 是否启动租户
	 *
	 * @param env
	 * @return
	 */
	public static boolean isTenant(Environment env) {
		// Any value other than "true", in any letter case, gives false.
		return Boolean.parseBoolean(getProperty(env, "auth.tenant", "false"));
	}

	/**
	 * 获取系统租户Id
	 *
	 * @param env
	 * @return
	 */
	public static String getSysTenantId(Environment env) {
		// Blank is allowed, so an explicitly empty tenant id stays "" rather than "-999".
		return getProperty(env, "auth.tenant.id", "-999", true);
	}

	/**
	 * 获取应用Id <br>
	 * 如果没有取到，默认值是：lc
	 *
	 * @param env
	 * @return
	 */
	public static String getAppid(Environment env) {
		return getProperty(env, "appid", "lc", true);
	}

	/**
	 * 取服务名，即：{spring.application.name}
	 *
	 * @param env
	 * @return
	 */
	public static String getApplicationName(Environment env) {
		// Returns "" when the name is not set.
		return getProperty(env, "spring.application.name");
	}

	/**
	 * 获取应用的关键字<br>
	 * 如果没有取到，默认值是：ibps
	 *
	 * @param env
	 * @return
	 */
	public static String getAppkey(Environment env) {
		return getProperty(env, "appkey", "ibps", true);
	}

	/**
	 * 获取baseUrl
	 *
	 * @param env
	 * @return
	 */
	public static String getBaseUrl(Environment env) {
		// Blank is not allowed, so an empty entry also falls back to the local default URL.
		return getProperty(env, "baseUrl", "http://localhost:8080/ibps", false);
	}

	/**
	 * 获取originBaseUrl
	 *
	 * @param env
	 * @return
	 */
	public static String getOriginBaseUrl(Environment env) {
		return getProperty(env, "originBaseUrl", "http://localhost:8080", false);
	}

	/**
	 * 获取网关地址基地址
	 *
	 * @param env
	 * @return
	 */
	public static String getAppGateWayUrl(Environment env) {
		return getProperty(env, "gatewayUrl", "http://localhost:8100/ibps/api", false);
	}

	/**
	 * 获取配置，默认值是""
	 *
	 * @param env
	 * @param property
	 * @return
	 */
	public static String getProperty(Environment env, String property) {
		return getProperty(env, property, "");
	}

	/**
	 * 取得列表（list）类型的信息
	 * 依次读取 property[0]、property[1]……，直到取到空值为止
	 *
	 * @param env
	 * @param property
	 * @param clazz
	 * @param <T>
	 * @return
	 */
	public static <T> List<T> getProperties(Environment env, String property, Class<T> clazz) {
		List<T> properties = new ArrayList<>();
		property = property + "[%s]";
		int i = 0;
		T value = null;
		do {
			// Example: property "a.list" reads "a.list[0]", "a.list[1]" and so on. The first index
			// whose value is missing or empty ends the loop, so no index after a gap is ever read.
			value = env.getProperty(String.format(property, i), clazz);
			if (BeanUtils.isNotEmpty(value)) {
				properties.add(value);
			}
			i++;
		} while (BeanUtils.isNotEmpty(value));
		properties.remove(null);
		return properties;
	}

    /**
     * 获取对象列表
     * @param env
     * @param property
     * @param clazz
     * @param <T>
     * @return
     */
	public static <T> List<T> getObjectProperties(Environment env, String property, Class<T> clazz) {
		List<T> properties = new ArrayList<>();
		property = property + "[%s]";
		Field[] fields = ReflectUtil.getFields(clazz);
		int i = 0;
		boolean isNull = false;
		T value = null;
		do {
			isNull = false;
			value = ReflectUtil.newInstance(clazz);
			for (Field field : fields) {
				// Each field is read as "a.list[i].fieldName", converted to the field's own type.
				Object fieldValue = env.getProperty(String.format(property, i) + "." + field.getName(), field.getType());
				if (BeanUtils.isNotEmpty(fieldValue)) {
					ReflectUtil.setFieldValue(value, field, fieldValue);
				} else {
					// One empty field marks the whole element as missing. The element is dropped
					// and the loop ends there.
					isNull = true;
				}
			}
			if (false == isNull) {
				properties.add(value);
			}
			i++;
		} while (false == isNull);
		properties.remove(null);
		return properties;
	}

}
