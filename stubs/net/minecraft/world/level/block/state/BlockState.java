package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

// Stand-in for Minecraft's BlockState: a state of one block.
public record BlockState(Block block) {}
