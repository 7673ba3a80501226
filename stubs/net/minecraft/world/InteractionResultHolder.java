package net.minecraft.world;

// Stand-in for Minecraft's InteractionResultHolder: a result with the object it concerns.
public record InteractionResultHolder<T>(InteractionResult result, T object) {
    public static <T> InteractionResultHolder<T> m_19090_(T object) {
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, object);
    }

    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME, object);
    }

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }
}
