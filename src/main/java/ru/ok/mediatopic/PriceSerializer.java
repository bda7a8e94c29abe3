/*
 * Writes and reads a ProductAttachment: a version header, the base part, the title, an optional
 * price, currency, price text, status and an int lifetime.
 */
package ru.ok.mediatopic;

import java.io.IOException;
import java.math.BigDecimal;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class PriceSerializer {

    public static ProductAttachment read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }

        ProductAttachment model = new ProductAttachment();
        BaseModelSerializer.read(input, model);

        model.title = input.readString();
        // A boolean flag says whether a price follows. A null price takes up only that flag in the
        // stream and is skipped on read.
        if (input.readBoolean()) {
            // The price travels as BigDecimal text, which keeps its exact digits and scale: 19.90
            // is written as "19.90" and read back with scale 2.
            model.price = new BigDecimal(input.readString());
        }
        model.currency = input.readString();
        model.priceText = input.readString();
        model.status = input.readString();
        model.lifetime = input.readInt();

        return model;
    }

    public static void write(DataOutput output, ProductAttachment model) throws IOException {
        output.writeInt(1);

        BaseModelSerializer.write(output, model);

        output.writeString(model.title);
        output.writeBoolean(model.price != null);
        if (model.price != null) output.writeString(model.price.toString());
        output.writeString(model.currency);
        output.writeString(model.priceText);
        output.writeString(model.status);
        output.writeInt(model.lifetime);
    }
}
