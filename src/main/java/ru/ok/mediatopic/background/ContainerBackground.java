/*
 * A Background of type CONTAINER that holds other backgrounds and can be written to and rebuilt
 * from an Android Parcel, with each child parceled together with its own class information.
 */
package ru.ok.mediatopic.background;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class ContainerBackground extends Background {
    public static final Creator<ContainerBackground> CREATOR = new Creator<ContainerBackground>() {
        @Override
        public ContainerBackground createFromParcel(Parcel source) {
            return new ContainerBackground(source);
        }

        @Override
        public ContainerBackground[] newArray(int size) {
            return new ContainerBackground[size];
        }
    };
    public final List<Background> items;

    /**
     * Reads the base fields, then a count and that many children, mirroring writeToParcel.
     */
    protected ContainerBackground(Parcel in) {
        super(in);
        this.items = new ArrayList();
        ClassLoader cl = ContainerBackground.class.getClassLoader();
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            this.items.add((Background) in.readParcelable(cl));
        }
    }

    public ContainerBackground(List<Background> items_) {
        super("CONTAINER");
        // Copies the given list, so later changes to the caller's list do not reach this one; a
        // null list throws.
        this.items = new ArrayList();
        this.items.addAll(items_);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.items.size());
        for (Background background : this.items) {
            dest.writeParcelable(background, flags);
        }
    }
}
