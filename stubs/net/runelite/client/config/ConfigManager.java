// Stand-in for the game client: holds the settings set as text and answers them through a settings interface,
// falling back to the interface's defaults.
package net.runelite.client.config;

import com.google.inject.Singleton;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Singleton
public class ConfigManager {
    private final Map<String, String> values = new HashMap<>();

    public void setConfiguration(String group, String key, String value) {
        values.put(group + "." + key, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
            // Converts only enums, ints and booleans and returns raw text for other types, whereas
            // RuneLite's manager also parses types such as Color and Duration.
            Class<?> returned = method.getReturnType();
            if (value == null) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            } else if (returned.isEnum()) {
                return Enum.valueOf((Class) returned, value);
            } else if (returned == int.class) {
                return Integer.parseInt(value);
            } else if (returned == boolean.class) {
                return Boolean.parseBoolean(value);
            }
            return value;
        });
    }
}
