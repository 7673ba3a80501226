package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;

// Stand-in for Forge's SimpleChannel: a message sent runs its encoder, decoder and consumer in this
// process, as the receiving client would; receivers keeps whom each message went to.
public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
    public final List<Object> receivers = new ArrayList<>();

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        // Ignored; Forge writes this id into each packet, while here messages are matched by class
        // alone.
        return new MessageBuilder<>(type);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor<?> target, M message) {
        final var handler = (MessageBuilder<M>) messages.get(message.getClass());
        final var buffer = new FriendlyByteBuf();
        // Decoding and handling run at once on the sending thread; Forge handles the message later
        // on the client's main thread.
        handler.encoder.accept(message, buffer);
        receivers.add(target.target().get());
        // No network context is modelled.
        handler.consumer.accept(handler.decoder.apply(buffer), null);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Object> consumer;

        private MessageBuilder(Class<M> type) {
            this.type = type;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Object> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            messages.put(type, this);
        }
    }
}
