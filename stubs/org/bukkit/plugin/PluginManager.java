package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

// Bukkit API stand-in: the plugins on the server and the listeners that take events.
public class PluginManager {
	Map<String, Plugin> plugins = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();

	public Plugin getPlugin(String name) {
		return this.plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		this.listeners.add(listener);
	}

	// hands the event to each @EventHandler method whose parameter takes it
	public void callEvent(Object event) throws Exception {
		for (Listener listener : this.listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in registration and reflection order, not by priority as in Bukkit.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
