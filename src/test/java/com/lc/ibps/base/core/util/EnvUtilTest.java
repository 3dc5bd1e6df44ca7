/*
 * Checks EnvUtil's reading rules against an in-memory MockEnvironment. Each test sets only the
 * keys it needs, so every other key reads as absent.
 */
package com.lc.ibps.base.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.env.MockEnvironment;

/**
 * EnvUtil的测试：每项功能一个，加上它们依赖的规则
 *
 */
public class EnvUtilTest {

	/**
	 * JUnit 4 builds a new instance for each test method, so every test starts with an empty
	 * environment.
	 */
	private final MockEnvironment env = new MockEnvironment();

	@Test
	public void getPropertyInAllForms() {
		env.withProperty("server.port", "9090").withProperty("name", "a");
		assertEquals("a", EnvUtil.getProperty(env, "name"));
		// A missing key with no default gives the empty string, not null.
		assertEquals("", EnvUtil.getProperty(env, "none"));
		assertEquals("d", EnvUtil.getProperty(env, "none", "d"));
		assertEquals(Integer.valueOf(9090), EnvUtil.getProperty(env, "server.port", Integer.class));
		assertEquals(Integer.valueOf(7), EnvUtil.getProperty(env, "none", Integer.class, 7));
	}

	@Test
	public void blankRule() {
		env.withProperty("empty", "").withProperty("spaced", " x ");
		assertEquals("d", EnvUtil.getProperty(env, "none", "d", true));
		// An empty value is kept when allowBlank is true and replaced by the default when it is
		// false, while padded values come back trimmed either way.
		assertEquals("", EnvUtil.getProperty(env, "empty", "d", true));
		assertEquals("d", EnvUtil.getProperty(env, "empty", "d", false));
		assertEquals("x", EnvUtil.getProperty(env, "spaced", "d", true));
		assertEquals("x", EnvUtil.getProperty(env, "spaced", "d", false));
	}

	@Test
	public void tenant() {
		// Unset, tenancy is off and the system tenant id falls back to -999.
		assertFalse(EnvUtil.isTenant(env));
		assertEquals("-999", EnvUtil.getSysTenantId(env));
		// TRUE enables tenancy while yes does not, and an empty tenant id is returned as set
		// rather than as the default.
		env.withProperty("auth.tenant", "TRUE").withProperty("auth.tenant.id", "");
		assertTrue(EnvUtil.isTenant(env));
		assertEquals("", EnvUtil.getSysTenantId(env));
		env.setProperty("auth.tenant", "yes");
		assertFalse(EnvUtil.isTenant(env));
	}

	@Test
	public void applicationIdentity() {
		assertEquals("lc", EnvUtil.getAppid(env));
		assertEquals("ibps", EnvUtil.getAppkey(env));
		assertEquals("", EnvUtil.getApplicationName(env));
		env.withProperty("appid", "id").withProperty("appkey", "key").withProperty("spring.application.name", "svc");
		assertEquals("id", EnvUtil.getAppid(env));
		assertEquals("key", EnvUtil.getAppkey(env));
		assertEquals("svc", EnvUtil.getApplicationName(env));
	}

	@Test
	public void serviceAddresses() {
		// An empty baseUrl still yields the built-in address.
		env.withProperty("baseUrl", "").withProperty("originBaseUrl", " http://o ");
		assertEquals("http://localhost:8080/ibps", EnvUtil.getBaseUrl(env));
		assertEquals("http://o", EnvUtil.getOriginBaseUrl(env));
		assertEquals("http://localhost:8100/ibps/api", EnvUtil.getAppGateWayUrl(env));
	}

	@Test
	public void propertiesStopAtFirstMissingIndex() {
		// Index 2 is missing, so index 3 is never read.
		env.withProperty("a.list[0]", "1").withProperty("a.list[1]", "2").withProperty("a.list[3]", "4");
		assertEquals(Arrays.asList(1, 2), EnvUtil.getProperties(env, "a.list", Integer.class));
	}

	@Test
	public void objectPropertiesStopAtFirstMissingField() {
		// hosts[1] has no port, so binding ends there and the complete hosts[2] is dropped.
		env.withProperty("hosts[0].name", "a").withProperty("hosts[0].port", "80")
				.withProperty("hosts[1].name", "b").withProperty("hosts[2].name", "c").withProperty("hosts[2].port", "82");
		List<Host> hosts = EnvUtil.getObjectProperties(env, "hosts", Host.class);
		assertEquals(1, hosts.size());
		assertEquals("a", hosts.get(0).name);
		assertEquals(80, hosts.get(0).port);
	}

	public static class Host {
		String name;
		int port;
	}

}
