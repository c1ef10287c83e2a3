/*
 * Builds the application's configuration once, when the class loads: it creates a SmallRye config
 * for normal launch mode, installs it, and then fills each static config-root field by reflection.
 * read creates an instance of a config type and names each field under a prefix. value chooses how
 * to fill the field from its type, and calls read again for nested config groups. convert turns
 * one raw string into the target type. Calling ensureInitialized is enough to force all of this to
 * run.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

/**
 * The config-root objects that the steps read, each filled from the application's configuration
 * (application.properties, system properties, environment) over the defaults its
 * {@code @ConfigItem}s declare. The configuration is built and installed when this class loads.
 */
public final class Config {

    public static final ThreadPoolConfig ThreadPoolConfig;
    public static final HttpConfiguration HttpConfiguration;
    public static final HttpBuildTimeConfig HttpBuildTimeConfig;
    public static final ServletRuntimeConfig ServletRuntimeConfig;
    public static final VertxConfiguration VertxConfiguration;
    public static final LiveReloadConfig LiveReloadConfig;
    public static final ShutdownConfig ShutdownConfig;
    public static final OptaPlannerRuntimeConfig OptaPlannerRuntimeConfig;
    public static final LogConfig LogConfig;
    public static final LogBuildTimeConfig LogBuildTimeConfig;
    public static final ConsoleRuntimeConfig ConsoleRuntimeConfig;

    static {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
        // Installed before any root is read, so the later steps in this block all work on this one
        // config instance.
        QuarkusConfigFactory.setConfig(config);
        // A config cached for this class loader before now would hide application.properties.
        ConfigProviderResolver.instance().releaseConfig(ConfigProvider.getConfig());
        // Roots are read in this order. HttpConfiguration and HttpBuildTimeConfig share the prefix
        // quarkus.http, and so do the two log roots under quarkus.log; each one picks up only the
        // property names that its own fields produce.
        ThreadPoolConfig = read(config, "quarkus.thread-pool", ThreadPoolConfig.class);
        HttpConfiguration = read(config, "quarkus.http", HttpConfiguration.class);
        HttpBuildTimeConfig = read(config, "quarkus.http", HttpBuildTimeConfig.class);
        ServletRuntimeConfig = read(config, "quarkus.servlet", ServletRuntimeConfig.class);
        VertxConfiguration = read(config, "quarkus.vertx", VertxConfiguration.class);
        LiveReloadConfig = read(config, "quarkus.live-reload", LiveReloadConfig.class);
        ShutdownConfig = read(config, "quarkus.shutdown", ShutdownConfig.class);
        OptaPlannerRuntimeConfig = read(config, "quarkus.optaplanner", OptaPlannerRuntimeConfig.class);
        LogConfig = read(config, "quarkus.log", LogConfig.class);
        LogBuildTimeConfig = read(config, "quarkus.log", LogBuildTimeConfig.class);
        ConsoleRuntimeConfig = read(config, "quarkus.console", ConsoleRuntimeConfig.class);
    }

    private Config() {
    }

    /**
     * Loads this class, and with it the configuration.
     */
    public static void ensureInitialized() {
    }

    private static <T> T read(SmallRyeConfig config, String prefix, Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String itemName = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                // Example: prefix quarkus.http and field ioThreads give quarkus.http.io-threads,
                // since the regex puts a hyphen before each capital that follows a lower-case
                // letter or digit. A field named with PARENT takes the prefix itself, so a group's
                // items sit directly under it.
                String name = itemName.equals(ConfigItem.PARENT) ? prefix
                        : prefix + "." + (itemName.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)
                                ? field.getName().replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase()
                                : itemName);
                // NO_DEFAULT becomes null, so a missing property then gives no value at all.
                String defaultValue = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? null : item.defaultValue();
                Object value = value(config, name, defaultValue, field.getType(), field.getGenericType());
                // A null result leaves the field as the constructor or initializer set it, for
                // example a missing plain String property.
                if (value != null) {
                    field.setAccessible(true);
                    field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            // Only reflective failures are wrapped here. Conversion errors thrown inside value or
            // convert pass through unchanged.
            throw new IllegalStateException("Cannot read the configuration of " + type.getName(), e);
        }
    }

    /**
     * The checks run in a fixed order. A config group recurses into read with the full name as its
     * new prefix. A Map is always an empty map and is never read from the config. Otherwise the
     * property, or else the default, is looked up, and an empty string counts as missing.
     */
    private static Object value(SmallRyeConfig config, String name, String defaultValue, Class<?> type, Type genericType) {
        if (type.isAnnotationPresent(ConfigGroup.class)) {
            return read(config, name, type);
        }
        if (Map.class.isAssignableFrom(type)) {
            return new HashMap<>();
        }
        String raw = config.getOptionalValue(name, String.class).orElse(defaultValue);
        if (raw != null && raw.isEmpty()) {
            raw = null;
        }
        if (type == Optional.class || List.class.isAssignableFrom(type)) {
            // Requires the field to be declared with a type argument. For Optional<List<String>>
            // the element class is List and the argument is List<String>, so the recursion still
            // sees the element type.
            Type argument = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            Class<?> elementType = (Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
            if (type == Optional.class) {
                // An Optional of a config group is always present, because read never returns
                // null.
                return Optional.ofNullable(value(config, name, defaultValue, elementType, argument));
            }
            List<Object> list = new ArrayList<>();
            if (raw != null) {
                // Example: "a, b" gives ["a", "b"]. A missing or empty property gives an empty
                // list, not null.
                for (String element : raw.split(",")) {
                    list.add(convert(config, name, element.trim(), elementType));
                }
            }
            return list;
        }
        if (type == OptionalInt.class) {
            // Text that does not parse throws NumberFormatException, which is not wrapped.
            return raw == null ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(raw));
        }
        if (type == OptionalLong.class) {
            return raw == null ? OptionalLong.empty() : OptionalLong.of(Long.parseLong(raw));
        }
        if (type == OptionalDouble.class) {
            return raw == null ? OptionalDouble.empty() : OptionalDouble.of(Double.parseDouble(raw));
        }
        return raw == null ? null : convert(config, name, raw, type);
    }

    /**
     * Enum constants are matched case-insensitively, with underscores read as hyphens, so
     * FILE_ROTATION matches "file-rotation". A value that matches no constant falls through to the
     * registered converter.
     */
    private static Object convert(SmallRyeConfig config, String name, String raw, Class<?> type) {
        if (type.isEnum()) {
            // Enum values are written in lower case with hyphens.
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().replace('_', '-').equalsIgnoreCase(raw)) {
                    return constant;
                }
            }
        }
        // Turns a primitive into its box, e.g. int into Integer, because converters are looked up
        // by class. Other types pass through unchanged.
        Class<?> boxed = MethodType.methodType(type).wrap().returnType();
        return config.convertValue(name, raw, config.requireConverter(boxed));
    }
}
