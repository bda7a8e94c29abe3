/*
 * Serializes the Background subtypes by a type string that selects which fields follow: SIMPLE,
 * LINEAR_GRADIENT, CONTAINER or IMAGE. read switches on that string to build the matching
 * subclass, and write casts to that subclass, so the string and the class must agree. Containers
 * recurse through these same methods, so each nested background carries its own version tag and
 * type.
 */
package ru.ok.mediatopic.background;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class BackgroundSerializer {
    public static Background read(DataInput di) throws IOException {
        int serialVersion = di.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        String type = di.readString();
        Background background;
        int n;
        // An unknown type stops reading with an exception, since the length of what follows cannot
        // be known.
        switch (type) {
            case "SIMPLE":
                background = new SolidBackground(di.readInt());
                break;
            case "LINEAR_GRADIENT":
                background = new LinearGradientBackground(di.readFloat(), di.readInt(), di.readInt());
                break;
            case "CONTAINER":
                // Children are count-prefixed; for example, a container of two SIMPLE backgrounds
                // reads 1, CONTAINER, 2, then 1, SIMPLE, color twice.
                n = di.readInt();
                List<Background> items = new ArrayList(n);
                for (int i2 = 0; i2 < n; i2++) {
                    items.add(read(di));
                }
                background = new ContainerBackground(items);
                break;
            case "IMAGE":
                // The url is read first, then six ints in the order write emits them: width,
                // height, left, top, right, bottom.
                String url = di.readString();
                background = new ImageBackground(url, di.readInt(), di.readInt(), di.readInt(), di.readInt(), di.readInt(), di.readInt());
                break;
            default:
                throw new SerialException("Unknown background type: " + type);
        }
        return background;
    }

    public static void write(DataOutput output, Background background) throws IOException {
        output.writeInt(1);
        // read switches on the type string, so it must come before the type-specific fields.
        output.writeString(background.type);
        switch (background.type) {
            case "SIMPLE":
                SolidBackground solidBg = (SolidBackground) background;
                output.writeInt(solidBg.color);
                return;
            case "LINEAR_GRADIENT":
                LinearGradientBackground linearBg = (LinearGradientBackground) background;
                output.writeFloat(linearBg.angle);
                output.writeInt(linearBg.startColor);
                output.writeInt(linearBg.endColor);
                return;
            case "CONTAINER":
                ContainerBackground containerBg = (ContainerBackground) background;
                // The size is written before the children so read knows how many times to recurse.
                output.writeInt(containerBg.items.size());
                for (Background bg : containerBg.items) {
                    write(output, bg);
                }
                return;
            case "IMAGE":
                ImageBackground imageBg = (ImageBackground) background;
                output.writeString(imageBg.url);
                output.writeInt(imageBg.width);
                output.writeInt(imageBg.height);
                output.writeInt(imageBg.left);
                output.writeInt(imageBg.top);
                output.writeInt(imageBg.right);
                output.writeInt(imageBg.bottom);
                return;
            default:
                return;
        }
    }
}
