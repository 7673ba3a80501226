package net.minecraft.network.chat;

// Stand-in for Minecraft's chat component: literal text, or a translation key with its arguments.
public record Component(String text, String key, Object... args) {
    public static Component m_237113_(String text) {
        return new Component(text, null);
    }

    public static Component m_237115_(String key) {
        return new Component(null, key);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(null, key, args);
    }
}
