// Stand-in for the client framework's settings store: config interfaces read what is stored, else their defaults.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.api.events.ConfigChanged;
import net.runelite.client.eventbus.EventBus;

public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();
	private final EventBus eventBus;

	@Inject
	public ConfigManager(EventBus eventBus)
	{
		this.eventBus = eventBus;
	}

	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			String value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			// A stored value is returned as its raw string in this stub, unlike RuneLite, which
			// converts it to the method's return type.
			return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
		}));
	}

	public void setConfiguration(String group, String key, String value)
	{
		values.put(group + "." + key, value);
		eventBus.post(ConfigChanged.class, new ConfigChanged(group, key, value));
	}
}
