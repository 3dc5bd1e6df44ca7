/*
 * Prints values that EnvUtil reads from a StandardEnvironment, which also holds OS environment
 * variables besides JVM system properties, so each key below can be set with a -D flag at launch.
 */
import com.lc.ibps.base.core.util.EnvUtil;

import org.springframework.core.env.Environment;
import org.springframework.core.env.StandardEnvironment;

/**
 * EnvUtil的示例：配置取自命令行的 -D 参数
 *
 */
public class EnvUtilExample {

	public static void main(String[] args) {
		Environment env = new StandardEnvironment();
		// Prints 8080 when server.port is not set.
		System.out.println("server.port: " + EnvUtil.getProperty(env, "server.port", Integer.class, 8080));
		// With -Dtitle= this line prints [] and the next prints [none], because only allowBlank
		// true keeps an empty value.
		System.out.println("title (allowBlank true): [" + EnvUtil.getProperty(env, "title", "none", true) + "]");
		System.out.println("title (allowBlank false): [" + EnvUtil.getProperty(env, "title", "none", false) + "]");
		System.out.println("isTenant: " + EnvUtil.isTenant(env));
		System.out.println("getSysTenantId: " + EnvUtil.getSysTenantId(env));
		System.out.println("getAppid: " + EnvUtil.getAppid(env));
		System.out.println("getAppkey: " + EnvUtil.getAppkey(env));
		System.out.println("getApplicationName: " + EnvUtil.getApplicationName(env));
		System.out.println("getBaseUrl: " + EnvUtil.getBaseUrl(env));
		System.out.println("getOriginBaseUrl: " + EnvUtil.getOriginBaseUrl(env));
		System.out.println("getAppGateWayUrl: " + EnvUtil.getAppGateWayUrl(env));
		System.out.println("getProperties(ports): " + EnvUtil.getProperties(env, "ports", Integer.class));
		// Entries come from keys such as -Dhosts[0].name=a and -Dhosts[0].port=80, and reading
		// ends at the first index whose entry is incomplete.
		for (Host host : EnvUtil.getObjectProperties(env, "hosts", Host.class)) {
			System.out.println("getObjectProperties(hosts): " + host.name + ":" + host.port + " secure=" + host.secure);
		}
	}

	/**
	 * 主机
	 */
	public static class Host {
		String name;
		int port;
		Boolean secure;
	}

}
