package wayoftime.bloodmagic.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.level.block.state.BlockState;

// Replacement for Blood Magic's API: keeps each altar component's block state with its component type.
public interface IBloodMagicAPI {
    Map<BlockState, String> ALTAR_COMPONENTS = new LinkedHashMap<>();
    LazyLoadedValue<IBloodMagicAPI> INSTANCE = new LazyLoadedValue<>(() -> ALTAR_COMPONENTS::put);

    void registerAltarComponent(BlockState state, String componentType);
}
