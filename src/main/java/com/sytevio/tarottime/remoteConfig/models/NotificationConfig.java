/*
 * Holds three int settings, weekday, hour and repeat, and converts them to and from any
 * kotlinx.serialization format. The Companion hands out the single Serializer, whose static
 * descriptor lists the three required elements at indexes 0, 1 and 2. Encoding goes from serialize
 * into writeSelf. Decoding reads the elements into locals and records which indexes arrived in a
 * bit mask. The marker constructor then rejects the object unless all three were present.
 */
package com.sytevio.tarottime.remoteConfig.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class NotificationConfig {

    public static final Companion Companion = new Companion(null);


    private final int weekday;
    private final int hour;
    private final int repeat;

    public NotificationConfig(int weekday, int hour, int repeat) {
        this.weekday = weekday;
        this.hour = hour;
        this.repeat = repeat;
    }

    // Used by the generated serializer; "seen" is the bit mask of decoded fields
    public NotificationConfig(int seen, int weekday, int hour, int repeat, SerializationConstructorMarker marker) {
        // Mask 7 is the bits 1, 2 and 4 for weekday, hour and repeat together; for example seen =
        // 3 means repeat never arrived, so 3 & 7 = 3 differs from 7 and construction fails.
        if (7 != (seen & 7)) {
            // The library compares seen with the required mask 7 against the descriptor to report
            // which field names are missing, and always throws.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.INSTANCE.getDescriptor());
        }
        this.weekday = weekday;
        this.hour = hour;
        this.repeat = repeat;
    }

    /**
     * Element indexes must match the order given to addElement in the descriptor, or a decoder
     * would assign values to the wrong fields.
     */
    public static final void writeSelf(
        NotificationConfig self,
        CompositeEncoder output,
        SerialDescriptor serialDesc
    ) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeIntElement(serialDesc, 0, self.weekday);
        output.encodeIntElement(serialDesc, 1, self.hour);
        output.encodeIntElement(serialDesc, 2, self.repeat);
    }

    public final int getHour() {
        return hour;
    }

    public final int getRepeat() {
        return repeat;
    }

    public final int getWeekday() {
        return weekday;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<NotificationConfig> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer<NotificationConfig> {
        public static final Serializer INSTANCE = new Serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Passing INSTANCE while the static initializer runs links the descriptor back to this
            // serializer; the 3 is the element count.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.sytevio.tarottime.remoteConfig.models.NotificationConfig", INSTANCE, 3);
            // The false flag marks each element as not optional, so formats report an absent field
            // rather than filling in a default.
            generatedDescriptor.addElement("weekday", false);
            generatedDescriptor.addElement("hour", false);
            generatedDescriptor.addElement("repeat", false);
            descriptor = generatedDescriptor;
        }

        private Serializer() {
        }

        @Override
        public NotificationConfig deserialize(Decoder decoder) {
            int weekday;
            int hour;
            int seen;
            int repeat;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // A decoder that answers true promises all elements in index order, so no index loop
            // is needed and the mask is set to 7 directly.
            if (composite.decodeSequentially()) {
                weekday = composite.decodeIntElement(desc, 0);
                hour = composite.decodeIntElement(desc, 1);
                repeat = composite.decodeIntElement(desc, 2);
                seen = 7;
            } else {
                // Otherwise elements may arrive in any order or not at all; missing ones keep 0
                // here and are caught by the mask check in the constructor.
                boolean reading = true;
                weekday = 0;
                int decodedHour = 0;
                int decodedRepeat = 0;
                seen = 0;
                while (reading) {
                    int index = composite.decodeElementIndex(desc);
                    // DECODE_DONE signals the end of the structure, which ends the loop.
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            weekday = composite.decodeIntElement(desc, 0);
                            seen |= 1;
                        } else if (index == 1) {
                            decodedHour = composite.decodeIntElement(desc, 1);
                            seen |= 2;
                        } else if (index == 2) {
                            decodedRepeat = composite.decodeIntElement(desc, 2);
                            seen |= 4;
                        } else {
                            // Any index other than 0 to 2 has no field here and aborts decoding.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                repeat = decodedRepeat;
                hour = decodedHour;
            }
            // endStructure has to be called before returning so the decoder can finish the
            // enclosing object.
            composite.endStructure(desc);
            return new NotificationConfig(seen, weekday, hour, repeat, null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One IntSerializer per element, in the same index order as the descriptor.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer, intSerializer};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(
            Encoder encoder,
            NotificationConfig value
        ) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Encoding is shared with writeSelf, which holds the element order.
            NotificationConfig.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }
    }
}
