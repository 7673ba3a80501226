package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's creative tab: a title, an icon and the callback that lists its items.
public class CreativeModeTab {
    public final Component title;
    public final Supplier<ItemStack> icon;
    public final DisplayItemsGenerator items;

    private CreativeModeTab(Builder builder) {
        title = builder.title;
        icon = builder.icon;
        items = builder.items;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Unset fields stay null here, where Minecraft's builder starts with an empty title, an
         * empty icon and a generator that adds nothing.
         */
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator items;

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator items) {
            this.items = items;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }

    public interface Output {
        void m_246326_(Item item);
    }
}
