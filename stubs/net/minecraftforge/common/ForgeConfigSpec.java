package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Forge's config spec: settings defined on a builder, kept in memory.
public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String comment) {
            // Dropped here; Forge attaches the comment to the next value defined.
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(path, defaultValue));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            // Bounds are ignored here; Forge corrects out-of-range values when the config loads.
            return add(new IntValue(path, defaultValue));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private volatile T value;

        ConfigValue(String path, T defaultValue) {
            this.path = List.of(path.split("\\."));
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public T get() {
            // Gives the default at once; Forge throws until the config is loaded.
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        public List<String> getPath() {
            return path;
        }

        public T getDefault() {
            return defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue) {
            super(path, defaultValue);
        }
    }
}
